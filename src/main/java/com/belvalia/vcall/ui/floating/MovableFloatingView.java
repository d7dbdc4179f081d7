package com.belvalia.vcall.ui.floating;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A floating window the user can drag around by its drag view. A touch that does not move
 * further than the touch slop stays a tap, so the drag view can take clicks as well.
 */
public abstract class MovableFloatingView extends FloatingView {

    private final int touchSlop;

    public MovableFloatingView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    protected void setDragView(View dragView) {
        dragView.setOnTouchListener(new DragTouchListener());
    }

    private class DragTouchListener implements View.OnTouchListener {
        private float downRawX;
        private float downRawY;
        private int downX;
        private int downY;
        private boolean dragging;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (layoutParams == null) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    downX = layoutParams.x;
                    downY = layoutParams.y;
                    dragging = false;
                    // Not consumed, so the view still sees the press and can report a click.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                        dragging = true;
                        v.setPressed(false);
                        v.cancelLongPress();
                    }
                    if (dragging) {
                        // x and y are offsets from the gravity edge, so for a window anchored
                        // right or bottom they grow the other way.
                        int gravity = layoutParams.gravity;
                        boolean fromRight = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
                        boolean fromBottom = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
                        layoutParams.x = downX + (int) (fromRight ? -dx : dx);
                        layoutParams.y = downY + (int) (fromBottom ? -dy : dy);
                        updateWindowLayout();
                    }
                    return dragging;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A finished drag is consumed so it is not taken as a click.
                    boolean consumed = dragging;
                    dragging = false;
                    if (consumed) {
                        v.setPressed(false);
                    }
                    return consumed;
                default:
                    return false;
            }
        }
    }
}
