/*
 * Runs a query page that has a single field for a CgQueryFragment. When the view is created, it
 * takes the page's first field and wires up the search view, or the filter bar if the layout has
 * no search view. An IME search action and a filter tap both pass their value to
 * dispatchSimpleSearchEvent, which forwards it to onSimpleSearch only when the parent fragment is
 * a CgListFragment. The search view's action button ends the search and calls the parent's
 * onExitSearchMode. The view and field members stay null until onViewCreated has run.
 */
package com.belvalia.codegen.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.codegen.R;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.utils.BeanUtils;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.L10NEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.BDDSvcTopFilterView;
import com.ralvovo.ama.widget.IconSearchView;

import java.util.ArrayList;
import java.util.List;

public class SimpleQueryImpl<EBO extends BaseQueryBean, RSC, QB extends EBO> implements QueryPageImpl<EBO, RSC, QB> {
    private IconSearchView  searchView;
    private BDDSvcTopFilterView filterBar;

    private CgField queryField;

    private final CgQueryFragment<EBO, RSC, QB> fragInstance;
    /**
     * The fragment provides the page metadata, the activity, the field data sources and the parent
     * fragment that events are sent to.
     */
    public SimpleQueryImpl(CgQueryFragment<EBO, RSC, QB> fragInstance) {
        this.fragInstance = fragInstance;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        searchView = view.findViewById(R.id.search_view);
        filterBar = (BDDSvcTopFilterView) view.findViewById(R.id.filter_bar);

        List<CgField> fields = fragInstance.getCgPage().getAllField();
        // This is the first field that is not a child page, in declaration order, because CgPage
        // keeps its fields in a LinkedHashMap. The page needs at least one such field, or get(0)
        // throws.
        queryField = fields.get(0);

        // If the layout has both views, only the search view is set up; if it has neither, nothing
        // is wired.
        if (searchView != null) {
            setupSearchView();
        } else if (filterBar != null) {
            setupFilterBar();
        }
    }

    /**
     * Gives the same visible state as a submitted search (text filled, action button shown) but
     * dispatches no search; it does nothing when there is no search view.
     */
    public void setSearchText(String uid){
        if(searchView != null) {
            searchView.setSearchInputText(uid);
            searchView.toggleActionButton(true);
        }
    }

    private void setupSearchView() {
        searchView.setVisibility(View.VISIBLE);
        searchView.setBackgroundResource(R.drawable.bg_bdd749m_search);

        Activity act = fragInstance.getActivity();
        // The label comes from the string resource named appCode_pageid_label_fieldCode, and the
        // hint is the common enter prefix followed by that label.
        String fieldLabel = act.getString(queryField.getLabelId(act));
        if (StringUtil.isNonEmpty(fieldLabel)) {
            searchView.setHint(act.getString(R.string.abs_system_common_hint_enter) + fieldLabel);
        }
        // The action button stays hidden until a search is submitted, so from then on it serves as
        // the control for leaving the search.
        searchView.toggleActionButton(false);

        searchView.setListener(new IconSearchView.Listener() {
            @Override
            public void onSearchInputChanged(CharSequence str, boolean isEmpty) {
            }

            @Override
            public void onActionButtonClicked() {
                // The search is closed first, then the parent CgListFragment is told to leave
                // search mode; any other kind of parent gets nothing.
                searchView.finishSearch();

                Fragment parentFrag = fragInstance.getParentFragment();
                if (parentFrag instanceof CgListFragment)
                    ((CgListFragment)parentFrag).onExitSearchMode();
            }
        });

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH is consumed; returning false for other actions leaves
                // them to the default handling of the text view.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        searchView.toggleActionButton(true);
                        searchView.hideSoftInput();
                        // The raw typed text is the search value, and it may be empty.
                        dispatchSimpleSearchEvent(searchView.getSearchInputText());
                        return true;
                }

                return false;
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public BDDSvcTopFilterView getFilterBar() {
        return filterBar;
    }

    protected void setupFilterBar() {
        Activity act = fragInstance.getActivity();

        // This is a raw List because it holds either the LabelValueBean list built below or
        // whatever the field data source has stored.
        List valueLabelList;
        CgField field;

        field = queryField;

        Class fieldType = field.getRealTypeClass();
        if (fieldType.isEnum()) {
            // The enum's constants must be L10NEnum. Each one becomes a LabelValueBean whose label
            // is its localized text and whose value is the constant itself.
            L10NEnum[] all = BeanUtils.getAllEnumConstants(fieldType);

            valueLabelList = new ArrayList<>();
            for (L10NEnum lne : all) {
                valueLabelList.add(new LabelValueBean(lne.toString(act), lne));
            }
        } else {
            // Other types use the options stored in the fragment's data source under the field
            // code; a missing entry gives null.
            valueLabelList = fragInstance.getFieldDataSource().get(field.getFieldCode());
        }

        // When there are no options, the bar is neither bound nor given a click listener.
        if (valueLabelList == null) {
            return;
        }

        filterBar.bindData(0, valueLabelList, null);
        filterBar.isShowSearchIcon(false);
        // A tap dispatches the filter's value, which is the enum constant itself for enum fields.
        filterBar.setFilterClickListener(new BDDSvcTopFilterView.FilterClickListener() {
            @Override
            public void onFilterClick(Integer position, Object value) {
                dispatchSimpleSearchEvent(value);
            }
        });
    }

    /**
     * Asks a CgListFragment parent to reload; any other parent is ignored.
     */
    private void dispatchReloadEvent() {
        Fragment parentFrag = fragInstance.getParentFragment();
        if (parentFrag instanceof CgListFragment)
            ((CgListFragment)parentFrag).reload();
    }

    private void dispatchSimpleSearchEvent(Object value) {
        Fragment parentFrag = fragInstance.getParentFragment();
        if (parentFrag instanceof CgListFragment)
            ((CgListFragment)parentFrag).onSimpleSearch(value);
    }
}
