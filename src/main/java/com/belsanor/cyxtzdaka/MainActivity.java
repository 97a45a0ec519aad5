/*
 * Main screen with four pages in a non-swipeable pager driven by a bottom tab segment, plus an
 * optional banner ad. init sets the enter animation, then builds the four tabs, then creates the
 * fragments and links the pager to the tabs, and finally sets up the banner. Tab order in initTabs
 * must match fragment order in initFragments, because both are matched by index. The banner is
 * skipped when ads are closed, and it loads through AdManager first when the ad type is 2.
 */
package com.belsanor.cyxtzdaka;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.belsanor.cyxtzdaka.ad.AdActivity;
import com.belsanor.cyxtzdaka.ad.AdConfig;
import com.belsanor.cyxtzdaka.ad.AdManager;
import com.belsanor.cyxtzdaka.base.BaseFragment;
import com.belsanor.cyxtzdaka.fragment.ArticleFragment;
import com.belsanor.cyxtzdaka.fragment.HomeFragment;
import com.belsanor.cyxtzdaka.fragment.SettingFragment;
import com.belsanor.cyxtzdaka.fragment.TodoFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tools.ui.display.util.DisplayUnits;

public class MainActivity extends AdActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;


    /**
     * The adapter gets this same list object, so the list's order sets page order and page count.
     */
    private ArrayList<BaseFragment> fragments;

    private HashMap<Integer, Integer> tabNums = new HashMap<>();


    /**
     * Serves pages straight from the given list: position n returns the nth fragment, and the
     * count is the list size.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }
    }


    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new ArticleFragment());
        fragments.add(new TodoFragment());
        fragments.add(new SettingFragment());
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With swiping off, pages change only when a tab is tapped.
        viewPager.setSwipeable(false);
        // Passing false tells the segment not to build tabs from adapter page titles, so the four
        // tabs made in initTabs are the ones shown.
        tabSegment.setupWithViewPager(viewPager, false);
    }


    private void initTabs() {
        // One builder is reused for all four tabs. Each build call captures the builder's current
        // settings, so every tab below sets its own drawables and text before building.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        // A scale of 1 keeps the selected icon the same size as the unselected one.
        builder.setSelectedIconScale(1f);
        // Normal and selected text get the same size, so labels do not resize when a tab is
        // selected.
        builder.setTextSize(DisplayUnits.toPixels(this, 13), DisplayUnits.toPixels(this, 13))/* 修改文字大小  */;
        // With dynamic icon colour off, each tab shows its own normal and selected drawables
        // unchanged rather than tinted ones.
        builder.setDynamicChangeIconColor(false);
        //tab1
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))/* tab未选中图标  */
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))/* tab选中图标  */
                .setText("首页")/* tab提示文字  */
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false);
        final QMUITab tab1 = builder.build(this);
        // tab2
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .setText("食谱")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
        ;
        final QMUITab tab2 = builder.build(this);
        // tab3
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .setText("代办")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false);
        final QMUITab tab3 = builder.build(this);
        // tab4
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel))
                .setText("我的")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false);
        QMUITab tab4 = builder.build(this);
        // 添加tab
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        // Makes the segment redraw with the tabs just added.
        tabSegment.notifyDataChanged();
    }

    private void initBanner() {
        if (AdConfig.adClosed) {
            return;
        }
        // Only ad type 2 attaches the shared AdManager to this activity and starts a load before
        // the banner is shown. Other types go straight to showBanner.
        if (AdConfig.adType == 2) {

            AdManager manager = AdManager.getInstance();

            manager.attach(this);
            manager.loadAd(false);
        }
        showBanner(bannerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onAdComplete() {
        super.onAdComplete();
    }


    @Override
    protected void init() {
        // 切换动画
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initFragments();
        initBanner();
    }


}
