/*
 * Wires a SettingFragment's views in its constructor. Four fields are looked up by id with their
 * expected types. Then one shared debouncing listener is set on five views, so every click on them
 * lands in viewClick.
 */
package com.belsanor.cyxtzdaka.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.belsanor.cyxtzdaka.R;

/**
 * Binds the four fields by id and routes the five clickable ids to viewClick, which tells them
 * apart by the clicked view's id.
 */
public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(SettingFragment target, View view) {
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.fl = Utils.findRequiredViewAsType(view, R.id.fl, "field 'fl'", FrameLayout.class);
        target.qib_user_notice = Utils.findRequiredViewAsType(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.tvRecordNumber = Utils.findRequiredViewAsType(view, R.id.tv_record_number, "field 'tvRecordNumber'", TextView.class);
        // One listener instance serves all five ids; DebouncingOnClickListener drops a click that
        // follows an accepted one too quickly.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) { target.viewClick(clicked); }
        };
        // qib_user_notice is both a bound field above and one of the click targets.
        int[] ids = {R.id.layoutAbout, R.id.layoutPrivacy, R.id.qib_user_notice, R.id.feedback, R.id.policy};
        for (int id : ids) {
            Utils.findRequiredView(view, id, "method 'viewClick'").setOnClickListener(click);
        }
    }

    @Override
    public void unbind() { }
}
