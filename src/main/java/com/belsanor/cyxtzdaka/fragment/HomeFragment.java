/*
 * Runs the home tab: body-index figures, a two-column grid of habit types, and the daily habit
 * rows in the LitePal database. initWidget sets up views and the BodyActivity launcher, computes
 * both date strings, then posts refreshAll, which seeds habit types and the target row, redraws
 * body-index numbers and updates habit counts. While resumed, a main-looper handler checks the
 * date every second and reruns refreshAll when it changes; onPause stops it. An OK result from
 * BodyActivity with flag "bodyindex" redraws only the body-index numbers.
 */
package com.belsanor.cyxtzdaka.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ldf.calendar.model.CalendarDate;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.belsanor.cyxtzdaka.R;
import com.belsanor.cyxtzdaka.ViewIds;
import com.belsanor.cyxtzdaka.activty.BodyActivity;
import com.belsanor.cyxtzdaka.activty.HeathHabitActivity;
import com.belsanor.cyxtzdaka.ad.AdFragment;
import com.belsanor.cyxtzdaka.adapter.ChoiceAdapter;
import com.belsanor.cyxtzdaka.decoration.GridSpacingDecoration;
import com.belsanor.cyxtzdaka.util.SpHelper;
import com.belsanor.cyxtzdaka.entity.BodyIndexModel;
import com.belsanor.cyxtzdaka.entity.HabitModel;
import com.belsanor.cyxtzdaka.entity.HabitTypeModel;
import com.belsanor.cyxtzdaka.entity.HeathTypeModel;
import com.belsanor.cyxtzdaka.entity.RecordModel;
import com.belsanor.cyxtzdaka.entity.TargetModel;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.litepal.LitePal;

@SuppressLint("SetTextI18n")
public final class HomeFragment extends AdFragment {
    /**
     * Views found by id, cached lazily by findCachedView and cleared in onDestroyView so no entry
     * outlives its view hierarchy.
     */
    public Map<Integer, View> views = new LinkedHashMap();
    private BodyIndexModel bodyIndexModel;
    private String todayDate;
    private SpHelper spUtils;
    private ChoiceAdapter choiceAdapter;
    /**
     * Today's yyyy-MM-dd text; set in initWidget, compared by the ticker to detect a new day, and
     * used by updateCalorieTotal as the record date.
     */
    private String lastDate = "";
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Bound to the main looper, so the date check and the refresh it triggers run on the UI
     * thread.
     */
    private final DayChangeHandler dayChangeHandler = new DayChangeHandler(Looper.getMainLooper());
    private ActivityResultLauncher<Intent> turnLauncher;

    /**
     * Self-rescheduling ticker: each message runs one check and queues the next, so the loop lasts
     * until stopTicking removes the pending message 101.
     */
    private final class DayChangeHandler extends Handler {

        DayChangeHandler(Looper looper) {
            super(looper);
        }

        // 每秒检查一次日期是否已变化
        public final void startTicking() {
            sendEmptyMessageDelayed(101, 1000L);
        }

        public final void stopTicking() { removeMessages(101); }

        @Override
        public void handleMessage(Message msg) {
            String today = HomeFragment.this.dateFormat.format(Calendar.getInstance().getTime());

            // Once the clock passes midnight the formatted string no longer equals lastDate;
            // lastDate is advanced first, so refreshAll runs once for the new day, sees the new
            // date, and later ticks that day do nothing.
            if (!TextUtils.equals(HomeFragment.this.lastDate, today)) {
                HomeFragment.this.lastDate = today;
                CalendarDate day = new CalendarDate();
                HomeFragment.this.todayDate = day.year + "-" + day.month + "-" + day.day;
                HomeFragment.this.refreshAll();
            }

            startTicking();
        }
    }

