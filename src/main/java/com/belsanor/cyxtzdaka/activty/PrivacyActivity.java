/*
 * Shows one of two bundled texts under a top bar with a back button. start() stores the choice in
 * the "flag" extra, and init() turns that flag into both the title and the string resource of the
 * content view.
 */
package com.belsanor.cyxtzdaka.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.belsanor.cyxtzdaka.R;
import com.belsanor.cyxtzdaka.base.BaseActivity;

/**
 * The privacy policy (flag 0) or the user agreement (flag 1).
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int flag) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        // Only 0 selects the policy; a missing extra also counts as 0, and 1 or any other value
        // shows the agreement.
        boolean policy = getIntent().getIntExtra("flag", 0) == 0;
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(policy ? "隐私政策" : "用户协议");
        // The back button uses QMUI's left-back item id with the app's own icon and closes only
        // this screen.
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.content)).setText(policy ? R.string.privacy_policy : R.string.user_agreement);
    }
}
