/*
 * A labeled form widget around an Android Spinner. One of the set...DataSource methods turns
 * enums, beans or strings into SpinnerItem lists, which postProcessDataSource sorts and may prefix
 * with a default option. setupAdapter then builds the adapter, and on create or update pages
 * initSpinnerState checks for the no-data case. A user's choice comes back through
 * SelectionListener, which stores the value and forwards to an optional inner listener, while
 * setValue goes the other way by finding the item by value. When the adapter is wrapped in the
 * hint adapter, spinner positions sit one above adapter indexes.
 */
package com.belvalia.codegen.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.codegen.R;
import com.belvalia.codegen.activity.CgContextActivity;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.fragment.CgBaseFragment;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.common.android.widget.NoneDefaultSpinnerAdapter;
import com.ralvovo.ama.data.ExtEnumApiEbo;
import com.ralvovo.ama.data.L10NEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.util.AmaErrorMessageUtil_;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.StringUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Spinner.
 */
public class CgSpinner extends LabeledWidget {

    // UI components
    private Spinner spinner;
    private View noDataHint;

    private SelectionListener selectionListener;
    private CgSpinnerAdapter customAdapter;
    private CgSpinnerAdapter adapter;
    /**
     * Message for the required-but-empty dialog in checkSpinnerState; the silent path there resets
     * it to this same no-data text.
     */
    private String hintStr = getResources().getString(R.string.abs_system_common_empPageContent_noData);

    /**
     * List of <code>SpinnerItem</code>
     * */
    private List<SpinnerItem> datasource;

    private boolean defaultOptionEnabled;
    /**
     * -1 means unset, so newDefaultOption falls back to the select-all string.
     */
    private int defaultOptionTitleResId = -1;
    private Comparator<SpinnerItem> itemComparator;

    public CgSpinner(Context context) {
        super(context);
    }

