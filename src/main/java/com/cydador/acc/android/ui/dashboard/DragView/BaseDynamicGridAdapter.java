/*
 * Keeps the grid's items in its own list, and every mutating method ends with notifyDataSetChanged
 * so the grid redraws. Item ids are simply positions, and every position may be reordered.
 */
package com.cydador.acc.android.ui.dashboard.DragView;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter base for DynamicGridView: holds the items in display order and the column count the
 * grid lays them out in. Subclasses supply getView.
 */
public abstract class BaseDynamicGridAdapter extends BaseAdapter implements DynamicGridAdapterInterface {

    /**
     * The adapter's own list: the constructor copies the given items into it, so later changes to
     * the caller's list do not reach the grid.
     */
    private List<Object> items = new ArrayList<Object>();
    private int columnCount;

    /**
     * A null items list starts the adapter empty.
     */
    protected BaseDynamicGridAdapter(Context context, List<?> items, int columnCount) {
        this.columnCount = columnCount;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public List<Object> getItems() {
        // Returns the live list; changes made through it do not notify the grid.
        return items;
    }

    public void add(Object item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void add(List<?> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(Object item) {
        // Removes only the first equal item; an absent item leaves the list as it was but still
        // notifies.
        items.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when it moves.
        return position;
    }

    @Override
    public boolean canReorder(int position) {
        return true;
    }

    @Override
    public void reorderItems(int originalPosition, int newPosition) {
        // A target at or past the end is ignored. Example: [A, B, C] with reorder(0, 2) removes A
        // to give [B, C], then inserts it at 2 to give [B, C, A].
        if (newPosition < items.size()) {
            items.add(newPosition, items.remove(originalPosition));
            notifyDataSetChanged();
        }
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }
}
