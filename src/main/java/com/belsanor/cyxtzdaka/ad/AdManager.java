/*
 * Stand-in for the ad service's loader: no ad network is reached, so loading finds no ad and
 * the attached activity keeps its screen as it is.
 */
package com.belsanor.cyxtzdaka.ad;

import android.app.Activity;

public final class AdManager {

    private static final AdManager instance = new AdManager();
    private Activity activity;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return instance;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    /**
     * Would request an ad for the attached activity; with no ad service there is none to show.
     */
    public void loadAd(boolean show) {
    }
}
