/*
 * Small stand-in for the calendar library's date (com.ldf.calendar, not served by any registry),
 * written for this project: holds only the members the app calls.
 */
package com.ldf.calendar.model;

/** A calendar day: year, month 1..12 and day of month. */
public class CalendarDate {
    public int year;
    public int month;
    public int day;

    /** Today. */
    public CalendarDate() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
        day = today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** The date as "y-m-d" without zero padding, the key of the adapter's mark data. */
    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
