/*
 * Measures a view against its parent's already measured size and keeps the resulting width and
 * height. The constructor measures at once, so the getters return values fixed at construction.
 * Only WRAP_CONTENT is told apart: it becomes an AT_MOST spec. Any other width or height,
 * including exact pixel values, becomes an EXACTLY spec of the parent's full size.
 */
package com.ralvovo.ama.util;

import android.view.View;
import android.view.ViewGroup;

public final class MeasureHelper {

    private int measuredHeight;
    private int measuredWidth;

    public MeasureHelper(View view, final int width, final int height) {
        measure(view, width, height);
    }

    private void measure(View view, final int width, final int height) {

        // Example: for a parent measured 1080 wide, WRAP_CONTENT gives AT_MOST 1080, so the view
        // may come out narrower; any other value forces exactly 1080.
        int widthMeasureSpec = width == ViewGroup.LayoutParams.WRAP_CONTENT
                ? MeasureSpecCreator.makeWrapContentWidthSpec(view)
                : MeasureSpecCreator.makeMatchParentWidthSpec(view);

        int heightMeasureSpec = height == ViewGroup.LayoutParams.WRAP_CONTENT
                ? MeasureSpecCreator.makeWrapContentHeightSpec(view)
                : MeasureSpecCreator.makeMatchParentHeightSpec(view);

        view.measure(widthMeasureSpec, heightMeasureSpec);

        measuredWidth = view.getMeasuredWidth();

        measuredHeight = view.getMeasuredHeight();
    }

    public final int getMeasuredWidth() {
        return measuredWidth;
    }

    public final int getMeasuredHeight() {
        return measuredHeight;
    }

    static class MeasureSpecCreator {

        private MeasureSpecCreator() {

        }

        private static View getParent(View view) {
            // The parent must be a measured View; with no parent the callers throw, and a parent
            // that is not a View fails this cast.
            return (View) view.getParent();
        }

        public static int makeMatchParentWidthSpec(View view) {
            return View.MeasureSpec.makeMeasureSpec(getParent(view).getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        }

        public static int makeMatchParentHeightSpec(View view) {
            return View.MeasureSpec.makeMeasureSpec(getParent(view).getMeasuredHeight(), View.MeasureSpec.EXACTLY);
        }

        public static int makeWrapContentHeightSpec(View view) {
            return View.MeasureSpec.makeMeasureSpec(getParent(view).getMeasuredHeight(), View.MeasureSpec.AT_MOST);
        }

        public static int makeWrapContentWidthSpec(View view) {
            return View.MeasureSpec.makeMeasureSpec(getParent(view).getMeasuredWidth(), View.MeasureSpec.AT_MOST);
        }
    }
}
