/*
 * A RelativeLayout wrapping a Spinner of string options that reports each selected index to a
 * SelectCallback. setFilterData builds the adapter from the given list and attaches the selection
 * listener, which calls the callback straight away on each selection.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.belvalia.bdd.R;

import java.util.List;

public class FilterDataView extends RelativeLayout {
    private Spinner mSpinner;
    private List<String> mFilterData;
    private SelectCallback mSelectCallback;

    public FilterDataView(Context context) {
        this(context, null);
    }

    public FilterDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.layout_lve141_leaves_filter, this);
        initViews();
    }

    private void initViews() {
        mSpinner = (Spinner) findViewById(R.id.data_filter);
    }

    /**
     * You need to call this method before calling setFilterData
     *
     * @param callback
     * @see FilterDataView#setFilterData(Context, List)
     */
    public void setSelectCallback(SelectCallback callback) {
        mSelectCallback = callback;
    }

    public void setFilterData(Context context, List<String> filterData) {
        ArrayAdapter adapter = initAdapter(context, filterData);
        mSpinner.setAdapter(adapter);
        mSpinner.setOnItemSelectedListener(new SpinnerItemSelected());
    }

    private ArrayAdapter initAdapter(Context context, List<String> filterData) {
        mFilterData = filterData;
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.layout_lve101_m4_leaves_spinner_drop_item, mFilterData);
        // Two layouts are set: the one passed to the constructor draws the closed spinner, and the
        // drop-down resource draws the open list.
        adapter.setDropDownViewResource(R.layout.layout_lve101_m4_leaves_spinner_item);
        return adapter;
    }

    private class SpinnerItemSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // position is an index into the list passed to setFilterData. If setSelectCallback was
            // never called, this throws a NullPointerException.
            mSelectCallback.onFilterSelect(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    public interface SelectCallback {
        void onFilterSelect(int position);
    }
}
