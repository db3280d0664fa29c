/*
 * Builds a dashboard subclass whose list settings come from static fields, sizes its RecyclerView,
 * and checks the span counts, item offsets and teardown that each layout and decoration type
 * gives. The list helper sets the static fields and the width before the activity starts, then
 * idles the main looper so layout has run before items are read. AspectRatioImageView cases place
 * the view under an ancestor with the about_root id and measure it around a 200 by 100 drawable.
 * The texture test feeds first a plain canvas and then a hardware-accelerated one to the layout's
 * onDraw.
 */
package com.ixlerel.dev8591.app3905318;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The list screens' layout managers and decorations, and the app's own measuring views. */
@RunWith(RobolectricTestRunner.class)
public class LayoutTest {

    /**
     * Fixed bounds let the tests predict span counts: 2 columns by default, 2 to 4 when adaptive,
     * and a 100 px minimum item width with 8 px decoration spacing. The three mutable values are
     * static so a test can set them before the activity exists; a test that changes adaptive must
     * set it back to true, because nothing here resets it.
     */
    public static class ListScreen extends Dashboard_000 {
        static int layoutType;
        static int decorationType;
        static boolean adaptive = true;

        @Override protected int getLayoutType() { return layoutType; }
        @Override protected int getDecorationType() { return decorationType; }
        @Override protected float getDecorationSpacing() { return 8f; }
        @Override protected int getSpanCount() { return 2; }
        @Override protected int getMinItemWidth() { return 100; }
        @Override protected int getMaxSpanCount() { return 4; }
        @Override protected int getMinSpanCount() { return 2; }
        @Override protected boolean isAdaptiveLayout() { return adaptive; }
    }

