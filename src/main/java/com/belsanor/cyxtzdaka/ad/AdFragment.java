/*
 * Stand-in for the ad service's fragment base: no ad network is reached, so an ad container
 * stays empty and hidden. It also runs the page's setup once the fragment's view exists.
 */
package com.belsanor.cyxtzdaka.ad;

import android.view.View;
import android.view.ViewGroup;

import com.belsanor.cyxtzdaka.base.BaseFragment;

public abstract class AdFragment extends BaseFragment {

    /** Sets up the bound views. */
    protected void initView() {
    }

    /** Sets up views looked up through getView(). */
    protected void initWidget() {
    }

    /** Loads the page's data, once, on its first view. */
    protected void lazyLoad() {
    }

    @Override
    protected void onViewCreated(View view) {
        initView();
        initWidget();
        super.onViewCreated(view);
    }

    @Override
    protected void initData() {
        lazyLoad();
    }

    protected void loadAd(ViewGroup container) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
