/*
 * Binds ArticleFragment's views by hand: it looks up the list and top bar in the inflated view,
 * casting each to its expected type, and gives each of the four recipe buttons a click listener
 * that forwards to target.onClick. Every lookup uses the required form, so a layout lacking one of
 * these ids fails here instead of leaving a null field. The listeners extend the debouncing base
 * class, which drops rapid repeat clicks.
 */
package com.belsanor.cyxtzdaka.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.belsanor.cyxtzdaka.R;

public class ArticleFragment_ViewBinding implements Unbinder {
    public ArticleFragment_ViewBinding(ArticleFragment target, View view) {
        target.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        Utils.findRequiredView(view, R.id.qib_recipe1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) { target.onClick(clicked); }
        });
        Utils.findRequiredView(view, R.id.qib_recipe2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) { target.onClick(clicked); }
        });
        Utils.findRequiredView(view, R.id.qib_recipe3, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) { target.onClick(clicked); }
        });
        Utils.findRequiredView(view, R.id.qib_recipe4, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) { target.onClick(clicked); }
        });
    }

    public void unbind() { }
}
