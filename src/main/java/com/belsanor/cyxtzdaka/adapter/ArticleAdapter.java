/*
 * Binds each DataModel to an item_article row. Glide loads the item's image into the img view,
 * with the launcher icon shown until it arrives. The title comes from the model, while the date
 * and count fields are filled from DateUtils rather than from the item.
 */
package com.belsanor.cyxtzdaka.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsanor.cyxtzdaka.R;
import com.belsanor.cyxtzdaka.entity.DataModel;
import com.belsanor.cyxtzdaka.util.DateUtils;

/**
 * 资讯列表适配器
 */
public class ArticleAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        com.bumptech.glide.Glide.with(getContext()).load(item.getImg())
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.getView(R.id.img));

        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.tv_date, DateUtils.randomDate("", ""));
        // randomInt(100, 999) returns a value from 100 to 998, so this field shows a three-digit
        // number drawn anew each time the row is bound.
        holder.setText(R.id.tv_time, DateUtils.randomInt(100, 999) + "");
    }
}
