package com.ixlerel.dev8591.app3905318;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts spacingDp between neighbouring items: half of it on each side of every item.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int halfSpacing;

    public SpacingItemDecoration(Context context, float spacingDp) {
        // E.g. 8 dp at density 3 gives 12 px a side, so 24 px between items.
        halfSpacing = Math.round(spacingDp * context.getResources().getDisplayMetrics().density / 2);
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items at the outer edges get only half the spacing.
        outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
    }

}
