/*
 * Small stand-in for the calendar library's calendar attributes (com.ldf.calendar, not served by
 * any registry), written for this project: holds only the values the app uses.
 */
package com.ldf.calendar.component;

public final class CalendarAttr {

    private CalendarAttr() {
    }

    /** How a page shows its dates. */
    public enum CalendarType {
        MONTH
    }

    /** The first day of the week. */
    public enum WeekArrayType {
        Sunday
    }
}
