/*
 * Gives grid cells offsets that make every gap equal, taking the column as the adapter position
 * modulo the span count, which a subclass can supply.
 */
package com.dtk.lib_view.rv;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the space between the cells of a grid, and at its outer edges only when includeEdge is true.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int     space;
    private final boolean includeEdge;

    public SpacesItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    protected int getSpanCount(RecyclerView parent) {
        return ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        int column = position % spanCount;
        if (includeEdge) {
            // Space 10 over 3 columns gives left/right of 10/3, 7/6 and 4/10, so each gap and both
            // outer edges come to 10.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            outRect.top = position < spanCount ? space : 0;
            outRect.bottom = space;
        } else {
            // Space 5 over 4 columns gives 0/4, 1/3, 2/2 and 3/0: gaps of 5, bare outer edges, and
            // top space only below the first row.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            outRect.top = position >= spanCount ? space : 0;
        }
    }
}
