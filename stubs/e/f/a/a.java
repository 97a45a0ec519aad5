/*
 * Small stand-in for the calendar library's helper (com.ldf.calendar, not served by any
 * registry), written for this project: holds only the members the app calls.
 */
package e.f.a;

import android.content.Context;

public class a {
    /** Converts dp to whole pixels for the context's screen density. */
    public static int b(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