    /**
     * The width goes on the RecyclerView's layout params after create but before start, so the
     * first layout pass already sees it; idling the main looper then runs any layout work posted
     * during resume.
     */
    private static ActivityController<ListScreen> list(int layoutType, int decorationType, int width) {
        ListScreen.layoutType = layoutType;
        ListScreen.decorationType = decorationType;
        ActivityController<ListScreen> controller = Robolectric.buildActivity(ListScreen.class).create();
        controller.get().recyclerView.getLayoutParams().width = width;
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * The cast holds only for the grid layout types, 1 and 2; a linear list would throw
     * ClassCastException here.
     */
    private static int spanCount(ActivityController<ListScreen> controller) {
        return ((GridLayoutManager) controller.get().recyclerView.getLayoutManager()).getSpanCount();
    }

    /**
     * getChildAt counts only attached children in layout order, so index 1 is the second item laid
     * out, not a stable adapter position.
     */
    private static View item(ActivityController<ListScreen> controller, int index) {
        return controller.get().recyclerView.getChildAt(index);
    }

    /**
     * Under an 800dp-wide configuration a 1000 px column grid gets 3 columns and a 700 px one
     * keeps the default 2. The next test shows that the default narrow configuration keeps 2 even
     * at 1000 px.
     */
    @Test @Config(qualifiers = "w800dp-h1280dp")
    public void columnGridWidensToColumnsNearestTheScreenShare() {
        ActivityController<ListScreen> wide = list(1, 0, 1000);
        assertTrue(wide.get().recyclerView.getLayoutManager() instanceof ColumnGridLayoutManager);
        assertEquals(3, spanCount(wide));
        assertEquals(2, spanCount(list(1, 0, 700)));
    }

    @Test public void columnGridKeepsItsCountOnNarrowScreens() {
        assertEquals(2, spanCount(list(1, 0, 1000)));
    }

    /**
     * The asserted counts fit width divided by the 100 px minimum item width, clamped to 2..4. For
     * example, 300 gives 3 columns of 100 px, so the second item starts at x = 100; 1000 gives 10,
     * capped to 4; 120 gives 1, raised to 2. With adaptive off, the count falls back to the fixed
     * 2.
     */
    @Test public void adaptiveGridFitsTheWidthWithinItsBounds() {
        ActivityController<ListScreen> controller = list(2, 0, 300);
        assertTrue(controller.get().recyclerView.getLayoutManager() instanceof AdaptiveGridLayoutManager);
        assertEquals(3, spanCount(controller));
        assertEquals(100, item(controller, 1).getLeft());
        assertEquals(4, spanCount(list(2, 0, 1000)));
        assertEquals(2, spanCount(list(2, 0, 120)));
        ListScreen.adaptive = false;
        assertEquals(2, spanCount(list(2, 0, 1000)));
        ListScreen.adaptive = true;
    }

    /**
     * Type 1 spacing splits the 8 px in half: two 150 px columns put the second item at 150 + 4
     * and 4 px down. Type 2 padding insets each side by 4, so a 100 px cell holds a 92 px item. In
     * a linear list, padding keeps the full 300 px width but opens a gap between rows, while no
     * decoration leaves rows touching.
     */
    @Test public void decorationsOffsetTheItems() {
        View spaced = item(list(1, 1, 300), 1);
        assertEquals(150 + 4, spaced.getLeft());
        assertEquals(4, spaced.getTop());
        View padded = item(list(2, 2, 300), 0);
        assertEquals(4, padded.getLeft());
        assertEquals(300 / 3 - 8, padded.getWidth());

        ActivityController<ListScreen> linear = list(0, 2, 300);
        View first = item(linear, 0);
        assertEquals(300, first.getWidth());
        assertTrue(item(linear, 1).getTop() > first.getBottom());
        assertEquals(first.getBottom(), item(list(0, 0, 300), 1).getTop());
    }

    /**
     * After destroy, the list holds no adapter and the column manager's reference to the
     * RecyclerView is empty.
     */
    @Test public void detachedListDropsItsAdapter() {
        ActivityController<ListScreen> controller = list(1, 0, 300);
        RecyclerView recycler = controller.get().recyclerView;
        ColumnGridLayoutManager manager = (ColumnGridLayoutManager) recycler.getLayoutManager();
        controller.pause().stop().destroy();
        assertNull(recycler.getAdapter());
        assertNull(manager.recyclerViewRef.get());
    }

    /**
     * The view's parentViewId points past its direct parent to the about_root ancestor, whose
     * layout params carry the cap size; 0 by 0 gives no cap in these cases. Measuring at most 400
     * each way is done here, so callers get an already measured view.
     */
    private static AspectRatioImageView image(String match, String widthRatio, int width, int height) {
        FrameLayout ancestor = new FrameLayout(RuntimeEnvironment.getApplication());
        ancestor.setId(R.id.about_root);
        ancestor.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        FrameLayout parent = new FrameLayout(ancestor.getContext());
        ancestor.addView(parent);
        AspectRatioImageView view = new AspectRatioImageView(ancestor.getContext(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.matchDrawable, match)
                .addAttribute(R.attr.widthRatio, widthRatio)
                .addAttribute(R.attr.parentViewId, "@id/about_root")
                .build());
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(200, 100);
        view.setImageDrawable(drawable);
        parent.addView(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        return view;
    }

    /**
     * The 200 by 100 drawable gives a 2:1 ratio: filling 400 wide gives 200 high. Exact 400 width
     * with unspecified height also yields 200. A width-matching view under unspecified width and a
     * height of at most 400 gets 100 high. With widthRatio 0.5, a 600 px ancestor caps the width
     * at 300, giving 150 high. A 1000 px ancestor would allow 500, but the 400 measure limit wins.
     */
    @Test public void aspectRatioImageFollowsItsDrawableWithinTheAncestorCap() {
        AspectRatioImageView both = image("width|height", "1", 0, 0);
        assertEquals(400, both.getMeasuredWidth());
        assertEquals(200, both.getMeasuredHeight());
        assertEquals(200, image("width", "1", 0, 0).getMeasuredHeight());
        AspectRatioImageView height = image("height", "1", 0, 0);
        assertEquals(800, height.getMeasuredWidth());
        assertEquals(100, height.getMeasuredHeight());

        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        both.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), unspecified);
        assertEquals(200, both.getMeasuredHeight());
        height.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST), unspecified);
        assertEquals(200, height.getMeasuredWidth());
        AspectRatioImageView width = image("width", "1", 0, 0);
        width.measure(unspecified, View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        assertEquals(100, width.getMeasuredHeight());

        AspectRatioImageView capped = image("width|height", "0.5", 600, 600);
        assertEquals(300, capped.getMeasuredWidth());
        assertEquals(150, capped.getMeasuredHeight());
        assertEquals(400, image("width|height", "0.5", 1000, 1000).getMeasuredWidth());
    }

    /**
     * The parent of the dashboard's RecyclerView is the texture-measuring layout. The static width
     * is zeroed first because earlier tests may have set it. A plain canvas leaves it at 0, and
     * the anonymous canvas reports hardware acceleration with fixed 4096 by 2048 limits, which are
     * then stored.
     */
    @Test public void textureLimitsComeFromTheFirstHardwareDraw() {
        MaxTextureSizeLinearLayout layout = (MaxTextureSizeLinearLayout) Robolectric.buildActivity(Dashboard_000.class)
                .setup().get().recyclerView.getParent();
        TextureLimits.maxBitmapWidth = 0;
        layout.onDraw(new Canvas());
        assertEquals(0, TextureLimits.maxBitmapWidth);
        assertTrue(layout.willNotDraw());
        layout.onDraw(new Canvas() {
            @Override public boolean isHardwareAccelerated() { return true; }
            @Override public int getMaximumBitmapWidth() { return 4096; }
            @Override public int getMaximumBitmapHeight() { return 2048; }
        });
        assertEquals(4096, TextureLimits.maxBitmapWidth);
        assertEquals(2048, TextureLimits.maxBitmapHeight);
    }

}
