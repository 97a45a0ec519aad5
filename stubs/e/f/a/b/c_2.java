/*
 * Small stand-in for the calendar library's month adapter (com.ldf.calendar, not served by any
 * registry), written for this project: holds only the members the app calls.
 */
package e.f.a.b;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Month pages for a MonthPager: three Calendars reused by position % 3, position MonthPager.w0
 * being the current month. A tapped day of the shown month becomes the selected day on every page.
 */
public class c_2 extends PagerAdapter {
    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final int[] positions = new int[3];
    private final e.f.a.d.a today = new e.f.a.d.a();
    private HashMap<String, String> markData = new HashMap<>();
    private e.f.a.d.a selected;
    private TypeListener typeListener;

    /** Called with the calendar type. */
    public interface TypeListener {
        void a(e.f.a.b.a.a_2 type);
    }

    public c_2(Context context, final e.f.a.c.c_2 listener, e.f.a.b.a.a_2 type, e.f.a.b.a.b weekStart,
               e.f.a.c.a dayRenderer) {
        e.f.a.c.c_2 pageListener = new e.f.a.c.c_2() {
            @Override
            public void a(e.f.a.d.a date) {
                selected = date;
                refresh();
                listener.a(date);
            }

            @Override
            public void b(int offset) {
                listener.b(offset);
            }
        };
        for (int i = 0; i < positions.length; i++) {
            calendars.add(new Calendar(context, dayRenderer, pageListener));
            positions[i] = -1;
        }
    }

    public void k(TypeListener listener) {
        typeListener = listener;
    }

    /** Marks every date keyed "y-m-d" in markData and redraws the pages. */
    public void j(HashMap<String, String> markData) {
        this.markData = markData;
        refresh();
    }

    public ArrayList<Calendar> b() {
        return calendars;
    }

    /**
     * Gives the calendar of position that position's month: today for the current month, the
     * 1st for the others.
     */
    public void showPosition(int position) {
        int month = today.a_4 * 12 + today.b - 1 + position - MonthPager.w0;
        e.f.a.d.a seed = new e.f.a.d.a(month / 12, month % 12 + 1, position == MonthPager.w0 ? today.c : 1);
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
        return MonthPager.w0 * 2;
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
