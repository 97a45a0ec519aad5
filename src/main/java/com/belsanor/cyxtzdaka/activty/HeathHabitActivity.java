/*
 * Shows a month calendar of daily habit records stored with LitePal as HabitModel rows keyed by a
 * date string, plus a header with four sections (drinking water, early rising, early sleep, bowel
 * movements) picked by a radio group. init reads the starting section from the "Pos" extra, builds
 * the calendar and header, then marks every stored date on the calendar and fills the header from
 * the shown date's row. Tapping a calendar date changes currentDate and reloads the header. Each
 * punch handler writes today's row with LitePal.update, reloads the header for the shown date and
 * then calls saveRecord, which marks saveModel's date. The fields currentDate, today, saveModel
 * and dateStatus are the state these steps share.
 */
package com.belsanor.cyxtzdaka.activty;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.belsanor.cyxtzdaka.R;
import com.belsanor.cyxtzdaka.ViewIds;
import com.belsanor.cyxtzdaka.ad.AdActivity;
import com.belsanor.cyxtzdaka.entity.HabitModel;
import com.belsanor.cyxtzdaka.entity.TargetModel;
import com.belsanor.cyxtzdaka.view.CustomDayView;
import com.belsanor.cyxtzdaka.view.DialogNumber;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

/**
 * 健康习惯
 */
public final class HeathHabitActivity extends AdActivity {


    /**
     * Single shared instance so callers can use start(context, pos) to open this screen with the
     * "Pos" extra set.
     */
    public static final Companion companion = new Companion();


    /**
     * Selected header section: 0 drink, 1 early rising, 2 sleep, 3 poo. Other values match no case
     * in initHeaderCards, so no radio button is checked and no section is shown or hidden.
     */
    private int type;

    /**
     * Calendar mark data keyed by date string; every stored date gets the value "0", and the whole
     * map is passed to setMarkData.
     */
    private final HashMap<String, String> dateStatus = new HashMap<>();

    /**
     * Date string to the HabitModel last put for that date, filled by loadAllRecords and
     * saveRecord.
     */
    private final HashMap<String, HabitModel> dateModels = new HashMap<>();

    /**
     * Date the header and year-month labels refer to; changed only through setCurrentDate.
     */
    private CalendarDate currentDate;

    private String today;

    /**
     * The cl_type container; every card widget is looked up inside it, so it must be set before
     * any loadRecordByDate call.
     */
    private View headerView;

    /**
     * First row found by the latest loadRecordByDate that matched something; a lookup with no
     * match leaves the previous value, and it stays null until a row is found.
     */
    private HabitModel saveModel;

    private CalendarViewAdapter calendarAdapter;


