// Stand-in for the support library's RecyclerView: a ViewGroup that adds a bound view for every
// adapter item, lets its layout manager place them with the item decorations' offsets, and tells
// the layout manager when it is attached to or detached from a window. It does not scroll or
// recycle views.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static final class State {
    }

    public static final class Recycler {
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }
    }

    public abstract static class ItemDecoration {

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
        }
    }

    public abstract static class LayoutManager {

        RecyclerView recyclerView;

        public void onAttachedToWindow(RecyclerView view) {
        }

        public void onDetachedFromWindow(RecyclerView view, Recycler recycler) {
        }

        /** Places the children; the base class leaves them where they are. */
        public void onLayoutChildren(Recycler recycler, State state) {
        }

        public int getWidth() {
            return recyclerView == null ? 0 : recyclerView.getWidth();
        }

        public void requestLayout() {
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        }
    }

    private final Recycler recycler = new Recycler();

    private final State state = new State();

    private final List<ItemDecoration> itemDecorations = new ArrayList<ItemDecoration>();

    private Adapter adapter;

    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /**
     * Ignored here; in the library it lets item changes skip remeasuring the RecyclerView itself.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void stopScroll() {
    }

    /**
     * A null layout throws NullPointerException here, though the library accepts null; a manager
     * already attached to another RecyclerView is not rejected, as the library does with
     * IllegalArgumentException.
     */
    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        layout.recyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addItemDecoration(ItemDecoration decor) {
        itemDecorations.add(decor);
        requestLayout();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter != null) {
            for (int position = 0; position < adapter.getItemCount(); position++) {
                ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
                adapter.onBindViewHolder(holder, position);
                addView(holder.itemView);
            }
        }
    }

    /**
     * The flag is ignored and every item view is rebuilt; in the library, false keeps the existing
     * views for the new adapter to rebind.
     */
    public void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
        setAdapter(adapter);
    }

    /** The sum of every item decoration's offsets for the child. */
    public void getItemOffsets(Rect outRect, View child) {
        Rect offsets = new Rect();
        outRect.set(0, 0, 0, 0);
        for (ItemDecoration decoration : itemDecorations) {
            decoration.getItemOffsets(offsets, child, this, state);
            outRect.left += offsets.left;
            outRect.top += offsets.top;
            outRect.right += offsets.right;
            outRect.bottom += offsets.bottom;
        }
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (layoutManager != null) {
            layoutManager.onAttachedToWindow(this);
        }
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (layoutManager != null) {
            layoutManager.onDetachedFromWindow(this, recycler);
        }
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager != null) {
            layoutManager.onLayoutChildren(recycler, state);
        }
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : itemDecorations) {
            decoration.onDraw(canvas, this, state);
        }
    }
}
