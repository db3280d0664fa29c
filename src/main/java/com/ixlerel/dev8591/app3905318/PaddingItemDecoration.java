/*
 * Insets every RecyclerView item by the same pixel amount on all four sides; the dp value is
 * converted once, in the constructor.
 */
package com.ixlerel.dev8591.app3905318;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Pads every item by PADDING_DP on each side.
 */
public class PaddingItemDecoration extends RecyclerView.ItemDecoration {

    private static final float PADDING_DP = 4f;

    private final int padding;

    public PaddingItemDecoration(Context context) {
        // Rounded to whole pixels: at density 2.625, 4dp is 10.5 and becomes 11 px.
        padding = Math.round(PADDING_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(padding, padding, padding, padding);
    }

}
