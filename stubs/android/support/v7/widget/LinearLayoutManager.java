// Stand-in for the support library's LinearLayoutManager: a vertical list, one item per row.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
    }

    /**
     * Always VERTICAL here; the library also lays items out horizontally when set to HORIZONTAL.
     */
    public int getOrientation() {
        return VERTICAL;
    }

    int getColumnCount() {
        return 1;
    }

    /** Fills rows of getColumnCount() equal columns from the top, each item inset by its offsets. */
    @Override public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every child already added is placed, even past the visible area; the library fetches
        // views from the recycler and fills only the space that shows.
        RecyclerView parent = recyclerView;
        int columns = getColumnCount();
        int columnWidth = (parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()) / columns;
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        Rect offsets = new Rect();
        int top = parent.getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int column = i % columns;
            if (column == 0) {
                top += rowHeight;
                rowHeight = 0;
            }
            parent.getItemOffsets(offsets, child);
            child.measure(
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, columnWidth - offsets.left - offsets.right), View.MeasureSpec.EXACTLY),
                    ViewGroup.getChildMeasureSpec(unspecified, 0, child.getLayoutParams().height));
            int left = parent.getPaddingLeft() + column * columnWidth + offsets.left;
            child.layout(left, top + offsets.top, left + child.getMeasuredWidth(), top + offsets.top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, offsets.top + child.getMeasuredHeight() + offsets.bottom);
        }
    }
}
