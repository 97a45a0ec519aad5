/*
 * Decides whether the guide is due, using the SpGuide preferences. It is due while the stored
 * version is below 12 or the show flag is still true. markGuideShown stores version 12 and clears
 * the flag, which ends both conditions.
 */
package com.belsanor.cyxtzdaka.util;

import com.belsanor.cyxtzdaka.App;

public final class GuideHelper {

    public static final GuideHelper instance = new GuideHelper();

    private GuideHelper() {
    }

    public static final boolean shouldShowGuide() {
        SpHelper spHelper = new SpHelper(App.getInstance(), "SpGuide");
        int versionCode = 12;
        // On a fresh install no version is stored, so the default of 1 is below 12 and the guide
        // is shown.
        if (versionCode > spHelper.getInt2("version", 1)) {
            return true;
        }
        if (spHelper.getBoolean2("show", true)) {
            return true;
        }
        return false;
    }

    public final void markGuideShown() {
        SpHelper spHelper = new SpHelper(App.getInstance(), "SpGuide");
        int versionCode = 12;
        spHelper.putInt2("version", versionCode);
        spHelper.putBoolean2("show", false);
    }
}
