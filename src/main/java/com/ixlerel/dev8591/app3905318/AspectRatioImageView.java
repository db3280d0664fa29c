/*
 * Image view that sizes itself to keep the drawable's proportions, fitting inside the space its
 * parent allows. Styled attributes choose which side follows the drawable, and an ancestor view
 * with widthRatio and heightRatio can narrow the space further to a share of that ancestor's size.
 * onMeasure works out the largest allowed content width and height, then gives fixed measure specs
 * for the sides being matched; in all other cases it measures like a plain ImageView.
 */
package com.ixlerel.dev8591.app3905318;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

public class AspectRatioImageView extends ImageView {

    /**
     * Set from bit 0 of matchDrawable; with bit 1 as well, both sides scale together to fit.
     */
    private final boolean matchDrawableWidth;

    private final boolean matchDrawableHeight;

    /**
     * Share of the ancestor's width allowed for this view; 1 turns the limit off on this side.
     */
    private final double widthRatio;

    private final double heightRatio;

    /**
     * Id of the ancestor whose size limits this view; -1 means none.
     */
    private final int parentViewId;

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView, defStyleAttr, 0);
        // matchDrawable is a bit flag: bit 0 matches the drawable's width and bit 1 its height.
        // Both can be set together.
        matchDrawableWidth = (a.getInt(R.styleable.AspectRatioImageView_matchDrawable, 0) &
                (1 << 0)) == (1 << 0);
        matchDrawableHeight = (a.getInt(R.styleable.AspectRatioImageView_matchDrawable, 0) &
                (1 << 1)) == (1 << 1);
        parentViewId = a.getResourceId(R.styleable.AspectRatioImageView_parentViewId, -1);
        widthRatio = a.getFloat(R.styleable.AspectRatioImageView_widthRatio, 1f);
        heightRatio = a.getFloat(R.styleable.AspectRatioImageView_heightRatio, 1f);
        a.recycle();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Padding is taken from the allowed size here and added back to the final spec, so the
        // ratios apply to the content only.
        final int paddingHorizontal = getPaddingLeft() + getPaddingRight();
        final int paddingVertical = getPaddingTop() + getPaddingBottom();

        // An unspecified size, as in a scrolling list, sets no limit.
        double maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Double.POSITIVE_INFINITY :
                MeasureSpec.getSize(widthMeasureSpec) - paddingHorizontal;
        double maxHeight = heightMode == MeasureSpec.UNSPECIFIED ? Double.POSITIVE_INFINITY :
                MeasureSpec.getSize(heightMeasureSpec) - paddingVertical;

        // The ancestor search runs only if an id is given and at least one ratio differs from 1.
        if (parentViewId != -1 && (widthRatio != 1d || heightRatio != 1d)) {
            ViewParent parent = getParent();
            // Walks up the view tree until the matching id is found; a parent that is not a View,
            // or the top of the tree, ends the search with no limit.
            while (parent != null) {
                if (parent instanceof View) {
                    View parentView = (View) parent;
                    if (parentView.getId() == parentViewId) {
                        ViewGroup.LayoutParams layoutParams = parentView.getLayoutParams();
                        if (layoutParams != null) {
                            // A positive layout width is a fixed pixel size; MATCH_PARENT and
                            // WRAP_CONTENT are negative, so the ancestor's measured width is used
                            // then.
                            int parentMeasureWidth = layoutParams.width > 0 ?
                                    layoutParams.width : parentView.getMeasuredWidth();
                            double maxParentWidth = parentMeasureWidth * widthRatio - paddingHorizontal;
                            int parentMeasureHeight = layoutParams.height > 0 ?
                                    layoutParams.height : parentView.getMeasuredHeight();
                            double maxParentHeight = parentMeasureHeight * heightRatio - paddingVertical;
                            // The ancestor limit can only shrink the space, and a non-positive
                            // result, such as padding larger than the share, is ignored.
                            if (maxParentWidth > 0 && maxWidth > maxParentWidth) {
                                maxWidth = maxParentWidth;
                            }
                            if (maxParentHeight > 0 && maxHeight > maxParentHeight) {
                                maxHeight = maxParentHeight;
                            }
                        }
                        break;
                    }
                    parent = parentView.getParent();
                } else {
                    break;
                }
            }
        }

        Drawable drawable = getDrawable();
        if (drawable != null) {
            if (matchDrawableWidth && matchDrawableHeight) {
                double drawableWidth = drawable.getIntrinsicWidth();
                double drawableHeight = drawable.getIntrinsicHeight();
                // Drawables with no intrinsic size report -1, and with no limit either way there is
                // nothing to fit, so normal measuring is used instead.
                if (drawableWidth > 0 && drawableHeight > 0
                        && (maxWidth < Double.POSITIVE_INFINITY || maxHeight < Double.POSITIVE_INFINITY)) {
                    // Uses the smaller scale so both sides fit; e.g. room 300 by unlimited with a
                    // 200 by 100 drawable gives min(1.5, infinity) = 1.5, so 300 by 150.
                    double ratio = Math.abs(maxWidth / drawableWidth);
                    ratio = Math.min(ratio, Math.abs(maxHeight / drawableHeight));
                    // Adding 0.5 before the cast rounds to the nearest pixel instead of cutting
                    // the fraction off.
                    int w = (int) (drawableWidth * ratio + 0.5);
                    int h = (int) (drawableHeight * ratio + 0.5);
                    super.onMeasure(
                            MeasureSpec.makeMeasureSpec(w + paddingHorizontal, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(h + paddingVertical, MeasureSpec.EXACTLY));
                } else {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            } else if (matchDrawableWidth) {
                double drawableWidth = drawable.getIntrinsicWidth();
                // Width is taken as given and the height follows the drawable; this needs a known
                // drawable width and a bounded width.
                if (drawableWidth > 0 && maxWidth < Double.POSITIVE_INFINITY) {
                    double drawableHeight = drawable.getIntrinsicHeight();
                    // E.g. maxWidth 300 with a 200 by 100 drawable gives h = 300 * 100 / 200 =
                    // 150.
                    int h = (int) (maxWidth * drawableHeight / drawableWidth + 0.5);
                    super.onMeasure(widthMeasureSpec,
                            MeasureSpec.makeMeasureSpec(h + paddingVertical, MeasureSpec.EXACTLY));
                } else {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            } else if (matchDrawableHeight) {
                double drawableHeight = drawable.getIntrinsicHeight();
                if (drawableHeight > 0 && maxHeight < Double.POSITIVE_INFINITY) {
                    double drawableWidth = drawable.getIntrinsicWidth();
                    // E.g. maxHeight 150 with a 200 by 100 drawable gives w = 150 * 200 / 100 =
                    // 300, and the height spec is passed on unchanged.
                    int w = (int) (maxHeight * drawableWidth / drawableHeight + 0.5);
                    super.onMeasure(
                            MeasureSpec.makeMeasureSpec(w + paddingHorizontal, MeasureSpec.EXACTLY),
                            heightMeasureSpec);
                } else {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
