package com.ixlerel.dev8591.app3905318;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Grid whose column count is as many items of at least minItemWidth dp, with horizontalSpacing dp
 * between them, as the list's width holds, kept within [minSpanCount, maxSpanCount]. A grid that
 * is not adaptive keeps minSpanCount columns.
 */
public class AdaptiveGridLayoutManager extends GridLayoutManager {

    private final float minItemWidth;

    private final int maxSpanCount;

    private final int minSpanCount;

    private final float horizontalSpacing;

    private final boolean adaptive;

    public AdaptiveGridLayoutManager(Context context, int minItemWidth, int maxSpanCount, int minSpanCount,
            float horizontalSpacing, float verticalSpacing, boolean adaptive) {
        // The grid starts with minSpanCount columns, and a grid that is not adaptive never changes
        // it.
        super(context, minSpanCount);
        // Both widths are turned from dp into pixels once here, so they can be compared with
        // getWidth().
        float density = context.getResources().getDisplayMetrics().density;
        this.minItemWidth = minItemWidth * density;
        this.maxSpanCount = maxSpanCount;
        this.minSpanCount = minSpanCount;
        this.horizontalSpacing = horizontalSpacing * density;
        this.adaptive = adaptive;
    }

    @Override public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The width is 0 before the first measure; then the span count is left as it was.
        if (adaptive && getWidth() > 0) {
            // n items need n widths and n - 1 gaps.
            int columns = (int) ((getWidth() + horizontalSpacing) / (minItemWidth + horizontalSpacing));
            // E.g. 1080 px wide, 160 px items, 16 px gaps: (1080 + 16) / 176 = 6 columns, then
            // clamped. If item width and spacing are both 0, the quotient is infinite and the cast
            // gives Integer.MAX_VALUE, so maxSpanCount wins.
            setSpanCount(Math.max(minSpanCount, Math.min(maxSpanCount, columns)));
        }
        super.onLayoutChildren(recycler, state);
    }

}
