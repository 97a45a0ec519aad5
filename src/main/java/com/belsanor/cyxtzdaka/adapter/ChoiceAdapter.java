/*
 * Binds the HabitTypeModel list passed to the constructor to item_choice rows, filling the title
 * and count text and an icon looked up by drawable name.
 */
package com.belsanor.cyxtzdaka.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsanor.cyxtzdaka.R;
import com.belsanor.cyxtzdaka.entity.HabitTypeModel;
import com.belsanor.cyxtzdaka.util.ResourceUtils;

import java.util.List;

public class ChoiceAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<HabitTypeModel, BaseViewHolder> {

    public ChoiceAdapter(List<HabitTypeModel> data) {
        super(R.layout.item_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HabitTypeModel model) {
        baseViewHolder.setText(R.id.title, model.title);
        baseViewHolder.setText(R.id.tv_count, model.count);
        // A null or empty imgName falls back to ic_heath01. Any other name goes through
        // ResourceUtils.getDrawableId, which returns 0 when the package has no drawable of that
        // name.
        baseViewHolder.setImageResource(R.id.img, TextUtils.isEmpty(model.imgName) ? R.mipmap.ic_heath01 : ResourceUtils.getDrawableId(getContext(), model.imgName));
    }
}