    public CgSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CgSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.cg_widget_spinner, parent, false);

        spinner = (Spinner) view.findViewById(R.id.spinner);
        noDataHint = view.findViewById(R.id.no_data_hint);

        // Kept in a field so setPositionSilently can reattach it and setOnItemSelectedListener can
        // hand it an inner listener; both rely on this having run first.
        selectionListener = new SelectionListener();
        spinner.setOnItemSelectedListener(selectionListener);

        return view;
    }

    @Override
    public String getValueDisplayText() {
        SpinnerItem selectedItem = (SpinnerItem) spinner.getSelectedItem();
        if (selectedItem != null) {
            return selectedItem.getLabel();
        }
        else {
            return null;
        }
    }

    @Override
    protected void onStyleView(Context context, AttributeSet attrs) {
        super.onStyleView(context, attrs);

        setDisplayPopupIcon(true);

        // A tap anywhere on the labeled widget opens the spinner popup, not just a tap on the
        // spinner itself.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                spinner.performClick();
            }
        });
    }

    public void setDefaultOptionTitle(int defaultOptionTitleResId) {
        this.defaultOptionTitleResId = defaultOptionTitleResId;
    }

    /**
     * Changes the current adapter at once and also steers later calls: postProcessDataSource
     * prefixes the default row, and setupAdapter skips the hint wrapper.
     */
    public void setDefaultOptionEnabled(boolean defaultOptionEnabled) {

        this.defaultOptionEnabled = defaultOptionEnabled;

        if (defaultOptionEnabled) {
            addDefaultItem();
        }
        else {
            removeDefaultItem();
        }
    }

    public boolean isDefaultOptionEnabled() {
        return defaultOptionEnabled;
    }

    private void removeDefaultItem() {
        if (this.adapter == null || this.adapter.getCount() == 0) {
            return;
        }

        SpinnerItem spinnerItem = this.adapter.getItem(0);

        if (spinnerItem instanceof DefaultSpinnerItem) {
            this.adapter.remove(spinnerItem);

            // Removing row 0 shifts every row up, so the selection moves down by one, e.g. 3
            // becomes 2; Math.max keeps a selection of 0, the removed default row, at 0 instead of
            // -1.
            setPositionSilently(Math.max(0, spinner.getSelectedItemPosition() - 1));
        }
    }

    private void setPositionSilently(int pos) {
        // Detaching the listener keeps this programmatic move from storing a value or calling the
        // inner listener.
        spinner.setOnItemSelectedListener(null);
        spinner.setSelection(pos);
        spinner.setOnItemSelectedListener(selectionListener);
    }

    private void addDefaultItem() {
        if (this.adapter == null) {
            return;
        }

        // Returns early when row 0 is already a default item, so repeated enabling never stacks
        // default rows.
        if (this.adapter.getCount() > 0) {
            SpinnerItem item = this.adapter.getItem(0);

            if (item instanceof DefaultSpinnerItem) {
                return;
            }
        }

        this.adapter.insert(newDefaultOption(), 0);
    }

    public void setEnumDataSource(L10NEnum[] enums) {
        this.datasource = createSpinnerItemList(enums);
        setupAdapter(this.datasource);
        // Not silent: a required spinner with no items shows the no-data dialog.
        initSpinnerState(false);
    }

    public void setExtEnumDataSource(List<ExtEnumApiEbo> enums) {
        this.datasource = createSpinnerItemList(enums);
        setupAdapter(this.datasource);
        initSpinnerState(false);
    }

    public void setLabelValueBeanDateSource(List<LabelValueBean<String, ?>> enums) {
        this.datasource = createSpinnerItemList(enums);
        setupAdapter(this.datasource);
        initSpinnerState(false);
    }


    public void setLabelValueBeanDateSource(List<LabelValueBean<String, ?>> enums, boolean isCustom) {
        this.datasource = createSpinnerItemList(enums);
        setupAdapter(this.datasource);
        // isCustom is passed as the silent flag, so true shows the no-data hint without the
        // dialog.
        initSpinnerState(isCustom);
    }

    public void setStringDataSource(List<String> strings) {
        this.datasource = createSpinnerItemList(strings);
        setupAdapter(this.datasource);
        initSpinnerState(false);
    }

    public void setSpinnerEmptyHintStr(String str) {
        // Only affects the dialog if set before a data source setter runs checkSpinnerState.
        this.hintStr = str;
    }

    private void setupAdapter(List<SpinnerItem> itemList) {

        if (this.customAdapter != null) {

            // A custom adapter keeps its earlier rows; the new items are appended after them.
            this.adapter = this.customAdapter;
            this.adapter.addAll(itemList);
            this.adapter.setDropDownViewResource(R.layout.cg_spinner_item);
            spinner.setAdapter(this.adapter);
        } else {
            // The adapter gets its own new list, so later inserts such as the not-set row change
            // the adapter but not datasource.
            this.adapter = new CgSpinnerAdapter(getContext(), new ArrayList<SpinnerItem>());
            this.adapter.setDropDownViewResource(R.layout.cg_spinner_item);
            this.adapter.addAll(itemList);

            if(isDefaultOptionEnabled()) {
                spinner.setAdapter(this.adapter);
            } else {
                final String hintStr = getResources().getString(R.string.abs_system_common_hint_choose) + getLabel().toString();
                // The wrapper is a NoneDefaultSpinnerAdapter, whose extra prompt row at position 0
                // is why setValue and setToInitMode offset positions.
                CgSpinnerWithHintAdapter spinnerAdapter = new CgSpinnerWithHintAdapter(adapter, R.layout.cgspinner_input_hint_view, getContext(), hintStr);
                spinner.setAdapter(spinnerAdapter);
            }

        }

        // A required field with exactly one choice has that choice selected at once.
        if (isRequired() && itemList.size() == 1) {
            setValue(itemList.get(0).getValue());
        }

    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        selectionListener.setInnerListener(listener);
    }

    /**
     * The comparator also sorts every later data source in postProcessDataSource.
     */
    public void setItemComparator(Comparator<SpinnerItem> comparator) {
        this.itemComparator = comparator;

        // re-sorting
        resorting();
    }

    private void resorting() {

        if (this.adapter == null) {
            return;
        }

        // Sort data source
        removeDefaultItem();// add back at the end
        // This sorts datasource and the adapter's own list, which setupAdapter fills with a copy.
        if (this.itemComparator != null) {
            Collections.sort(datasource, this.itemComparator);
            // The "not set" row that checkSpinnerState puts at 0 of the adapter only stays first.
            SpinnerItem first = adapter.getCount() > 0 && !datasource.contains(adapter.getItem(0)) ? adapter.getItem(0) : null;
            if (first != null) adapter.remove(first);
            // Sorts the adapter's own list, which is separate from datasource, so both must be
            // sorted.
            adapter.sort(this.itemComparator);
            if (first != null) adapter.insert(first, 0);
        }
        if (isDefaultOptionEnabled()) {
            addDefaultItem();
        }

        // Then refresh the adapter
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows each item by its label instead of toString. Subclasses may override onCreateView or
     * onCreateDropDownView to supply other views, but getView and getDropDownView cast the result,
     * so it must be a TextView.
     */
    public static class CgSpinnerAdapter extends ArrayAdapter<SpinnerItem> {

        public CgSpinnerAdapter(Context context,
                                List<SpinnerItem> datasource) {
            super(context, R.layout.cg_spinner_item, datasource);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = onCreateView(position, convertView, parent);

            TextView textView = (TextView) view;

            SpinnerItem item = getItem(position);

            bindValueToTextView(item, textView);

            return view;
        }

        protected View onCreateView(int position, View convertView, ViewGroup parent) {
            return super.getView(position, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view = onCreateDropDownView(position, convertView, parent);

            TextView textView = (TextView) view;

            SpinnerItem item = getItem(position);

            bindValueToTextView(item, textView);

            return view;
        }

        protected View onCreateDropDownView(int position, View convertView, ViewGroup parent) {
            return super.getDropDownView(position, convertView, parent);
        }

        protected void bindValueToTextView(SpinnerItem item, TextView textView) {
            textView.setText(item.getLabel());
        }
    }

    /**
     * Label and value pair. Default and not-set rows carry a null value. equals is not overridden,
     * so contains and remove match by identity.
     */
    public static class SpinnerItem {
        public SpinnerItem(Object value, String label) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public Object getValue() {
            return value;
        }

        private String label;
        private Object value;
    }

    private DefaultSpinnerItem newDefaultOption() {
        // With resId 0, DefaultSpinnerItem gives an empty label, since it only resolves ids above
        // 0.
        if (defaultOptionTitleResId >= 0) {
            return new DefaultSpinnerItem(getContext(), defaultOptionTitleResId);
        }
        else {
            return new DefaultSpinnerItem(getContext(), R.string.abs_system_common_selectAll);
        }
    }

    /**
     * If the value is null, the default(in the first place) option will be chosen
     *
     */
    @Override
    public void setValue(Object value) {
        super.setValue(value);

        // null selects the default row: position 1 under a hint wrapper, whose prompt is at 0,
        // otherwise position 0. Without a default option nothing is selected.
        if (value == null) {
            // Use index cuz [0] is the default reset option
            if (isDefaultOptionEnabled()) {
                if (null != spinner.getAdapter() && spinner.getAdapter() instanceof NoneDefaultSpinnerAdapter) {
                    spinner.setSelection(1);
                } else {
                    spinner.setSelection(0);
                }
            }
            return;
        }

        // A hash map might be faster, if performance is an issue
        for (int i = 0; i < this.adapter.getCount(); i++) {
            SpinnerItem item = this.adapter.getItem(i);
            if (value.equals(item.getValue())) {

                if (null != spinner.getAdapter() && spinner.getAdapter() instanceof NoneDefaultSpinnerAdapter) {
                    // Use [i + 1] cuz [0] is the spinner hint.
                    spinner.setSelection(i + 1);
                } else {
                    spinner.setSelection(i);
                }

                return;
            }
        }
    }

    /**
     * Runs the check only when the context is a CgContext whose current fragment is a
     * CgBaseFragment on a Create or Update page; in every other case it does nothing.
     */
    private void initSpinnerState(boolean silent){
        if(getContext() instanceof CgContext){
            Fragment fg =  ((CgContext)getContext()).getCurrentFragment();
            if(null!= fg && fg instanceof CgBaseFragment){
                //ONLY create & update page
                CgPage.Type pageType = ((CgBaseFragment) fg).getCgPage().getPageType();
                if(pageType== CgPage.Type.Create || pageType== CgPage.Type.Update){
                    checkSpinnerState(silent);
                }
            }
        }
    }

    private void checkSpinnerState(boolean silent){
        // Read-only spinners and spinners with a default option skip all checks.
        if(!isReadOnly() && !isDefaultOptionEnabled()) {
            if(isRequired()){// REQUIRED spinner state
                if(null==adapter || adapter.getCount()<=0){
                    if (!silent) {
                        // The dialog's callback closes a CgContextActivity. In any other context
                        // it shows the no-data hint and makes the spinner unclickable, then
                        // dismisses the dialog.
                        AmaErrorMessageUtil_.getInstance_(getContext()).showADialogNoTrack(getContext(), hintStr, new Callback<DialogInterface>() {
                            @Override
                            public void call(DialogInterface dialog) {
                                if (getContext() instanceof CgContextActivity) {
                                    ((Activity)getContext()).finish();
                                } else {
                                    // The spinner state will be on "No", and no click able.
                                    noDataHint.setVisibility(View.VISIBLE);
                                    spinner.setClickable(false);
                                }
                                dialog.dismiss();
                            }
                        });
                    } else {
                        hintStr = getResources().getString(R.string.abs_system_common_empPageContent_noData);
                        noDataHint.setVisibility(View.VISIBLE);
                        spinner.setClickable(false);
                    }
                }else{// Spinner state is ok
                    noDataHint.setVisibility(View.GONE);
                    spinner.setClickable(true);
                }
            }
            else{// NOT REQUIRED SPINNER
                if(null!=adapter && adapter.getCount()>0){// Implement a hint , which means spinner state is ok.
                    // A null-valued not-set row goes at adapter index 0 only, not into datasource;
                    // resorting relies on this to find it and keep it first.
                    SpinnerItem item = new SpinnerItem(null,getResources().getString(R.string.abs_system_common_hint_notSet));
                    adapter.insert(item, 0);
                    noDataHint.setVisibility(View.GONE);
                    spinner.setClickable(true);
                }
                else{// Spinner state is not ok.
                    noDataHint.setVisibility(View.VISIBLE);
                    spinner.setClickable(false);
                }
            }
        }
    }

    private List<SpinnerItem> createSpinnerItemList(L10NEnum[] enums) {
        List<SpinnerItem> items = new ArrayList<>();

        // Null enums and enums whose localized label is empty are dropped; the enum itself becomes
        // the item value.
        for (L10NEnum e : enums) {
            if (e == null) {
                continue;
            }

            String label = e.toString(getContext());

            if (StringUtil.isEmpty(label)) {
                continue;
            }

            SpinnerItem item = new SpinnerItem(e, label);

            items.add(item);
        }

        return postProcessDataSource(items);
    }

    private List<SpinnerItem> createSpinnerItemList(List<?> enums) {
        List<SpinnerItem> items = new ArrayList<>();

        // item is reset for each entry, so an entry of an unknown type is skipped.
        SpinnerItem item = null;
        for (Object e : enums) {
            item = null;
            // LabelValueBean keeps its own value and label, a String is both value and label, and
            // an ExtEnumApiEbo uses its ordinal as the value.
            if (e instanceof LabelValueBean) {

                LabelValueBean<String, ?> labelValue = (LabelValueBean<String, ?>) e;
                item = new SpinnerItem(labelValue.getValue(), labelValue.getLabel());
            } else if (e instanceof String) {
                String labelValue = (String) e;
                item = new SpinnerItem(labelValue, labelValue);
            } else if (e instanceof ExtEnumApiEbo) {
                ExtEnumApiEbo labelValue = (ExtEnumApiEbo) e;
                item = new SpinnerItem(labelValue.getOrdinal(), labelValue.getLabel());
            }

            if (null != item) {
                items.add(item);
            }
        }

        return postProcessDataSource(items);
    }

    private List<SpinnerItem> postProcessDataSource(List<SpinnerItem> items) {

        // Comparator
        if(this.itemComparator != null) {
            // Sorting happens before the default row is inserted, so that row always ends up
            // first.
            Collections.sort(items, this.itemComparator);
        }

        // Default option

        if (defaultOptionEnabled ) {
            items.add(0, newDefaultOption());
        }

        return items;
    }

    /**
     * Always has a null value, which setValue(null) and the SelectionListener pass on as the
     * no-choice value.
     */
    private static class DefaultSpinnerItem extends SpinnerItem {

        public DefaultSpinnerItem(Context context, int defaultOptionTitleResId) {
            super(null, (defaultOptionTitleResId > 0) ? context.getString(defaultOptionTitleResId) : "");
        }
    }

    /**
     * Compares labels with a Collator for the default locale as it was when the comparator was
     * built.
     */
    public static class DefaultItemComparator implements Comparator<SpinnerItem> {

        private final Collator collator;

        public  DefaultItemComparator() {
            this.collator = Collator.getInstance(Locale.getDefault());
        }

        @Override
        public int compare(SpinnerItem item1, SpinnerItem item2) {
            return this.collator.compare(item1.getLabel(), item2.getLabel());
        }
    }

    /**
     * For upper level logic to set the spinner state to the first option, which supposedly invalid
     *
     */
    public void setToInitMode() {
        // Selects the prompt row only under a hint wrapper; a plain adapter is left untouched.
        if (null != spinner.getAdapter() && spinner.getAdapter() instanceof NoneDefaultSpinnerAdapter) {
            spinner.setSelection(0);
        }
    }

    /**
     * Returns the live adapter and list, not copies, so changes made through them bypass this
     * widget's bookkeeping.
     */
    public CgSpinnerAdapter getAdapter(){
        return adapter;
    }

    public List<SpinnerItem> getDataSource(){
        return datasource;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // May be called before onCreateContentView has created the spinner. The hint adapter is
        // told separately so it can grey its row text.
        if (spinner != null) {
            spinner.setEnabled(enabled);
            if (this.spinner.getAdapter() instanceof CgSpinnerWithHintAdapter) {
                ((CgSpinnerWithHintAdapter)spinner.getAdapter()).setEnabled(enabled);
            }
        }
    }

    /**
     * Matches the first datasource item with a non-null value equal to the argument, so a null
     * argument never matches. The break is needed because removing from datasource inside this
     * for-each would otherwise throw ConcurrentModificationException on the next step.
     */
    public void removeItem(Object value){
        if (this.adapter == null){
            return;
        }
        for (SpinnerItem item  : this.datasource) {
            if (item.getValue() != null && item.getValue().equals(value)){
                this.adapter.remove(item);
                this.datasource.remove(item);
                break;
            }
        }
    }

    private class SelectionListener implements AdapterView.OnItemSelectedListener {

        private AdapterView.OnItemSelectedListener innerListener;

        public void setInnerListener(AdapterView.OnItemSelectedListener listener) {
            this.innerListener = listener;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            SpinnerItem selectedItem = (SpinnerItem) parent.getItemAtPosition(position);
            // Positions that yield no item return at once: no value is stored and the inner
            // listener is not called.
            if (selectedItem == null){
                return;
            }
            setValueSilently(selectedItem.value);

            if (innerListener != null) {
                innerListener.onItemSelected(parent, view, position, id);
            }

            // Runs on each selection, after the value is stored and the inner listener has run.
            CgSpinner.this.enableDirtyMonitoring();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            if (innerListener != null) {
                innerListener.onNothingSelected(parent);
            }
        }

    }

    @Override
    protected boolean isInputWidget() {
        return true;
    }

}
