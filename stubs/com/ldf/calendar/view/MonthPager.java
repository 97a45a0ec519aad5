/*
 * Small stand-in for the calendar library's month pager (com.ldf.calendar, not served by any
 * registry), written for this project: holds only the members the app calls.
 */
package com.ldf.calendar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.ldf.calendar.component.CalendarViewAdapter;

/**
 * Pages through months; page CURRENT_DAY_INDEX is the current month, the one before it the
 * previous month and so on.
 */
public class MonthPager extends ViewPager {
    public static int CURRENT_DAY_INDEX = 1000;
    private int viewHeight;

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Page-change callbacks. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);
    }

    /** The pager's height in pixels. */
    public void setViewHeight(int height) {
        viewHeight = height;
        requestLayout();
    }

    public int getCurrentPosition() {
        return getCurrentItem();
    }

    /** Moves offset months from the current page. */
    public void selectOtherMonth(int offset) {
        setCurrentItem(getCurrentItem() + offset);
    }

    public void addOnPageChangeListener(final OnPageChangeListener listener) {
        super.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Before the first layout a page is selected before it is instantiated, so its
                // calendar is given its month here.
                if (getAdapter() instanceof CalendarViewAdapter) {
                    ((CalendarViewAdapter) getAdapter()).showPosition(position);
                }
                listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
