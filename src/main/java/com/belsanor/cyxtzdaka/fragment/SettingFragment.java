/*
 * Builds the settings tab: it loads an ad into the container, sets the title, shows the
 * personalization toggle only for the vivo, xiaomi and baidu channel strings, and displays
 * AdConfig.recordNumber when it has text. One click handler routes taps to feedback, about and the
 * two PrivacyActivity modes, or flips ad personalization.
 */
package com.belsanor.cyxtzdaka.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.belsanor.cyxtzdaka.R;
import com.belsanor.cyxtzdaka.activty.AboutActivity;
import com.belsanor.cyxtzdaka.activty.FeedbackActivity;
import com.belsanor.cyxtzdaka.activty.PrivacyActivity;
import com.belsanor.cyxtzdaka.ad.AdConfig;
import com.belsanor.cyxtzdaka.ad.AdFragment;
import com.belsanor.cyxtzdaka.ad.AdPersonalization;

public class SettingFragment extends AdFragment {
    @BindView(R.id.fl)
    FrameLayout fl;//广告容器
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_record_number)
    TextView tvRecordNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        loadAd(fl);
        topBar.setTitle("我的");

        // The icon reflects the stored state when the view is built; viewClick keeps it in step
        // afterwards.
        if (AdPersonalization.isEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // The channel string resource decides whether the toggle appears; any other value hides it
        // with GONE, so it takes no layout space.
        if ("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }

        // When the record number is null or empty, the text view keeps whatever the layout gave
        // it.
        if (!TextUtils.isEmpty(AdConfig.recordNumber))
            tvRecordNumber.setText(AdConfig.recordNumber);
    }

    @OnClick({R.id.layoutAbout, R.id.layoutPrivacy, R.id.qib_user_notice, R.id.feedback, R.id.policy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));  //意见反馈
                break;
            case R.id.layoutAbout:
                startActivity(new Intent(getActivity(), AboutActivity.class));  //关于
                break;
            case R.id.layoutPrivacy:
                // Both privacy entries open PrivacyActivity and differ only in the integer mode
                // passed, 0 here and 1 for policy.
                PrivacyActivity.start(getContext(), 0); // 隐私政策
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.qib_user_notice:// 个性化设置
                // Flips the setting from its current value, then sets the icon and toast to match
                // the new state, so repeated taps alternate.
                if (AdPersonalization.isEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdPersonalization.setEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdPersonalization.setEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
