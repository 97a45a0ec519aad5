/*
 * Small stand-in for the calendar library's day renderer (com.ldf.calendar, not served by any
 * registry), written for this project: the contract between a month page and its day cells.
 */
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

/** Draws one day cell of a month page. Implementations are Views. */
public interface IDayRenderer {
    /** How a day relates to the page showing it. */
    enum State { CURRENT_MONTH, OTHER_MONTH, TODAY, SELECTED }

    /** A new cell like this one, for one place in a month grid. */
    IDayRenderer copy();

    /** Shows date in state, with a mark when the date has data. */
    void refresh(CalendarDate date, State state, boolean marked);
}
