/*
 * Drives the habit screen end to end under Robolectric. Each test builds MainActivity and taps one
 * cell of the home grid through openHabit. It then clicks cards, calendar cells and dialogs and
 * reads back the labels. Dialog results are read through ShadowDialog.getLatestDialog, so each
 * check must run right after the click that opened its dialog. The calendar helpers find month
 * pages by pager position and day cells by their date tag. The drink test edits the stored
 * TargetModel row directly through LitePal.
 */
package com.belsanor.cyxtzdaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsanor.cyxtzdaka.activty.DrinkSetActivity;
import com.belsanor.cyxtzdaka.activty.HeathHabitActivity;
import com.belsanor.cyxtzdaka.entity.HabitModel;
import com.belsanor.cyxtzdaka.entity.TargetModel;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The habit page (J4 to J8), opened from the home grid.
 */
@RunWith(RobolectricTestRunner.class)
public class HabitTest {

    /**
     * Taken once when the test instance is created. Year and month are 1-based calendar numbers,
     * and toString gives the unpadded date form the tests look cells up by.
     */
    private final CalendarDate now = new CalendarDate();

    /** J4: the drink habit opens on this month; today's cell carries a mark; last month's days show no record. */
    @Test
    public void calendarShowsMonthMarksAndDayRecords() {
        HeathHabitActivity habit = openHabit(0);
        assertEquals(now.year + "年" + now.month + "月", text(habit, R.id.tv_year_month));
        // Day cells are tagged with their date string. Index 3 of getCompoundDrawables is the
        // bottom drawable, where today's mark is expected.
        TextView todayCell = (TextView) page(habit, MonthPager.CURRENT_DAY_INDEX).findViewWithTag(now.toString());
        assertEquals(String.valueOf(now.day), todayCell.getText().toString());
        assertNotNull(todayCell.getCompoundDrawables()[3]);
        assertEquals("0", text(habit, R.id.tv_water_time));

        habit.findViewById(R.id.iv_last_month).performClick();
        // Runs the work the click posted to the main looper before the header and the previous
        // page are read.
        ShadowLooper.idleMainLooper();
        // Counts months from year zero with a 0-based month, so year*12 + month - 1 is this month
        // and subtracting 2 lands on last month. For month 1 of year Y that is Y*12 - 1, which
        // gives year Y-1 and remainder 11, so month 12 of the year before.
        int month = now.year * 12 + now.month - 2;
        String first = month / 12 + "-" + (month % 12 + 1) + "-1";
        assertEquals(month / 12 + "年" + (month % 12 + 1) + "月", text(habit, R.id.tv_year_month));
        // The previous month sits one pager position before the current one, and its first day has
        // no bottom mark.
        TextView firstCell = (TextView) page(habit, MonthPager.CURRENT_DAY_INDEX - 1).findViewWithTag(first);
        assertNull(firstCell.getCompoundDrawables()[3]);
        // Selecting a past day with no stored record resets the early status, the drink count and
        // the drink total, and hides the drink card.
        firstCell.performClick();
        assertEquals("无记录", text(habit, R.id.tv_early_status));
        assertEquals("0", text(habit, R.id.tv_water_time));
        assertEquals("0 ml", text(habit, R.id.tv_water_count));
        assertEquals(View.GONE, habit.findViewById(R.id.qtv_drink_card).getVisibility());

        // Switching to the second habit type shows the early block and hides the drink block.
        habit.findViewById(R.id.rb_type2).performClick();
        assertTrue(habit.findViewById(R.id.cl_early).isShown());
        assertEquals(View.GONE, habit.findViewById(R.id.cl_drink).getVisibility());
    }

    /** J6: 打卡 without a target warns; the settings page stores a target and shows the one before. */
    @Test
    public void drinkTargetIsSetInDrinkSettings() {
        HeathHabitActivity habit = openHabit(0);
        // No target has been set yet, so the drink card answers with a warning tip instead of a
        // picker.
        habit.findViewById(R.id.qtv_drink_card).performClick();
        assertEquals("请先设置喝水目标", dialogText());

        habit.findViewById(R.id.qib_drink_set).performClick();
        DrinkSetActivity settings = (DrinkSetActivity) Screens.next(habit);
        // Each call opens the target dialog afresh and confirms it. The label showing the previous
        // value lags one setting behind.
        setTarget(settings, "2000");
        assertEquals("2000", text(settings, R.id.tv_water));
        assertEquals("上一次：0ml", text(settings, R.id.tv_last));
        setTarget(settings, "2500");
        assertEquals("上一次：2000ml", text(settings, R.id.tv_last));
    }

    /** J5: each picked amount adds to today's total and count; the goal tip comes once the target is reached. */
    @Test
    public void drinksAddUpToTheGoalTip() {
        HeathHabitActivity habit = openHabit(0);
        ContentValues target = new ContentValues();
        target.put("nowCount", 2000);
        // Sets the target straight in the database rather than through the settings screen.
        // findFirst must find a row here, or getId throws NullPointerException.
        LitePal.update(TargetModel.class, target, LitePal.findFirst(TargetModel.class).getId());

        // Running totals: 500, then 1000 after two drinks, then 1950, which is still under 2000
        // and gets the plain success tip. The last drink reaches 2000, which meets the target and
        // brings the goal tip instead.
        drink(habit, 500);
        assertEquals("喝水打卡成功", dialogText());
        drink(habit, 500);
        assertEquals("1000 ml", text(habit, R.id.tv_water_count));
        assertEquals("2", text(habit, R.id.tv_water_time));
        drink(habit, 950);
        assertEquals("喝水打卡成功", dialogText());
        drink(habit, 50);
        assertEquals("2000 ml", text(habit, R.id.tv_water_count));
        assertEquals("今日喝水目标2000ml已完成", dialogText());
    }

