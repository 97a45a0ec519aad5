/*
 * Lets the user edit body data (sex, age, height, weight, ideal weight) held in one
 * BodyIndexModel, which is loaded from a SpHelper named "BodyIndex" and saved back to it. init()
 * fills the model and views first, then wires two sex toggles and four rulers, so each edit writes
 * into the shared model and most edits call calc() straight away. All view lookups go through
 * findCachedView, which memoises findViewById results. The save button runs saveAndFinish(), which
 * calls calcDayKcal() before saving and then either starts MainActivity or returns RESULT_OK,
 * depending on the "flag" extra.
 */
package com.belsanor.cyxtzdaka.activty;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.belsanor.cyxtzdaka.MainActivity;
import com.belsanor.cyxtzdaka.R;
import com.belsanor.cyxtzdaka.ViewIds;
import com.belsanor.cyxtzdaka.ad.AdActivity;
import com.belsanor.cyxtzdaka.entity.BodyIndexModel;
import com.belsanor.cyxtzdaka.util.GuideHelper;
import com.belsanor.cyxtzdaka.util.SpHelper;
import com.zkk.view.rulerview.RulerView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 身体指数
 */
@SuppressLint("SetTextI18n")
public final class BodyActivity extends AdActivity {

    /**
     * Shared by every listener below, so the model always holds the latest edits until
     * saveAndFinish() stores them.
     */
    private final BodyIndexModel indexModel = new BodyIndexModel();
    /**
     * Only 0 selects the main-screen path in saveAndFinish(); -1 is also what getIntExtra returns
     * when the extra is absent.
     */
    private int entryFlag = -1;
    /**
     * Cache of views keyed by resource id, filled lazily by findCachedView.
     */
    public Map<Integer, View> views = new LinkedHashMap<>();
    private SpHelper spUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_body;
    }

    /**
     * Returns the cached view if there is one, else looks it up; a null result is not stored, so a
     * missing id is searched again on every call.
     */
    public View findCachedView(int cachedId) {
        View view = views.get(cachedId);
        if (view == null) {
            view = findViewById(cachedId);
            if (view != null) {
                views.put(cachedId, view);
            }
        }
        return view;
    }

    @Override
    protected void init() {

        // Must be set before load() here and save() in saveAndFinish(), which both take it.
        spUtils = new SpHelper(context, "BodyIndex");

        indexModel.load(spUtils);

        entryFlag = getIntent().getIntExtra("flag", -1);

        findCachedView(ViewIds.qib_save).setOnClickListener((view) -> {
            saveAndFinish();
        });

        // Runs after load(), so the sex icons and the four value labels show the stored values.
        refreshViews();

        // calc() is invoked here only when getBmi(), getBodyFatRatio() or getBasalMetabolism()
        // returns 0 after loading.
        if (indexModel.getBmi()==0||indexModel.getBodyFatRatio()==0||indexModel.getBasalMetabolism()==0){
            indexModel.calc();
        }

        findCachedView(ViewIds.qtv_man).setOnClickListener((view) -> {
            // Sex 1 is paired with the man icon, and refreshViews treats any value other than 0
            // the same way.
            indexModel.setSex(1);
            indexModel.calc();

            updateSexSelection((QMUIAlphaTextView) findCachedView(ViewIds.qtv_man), R.mipmap.icon_man_sel);
        });

        findCachedView(ViewIds.qtv_woman).setOnClickListener((view) -> {
            indexModel.setSex(0);
            indexModel.calc();

            updateSexSelection((QMUIAlphaTextView) findCachedView(ViewIds.qtv_woman), R.mipmap.icon_woman_sel);
        });

        RulerView rulerAge = (RulerView)findCachedView(ViewIds.ruler_age);
        // Age ruler spans 0 to 200 in steps of 1; the listener casts the float to int, so 25.9
        // would be stored and shown as 25.
        rulerAge.setValue(indexModel.getAge(), 0, 200, 1);
        rulerAge.setOnValueChangeListener((value) -> {
            indexModel.setAge((int)value);

            TextView tvAge = (TextView)findCachedView(ViewIds.tv_age);
            tvAge.setText(String.valueOf((int)value));

            indexModel.calc();
        });

        RulerView rulerHeight = (RulerView)findCachedView(ViewIds.ruler_height);
        // Height ruler spans 0 to 300 in steps of 0.1; the raw float is stored and shown, e.g.
        // "170.5".
        rulerHeight.setValue(indexModel.getHeight(), 0, 300, 0.1f);
        rulerHeight.setOnValueChangeListener((value) -> {
            indexModel.setHeight(value);

            TextView tvHeight = (TextView)findCachedView(ViewIds.tv_height);
            tvHeight.setText(String.valueOf(value));

            indexModel.calc();
        });

        RulerView rulerWeight = (RulerView)findCachedView(ViewIds.ruler_weight);
        // Weight ruler spans 0 to 200 in steps of 0.1, handled like height.
        rulerWeight.setValue(indexModel.getWeight(), 0, 200, 0.1f);
        rulerWeight.setOnValueChangeListener((value) -> {
            indexModel.setWeight(value);

            TextView tvWeight = (TextView)findCachedView(ViewIds.tv_weight);
            tvWeight.setText(String.valueOf(value));

            indexModel.calc();
        });

        RulerView rulerWeightIdeal = (RulerView)findCachedView(ViewIds.ruler_weight_ideal);
        rulerWeightIdeal.setValue(indexModel.getWeightIdeal(), 0, 200, 0.1f);
        // Ideal weight is only stored and displayed; this listener does not call calc().
        rulerWeightIdeal.setOnValueChangeListener((value) -> {
            indexModel.setWeightIdeal(value);

            TextView tvWeightIdeal = (TextView)findCachedView(ViewIds.tv_weight_ideal);
            tvWeightIdeal.setText(String.valueOf(value));
        });
    }

    /**
     * Resets both toggles to their normal icons and unselected state, then gives only the target
     * its selected icon and marks it selected. Bounds are set on each drawable because
     * setCompoundDrawables draws with the drawable's existing bounds; the icons sit in the top
     * slot.
     */
    private final void updateSexSelection(QMUIAlphaTextView target, int resId) {
        Drawable selDraw = ContextCompat.getDrawable(this, resId);
        if (selDraw != null) {
            selDraw.setBounds(0, 0, selDraw.getMinimumWidth(), selDraw.getMinimumHeight());
        }

        Drawable manDraw = ContextCompat.getDrawable(this, R.mipmap.icon_man_nor);
        if (manDraw != null) {
            manDraw.setBounds(0, 0, manDraw.getMinimumWidth(), manDraw.getMinimumHeight());
        }

        Drawable womanDraw = ContextCompat.getDrawable(this, R.mipmap.icon_woman_nor);
        if (womanDraw != null) {
            womanDraw.setBounds(0, 0, womanDraw.getMinimumWidth(), womanDraw.getMinimumHeight());
        }

        // Clearing both first guarantees that only the target ends up selected.
        findCachedView(ViewIds.qtv_man).setSelected(false);
        findCachedView(ViewIds.qtv_woman).setSelected(false);

        ((QMUIAlphaTextView)findCachedView(ViewIds.qtv_man)).setCompoundDrawables(null, manDraw, null, null);
        ((QMUIAlphaTextView)findCachedView(ViewIds.qtv_woman)).setCompoundDrawables(null, womanDraw, null, null);

        target.setCompoundDrawables(null, selDraw, null, null);
        target.setSelected(true);
    }

    private final void saveAndFinish() {
        // Runs before save() so the stored model includes the daily kcal value.
        indexModel.calcDayKcal();
        indexModel.save(spUtils);

        // Flag 0 marks the guide as shown and opens the main screen. Otherwise RESULT_OK goes
        // back to the caller with flag "bodyindex".
        if (this.entryFlag == 0) {
            GuideHelper.instance.markGuideShown();
            startActivity(new Intent(context, MainActivity.class));
        } else {
            Intent intent = new Intent();
            intent.putExtra("flag", "bodyindex");
            setResult(RESULT_OK, intent);
        }

        // Closes this screen in both branches.
        finish();
    }

    private final void refreshViews() {
        // A sex of 0 selects the woman toggle and icon; any other value selects the man toggle and
        // icon.
        QMUIAlphaTextView target = indexModel.getSex() == 0 ?
                ((QMUIAlphaTextView) findCachedView(ViewIds.qtv_woman)) :
                ((QMUIAlphaTextView) findCachedView(ViewIds.qtv_man));
        updateSexSelection(target, indexModel.getSex() == 0 ? R.mipmap.icon_woman_sel : R.mipmap.icon_man_sel);

        ((TextView)findCachedView(ViewIds.tv_age)).setText(String.valueOf(indexModel.getAge()));
        ((TextView)findCachedView(ViewIds.tv_height)).setText(String.valueOf(indexModel.getHeight()));
        ((TextView)findCachedView(ViewIds.tv_weight)).setText(String.valueOf(indexModel.getWeight()));
        ((TextView)findCachedView(ViewIds.tv_weight_ideal)).setText(String.valueOf(indexModel.getWeightIdeal()));
    }
}