    /**
     * Caches views by id so repeated findView calls skip findViewById.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_heath_habit;
    }


    /**
     * Returns the cached view, or looks it up and caches it; a null lookup is not cached, so the
     * next call tries again.
     */
    public View findView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) findView(ViewIds.top_bar)).setTitle("健康习惯");
        ((QMUITopBarLayout) findView(ViewIds.top_bar)).addLeftBackImageButton().setOnClickListener(view -> finish());
        // With no "Pos" extra the value is 0, so the drink section is shown first.
        this.type = getIntent().getIntExtra("Pos", 0);
        // Sets the start date and the year-month labels in one step; the today key below is built
        // from this value.
        setCurrentDate(new CalendarDate());


        // The three date fields joined with '-' and no zero padding; values 1, 2 and 3 give
        // "1-2-3". The key must match the stored HabitModel date column exactly, because every
        // lookup uses date=?.
        this.today = currentDate.year + "-" + currentDate.month + "-" + currentDate.day;
        // Order matters here. loadAllRecords calls calendarAdapter.setMarkData and, through
        // loadRecordByDate, reads headerView. So initCalendar and initHeaderCards must run before
        // it.
        initCalendar();
        initHeaderCards();
        initTypeGroup();
        loadAllRecords();
    }

    /**
     * Stores the date and writes the labels as year+"年"+month+"月" and month+"月", so month 3 shows
     * "3月".
     */
    @SuppressLint({"SetTextI18n"})
    private void setCurrentDate(CalendarDate date) {
        this.currentDate = date;
        ((TextView) findView(ViewIds.tv_year_month)).setText(date.year + "年" + date.month + "月");
        ((TextView) findView(ViewIds.tv_month)).setText(date.month + "月");
    }


    /**
     * Sets up the month pager: its height, the adapter with the date listener, the fade between
     * pages, label updates on page change, and the previous/next month buttons.
     */
    private void initCalendar() {
        ((MonthPager) findView(ViewIds.month_pager)).setViewHeight(Utils.dpi2px(this.context, 270.0f));
        // Tapping a day in another month pages the pager there; tapping a day in this month
        // updates the date and reloads the header.
        OnSelectDateListener dateListener = new OnSelectDateListener() {
            @Override
            public void onSelectOtherMonth(int i) {
                ((MonthPager) findView(ViewIds.month_pager)).selectOtherMonth(i);
            }

            // 自定义点击监听
            @Override
            public void onSelectDate(CalendarDate date) {
                setCurrentDate(date);
                // Built in the same unpadded year-month-day form as today, so it matches stored
                // date keys.
                loadRecordByDate(currentDate.year + "-" + currentDate.month + "-" + currentDate.day);

            }
        };

        // Month view with weeks starting on Sunday; each day cell is drawn by CustomDayView.
        calendarAdapter = new CalendarViewAdapter(context, dateListener, CalendarAttr.CalendarType.MONTH, CalendarAttr.WeekArrayType.Sunday, new CustomDayView(context));

        calendarAdapter.setOnCalendarTypeChangedListener(calendarType -> {
            // Do nothing
        });


        ((MonthPager) findView(ViewIds.month_pager)).setAdapter(calendarAdapter);
        ((MonthPager) findView(ViewIds.month_pager)).setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        ((MonthPager) findView(ViewIds.month_pager)).setPageTransformer(false, (view, position) -> {
            // Alpha is sqrt(1 - |position|): the centred page (0) is fully opaque, a page at 0.75
            // gets sqrt(0.25) = 0.5, and a page a full width away gets 0.
            view.setAlpha((float) Math.sqrt(1.0f - Math.abs(position)));
        });
        ((MonthPager) findView(ViewIds.month_pager)).addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The pager position can be larger than the number of Calendar pages, so it is
                // reduced modulo their count; with 3 pages, position 7 maps to index 1.
                Calendar currentCalendar = calendarAdapter.getPagers().get(position % calendarAdapter.getPagers().size());
                if (currentCalendar != null) {
                    CalendarDate date = currentCalendar.getSeedDate();
                    // Only the date and labels change here; the header keeps showing the last
                    // loaded record until a day is tapped.
                    setCurrentDate(date);
                }
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Previous/next month step the pager by one position, which then fires onPageSelected.
        findView(ViewIds.iv_last_month).setOnClickListener(view -> {
            ((MonthPager) findView(ViewIds.month_pager)).setCurrentItem(((MonthPager) findView(ViewIds.month_pager)).getCurrentPosition() - 1);
        });
        findView(ViewIds.iv_next_month).setOnClickListener(view -> {
            ((MonthPager) findView(ViewIds.month_pager)).setCurrentItem(((MonthPager) findView(ViewIds.month_pager)).getCurrentPosition() + 1);
        });
    }

    /**
     * Marks every stored date on the calendar, then shows the current date's record; needs
     * calendarAdapter and headerView to be set.
     */
    private void loadAllRecords() {
        // Only dateStatus is cleared here; dateModels keeps any older entries.
        this.dateStatus.clear();

        List<HabitModel> models = LitePal.findAll(HabitModel.class);
        // With no stored rows setMarkData is not called, so the calendar keeps whatever marks it
        // already had.
        if (models.size() > 0) {
            for (HabitModel hm : models) {
                // Rows sharing a date write to the same key, so the last one in findAll order is
                // the one kept in dateModels.
                dateStatus.put(hm.getDate(), "0");
                dateModels.put(hm.getDate(), hm);
            }
            calendarAdapter.setMarkData(dateStatus);
        }
        loadRecordByDate(currentDate.year + "-" + currentDate.month + "-" + currentDate.day);
    }


    /**
     * Fills the header from the first row whose date column equals the key; with no row it resets
     * the counts to zero and hides the punch buttons and time labels.
     */
    private void loadRecordByDate(String date) {
        // 构造查询语句：查litepal中date字段等于该date的记录是否存在
        List<HabitModel> models = LitePal.where("date=?", date).find(HabitModel.class);
        Log.d("89757", "models: " + models.size());
        if (models.size() > 0) {
            //如果存在那么将HabitModel对象赋值给这个类中的成员变量saveModel
            saveModel = models.get(0);

            // Punch buttons are shown when the displayed date has a row, but their handlers read
            // and write today's row.
            headerView.findViewById(ViewIds.qib_early_card).setVisibility(View.VISIBLE);
            headerView.findViewById(ViewIds.qib_sleep_card).setVisibility(View.VISIBLE);
            headerView.findViewById(ViewIds.qtv_drink_card).setVisibility(View.VISIBLE);
            headerView.findViewById(ViewIds.qtv_poo_card).setVisibility(View.VISIBLE);


            ((TextView) headerView.findViewById(ViewIds.tv_water_time)).setText(String.valueOf(saveModel.getWaterTime()));
            ((TextView) headerView.findViewById(ViewIds.tv_water_count)).setText( saveModel.getWaterCount() + " ml");
            ((TextView) headerView.findViewById(ViewIds.tv_poo_time)).setText(String.valueOf(saveModel.getPooTime()));

            //early
            if (TextUtils.isEmpty(saveModel.getEarlyTime())) {
                // An empty or null time string hides the label rather than showing a blank.
                headerView.findViewById(ViewIds.tv_early_date).setVisibility(View.GONE);
            } else {
                headerView.findViewById(ViewIds.tv_early_date).setVisibility(View.VISIBLE);
                ((TextView) headerView.findViewById(ViewIds.tv_early_date)).setText(saveModel.getEarlyTime());
            }
            //sleep
            if (TextUtils.isEmpty(saveModel.getSleepTime())) {
                headerView.findViewById(ViewIds.tv_sleep_date).setVisibility(View.GONE);
            } else {
                headerView.findViewById(ViewIds.tv_sleep_date).setVisibility(View.VISIBLE);
                ((TextView) headerView.findViewById(ViewIds.tv_sleep_date)).setText(saveModel.getSleepTime());
            }


            // Only 1 counts as punched; any other value shows "无记录" and the plain record icon.
            if (saveModel.getEarly() == 1) {
                ((TextView) headerView.findViewById(ViewIds.tv_early_status)).setText("已打卡");
                ((QMUIAlphaImageButton) headerView.findViewById(ViewIds.qib_early_card)).setImageResource(R.mipmap.icon_card_sel);
            } else {
                ((TextView) headerView.findViewById(ViewIds.tv_early_status)).setText("无记录");
                ((QMUIAlphaImageButton) headerView.findViewById(ViewIds.qib_early_card)).setImageResource(R.mipmap.icon_record_card);
            }
            if (saveModel.getSleep() == 1) {
                ((TextView) headerView.findViewById(ViewIds.tv_sleep_status)).setText("已打卡");
                ((QMUIAlphaImageButton) headerView.findViewById(ViewIds.qib_sleep_card)).setImageResource(R.mipmap.icon_card_sel);
            } else {
                ((TextView) headerView.findViewById(ViewIds.tv_sleep_status)).setText("无记录");
                ((QMUIAlphaImageButton) headerView.findViewById(ViewIds.qib_sleep_card)).setImageResource(R.mipmap.icon_record_card);
            }
        } else {
            ((TextView) headerView.findViewById(ViewIds.tv_water_time)).setText("0");
            ((TextView) headerView.findViewById(ViewIds.tv_water_count)).setText("0 ml");
            ((TextView) headerView.findViewById(ViewIds.tv_poo_time)).setText("0");
            ((TextView) headerView.findViewById(ViewIds.tv_early_status)).setText("无记录");
            ((TextView) headerView.findViewById(ViewIds.tv_sleep_status)).setText("无记录");
            // With no row for the date, all four action buttons and both time labels are hidden.
            headerView.findViewById(ViewIds.qib_early_card).setVisibility(View.GONE);
            headerView.findViewById(ViewIds.qib_sleep_card).setVisibility(View.GONE);
            headerView.findViewById(ViewIds.qtv_drink_card).setVisibility(View.GONE);
            headerView.findViewById(ViewIds.qtv_poo_card).setVisibility(View.GONE);
            headerView.findViewById(ViewIds.tv_early_date).setVisibility(View.GONE);
            headerView.findViewById(ViewIds.tv_sleep_date).setVisibility(View.GONE);
        }
    }

    /**
     * Selects the starting section from type and wires every button in the header; headerView must
     * be set here before loadRecordByDate runs.
     */
    private void initHeaderCards() {
        this.headerView = findView(ViewIds.cl_type);
        // 根据type确定默认选中哪个section
        switch (type) {
            case 0:
                ((RadioButton) findView(ViewIds.rb_type1)).setChecked(true);
                showHeaderSection(headerView.findViewById(ViewIds.cl_drink));
                break;
            case 1:
                ((RadioButton) findView(ViewIds.rb_type2)).setChecked(true);
                showHeaderSection(headerView.findViewById(ViewIds.cl_early));
                break;
            case 2:
                ((RadioButton) findView(ViewIds.rb_type3)).setChecked(true);
                showHeaderSection(headerView.findViewById(ViewIds.cl_sleep));
                break;
            case 3:
                ((RadioButton) findView(ViewIds.rb_type4)).setChecked(true);
                showHeaderSection(headerView.findViewById(ViewIds.cl_poo));
                break;
        }

        // 24-hour wall-clock time in the default time zone; 7:05:09 in the evening is written as
        // "19:05:09".
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");


        headerView.findViewById(ViewIds.qib_early_card).setOnClickListener(view -> {

            // Punch actions always check and write today's record, whatever date is shown. A row
            // for today must already exist, because get(0) throws on an empty list.
            List<HabitModel> models = LitePal.where("date=?", today).find(HabitModel.class);
            HabitModel model = models.get(0);

            String msg = "已打卡";
            ContentValues values = new ContentValues();
            // A second tap on an already punched day writes nothing and just shows "已打卡".
            if (model.getEarly() == 0) {
                values.put("early", 1);
                values.put("earlyTime", sdfTime.format(System.currentTimeMillis()));

                // Only the columns in values are written to the row with that id.
                LitePal.update(HabitModel.class, values, model.getId());

                // The header is reloaded before saveRecord, because saveRecord marks the date of
                // the saveModel that this reload sets.
                loadRecordByDate(currentDate.year + "-" + currentDate.month + "-" + currentDate.day);

                saveRecord();
                msg = "早起打卡成功";

            }

            showTip(msg);
        });
        headerView.findViewById(ViewIds.qib_sleep_card).setOnClickListener(view -> {

            List<HabitModel> models = LitePal.where("date=?", today).find(HabitModel.class);
            HabitModel model = models.get(0);
            String msg = "已打卡";
            ContentValues values = new ContentValues();
            // Same flow as early rising: write the flag and time once, reload, mark, then show the
            // tip.
            if (model.getSleep() == 0) {
                values.put("sleep", 1);
                values.put("sleepTime", sdfTime.format(System.currentTimeMillis()));

                LitePal.update(HabitModel.class, values, model.getId());

                loadRecordByDate(currentDate.year + "-" + currentDate.month + "-" + currentDate.day);
                saveRecord();
                msg = "早睡打卡成功";

            }

            showTip(msg);
        });
        // Drink card needs a water goal above zero; the gear button opens the goal settings.
        headerView.findViewById(ViewIds.qtv_drink_card).setOnClickListener(view
                -> onDrinkClick(HeathHabitActivity.this, view));
        headerView.findViewById(ViewIds.qib_drink_set).setOnClickListener(view
                -> openDrinkSettings(HeathHabitActivity.this, view));
        // The poo card adds one to the count; tapping the count itself opens a dialog to overwrite
        // it.
        headerView.findViewById(ViewIds.qtv_poo_card).setOnClickListener(view
                -> showAddPooDialog(HeathHabitActivity.this, view));
        headerView.findViewById(ViewIds.tv_poo_time).setOnClickListener(view
                -> showEditPooDialog(HeathHabitActivity.this, view));
    }

    private void initTypeGroup() {
        ((RadioGroup) findView(ViewIds.rg_type)).setOnCheckedChangeListener((radioGroup, i) -> onTypeChecked(HeathHabitActivity.this, radioGroup, i));
    }

    /**
     * 切换习惯类型
     */
    private void onTypeChecked(HeathHabitActivity activity, RadioGroup radioGroup, int checkedId) {
        // Keeps type in step with the checked radio button and shows the matching section; an
        // unknown id changes neither.
        switch (checkedId) {
            case R.id.rb_type1:
                activity.type = 0;
                activity.showHeaderSection(activity.headerView.findViewById(ViewIds.cl_drink));
                break;
            case R.id.rb_type2:
                activity.type = 1;
                activity.showHeaderSection(activity.headerView.findViewById(ViewIds.cl_early));
                break;
            case R.id.rb_type3:
                activity.type = 2;
                activity.showHeaderSection(activity.headerView.findViewById(ViewIds.cl_sleep));
                break;
            case R.id.rb_type4:
                activity.type = 3;
                activity.showHeaderSection(activity.headerView.findViewById(ViewIds.cl_poo));
                break;
            default:
                break;
        }
        // Reload runs for every change, including the default case, so the header matches the
        // shown date.
        activity.loadRecordByDate(activity.currentDate.year + "-" + activity.currentDate.month + "-" + activity.currentDate.day);
    }

    /**
     * Hides all four sections and then shows the given one, so exactly one of them is visible when
     * one of the four is passed.
     */
    private void showHeaderSection(ConstraintLayout constraintLayout) {
        headerView.findViewById(ViewIds.cl_drink).setVisibility(View.GONE);
        headerView.findViewById(ViewIds.cl_early).setVisibility(View.GONE);
        headerView.findViewById(ViewIds.cl_sleep).setVisibility(View.GONE);
        headerView.findViewById(ViewIds.cl_poo).setVisibility(View.GONE);
        constraintLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 打卡
     */
    private final void saveRecord() {
        // Needs saveModel to be set; it marks saveModel's date, which is the displayed date's row,
        // not necessarily today's.
        this.dateStatus.put(this.saveModel.getDate(), "0");
        this.dateModels.put(this.saveModel.getDate(), this.saveModel);
        this.calendarAdapter.setMarkData(this.dateStatus);
        Log.d("8975", "saveRecord: " + this.dateStatus);
    }

    /**
     * 添加便便打卡
     */
    private void showAddPooDialog(HeathHabitActivity heathHabitActivity, View view) {

        // Confirmation dialog; only "确定" changes data.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(heathHabitActivity.context);
        builder.setMessage("确定添加便便打卡");
        builder.addAction("取消", (dialog, i) -> {
            dialog.dismiss();
        });
        builder.addAction("确定", (dialog, i) -> {
            dialog.dismiss();
            List<HabitModel> models = LitePal.where("date=?", heathHabitActivity.today).find(HabitModel.class);
            HabitModel model = models.get(0);
            ContentValues values = new ContentValues();
            // The poo flag is set the first time; later confirmations only raise the count.
            if (model.getPoo() == 0) {
                values.put("poo", 1);
            }
            // The count goes up by one per confirmation, so 2 becomes 3.
            values.put("pooTime", (model.getPooTime()) + 1);
            LitePal.update(HabitModel.class, values, model.getId());
            loadRecordByDate(currentDate.year + "-" + currentDate.month + "-" + currentDate.day);
            saveRecord();
            String msg = "便便打卡成功";

            showTip(msg);
        });

        builder.show();


    }

    /**
     * Lets the user overwrite today's poo count with a typed number.
     */
    private void showEditPooDialog(HeathHabitActivity heathHabitActivity, View view) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(heathHabitActivity);
        builder.setTitle("修改便便四处");
        builder.setPlaceholder("在此输入修改后便便次数");
        builder.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.addAction("取消", (dialog, i) -> dialog.dismiss());
        builder.addAction("确定", (dialog, i) -> {
            Editable pooTime = builder.getEditText().getText();
            // An empty field leaves the stored count as it is; the dialog stays open.
            if (TextUtils.isEmpty(pooTime)) return;

            List<HabitModel> models = LitePal.where("date=?", today).find(HabitModel.class);
            HabitModel model = models.get(0);
            ContentValues values = new ContentValues();
            if (model.getPoo() == 0) {
                values.put("poo", 1);
            }
            // The typed text is stored as entered. TYPE_CLASS_NUMBER only limits the keyboard to
            // digits.
            values.put("pooTime", String.valueOf(pooTime));
            LitePal.update(HabitModel.class, values, model.getId());
            loadRecordByDate(currentDate.year + "-" + currentDate.month + "-" + currentDate.day);
            saveRecord();
            String msg = "便便修改打卡成功";

            showTip(msg);
        });
        builder.show();
    }

    /**
     * 喝水
     */
    private void onDrinkClick(HeathHabitActivity heathHabitActivity, View view) {


        // Drinking is only recorded once a goal above zero is stored in the first TargetModel row;
        // otherwise a warning appears under the top bar.
        TargetModel settings = LitePal.findFirst(TargetModel.class);
        if (settings.nowCount > 0) {
            heathHabitActivity.recordDrink(settings);
        } else {
            heathHabitActivity.showWarningTip((QMUITopBarLayout) heathHabitActivity.findView(ViewIds.top_bar), "请先设置喝水目标");
        }


    }

    /**
     * Opens a number picker; each picked amount is added to today's water total and counts as one
     * more drink.
     */
    private void recordDrink(final TargetModel settings) {
        DialogNumber selectDialog = new DialogNumber(context);
        selectDialog.setOnNumberSelectListener(number -> {
            List<HabitModel> models = LitePal.where("date=?", today).find(HabitModel.class);
            HabitModel model = models.get(0);

            ContentValues values = new ContentValues();
            if (model.getDrink() == 0) {
                values.put("drink", 1);
            }
            // Totals are built from the values read before the update, so a stored 500 ml plus a
            // picked 250 gives 750 ml, and waterTime goes up by one.
            values.put("waterCount", model.getWaterCount() + number);
            values.put("waterTime", model.getWaterTime() + 1);
            LitePal.update(HabitModel.class, values, model.getId());
            loadRecordByDate(currentDate.year + "-" + currentDate.month + "-" + currentDate.day);
            saveRecord();
            // model still holds the values read before the update, so the old count plus number is
            // compared with the goal: with 1800 stored, 250 picked and a 2000 goal, 2050 reaches
            // it and the success tip is shown.
            if (model.getWaterCount() + number >= settings.getNowCount()) {
                showSuccessTip((QMUITopBarLayout) this.findView(ViewIds.top_bar), "今日喝水目标" + settings.getNowCount() + "ml已完成");
            } else {
                showTip("喝水打卡成功");
            }
        });

        selectDialog.show();
    }

    /**
     * 打开喝水设置
     */
    private void openDrinkSettings(HeathHabitActivity activity, View view) {
        // Opens the drink goal screen with no extras.
        AnkoInternals.internalStartActivity(this, DrinkSetActivity.class, new Pair[0]);
    }


    /**
     * Holds the static entry point for opening this screen.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * 开启页面
         */
        public final void start(Context context, int i) {
            // A null context opens nothing; otherwise the position is passed as the "Pos" extra
            // that init reads.
            if (context != null) {
                AnkoInternals.internalStartActivity(context, HeathHabitActivity.class, new Pair[]{TuplesKt.to("Pos", i)});
            }
        }
    }
}
