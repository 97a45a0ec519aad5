package com.belsanor.cyxtzdaka.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsanor.cyxtzdaka.R;
import com.belsanor.cyxtzdaka.entity.DataModel;
import com.belsanor.cyxtzdaka.util.DateUtils;

/**
 * 资讯列表适配器
 */
public class ArticleAdapter extends com.chad.library.c.a.a<DataModel, BaseViewHolder> {

    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void G(BaseViewHolder holder, DataModel item) {
        com.bumptech.glide.b.t(N()).r(item.getImg())
                .T(R.mipmap.ic_launcher)
                .s0((ImageView) holder.getView(R.id.img));

        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.tv_date, DateUtils.randomDate("", ""));
        holder.setText(R.id.tv_time, DateUtils.randomInt(100, 999) + "");
    }
}