    /** J7: the first punch of the day stores 已打卡 and the time; a later tap keeps the time. */
    @Test
    public void earlyAndSleepPunchOncePerDay() throws InterruptedException {
        HeathHabitActivity habit = openHabit(1);
        assertEquals("无记录", text(habit, R.id.tv_early_status));
        habit.findViewById(R.id.qib_early_card).performClick();
        assertEquals("早起打卡成功", dialogText());
        assertEquals("已打卡", text(habit, R.id.tv_early_status));
        String time = text(habit, R.id.tv_early_date);
        // Passes the read time as the failure message, so a mismatch shows the actual text.
        assertTrue(time, time.matches("\\d\\d:\\d\\d:\\d\\d"));

        Thread.sleep(1100); // the punch reads the wall clock, to the second
        // More than a second has passed, so a second punch that rewrote the time would change the
        // shown string and fail the equality check below.
        habit.findViewById(R.id.qib_early_card).performClick();
        assertEquals("已打卡", dialogText());
        assertEquals(time, text(habit, R.id.tv_early_date));

        // The third habit type switches the page to the sleep punch.
        habit.findViewById(R.id.rb_type3).performClick();
        habit.findViewById(R.id.qib_sleep_card).performClick();
        assertEquals("早睡打卡成功", dialogText());
        habit.findViewById(R.id.qib_sleep_card).performClick();
        assertEquals("已打卡", dialogText());
        assertEquals("已打卡", text(habit, R.id.tv_sleep_status));

        // with an unpunched day of last month shown, the punch still checks today's record
        int month = now.year * 12 + now.month - 2;
        String first = month / 12 + "-" + (month % 12 + 1) + "-1";
        // Saves a bare record dated the first of last month, so that day has a stored record with
        // nothing punched.
        HabitModel past = new HabitModel();
        past.setDate(first);
        past.save();
        habit.findViewById(R.id.iv_last_month).performClick();
        ShadowLooper.idleMainLooper();
        page(habit, MonthPager.CURRENT_DAY_INDEX - 1).findViewWithTag(first).performClick();
        // The status follows the selected past day, but the punch below still answers 已打卡 because
        // today was punched earlier.
        assertEquals("无记录", text(habit, R.id.tv_sleep_status));
        habit.findViewById(R.id.qib_sleep_card).performClick();
        assertEquals("已打卡", dialogText());
    }

    /** J8: each confirmed poo punch adds one, cancel adds nothing, and the edit dialog sets the count. */
    @Test
    public void pooPunchCountsAndEdits() {
        HeathHabitActivity habit = openHabit(3);
        // Two confirmed punches and one cancelled leave the count at 2.
        for (String action : new String[] {"确定", "确定", "取消"}) {
            habit.findViewById(R.id.qtv_poo_card).performClick();
            clickText(ShadowDialog.getLatestDialog(), action);
        }
        assertEquals("2", text(habit, R.id.tv_poo_time));

        habit.findViewById(R.id.tv_poo_time).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) find(edit.getWindow().getDecorView(), EditText.class, null)).setText("5");
        clickText(edit, "确定");
        assertEquals("5", text(habit, R.id.tv_poo_time));
        assertEquals("便便修改打卡成功", dialogText());
    }

    /** Opens the home tab and taps the habit at pos of its grid. */
    private HeathHabitActivity openHabit(int pos) {
        // Builds a fresh MainActivity on each call. Idling lets the grid lay out, since
        // findViewHolderForAdapterPosition returns null for rows not yet bound.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = main.findViewById(R.id.choiceList);
        grid.findViewHolderForAdapterPosition(pos).itemView.performClick();
        return (HeathHabitActivity) Screens.next(main);
    }

    private static Calendar page(HeathHabitActivity habit, int position) {
        CalendarViewAdapter adapter = (CalendarViewAdapter) ((MonthPager) habit.findViewById(R.id.month_pager)).getAdapter();
        // Pager positions are mapped onto the adapter's fixed list of page views modulo its size,
        // so neighbouring positions land on neighbouring views.
        return adapter.getPagers().get(position % adapter.getPagers().size());
    }

    private static void setTarget(DrinkSetActivity settings, String ml) {
        settings.findViewById(R.id.bg_set).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_water)).setText(ml);
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    private static void drink(HeathHabitActivity habit, int ml) {
        habit.findViewById(R.id.qtv_drink_card).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.number_picker)).setValue(ml / 50);
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    private static String text(Activity activity, int id) {
        // Fails with ClassCastException if the view is not a TextView, and with
        // NullPointerException if the id is not in the layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the tip dialog shown last. */
    private static String dialogText() {
        Dialog tip = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is still on screen, so a tip that was already dismissed
        // is not read by mistake.
        assertTrue(tip.isShowing());
        // Takes the first TextView found depth-first under the decor view as the tip text.
        return ((TextView) find(tip.getWindow().getDecorView(), TextView.class, null)).getText().toString();
    }

    private static void clickText(Dialog dialog, String text) {
        find(dialog.getWindow().getDecorView(), TextView.class, text).performClick();
        // Idles so work posted by the dialog's click handler has run before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** The first view of type (with text, if given) under root. */
    private static View find(View root, Class<?> type, String text) {
        // Matches in pre-order, depth-first. The text is compared only when one is given, and in
        // that case the view is cast to TextView, so type must then be a TextView kind.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when nothing matches. The callers use the result directly and then fail
        // with NullPointerException.
        return null;
    }
}
