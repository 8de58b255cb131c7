/*
 * Adds even spacing around items of a linear RecyclerView list in either orientation. Across the
 * scroll direction every item gets the full spacing on both sides. Along it, the first and last
 * items get the full spacing on their outer side and half on the inner side, and middle items get
 * half on each side. Two neighbours therefore leave one full spacing between them.
 */
package com.welronor.telrerio.chat.video;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final int verticalSpacing;
    private final int horizontalSpacing;
    private final int orientation;

    /**
     * Uses the one value for both directions and lays items out vertically.
     */
    public DefaultItemDecoration(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = verticalSpacing;
        this.orientation = RecyclerView.VERTICAL;
    }

    public DefaultItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.orientation = RecyclerView.VERTICAL;
    }

    /**
     * orientation is only compared with RecyclerView.HORIZONTAL; any other value takes the
     * vertical branch.
     */
    public DefaultItemDecoration(int horizontalSpacing, int verticalSpacing, int orientation) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call zeroes the rect, and every side is then set below.
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.top = verticalSpacing;
            outRect.bottom = verticalSpacing;
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.left = horizontalSpacing;
                // A single item is both first and last, so it gets the full spacing on both sides
                // instead of half.
                outRect.right = state.getItemCount() == 1 ? horizontalSpacing : horizontalSpacing/2;
            } else if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) {
                outRect.left = horizontalSpacing/2;
                outRect.right = horizontalSpacing;
            } else {
                outRect.left = horizontalSpacing/2;
                // Halves use integer division: a spacing of 15 gives 7 per inner side, so
                // neighbours end up 14 apart while the outer edges keep 15.
                outRect.right = horizontalSpacing/2;
            }
        } else {
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing;
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = verticalSpacing;
                // Vertical lists apply the same first, last and middle rule to top and bottom. For
                // example, spacing 20 gives the first of several items 20 above and 10 below, and
                // 20 between neighbours.
                outRect.bottom = state.getItemCount() == 1 ? verticalSpacing : verticalSpacing/2;
            } else if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) {
                outRect.top = verticalSpacing/2;
                outRect.bottom = verticalSpacing;
            } else {
                outRect.top = verticalSpacing/2;
                outRect.bottom = verticalSpacing/2;

            }
        }
    }
}
