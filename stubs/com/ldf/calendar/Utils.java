/*
 * Small stand-in for the calendar library's helper (com.ldf.calendar, not served by any
 * registry), written for this project: holds only the members the app calls.
 */
package com.ldf.calendar;

import android.content.Context;

public class Utils {
    /** Converts dp to whole pixels for the context's screen density. */
    public static int dpi2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
