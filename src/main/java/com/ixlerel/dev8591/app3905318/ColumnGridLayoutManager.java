/*
 * Grid layout manager that may use more columns than requested when the list is wide.
 * currentSpanCount keeps the requested count, while super.setSpanCount applies the computed one.
 * On attach the count is computed from the list width, and if the list has not been laid out yet,
 * it is computed again after the first global layout.
 */
package com.ixlerel.dev8591.app3905318;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class ColumnGridLayoutManager extends GridLayoutManager {

    /**
     * Requested count; the internal paths call super.setSpanCount so this value is never
     * overwritten by a computed count.
     */
    protected int currentSpanCount;

    /**
     * Weak, and cleared on detach, so the manager holds no strong reference to the list and
     * computeSpanCount returns the request unchanged while detached.
     */
    protected WeakReference<RecyclerView> recyclerViewRef = new WeakReference<RecyclerView>(null);

    protected final class ColumnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private RecyclerView recyclerView;

        public ColumnLayoutListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override public void onGlobalLayout() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                //noinspection deprecation
                recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            } else {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            // Runs once, after the list has a width, to apply the span count that could not be
            // worked out at attach time.
            ColumnGridLayoutManager.super.setSpanCount(computeSpanCount(currentSpanCount));
        }
    }

    protected final int computeSpanCount(int spanCount) {
        final RecyclerView recyclerView = recyclerViewRef.get();
        if (recyclerView == null) return spanCount;
        // Width is 0 before the first layout, so the request is kept for now and a listener
        // recomputes it after layout.
        if (recyclerView.getWidth() == 0) {
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ColumnLayoutListener(recyclerView));
            return spanCount;
        }
        final int TOLERANCE = 9;
        Context context = recyclerView.getContext();
        if (ScreenUtils.supportsAdaptiveColumns(context)) {
            int w = recyclerView.getWidth();
            int screenWidth = ScreenUtils.getScreenWidth(context);
            // Target column width is the screen width split into the requested number of columns.
            int ideal = screenWidth / spanCount;
            int computedSpanCount = spanCount;
            int minDiff = Integer.MAX_VALUE;
            int prevDiff = minDiff;
            // Pick the span count whose column width is closest to the ideal width
            for (int i = spanCount; i < (spanCount + TOLERANCE); i ++) {
                int iw = w / i;
                int diff = Math.abs(iw - ideal);
                if (diff < minDiff) {
                    minDiff = diff;
                    computedSpanCount = i;
                } else if (diff > prevDiff) break;
                prevDiff = diff;
            }
            return computedSpanCount;
        } else return spanCount;
    }

    @Override public void onDetachedFromWindow(RecyclerView recyclerView, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(recyclerView, recycler);
        this.recyclerViewRef = new WeakReference<RecyclerView>(null);
    }

    /**
     * Records the requested count so later attaches recompute from it.
     */
    @Override public void setSpanCount(int spanCount) {
        super.setSpanCount(spanCount);
        this.currentSpanCount = spanCount;
    }

    @Override public void onAttachedToWindow(RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        this.recyclerViewRef = new WeakReference<RecyclerView>(recyclerView);
        super.setSpanCount(computeSpanCount(currentSpanCount));
    }

    public ColumnGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

}
