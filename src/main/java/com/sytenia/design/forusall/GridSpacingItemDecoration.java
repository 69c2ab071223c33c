package com.sytenia.design.forusall;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps between the cells of a grid with spanCount columns (one cell per item). With
 * includeEdge the same gap is also kept along the outer edges of the grid; without it only the
 * gaps between cells are added. The gap is split between neighbouring cells so that every column
 * keeps the same width.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = Math.max(1, spanCount);
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = position % spanCount;
        boolean firstRow = position < spanCount;

        if (includeEdge) {
            // Column c gets (spanCount - c)/spanCount of a gap on its left and (c + 1)/spanCount
            // on its right: the outer edges get a whole gap, each inner gap sums to one.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = firstRow ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            // Column c gets c/spanCount of a gap on its left and (spanCount - c - 1)/spanCount on
            // its right: nothing at the outer edges, each inner gap sums to one.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.top = firstRow ? 0 : spacing;
            outRect.bottom = 0;
        }
    }
}
