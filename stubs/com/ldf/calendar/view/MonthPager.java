/*
 * Small stand-in for the calendar library's month pager (com.ldf.calendar, not served by any
 * registry), written for this project: holds only the members the app calls.
 */
package com.ldf.calendar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** Pages through months; page w0 is the current month, w0 - 1 the previous one and so on. */
public class MonthPager extends ViewPager {
    public static int w0 = 1000;
    private int viewHeight;

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Page-change callbacks. */
    public interface b {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void b(int state);

        void c(int position);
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
    public void e0(int offset) {
        setCurrentItem(getCurrentItem() + offset);
    }

    public void c0(final b listener) {
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.a(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Before the first layout a page is selected before it is instantiated, so its
                // calendar is given its month here.
                if (getAdapter() instanceof e.f.a.b.c_2) {
                    ((e.f.a.b.c_2) getAdapter()).showPosition(position);
                }
                listener.c(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.b(state);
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
