/*
 * Lays out exactly two visible children on one row with a 10-pixel gap, shrinking one or both when
 * their natural widths do not fit. onMeasure works out a Position rectangle for each child and
 * stores it in map, keyed by the child view. onLayout then reads those rectangles back, so a
 * measure pass must come before layout for the children to be placed. Any other child count, or a
 * GONE child, falls back to plain LinearLayout measuring and layout.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Hashtable;

public class AutoResizeLinearLayout extends LinearLayout {

    /**
     * Maps each child View to its Position; cleared and refilled on every two-child measure pass
     * and read by onLayout.
     */
    private Hashtable map;
    /**
     * Used as the top edge of every Position; no shown code changes it from 0.
     */
    private int top = 0;

    public AutoResizeLinearLayout(Context context) {
        super(context);
        init();
    }

    public AutoResizeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        map = new Hashtable();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let's say we only support view with 2 children
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Only the two-child case is handled here; any other count uses LinearLayout's own
        // measuring.
        final int count = this.getChildCount();
        if (count != 2) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        final View child0 = this.getChildAt(0);
        final View child1 = this.getChildAt(1);
        if (child0.getVisibility() == View.GONE || child1.getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Clearing drops rectangles from the previous pass so a removed or replaced child cannot
        // keep a stale entry.
        map.clear();
        // A spec of 0 is UNSPECIFIED mode with size 0, so each child reports its natural,
        // unconstrained size.
        child0.measure(0, 0);
        child1.measure(0, 0);
        int child0Width = child0.getMeasuredWidth();
        // Only child0's height is used: it becomes the bottom of both rectangles and, plus 10,
        // this layout's height.
        int childrenHeight = child0.getMeasuredHeight();
        int child1Width = child1.getMeasuredWidth();
        // The children fit when both natural widths plus the 10-pixel gap are under w. For
        // example, with w=500, widths 200 and 250 need 460 and go side by side; with w=400 they
        // must be squeezed.
        if (w < child0Width + child1Width + 10) {
            final int totalWidth = w;
            // The left child's share is 3/5 of the width, with integer division; w=400 gives 240
            // for the left and 160 for the right.
            int widthLeftBlock = totalWidth * 3 / 5;
            // Too wide
            if (child0Width > widthLeftBlock) {
                int widthRightBlock = totalWidth * 2 / 5;
                // Both sides overflow their shares. With w=400 and widths 300 and 200, child0 gets
                // 0..240 and child1 gets 250..400.
                if (child1Width > widthRightBlock) {
                    // Both two sides are too wide
                    for (int i = 0; i < 2; i++) {
                        Position p = new Position();
                        p.top = top;
                        p.bottom = childrenHeight;
                        if (i == 0) {
                            p.left = 0;
                            p.right = widthLeftBlock;
                            map.put(child0, p);
                        } else {
                            p.left = widthLeftBlock + 10;
                            p.right = totalWidth;
                            map.put(child1, p);
                        }
                    }
                    // These max widths match the bounds set above: child0 gets the left-block width
                    // and child1 the width from the gap to the right edge.
                    if (child0 instanceof TextView) {
                        ((TextView) child0).setMaxWidth(widthLeftBlock);
                    }
                    if (child1 instanceof TextView) {
                        ((TextView) child1).setMaxWidth(totalWidth - widthLeftBlock - 10);
                    }
                } else {
                    // Left too width, right is good
                    for (int i = 0; i < 2; i++) {
                        // Only the left side overflows, so child1 keeps its natural width flush
                        // right and child0 takes what is left less the gap. With w=400 and widths
                        // 300 and 100, child0 gets 0..290 and child1 gets 300..400.
                        Position p = new Position();
                        p.top = top;
                        p.bottom = childrenHeight;
                        if (i == 0) {
                            p.left = 0;
                            p.right = totalWidth - child1Width - 10;
                            map.put(child0, p);
                            if (child0 instanceof TextView) {
                                ((TextView) child0).setMaxWidth(p.right);
                            }
                        } else {
                            p.left = totalWidth - child1Width;
                            p.right = totalWidth;
                            map.put(child1, p);
                        }
                    }
                }
            } else {
                // Right too wide:
                // Both sides are very short or only right is too wide
                for (int i = 0; i < 2; i++) {
                    // child0 fits in its 3/5 share, so it keeps its natural width and child1 takes
                    // the rest after the gap. With w=400 and widths 200 and 250, child1 gets
                    // 210..400 and a max width of 190.
                    Position p = new Position();
                    p.top = top;
                    p.bottom = childrenHeight;
                    if (i == 0) {
                        p.left = 0;
                        p.right = child0Width;
                        map.put(child0, p);
                    } else {
                        p.left = child0Width + 10;
                        p.right = totalWidth;
                        map.put(child1, p);
                        if (child1 instanceof TextView) {
                            ((TextView) child1).setMaxWidth(w - child0Width - 10);
                        }
                    }
                }
            }
        } else {
            // We can just place both views together
            for (int i = 0; i < 2; i++) {
                Position p = new Position();
                p.top = top;
                p.bottom = childrenHeight;
                if (i == 0) {
                    p.left = 0;
                    p.right = child0Width;
                    map.put(child0, p);
                } else {
                    p.left = child0Width + 10;
                    // Everything fits, so child1 keeps its natural width starting just after the
                    // gap.
                    p.right = p.left + child1Width;
                    map.put(child1, p);
                }
            }
        }
        // The width is always the spec's size, whatever its mode; the extra 10 adds space below
        // the row.
        setMeasuredDimension(w, childrenHeight + 10);
    }

    /**
     * A child's rectangle in this layout's coordinates; top and bottom are the same for both
     * children.
     */
    private class Position {
        int left;
        int top;
        int bottom;
        int right;
    }
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without their own params get zero width and height params.
        return new LayoutParams(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = this.getChildCount();
        if (count != 2) {
            super.onLayout(changed, l, t, r, b);
            return;
        }

        final View child0 = this.getChildAt(0);
        final View child1 = this.getChildAt(1);
        if (child0.getVisibility() == View.GONE || child1.getVisibility() == View.GONE) {
            super.onLayout(changed, l, t, r, b);
            return;
        }

        // A child with no entry in map, for example when no two-child measure ran first, is not
        // laid out at all.
        for (int i = 0; i < count; i++) {
            final View child = this.getChildAt(i);
            // Place it
            Position p = (Position) map.get(child);
            if (p != null) {
                child.layout(p.left, p.top, p.right, p.bottom);
            }
        }
    }
}
