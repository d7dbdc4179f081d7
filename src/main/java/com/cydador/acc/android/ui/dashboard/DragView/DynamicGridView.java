package com.cydador.acc.android.ui.dashboard.DragView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * GridView whose items can be reordered by dragging while in edit mode. startEditMode picks up the
 * item at a position; while the finger moves, the item under it swaps places with the dragged one
 * through the adapter's reorderItems; lifting the finger drops it and tells the OnDropListener.
 */
public class DynamicGridView extends GridView {

    public interface OnDropListener {
        void onActionDrop();
    }

    private OnDropListener onDropListener;
    private boolean editMode;
    private int dragPosition = INVALID_POSITION;
    private BitmapDrawable hoverCell;
    private Rect hoverCellBounds;
    private int lastX;
    private int lastY;

    public DynamicGridView(Context context) {
        super(context);
    }

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The grid takes its column count from the adapter.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof DynamicGridAdapterInterface) {
            setNumColumns(((DynamicGridAdapterInterface) adapter).getColumnCount());
        }
    }

    /**
     * The grids sit inside a scroll view, so each one is as tall as all its rows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public void setOnDropListener(OnDropListener onDropListener) {
        this.onDropListener = onDropListener;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void startEditMode(int position) {
        editMode = true;
        requestDisallowInterceptTouchEvent(true);
        startDrag(position);
    }

    public void stopEditMode() {
        editMode = false;
        requestDisallowInterceptTouchEvent(false);
        endDrag();
    }

    private void startDrag(int position) {
        View view = getChildAt(position - getFirstVisiblePosition());
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        hoverCellBounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        hoverCell = new BitmapDrawable(getResources(), bitmap);
        hoverCell.setBounds(hoverCellBounds);
        dragPosition = position;
        view.setVisibility(INVISIBLE);
        invalidate();
    }

    private void endDrag() {
        dragPosition = INVALID_POSITION;
        hoverCell = null;
        hoverCellBounds = null;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
        invalidate();
    }

    private boolean isDragging() {
        return hoverCell != null;
    }

    /**
     * Swaps the dragged item with the one under the finger when the adapter allows both to move.
     */
    private void swapWithItemUnderFinger() {
        int target = pointToPosition(lastX, lastY);
        if (target == INVALID_POSITION || target == dragPosition) {
            return;
        }
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof DynamicGridAdapterInterface)) {
            return;
        }
        DynamicGridAdapterInterface gridAdapter = (DynamicGridAdapterInterface) adapter;
        if (gridAdapter.canReorder(dragPosition) && gridAdapter.canReorder(target)) {
            gridAdapter.reorderItems(dragPosition, target);
            dragPosition = target;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getX();
                lastY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragging()) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    hoverCellBounds.offset(x - lastX, y - lastY);
                    hoverCell.setBounds(hoverCellBounds);
                    lastX = x;
                    lastY = y;
                    swapWithItemUnderFinger();
                    invalidate();
                    return true;
                }
                lastX = (int) event.getX();
                lastY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging()) {
                    // The list view is told the gesture was cancelled, so the long press does not
                    // also end as a click.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    endDrag();
                    if (editMode && onDropListener != null) {
                        onDropListener.onActionDrop();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * After each layout the view now showing the dragged position stays hidden under the hover
     * copy; all other (possibly recycled) views are shown.
     */
    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        for (int i = 0; i < getChildCount(); i++) {
            boolean dragged = isDragging() && getFirstVisiblePosition() + i == dragPosition;
            getChildAt(i).setVisibility(dragged ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (hoverCell != null) {
            hoverCell.draw(canvas);
        }
    }
}
