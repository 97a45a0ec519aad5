/*
 * Stand-in for the ad service's activity base: no ad network is reached, so a banner container
 * stays empty and hidden.
 */
package com.belsanor.cyxtzdaka.ad;

import android.view.View;
import android.view.ViewGroup;

import com.belsanor.cyxtzdaka.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {

    protected void showBanner(ViewGroup container) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Called when an ad has finished; subclasses may go on from there.
     */
    protected void onAdComplete() {
    }
}
