/*
 * Item decoration for a grid of spanCount columns, where an item's column is its adapter position
 * modulo spanCount.
 */
package com.soldalix.jcweather.view.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的均匀间距：列与列、行与行之间都留出space像素
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int spanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each item gives up an equal share of the gap: with space 30 and spanCount 3, the columns
        // get left/right offsets of 0/20, 10/10 and 20/0, so neighbouring offsets add up to 30.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Items in the first row get no top offset, so only the gaps between rows receive space.
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
