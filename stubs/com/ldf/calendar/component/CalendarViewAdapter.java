/*
 * Small stand-in for the calendar library's month adapter (com.ldf.calendar, not served by any
 * registry), written for this project: holds only the members the app calls.
 */
package com.ldf.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Month pages for a MonthPager: three Calendars reused by position % 3, position MonthPager.CURRENT_DAY_INDEX
 * being the current month. A tapped day of the shown month becomes the selected day on every page.
 */
public class CalendarViewAdapter extends PagerAdapter {
    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final int[] positions = new int[3];
    private final CalendarDate today = new CalendarDate();
    private HashMap<String, String> markData = new HashMap<>();
    private CalendarDate selected;
    private OnCalendarTypeChanged typeListener;

    /** Called with the calendar type. */
    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    public CalendarViewAdapter(Context context, final OnSelectDateListener listener, CalendarAttr.CalendarType type,
                               CalendarAttr.WeekArrayType weekStart, IDayRenderer dayRenderer) {
        OnSelectDateListener pageListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                selected = date;
                refresh();
                listener.onSelectDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                listener.onSelectOtherMonth(offset);
            }
        };
        for (int i = 0; i < positions.length; i++) {
            calendars.add(new Calendar(context, dayRenderer, pageListener));
            positions[i] = -1;
        }
    }

    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
        typeListener = listener;
    }

    /** Marks every date keyed "y-m-d" in markData and redraws the pages. */
    public void setMarkData(HashMap<String, String> markData) {
        this.markData = markData;
        refresh();
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    /**
     * Gives the calendar of position that position's month: today for the current month, the
     * 1st for the others.
     */
    public void showPosition(int position) {
        int month = today.year * 12 + today.month - 1 + position - MonthPager.CURRENT_DAY_INDEX;
        CalendarDate seed = new CalendarDate(month / 12, month % 12 + 1, position == MonthPager.CURRENT_DAY_INDEX ? today.day : 1);
        positions[position % positions.length] = position;
        calendars.get(position % calendars.size()).show(seed, selected, markData);
    }

    private void refresh() {
        for (int position : positions) {
            if (position >= 0) {
                showPosition(position);
            }
        }
    }

    @Override
    public int getCount() {
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        showPosition(position);
        Calendar page = calendars.get(position % calendars.size());
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page may already serve a newer position (pages are reused by position % 3).
        if (positions[position % positions.length] == position) {
            positions[position % positions.length] = -1;
            container.removeView((View) object);
        }
    }
}
