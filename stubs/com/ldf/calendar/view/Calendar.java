/*
 * Small stand-in for the calendar library's month page (com.ldf.calendar, not served by any
 * registry), written for this project: holds only the members the app calls.
 */
package com.ldf.calendar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

/** One month: 6 weeks of 7 days from Sunday, each cell a copy of the day renderer. */
public class Calendar extends ViewGroup {
    private static final int CELLS = 42;
    private final e.f.a.c.a[] cells = new e.f.a.c.a[CELLS];
    private final e.f.a.d.a[] dates = new e.f.a.d.a[CELLS];
    private e.f.a.d.a seedDate = new e.f.a.d.a();

    /** Taps on a day of the shown month go to listener.a, on another month's day to listener.b. */
    public Calendar(Context context, e.f.a.c.a dayRenderer, e.f.a.c.c_2 listener) {
        super(context);
        for (int i = 0; i < CELLS; i++) {
            final int index = i;
            cells[i] = dayRenderer.copy();
            View cell = (View) cells[i];
            cell.setOnClickListener(view -> {
                e.f.a.d.a date = dates[index];
                int shift = monthIndex(date) - monthIndex(seedDate);
                if (shift == 0) {
                    listener.a(date);
                } else {
                    listener.b(shift < 0 ? -1 : 1);
                }
            });
            addView(cell);
        }
    }

    /** A date of the shown month. */
    public e.f.a.d.a getSeedDate() {
        return seedDate;
    }

    /** Shows the month of seed; selected (or null) and the dates keyed in marks are shown as such. */
    public void show(e.f.a.d.a seed, e.f.a.d.a selected, Map<String, String> marks) {
        seedDate = seed;
        String today = new e.f.a.d.a().toString();
        String chosen = String.valueOf(selected);
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(seed.a_4, seed.b - 1, 1);
        day.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - day.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < CELLS; i++) {
            dates[i] = new e.f.a.d.a(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1,
                    day.get(java.util.Calendar.DAY_OF_MONTH));
            String key = dates[i].toString();
            e.f.a.c.a.State state;
            if (dates[i].b != seed.b) {
                state = e.f.a.c.a.State.OTHER_MONTH;
            } else if (key.equals(chosen)) {
                state = e.f.a.c.a.State.SELECTED;
            } else if (key.equals(today)) {
                state = e.f.a.c.a.State.TODAY;
            } else {
                state = e.f.a.c.a.State.CURRENT_MONTH;
            }
            cells[i].refresh(dates[i], state, marks.containsKey(key));
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private static int monthIndex(e.f.a.d.a date) {
        return date.a_4 * 12 + date.b - 1;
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
