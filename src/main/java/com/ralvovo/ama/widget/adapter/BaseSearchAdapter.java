package com.ralvovo.ama.widget.adapter;

import android.widget.BaseAdapter;

import com.ralvovo.ama.provider.ISearchProvider;
import com.ralvovo.ama.provider.SearchProviderListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that shows what a search provider has found. It listens to the provider and takes
 * each filtered list the provider publishes; subclasses only build the rows.
 */
public abstract class BaseSearchAdapter<T> extends BaseAdapter {

    private final ISearchProvider<T> searchProvider;
    private List<T> dataList = new ArrayList<T>();

    private final SearchProviderListener<T> providerListener = new SearchProviderListener<T>() {
        @Override
        public void onDataInitialized() {
        }

        @Override
        public void onDataLoading(String constraintSeq) {
        }

        @Override
        public void onDataLoaded(String constraintSeq, int size) {
        }

        @Override
        public void onDataChanged(List<? extends T> list) {
            dataList = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
            notifyDataSetChanged();
        }

        @Override
        public void onItemFilterPassed(T data, String constraintSeq) {
        }
    };

    public BaseSearchAdapter(ISearchProvider<T> searchProvider) {
        this.searchProvider = searchProvider;
        // starts from whatever the provider already holds
        List<T> current = searchProvider.getFilteredDataList();
        if (current != null) {
            dataList = new ArrayList<T>(current);
        }
        searchProvider.addListener(providerListener);
    }

    protected ISearchProvider<T> getSearchProvider() {
        return searchProvider;
    }

    /**
     * The items shown, in the provider's order.
     */
    protected List<T> getDataList() {
        return dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