    /**
     * Ensures today has a HabitModel row, or else rewrites the count text of the habit types. When
     * today has no row or no habit types exist, it saves a zeroed row for todayDate and stops.
     * Otherwise it counts days, over all dates, whose flag equals 1 and maps them by list
     * position: index 0 drink, 1 early, 2 sleep, 3 poo. Three drink days give "累计3天" on the first
     * type; none gives "暂无记录".
     */
    private final void updateHabitRecords() {
        HabitTypeModel habit;

        List todayHabits = LitePal.where("date=?", todayDate).find(HabitModel.class);
        List<HabitTypeModel> data = LitePal.findAll(HabitTypeModel.class);
        // One ContentValues serves all four updates; each branch overwrites its single "count" key
        // before the update runs.
        ContentValues contentValues = new ContentValues();

        if (!(todayHabits.size() > 0) || data.isEmpty()) {
            HabitModel newHabit = new HabitModel();
            newHabit.setDrink(0);
            newHabit.setEarly(0);
            newHabit.setSleep(0);
            newHabit.setPoo(0);
            newHabit.setDate(todayDate);
            newHabit.setWaterCount(0);
            newHabit.setWaterTime(0);
            newHabit.setPooTime(0);
            newHabit.save();
        }
        else
        {
            List drinkDays = LitePal.where("drink=?", String.valueOf(1)).find(HabitModel.class);
            List earlyDays = LitePal.where("early=?", String.valueOf(1)).find(HabitModel.class);
            List sleepDays = LitePal.where("sleep=?", String.valueOf(1)).find(HabitModel.class);
            List pooDays = LitePal.where("poo=?", String.valueOf(1)).find(HabitModel.class);
            if (drinkDays.size() > 0) {
                contentValues.put("count", "累计" + drinkDays.size() + "天");
                habit = data.get(0);
            } else {
                contentValues.put("count", "暂无记录");
                habit = data.get(0);
            }
            LitePal.update(HabitTypeModel.class, contentValues, habit.id);

            if (earlyDays.size() > 0) {
                contentValues.put("count", "累计" + earlyDays.size() + "天");
            } else {
                contentValues.put("count", "暂无记录");
            }
            LitePal.update(HabitTypeModel.class, contentValues, data.get(1).id);

            if (sleepDays.size() > 0) {
                contentValues.put("count", "累计" + sleepDays.size() + "天");
            } else {
                contentValues.put("count", "暂无记录");
            }
            LitePal.update(HabitTypeModel.class, contentValues, data.get(2).id);

            if (pooDays.size() > 0) {
                contentValues.put("count", "累计" + pooDays.size() + "天");
            } else {
                contentValues.put("count", "暂无记录");
            }
            LitePal.update(HabitTypeModel.class, contentValues, data.get(3).id);

            loadHabitTypes();
        }
    }

    /**
     * loadHabitTypes runs first so the habit-type table is seeded before updateHabitRecords reads
     * it by position.
     */
    private final void refreshAll() {
        loadHabitTypes();
        refreshBodyIndex();
        updateHabitRecords();
    }

    /**
     * Matching on time is exact text, so only food records stored in the same yyyy-MM-dd form as
     * lastDate are counted.
     */
    private final void updateCalorieTotal() {
        // 统计本日摄入的食物总卡路里
        Integer sum=LitePal.where("flag=? and time=?","food",lastDate).sum(RecordModel.class,"calories",int.class);
    }

    /**
     * Loads saved values from the "BodyIndex" preferences, recomputes them when BMI, body-fat
     * ratio or basal metabolism is still zero, and writes them into four text views.
     */
    private final void refreshBodyIndex() {
        bodyIndexModel = new BodyIndexModel().load(spUtils);

        if (bodyIndexModel.getBmi() == 0.0f ||
                bodyIndexModel.getBodyFatRatio() == 0.0f ||
                bodyIndexModel.getBasalMetabolism() == 0)
            bodyIndexModel.calc();

        ((TextView) findCachedView(ViewIds.tvBmi)).setText(String.valueOf(bodyIndexModel.getBmi()));
        ((TextView) findCachedView(ViewIds.tvBodyFatRatio)).setText(bodyIndexModel.getBodyFatRatio() + "%");
        ((TextView) findCachedView(ViewIds.tvBasalMetabolism)).setText(bodyIndexModel.getBasalMetabolism() + "千卡");
        // The ideal weight is doubled before showing it with 斤; for example 61.13 doubles to
        // 122.26 and rounds half-up to "122.3".
        String weightIdeal = new BigDecimal(bodyIndexModel.getWeightIdeal() * 2.0d).setScale(1, RoundingMode.HALF_UP).toPlainString();
        ((TextView) findCachedView(ViewIds.tvWeightIdeal)).setText(weightIdeal + "斤");

        // The daily calorie target is computed only when none was loaded.
        if(bodyIndexModel.getDayKcal()==0)
            bodyIndexModel.calcDayKcal();

        updateCalorieTotal();
    }

