/*
 * Provides the shared list screen for subclasses: onCreate finds R.id.recycler, builds a layout
 * manager and item decoration from the abstract layout getters, then sets the adapter from
 * createAdapter. Layout type 1 uses a fixed column grid, 2 an adaptive grid sized by minimum item
 * width and span limits, and 0 a vertical list. It also holds back a shared-element return
 * transition until the list is about to draw, and stops scrolling before back navigation.
 */
package com.ixlerel.dev8591.app3905318;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;

public abstract class AndromoRecyclerActivity extends AndromoActivity {

    private RecyclerView.Adapter adapter;

    private RecyclerView.LayoutManager layoutManager;

    protected RecyclerView recyclerView;

    /**
     * Type 1 adds spacing of the given size, type 2 adds padding; any other value adds no
     * decoration.
     */
    private static void applyItemDecoration(RecyclerView recyclerView, int decorationType, float decorationSpacing) {
        if (decorationType == 1) {
            recyclerView.addItemDecoration(new SpacingItemDecoration(recyclerView.getContext(), decorationSpacing));
        } else if (decorationType == 2) {
            recyclerView.addItemDecoration(new PaddingItemDecoration(recyclerView.getContext()));
        }
    }

    protected abstract RecyclerView.Adapter createAdapter();

    protected abstract int getDecorationType();

    protected abstract float getDecorationSpacing();

    protected abstract int getLayoutType();

    protected abstract int getSpanCount();

    protected abstract int getMinItemWidth();

    protected abstract int getMaxSpanCount();

    protected abstract int getMinSpanCount();

    protected abstract float getHorizontalSpacing();

    protected abstract float getVerticalSpacing();

    protected abstract boolean isAdaptiveLayout();

    @Override public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Postponing first and resuming in onPreDraw lets the transition run once the list has
        // laid out its items, so the shared views are in place.
        if (sharedElementTransitionsEnabled) {
            // Resume the postponed transition once the list is about to be drawn
            supportPostponeEnterTransition();
            recyclerView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override public boolean onPreDraw() {
                            // The listener removes itself first so the transition is started only
                            // once, not on every later draw.
                            recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                            supportStartPostponedEnterTransition();
                            return true;
                        }
                    });
        }
    }

    @Override public void onBackPressed() {
        if (recyclerView != null) {
            // Stopping a fling before leaving keeps the list from scrolling while the activity
            // finishes; the null check covers a back press before the list is set.
            recyclerView.stopScroll();
        }
        super.onBackPressed();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The subclass layout must contain a view with id R.id.recycler, or the calls that follow
        // fail on null.
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);

        // Layout types other than 0, 1 and 2 leave the list without a layout manager.
        if (getLayoutType() == 1) {
            layoutManager = new ColumnGridLayoutManager(this, getSpanCount());
            recyclerView.setLayoutManager(layoutManager);
            applyItemDecoration(recyclerView, getDecorationType(), getDecorationSpacing());
        } else if (getLayoutType() == 2) {
            layoutManager = new AdaptiveGridLayoutManager(this,
                    getMinItemWidth(), getMaxSpanCount(), getMinSpanCount(),
                    getHorizontalSpacing(), getVerticalSpacing(), isAdaptiveLayout());
            recyclerView.setLayoutManager(layoutManager);
            applyItemDecoration(recyclerView, getDecorationType(), getDecorationSpacing());
        } else if (getLayoutType() == 0) {
            layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            // For the linear list, decoration type 2 means a divider in the list's orientation;
            // type 1 is ignored here.
            if (getDecorationType() == 2) {
                recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                        ((LinearLayoutManager) layoutManager).getOrientation()));
            }
        }

        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        // Content is shown now unless it is deferred, in which case it appears here only once
        // deferredContentReady is already true.
        if (!shouldDeferContent(this) || deferredContentReady) {
            showContent();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onResume() {
        super.onResume();
    }

}
