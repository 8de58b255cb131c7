/*
 * Computes per-item spacing for a grid RecyclerView so columns get equal gaps, skipping a set
 * number of leading header items. getItemOffsets subtracts headerNum from each item's adapter
 * position and maps the result to a column. It then splits the spacing between that column's left
 * and right sides.
 */
package com.welronor.telrerio.chat.video;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DefaultGridItemDecoration extends RecyclerView.ItemDecoration {
/**
 * Number of columns; each item is assumed to take exactly one span, since the column is taken as
 * position % spanCount.
 */
private int spanCount;
private int spacing;
private boolean includeEdge;
private int headerNum;

    public DefaultGridItemDecoration(int spanCount, int spacing, boolean includeEdge,int headerNum) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerNum = headerNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Header items get a negative value here and fall to the all-zero branch. So do views with
        // no adapter position, since NO_POSITION is -1.
        int position = parent.getChildAdapterPosition(view) - headerNum;
        if (position >= 0) {
                int column = position % spanCount; // item column

                if (includeEdge) {
                    // With edges, e.g. spanCount 3 and spacing 30, columns get left/right 30/10,
                    // 20/20 and 10/30, so outer margins and each gap between neighbours (10+20)
                    // are all 30. Integer division can make gaps differ by a pixel when spacing
                    // isn't a multiple of spanCount.
                    outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                    outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                    if (position < spanCount) { // top edge
                        outRect.top = spacing;
                    }
                    outRect.bottom = spacing; // item bottom
                } else {
                    // Without edges the same 3-column, 30-spacing case gives 0/20, 10/10 and 20/0:
                    // no outer margin, gaps still 30, and only rows after the first get a top gap.
                    outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                    outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                    if (position >= spanCount) {
                        outRect.top = spacing; // item top
                    }
                }
            } else {
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = 0;
                outRect.bottom = 0;
            }
    }
}
