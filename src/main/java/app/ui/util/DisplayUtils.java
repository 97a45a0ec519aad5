package app.ui.util;

import android.content.Context;

/**
 * Unit conversions for sizes on screen.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * Converts dp to whole pixels at the screen's density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
