package com.belsanor.cyxtzdaka.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.belsanor.cyxtzdaka.R;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;

/**
 * The habit calendar's day cell: the day number, a dot below it when the date has a record, and
 * its own colours for today and for the selected day. Each cell is tagged with its date key
 * ("y-m-d", no zero padding), so a month page can find the cell of a date.
 */
public class CustomDayView extends AppCompatTextView implements IDayRenderer {

    public CustomDayView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.calendar_day_text));
    }

    @Override
    public IDayRenderer copy() {
        return new CustomDayView(getContext());
    }

    @Override
    public void refresh(CalendarDate date, State state, boolean marked) {
        setTag(date.toString());
        setText(String.valueOf(date.day));
        int textColor = R.color.calendar_day;
        int background = 0;
        if (state == State.OTHER_MONTH) {
            textColor = R.color.calendar_day_other_month;
        } else if (state == State.TODAY) {
            textColor = R.color.calendar_today;
            background = R.drawable.calendar_today;
        } else if (state == State.SELECTED) {
            textColor = R.color.calendar_selected_text;
            background = R.drawable.calendar_selected;
        }
        setTextColor(ContextCompat.getColor(getContext(), textColor));
        setBackgroundResource(background);
        setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                marked ? ContextCompat.getDrawable(getContext(), R.drawable.calendar_mark) : null);
    }
}
