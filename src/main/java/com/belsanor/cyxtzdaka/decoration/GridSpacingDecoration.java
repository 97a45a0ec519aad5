/*
 * Sets per-item offsets for a grid RecyclerView. The horizontal spacing is shared out across each
 * row so that neighbouring columns end up an equal distance apart, and every row after the first
 * gets a top gap.
 */
package com.belsanor.cyxtzdaka.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private int topSpacing;

    public GridSpacingDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        // Example with spanCount 3 and spacing 30: column 0 gets left 0 and right 20, column 1
        // gets 10 and 10, and column 2 gets 20 and 0. Each gap between neighbours adds up to 30,
        // and the outer edges get nothing.
        outRect.left = column * this.spacing / this.spanCount;
        outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;

        // Positions below spanCount form the first row, which gets no top offset from this
        // decoration.
        if (position >= spanCount) {
            outRect.top = topSpacing; // item top
        }
    }
}