    /**
     * The refresh is posted to the root layout so it runs on the UI thread after the callback
     * returns.
     */
    private static final void onTurnResult(HomeFragment homeFragment, ActivityResult result) {
        // Any other result, or a flag other than "bodyindex", leaves the screen unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            String flag = data != null ? data.getStringExtra("flag") : null;
            if (flag != null && flag.equals("bodyindex")) {
                homeFragment.findCachedView(ViewIds.rootLayout).post(() -> homeFragment.refreshBodyIndex());
            }
        }
    }

    private static final void onChoiceItemClick(HomeFragment homeFragment, com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int position) {
        // The grid position is passed through unchanged as the habit index for the activity.
        HeathHabitActivity.companion.start(homeFragment.activity, position);
    }

    private static final void onTurnClick(HomeFragment homeFragment, View view) {
        homeFragment.turnLauncher.launch(new Intent(homeFragment.activity, BodyActivity.class));
    }

    /**
     * Reseeds the habit-type table from HeathTypeModel.getData when it is empty or its first row
     * has no image name: every row is deleted and rewritten with the image stored as a resource
     * name. Only an already-seeded table is pushed to the grid. Either way, a TargetModel row with
     * both counters at zero is created if none exists.
     */
    private final void loadHabitTypes() {
        List<HabitTypeModel> data = LitePal.findAll(HabitTypeModel.class);

        if (!(data.size() > 0) || TextUtils.isEmpty(data.get(0).imgName)) {
            LitePal.deleteAll(HabitTypeModel.class);
            for (HeathTypeModel row : HeathTypeModel.getData()) {
                HabitTypeModel item = new HabitTypeModel();
                item.imgName = getResources().getResourceName(row.img);
                item.title = row.title;
                item.count = row.count;
                item.save();
            }
        } else {
            choiceAdapter.setList(data);
        }

        TargetModel targetModel = LitePal.findFirst(TargetModel.class);
        if (targetModel == null) {
            TargetModel newTarget = new TargetModel();
            newTarget.setLastCount(0);
            newTarget.setNowCount(0);
            newTarget.save();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initWidget() {
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("首页");
        spUtils = new SpHelper(activity, "BodyIndex");

        turnLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            onTurnResult(HomeFragment.this, result);
        });

        // todayDate keys the HabitModel rows. It is built from a different source than lastDate,
        // and the ticker builds it again when the day changes.
        CalendarDate date = new CalendarDate();
        todayDate = date.year + "-" + date.month + "-" + date.day;

        // Setting lastDate now keeps the first tick from seeing a change and running refreshAll a
        // second time at startup.
        lastDate = dateFormat.format(Calendar.getInstance().getTime());

        ((RecyclerView) findCachedView(ViewIds.choiceList)).setLayoutManager(new GridLayoutManager(activity, 2));
        ((RecyclerView) findCachedView(ViewIds.choiceList)).addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(activity, 14), QMUIDisplayHelper.dp2px(activity, 17)));
        choiceAdapter = new ChoiceAdapter(null);
        ((RecyclerView) findCachedView(ViewIds.choiceList)).setAdapter(choiceAdapter);
        choiceAdapter.setOnItemClickListener((clickedAdapter, view, position) -> {
            onChoiceItemClick(HomeFragment.this, clickedAdapter, view, position);
        });
        findCachedView(ViewIds.editBodyIndex).setOnClickListener(view -> {
            onTurnClick(HomeFragment.this, view);
        });
        findCachedView(ViewIds.rootLayout).post(() -> refreshAll());
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    public void clearViewCache() {
        views.clear();
    }

    /**
     * Returns the cached view, else looks it up under the fragment's root and caches only non-null
     * results; before the view exists or after it is destroyed it returns null.
     */
    public View findCachedView(int id) {
        View view = views.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    views.put(id, view);
                }
            } else {
                view = root;
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops ticks, and the database refreshes they trigger, while the fragment is paused.
        dayChangeHandler.stopTicking();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Habit counts are refreshed on every resume, then the one-second ticker restarts.
        updateHabitRecords();
        dayChangeHandler.startTicking();
    }
}
