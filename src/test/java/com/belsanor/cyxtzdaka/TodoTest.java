/*
 * A Robolectric test drives the app's add-entry flow from the main screen's third tab. It starts
 * MainActivity, switches tabs, and lets Screens open the AddActivity that the tab asked for. It
 * checks each validation toast in turn, then the row stored through LitePal. Finally it cycles the
 * main activity's lifecycle so the tab reloads its list.
 */
package com.belsanor.cyxtzdaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belsanor.cyxtzdaka.activty.AddActivity;
import com.belsanor.cyxtzdaka.adapter.HabitAdapter;
import com.belsanor.cyxtzdaka.entity.BjModel;
import com.belsanor.cyxtzdaka.fragment.TodoFragment;
import com.belsanor.cyxtzdaka.util.DateUtils;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TodoTest {

    /**
     * J11: the 代办 tab's 添加 opens AddActivity; each empty field stops the save with its toast, in
     * the order title, type, date, content, and stores nothing; the full entry is stored, the screen
     * closes and the tab's adapter holds the row when the tab comes back.
     */
    @Test
    public void addEntryFromTodoTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((QMUITabSegment) main.get().findViewById(R.id.tabs)).selectTab(2);
        // Runs the work posted by the tab switch, so the pager's current item is read after it has
        // moved.
        ShadowLooper.idleMainLooper();
        ViewPager pager = main.get().findViewById(R.id.pager);
        assertEquals(2, pager.getCurrentItem());
        // The fragment's view must already exist, since its top-bar button is clicked next.
        TodoFragment tab = (TodoFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        tab.getView().findViewById(R.id.topbar_right_btn).performClick();
        // Screens.next builds the activity that MainActivity last asked to start, and fails the
        // test if none was started.
        Activity add = Screens.next(main.get());
        assertTrue(add instanceof AddActivity);

        View save = add.findViewById(R.id.topbar_right_btn);
        save.performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_title)).setText("周会");
        save.performClick();
        assertEquals("类型不能为空", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.et_type).performClick();
        // The type is chosen from a dialog, so the helper searches the latest dialog's view tree
        // for the label's text.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "工作");
        save.performClick();
        assertEquals("日期不能为空", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.time_btn).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so 3 is April; the stored date below is
        // "2024-4-7", without zero padding.
        picker.updateDate(2024, 3, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date callback's posted work finish before the next save reads the field.
        ShadowLooper.idleMainLooper();
        save.performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // None of the four rejected saves wrote a row, and none closed the screen.
        assertTrue(LitePal.findAll(BjModel.class).isEmpty());
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.et_content)).setText("准备材料");
        // The row's hour must fall between this reading and one taken after the save, compared as
        // strings.
        String before = DateUtils.currentDateTime();
        save.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        List<BjModel> rows = LitePal.findAll(BjModel.class);
        assertEquals(1, rows.size());
        BjModel row = rows.get(0);
        assertEquals(1, row.getType());
        assertEquals("工作", row.getItem());
        assertEquals("2024-4-7", row.getDate());
        assertTrue(before.compareTo(row.getHour()) <= 0 && row.getHour().compareTo(DateUtils.currentDateTime()) <= 0);
        assertFalse(row.isFinish());

        // Back on the tab; its rows are read, and binding one stops at HabitAdapter's "" colour.
        main.pause().stop().restart().start().resume();
        // The stop and restart above make the tab read the stored rows again, so the adapter's
        // first row is the new entry.
        RecyclerView list = tab.getView().findViewById(R.id.list1);
        assertEquals("周会", ((HabitAdapter) list.getAdapter()).getData().get(0).getTitle());
    }

    /** Taps the menu item (the text's parent) showing text. */
    private static void click(View view, String text) {
        // contentEquals compares the CharSequence directly, so a styled text still matches its
        // plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            ((View) view.getParent()).performClick();
        } else if (view instanceof ViewGroup) {
            // The search does not stop at the first match, so every item showing the text is
            // clicked.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
