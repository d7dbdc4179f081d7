/*
 * Shows a fixed list of regions taken from regionTimezoneData and returns the one the user picks
 * to the calling activity. regionTimezoneData must be set before afterViews, which maps each entry
 * to a CountryEnum, fills the adapter and turns off paging and pull-to-refresh, so the listener
 * methods stay empty. A tap puts the chosen CountryEnum in the result Intent and finishes the
 * activity.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.RegionTimezoneData;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.ui.AmaListFragment;
import com.ralvovo.ama.util.CountryNameAdapter;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.solrotor.abs.android.data.CountryEnum;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;

/**
 * Class that represents the Country List view.
 *
 */
public class BDDCustom783M3CountryListFragment extends AmaListFragment<SingleFragmentActivity> implements PDRListView.IPDRListViewListener {

    /**
     * Key under which the chosen CountryEnum is placed in the result Intent.
     */
    public static final String EXTRA_POSITION = "position";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void refresh() {

    }

    public void onRefreshBtnClicked() {
        this.onRefresh();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Each entry's region constant name is mapped to the CountryEnum with the same name.
     */
    protected ArrayList<RegionTimezoneData> regionTimezoneData;

    protected IconSearchView searchView;

    protected PDRListView pdrListView;

    private CountryNameAdapter adapter;

    public void afterViews() {
        // Set page title
        UiUtils.setTitle(this.getActivity(), getString(com.belvalia.bdd.R.string.bdd_783m_3_header_selectRegion));
        searchView.setVisibility(View.GONE);
        pdrListView.setPDRListViewListener(this);
        pdrListView.setCustomProgressBar((SmoothProgressBar) this.getActivity().findViewById(R.id.extra_722m2_bar));

        // If afterViews runs again, the old adapter's items are cleared before a new adapter
        // replaces it.
        if (adapter != null) {
            adapter.clear();
        }

        ArrayList<CountryEnum> list = new ArrayList<CountryEnum>();
        for (int i = 0; i < regionTimezoneData.size(); i++) {
            list.add(CountryEnum.getEnum(regionTimezoneData.get(i).region.name()));
        }

        // The click listener goes to the adapter; each item view is expected to carry its
        // CountryEnum as its tag.
        adapter = CountryNameAdapter.newInstance(getActivity(), R.layout.view_country_spinner, onCountryListItemClick, list);

        setListAdapter(adapter);

        adapter.notifyDataSetChanged();

        pdrListView.setVisibility(View.VISIBLE);

        // The list is complete once built, so load-more and pull-to-refresh are both turned off.
        pdrListView.setEnableLoadMore(false);
        pdrListView.setPullRefreshEnable(false);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    View.OnClickListener onCountryListItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The result code is RequestCodeStore.SELECT_REGION, so the caller must check for that
            // value. The enum travels through the Intent as a Serializable extra.
            CountryEnum country = (CountryEnum) v.getTag();
            Intent i = new Intent();
            i.putExtra(EXTRA_POSITION, country);
            getActivity().setResult(RequestCodeStore.SELECT_REGION, i);
            getActivity().finish();
        }
    };
}
