/*
 * Binds the six view fields of DrinkSetActivity from the given root view by resource id.
 * Utils.findRequiredViewAsType and findRequiredView throw when an id is missing or has the wrong
 * type, and the quoted field names are used in that error text. unbind() is empty, so the fields
 * keep their views afterwards.
 */
package com.belsanor.cyxtzdaka.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.belsanor.cyxtzdaka.R;

/**
 * 喝水设置
 */

public class DrinkSetActivity_ViewBinding implements Unbinder {
    public DrinkSetActivity_ViewBinding(DrinkSetActivity activity, View view) {
        activity.topBar = (QMUITopBarLayout) Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        activity.bannerView = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        activity.tvWater = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_water, "field 'tvWater'", TextView.class);
        activity.tvLast = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_last, "field 'tvLast'", TextView.class);
        activity.qtvSet = (QMUIAlphaTextView) Utils.findRequiredViewAsType(view, R.id.qtv_set, "field 'qtvSet'", QMUIAlphaTextView.class);
        activity.bgSet = (View) Utils.findRequiredView(view, R.id.bg_set, "field 'bgSet'");
    }

    @Override
    public void unbind() { }
}
