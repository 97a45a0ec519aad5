/*
 * Checks the 我的 tab of MainActivity. mineTab selects the fourth tab and returns its fragment view,
 * and each test then clicks entries and follows the screens they start. Results are read through
 * Robolectric shadows for dialogs, toasts and drawables, and shown searches a view tree for an
 * exact label. The toggle test builds two activities so the second reads the setting the first
 * wrote.
 */
package com.belsanor.cyxtzdaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belsanor.cyxtzdaka.activty.AboutActivity;
import com.belsanor.cyxtzdaka.activty.FeedbackActivity;
import com.belsanor.cyxtzdaka.activty.PrivacyActivity;
import com.belsanor.cyxtzdaka.fragment.SettingFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /** J12: the 我的 tab opens about (V1.2), feedback (tip, cleared, closed) and both privacy texts. */
    @Test
    public void mineTabOpensItsScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = mineTab(main);
        assertEquals("我的", ((QMUITopBarLayout) tab.findViewById(R.id.topBar)).getTitleView().getText().toString());

        tab.findViewById(R.id.layoutAbout).performClick();
        Activity about = Screens.next(main);
        assertTrue(about instanceof AboutActivity);
        // Screens.texts gives the screen's label texts, and the version label must be among them.
        assertTrue(Screens.texts(about).contains("V1.2"));

        tab.findViewById(R.id.feedback).performClick();
        Activity feedback = Screens.next(main);
        assertTrue(feedback instanceof FeedbackActivity);
        EditText text = feedback.findViewById(R.id.etContent);
        text.setText("多一些食谱");
        feedback.findViewById(R.id.btnSubmit).performClick();
        // Submitting shows a QMUITipDialog that is still on screen, with the success label
        // somewhere in its view tree.
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUITipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功"));
        // The same click clears the input and finishes the screen.
        assertEquals("", text.getText().toString());
        assertTrue(feedback.isFinishing());
        // Runs what the submit posted before the next entry is clicked.
        ShadowLooper.idleMainLooper();

        // The privacy entry passes 0 (the policy), the agreement entry 1.
        tab.findViewById(R.id.layoutPrivacy).performClick();
        Activity policy = Screens.next(main);
        assertTrue(policy instanceof PrivacyActivity);
        assertEquals(main.getString(R.string.privacy_policy), content(policy));
        tab.findViewById(R.id.policy).performClick();
        // The agreement entry reuses PrivacyActivity with the other string resource.
        assertEquals(main.getString(R.string.user_agreement), content(Screens.next(main)));
    }

    /** The toggle flips icon, toast and setting together; a new SettingFragment shows the kept state. */
    @Test
    public void personalisationToggleIsKept() {
        ImageView toggle = mineTab(Robolectric.buildActivity(MainActivity.class).setup().get())
                .findViewById(R.id.qib_user_notice);
        // The toggle must be visible on the selected tab before it is clicked.
        assertTrue(toggle.isShown());
        // The open icon is the first-run state.
        assertEquals(R.mipmap.icon_set_notice_open, icon(toggle));
        toggle.performClick();
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, icon(toggle));
        ShadowLooper.idleMainLooper();

        // A second MainActivity builds a new SettingFragment, which must show the closed state the
        // first click stored.
        ImageView again = mineTab(Robolectric.buildActivity(MainActivity.class).setup().get())
                .findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, icon(again));
        again.performClick();
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_open, icon(again));
        // ButterKnife's click debouncing is static: let it re-enable clicks for the next test.
        ShadowLooper.idleMainLooper();
    }

    /** Selects the 我的 tab as a tap does and returns its page. */
    private static View mineTab(MainActivity main) {
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(3);
        // Lets the tab selection reach the pager before its current item is checked.
        ShadowLooper.idleMainLooper();
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(3, pager.getCurrentItem());
        // getView is non-null only for a fragment whose view was created, so this needs getItem to
        // return the instance the pager shows.
        return ((SettingFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(3)).getView();
    }

    private static int icon(ImageView view) {
        // Compares by the resource id the drawable was loaded from, as recorded by Robolectric's
        // drawable shadow.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String content(Activity privacy) {
        return ((TextView) privacy.findViewById(R.id.content)).getText().toString();
    }

    private static boolean shown(View view, String text) {
        // contentEquals compares the label's characters, so a styled or spanned text still matches
        // a plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Returns false only after every descendant has been checked.
        return false;
    }
}
