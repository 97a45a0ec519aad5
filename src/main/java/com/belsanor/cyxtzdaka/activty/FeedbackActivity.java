/*
 * Feedback screen with a text field and a submit button. Pressing submit shows a "提交成功" tip on the
 * field, empties the field and closes the screen. The back button in the top bar only closes the
 * screen.
 */
package com.belsanor.cyxtzdaka.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.belsanor.cyxtzdaka.R;
import com.belsanor.cyxtzdaka.base.BaseActivity;

/**
 * 建议反馈
 */

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }


    @Override
    protected void init() {
        topBar.setTitle("建议反馈");
        // Adds a left image button whose click finishes the activity.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);

    }

    private void  onBackClick(View view){
        finish();
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View v) {
        // Checks the id because onViewClick is bound through an id list that could grow.
        if (v.getId() == R.id.btnSubmit) {
            showErrorTip(etContent, "提交成功");
            etContent.setText("");
            finish();
        }
    }
}
