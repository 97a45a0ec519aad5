/*
 * Binds DataModel entries to item_more rows, showing only the title and the miaoshu text; the
 * miaoshu text goes into the view with id tv_date.
 */
package com.belsanor.cyxtzdaka.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsanor.cyxtzdaka.R;
import com.belsanor.cyxtzdaka.entity.DataModel;

/**
 * 更多列表适配器
 */
public class MoreAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DataModel, BaseViewHolder> {

    public MoreAdapter() {
        super(R.layout.item_more);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.tv_date, item.getMiaoshu());
    }
}
