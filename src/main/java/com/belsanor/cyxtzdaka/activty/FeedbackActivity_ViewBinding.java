/*
 * Binds FeedbackActivity's topBar and etContent fields by id and attaches a click handler to
 * btnSubmit. The handler calls onViewClick through ButterKnife's DebouncingOnClickListener, which
 * ignores clicks that arrive too soon after the previous one. unbind() is empty, so the fields and
 * the listener stay in place.
 */
package com.belsanor.cyxtzdaka.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.belsanor.cyxtzdaka.R;

/**
 * 建议反馈
 */

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        target.topBar = (QMUITopBarLayout) Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.etContent = (EditText) Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        // The "method 'onViewClick'" text names the target in the error raised when btnSubmit is
        // missing.
        View view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() { }
}
