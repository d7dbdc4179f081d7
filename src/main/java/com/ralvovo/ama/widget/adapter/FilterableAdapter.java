package com.ralvovo.ama.widget.adapter;

import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter over an in-memory list that filters itself. Subclasses turn the typed constraint
 * into a key of type K once (prepareFilter) and test each item against it (passedFilter); the
 * rows shown are the items that passed, in their original order. An empty constraint shows every
 * item.
 *
 * @param <T> item type
 * @param <K> prepared constraint type
 */
public abstract class FilterableAdapter<T, K> extends BaseAdapter implements Filterable {

    /**
     * Told about each item that passes a filter, with the prepared constraint, as the filter runs.
     */
    public interface Callback<T, K> {
        void onItemFiltered(T item, K constraint);
    }

    private final Object lock = new Object();
    private final List<T> originDataList = new ArrayList<T>();
    private List<T> filteredDataList = new ArrayList<T>();
    private Callback<T, K> callback;
    private Filter filter;

    protected abstract K prepareFilter(CharSequence constraint);

    protected abstract boolean passedFilter(T item, K constraint);

    public void setCallback(Callback<T, K> callback) {
        this.callback = callback;
    }

    /**
     * All items, whatever the filter shows.
     */
    public List<T> getOriginDataList() {
        return originDataList;
    }

    /**
     * The items the last filter let through, as shown.
     */
    public List<T> getFilteredDataList() {
        return filteredDataList;
    }

    /**
     * Empties the list; the next filter starts from scratch.
     */
    public void clear() {
        synchronized (lock) {
            originDataList.clear();
            filteredDataList = new ArrayList<T>();
        }
        notifyDataSetChanged();
    }

    /**
     * Adds items, shown unfiltered until the next call to the filter.
     */
    public void addAll(Collection<? extends T> items) {
        synchronized (lock) {
            originDataList.addAll(items);
            filteredDataList = new ArrayList<T>(originDataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return filteredDataList.size();
    }

    @Override
    public T getItem(int position) {
        List<T> list = filteredDataList;
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ItemFilter();
        }
        return filter;
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<T> source;
            synchronized (lock) {
                source = new ArrayList<T>(originDataList);
            }
            CharSequence text = constraint == null ? "" : constraint;
            K prepared = prepareFilter(text);
            List<T> result = new ArrayList<T>();
            for (T item : source) {
                // an empty constraint lets everything through, but items are still reported
                if (text.length() == 0 || passedFilter(item, prepared)) {
                    result.add(item);
                    if (callback != null) {
                        callback.onItemFiltered(item, prepared);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = result;
            results.count = result.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            synchronized (lock) {
                filteredDataList = results.values == null
                        ? new ArrayList<T>() : (List<T>) results.values;
            }
            notifyDataSetChanged();
        }
    }
}
