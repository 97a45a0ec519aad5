/*
 * Small stand-in for the calendar library's month page (com.ldf.calendar, not served by any
 * registry), written for this project: holds only the members the app calls.
 */
package com.ldf.calendar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;

import java.util.Map;

/** One month: 6 weeks of 7 days from Sunday, each cell a copy of the day renderer. */
public class Calendar extends ViewGroup {
    private static final int CELLS = 42;
    private final IDayRenderer[] cells = new IDayRenderer[CELLS];
    private final CalendarDate[] dates = new CalendarDate[CELLS];
    private CalendarDate seedDate = new CalendarDate();

    /** Taps on a day of the shown month go to onSelectDate, on another month's day to onSelectOtherMonth. */
    public Calendar(Context context, IDayRenderer dayRenderer, OnSelectDateListener listener) {
        super(context);
        for (int i = 0; i < CELLS; i++) {
            final int index = i;
            cells[i] = dayRenderer.copy();
            View cell = (View) cells[i];
            cell.setOnClickListener(view -> {
                CalendarDate date = dates[index];
                int shift = monthIndex(date) - monthIndex(seedDate);
                if (shift == 0) {
                    listener.onSelectDate(date);
                } else {
                    listener.onSelectOtherMonth(shift < 0 ? -1 : 1);
                }
            });
            addView(cell);
        }
    }

    /** A date of the shown month. */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /** Shows the month of seed; selected (or null) and the dates keyed in marks are shown as such. */
    public void show(CalendarDate seed, CalendarDate selected, Map<String, String> marks) {
        seedDate = seed;
        String today = new CalendarDate().toString();
        String chosen = String.valueOf(selected);
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(seed.year, seed.month - 1, 1);
        day.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - day.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < CELLS; i++) {
            dates[i] = new CalendarDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1,
                    day.get(java.util.Calendar.DAY_OF_MONTH));
            String key = dates[i].toString();
            IDayRenderer.State state;
            if (dates[i].month != seed.month) {
                state = IDayRenderer.State.OTHER_MONTH;
            } else if (key.equals(chosen)) {
                state = IDayRenderer.State.SELECTED;
            } else if (key.equals(today)) {
                state = IDayRenderer.State.TODAY;
            } else {
                state = IDayRenderer.State.CURRENT_MONTH;
            }
            cells[i].refresh(dates[i], state, marks.containsKey(key));
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private static int monthIndex(CalendarDate date) {
        return date.year * 12 + date.month - 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int cellWidth = MeasureSpec.makeMeasureSpec(width / 7, MeasureSpec.EXACTLY);
        int cellHeight = MeasureSpec.makeMeasureSpec(height / 6, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellWidth, cellHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / 7;
        int cellHeight = (b - t) / 6;
        for (int i = 0; i < getChildCount(); i++) {
            int left = i % 7 * cellWidth;
            int top = i / 7 * cellHeight;
            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
