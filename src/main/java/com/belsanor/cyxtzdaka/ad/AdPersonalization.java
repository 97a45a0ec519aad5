/*
 * Stand-in for the ad service's personalised-ads switch: the user's choice is kept in the app's
 * preferences, on by default.
 */
package com.belsanor.cyxtzdaka.ad;

import com.belsanor.cyxtzdaka.App;
import com.belsanor.cyxtzdaka.util.SpHelper;

public final class AdPersonalization {

    private AdPersonalization() {
    }

    private static SpHelper prefs() {
        return new SpHelper(App.getInstance(), "AdPersonalization");
    }

    public static boolean isEnabled() {
        return prefs().getBoolean2("enabled", true);
    }

    public static void setEnabled(boolean enabled) {
        prefs().putBoolean2("enabled", enabled);
    }
}
