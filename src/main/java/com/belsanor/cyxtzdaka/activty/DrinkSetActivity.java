/*
 * Edits a drinking-water target kept in LitePal. init() reads the first TargetModel row and shows
 * its current and previous counts. Tapping bgSet opens DialogWaterSet, and the count the dialog
 * reports is written back before the row is read again.
 */
package com.belsanor.cyxtzdaka.activty;

import android.content.ContentValues;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.belsanor.cyxtzdaka.R;
import com.belsanor.cyxtzdaka.ad.AdActivity;
import com.belsanor.cyxtzdaka.entity.TargetModel;
import com.belsanor.cyxtzdaka.view.DialogWaterSet;

import org.litepal.LitePal;

/**
 * 喝水设置
 */

public class DrinkSetActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.tv_water)
    TextView tvWater;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.qtv_set)
    QMUIAlphaTextView qtvSet;
    @BindView(R.id.bg_set)
    View bgSet;

    /**
     * First TargetModel row, or null when the table is empty, in which case loadTarget leaves the
     * text views as they are.
     */
    private TargetModel target;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drink_set;
    }


    @Override
    protected void init() {
        topBar.setTitle("喝水目标设置").setTextColor(Color.BLACK);
        // The left back button closes the screen.
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);

        loadTarget();

        bgSet.setOnClickListener(this::showWaterDialog);
    }

    private void loadTarget() {
        target = LitePal.findFirst(TargetModel.class);
        if (target != null) {
            tvWater.setText("" + target.nowCount);
            tvLast.setText("上一次：" + target.lastCount + "ml");
        }
    }

    private void onBackClick(View view) {
        finish();
    }


    private void saveWater(int water) {

        ContentValues values = new ContentValues();
        // The old nowCount is copied into lastCount before nowCount is overwritten, e.g. nowCount
        // 1500 and a new value of 2000 give lastCount 1500 and nowCount 2000.
        values.put("lastCount", target.getNowCount());
        values.put("nowCount", water);
        // Updates only the row whose id matches the loaded target.
        LitePal.update(TargetModel.class, values, target.getId());

        showToast("修改完成");

        // Re-reads the row so both labels show the stored values.
        loadTarget();
    }

    private void showWaterDialog(View view) {
        DialogWaterSet dialog = new DialogWaterSet(context);
        // The count chosen in the dialog goes straight to saveWater.
        dialog.setListener(count -> {
            saveWater(count);
        });
        dialog.show();
    }

}
