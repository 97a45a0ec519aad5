/*
 * Walks the first-run path from the body guide to the home screen and checks the home summary and
 * habit grid. It also tests the day-change ticker and the body index model directly. drag and text
 * are package-visible helpers: drag feeds synthetic touch events into a ruler view, and text reads
 * a TextView label. guideThenHomeThenEdit depends on order: the guide must save before
 * Screens.launch returns MainActivity, and the edit result has to be handed back to main by hand.
 */
package com.belsanor.cyxtzdaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belsanor.cyxtzdaka.activty.BodyActivity;
import com.belsanor.cyxtzdaka.entity.BodyIndexModel;
import com.belsanor.cyxtzdaka.entity.HabitModel;
import com.belsanor.cyxtzdaka.entity.HabitTypeModel;
import com.belsanor.cyxtzdaka.fragment.HomeFragment;
import com.belsanor.cyxtzdaka.util.GuideHelper;
import com.belsanor.cyxtzdaka.util.SpHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ldf.calendar.model.CalendarDate;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Drags a ruler by whole steps; positive steps move it to higher values. */
    static void drag(Activity activity, int rulerId, int steps) {
        View ruler = activity.findViewById(rulerId);
        // The finger moves left by 8 px per step, so positive steps drag leftward. For example, 5
        // steps move it from 1000 to 960.
        float x = 1000, to = x - steps * 8f;
        // All three events share one timestamp, so the ruler sees a drag with no elapsed time.
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to, 10, 0));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void guideThenHomeThenEdit() {
        Activity guide = Screens.launch();
        assertTrue(guide instanceof BodyActivity);
        guide.findViewById(R.id.qtv_woman).performClick();
        drag(guide, R.id.ruler_age, 5);
        drag(guide, R.id.ruler_height, -50);
        drag(guide, R.id.ruler_weight, -50);
        // Age reads 30 after 5 steps and height 165.0 after -50 steps. The saved weight is read
        // back as 55.0 on the edit screen below.
        assertEquals("30", text(guide, R.id.tv_age));
        assertEquals("165.0", text(guide, R.id.tv_height));
        guide.findViewById(R.id.qib_save).performClick();
        assertTrue(guide.isFinishing());

        Activity main = Screens.next(guide);
        assertTrue(main instanceof MainActivity);
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        String[] titles = {"首页", "食谱", "代办", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTab(i).getText().toString());
        }
        // With 165 cm and 55 kg, BMI is 55 / 1.65² = 55 / 2.7225 ≈ 20.2. After the edit to 60 kg
        // it becomes 60 / 2.7225 ≈ 22.0.
        assertEquals("20.2", text(main, R.id.tvBmi));
        assertEquals("25.7%", text(main, R.id.tvBodyFatRatio));
        assertEquals("1339千卡", text(main, R.id.tvBasalMetabolism));
        RecyclerView grid = main.findViewById(R.id.choiceList);
        List<?> habits = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        String[] names = {"喝水", "早起", "早睡", "便便"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((HabitTypeModel) habits.get(i)).title);
            assertEquals("暂无记录", ((HabitTypeModel) habits.get(i)).count);
        }

        main.findViewById(R.id.editBodyIndex).performClick();
        // Keeps the request intent, because Robolectric does not route the edit screen's result
        // back on its own. receiveResult below delivers the result against this request.
        Intent request = shadowOf(main).peekNextStartedActivity();
        Activity edit = Screens.next(main);
        assertEquals("55.0", text(edit, R.id.tv_weight));
        drag(edit, R.id.ruler_weight, 50);
        edit.findViewById(R.id.qib_save).performClick();
        shadowOf(main).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("22.0", text(main, R.id.tvBmi));

        // Once the guide has been saved, launching again lands on MainActivity.
        assertTrue(Screens.launch() instanceof MainActivity);
    }

    /** Past midnight the ticker starts the new day's habit record. */
    @Test
    public void dayChangeStartsTheNewDaysRecord() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Clears the records so that only a record the ticker creates can satisfy the count below.
        LitePal.deleteAll(HabitModel.class);
        // as if the home screen had been set up the day before
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                // Sets both private fields to a past day through reflection. The two forms differ
                // only in zero padding.
                setField(fragment, "todayDate", "2000-1-1");
                setField(fragment, "lastDate", "2000-01-01");
            }
        }
        // Advances the main looper by one second of simulated time so the ticker's next tick runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Exactly one record must exist for today.
        assertEquals(1, LitePal.where("date=?", new CalendarDate().toString()).find(HabitModel.class).size());
    }

    private static void setField(Object target, String name, Object value) throws Exception {
        // getDeclaredField sees only fields declared on the runtime class itself, so a field
        // inherited from a superclass throws NoSuchFieldException.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** The rules the summary rests on: first-run defaults, the derived values, the guide flag. */
    @Test
    public void bodyIndexRulesAndGuideFlag() {
        SpHelper sp = new SpHelper(RuntimeEnvironment.getApplication(), "BodyIndex");
        // A fresh load gives a zero BMI until calc runs.
        BodyIndexModel model = new BodyIndexModel().load(sp);
        assertEquals(0f, model.getBmi(), 0f);
        model.calc();
        // a man of 25, 170 cm and 60 kg
        assertEquals(20.8f, model.getBmi(), 0f);
        assertEquals(14.5f, model.getBodyFatRatio(), 0.001f);
        assertEquals(1568, model.getBasalMetabolism());
        // Sex 0 raises the body fat ratio and lowers basal metabolism for the same age, height and
        // weight.
        model.setSex(0);
        model.calc();
        assertEquals(25.3f, model.getBodyFatRatio(), 0.001f);
        assertEquals(1420, model.getBasalMetabolism());
        model.calcDayKcal();
        model.save(sp);
        BodyIndexModel loaded = new BodyIndexModel().load(sp);
        assertEquals(0, loaded.getSex());
        // The saved sex and daily energy survive the round trip through the preferences. 1704 is
        // 1.2 times the 1420 basal value.
        assertEquals(1704, loaded.getDayKcal());

        // Starts true in the fresh test environment and flips to false once markGuideShown is
        // called.
        assertTrue(GuideHelper.shouldShowGuide());
        GuideHelper.instance.markGuideShown();
        assertFalse(GuideHelper.shouldShowGuide());
    }
}
