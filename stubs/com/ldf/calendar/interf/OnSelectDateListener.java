/*
 * Small stand-in for the calendar library's select listener (com.ldf.calendar, not served by any
 * registry), written for this project: holds only the members the app calls.
 */
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    /** A day of the shown month was tapped. */
    void onSelectDate(CalendarDate date);

    /** A day of another month was tapped: -1 the previous month, +1 the next. */
    void onSelectOtherMonth(int offset);
}
