/*
 * Shows BjModel check-in records in tab2_item2 rows and lets the user toggle each record's
 * finished state in place. convert fills the title, date plus hour, content and habit type,
 * colours the bg1 strip, and sets the check icon from isFinish. The icon view's selected flag is
 * the on-screen copy of that state. The click listener reads the flag, flips the icon, the flag
 * and the model together, and writes the new value to the LitePal database.
 */
package com.belsanor.cyxtzdaka.adapter;

import android.content.ContentValues;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsanor.cyxtzdaka.R;
import com.belsanor.cyxtzdaka.entity.BjModel;

import org.litepal.LitePal;

public class HabitAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<BjModel, BaseViewHolder> {

    public HabitAdapter() {
        super(R.layout.tab2_item2);
    }

    @Override
    protected void convert(BaseViewHolder holder, BjModel item) {
        //勾选打卡
        ImageView selected = holder.findView(R.id.selected);

        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.date, item.getDate() + "\t" + item.getHour());
        holder.setText(R.id.content, item.getContent());
        holder.setText(R.id.type, item.getItem());
        //根据不同习惯显示不同颜色
        if (item.getItem().equals("")) {
            holder.findView(R.id.bg1).setBackgroundColor(Color.parseColor(""));
        } else {
            holder.findView(R.id.bg1).setBackgroundColor(Color.parseColor(item.getItem().equals("") ? "" : ""));
        }

        //默认是否选中状态
        if (item.isFinish()) {
            selected.setImageResource(R.mipmap.img_sel);
            selected.setSelected(true);
        } else {
            selected.setImageResource(R.mipmap.img_nor);
            selected.setSelected(false);
        }

        //根据选中状态变更到对应的图标
        selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean finished;
                ContentValues values = new ContentValues();
                // The branch is chosen from the view's selected flag, not from item.isFinish(). It
                // therefore depends on convert having put the two in step when the row was bound.
                if (selected.isSelected()) {
                    selected.setImageResource(R.mipmap.img_nor);
                    selected.setSelected(false);
                    finished = false;
                    item.setFinish(false);
                    item.update(item.getId());
                } else {
                    selected.setImageResource(R.mipmap.img_sel);
                    selected.setSelected(true);
                    finished = true;
                    item.setFinish(true);
                    item.update(item.getId());
                }
                // After the model's own update, the same value is written a second time through
                // ContentValues keyed by the column name isFinish, for the row with the item's id.
                values.put("isFinish", finished);
                LitePal.update(BjModel.class, values, item.getId());
            }
        });
    }
}
