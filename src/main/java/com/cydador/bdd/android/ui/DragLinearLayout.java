package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

/**
 * A vertical LinearLayout whose children can be put in another order by dragging them by a
 * handle view. Each time the dragged child passes the middle of a neighbour the two change
 * places and the swap listener is told.
 */
public class DragLinearLayout extends LinearLayout {

    public interface OnViewSwapListener {
        void onSwap(View firstView, int firstPosition, View secondView, int secondPosition);
    }

    private OnViewSwapListener swapListener;

    private View draggedView;
    private float startRawY;
    // Sum of the heights of the neighbours the dragged view has passed; downwards counts positive.
    private float passedHeight;

    public DragLinearLayout(Context context) {
        this(context, null);
    }

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setOnViewSwapListener(OnViewSwapListener swapListener) {
        this.swapListener = swapListener;
    }

    /**
     * Adds the child at the end; pressing dragHandle (a view inside child) starts dragging child.
     */
    public void addDragView(final View child, View dragHandle) {
        addView(child);
        dragHandle.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        startDrag(child, event.getRawY());
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (draggedView != child) {
                            return false;
                        }
                        drag(event.getRawY());
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (draggedView != child) {
                            return false;
                        }
                        stopDrag();
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    private void startDrag(View child, float rawY) {
        if (draggedView != null || indexOfChild(child) < 0) {
            return;
        }
        draggedView = child;
        startRawY = rawY;
        passedHeight = 0;
        // Keep a scrolling parent from taking over the vertical move.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void drag(float rawY) {
        float offset = rawY - startRawY - passedHeight;
        int index = indexOfChild(draggedView);

        if (offset > 0 && index < getChildCount() - 1) {
            View next = getChildAt(index + 1);
            if (offset > next.getHeight() / 2f) {
                swapWithNeighbour(index, index + 1);
                passedHeight += next.getHeight();
                offset -= next.getHeight();
            }
        } else if (offset < 0 && index > 0) {
            View previous = getChildAt(index - 1);
            if (-offset > previous.getHeight() / 2f) {
                swapWithNeighbour(index, index - 1);
                passedHeight -= previous.getHeight();
                offset += previous.getHeight();
            }
        }
        draggedView.setTranslationY(offset);
    }

    /**
     * The neighbour is moved, not the dragged view, so the view under the finger stays attached
     * and keeps getting the touch events.
     */
    private void swapWithNeighbour(int draggedIndex, int neighbourIndex) {
        View neighbour = getChildAt(neighbourIndex);
        removeViewAt(neighbourIndex);
        addView(neighbour, draggedIndex);
        if (swapListener != null) {
            swapListener.onSwap(draggedView, draggedIndex, neighbour, neighbourIndex);
        }
    }

    private void stopDrag() {
        draggedView.animate().translationY(0).setDuration(150).start();
        draggedView = null;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }
}
