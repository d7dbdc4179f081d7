/*
 * When the view is created, the list is filled from the hosting activity's tenants of the
 * TenantType argument. Each row's checkmark is computed at draw time by asking the activity
 * whether its selection holds that tenant. The host must be a BDDShareLinkActivity, otherwise the
 * casts throw ClassCastException.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.cydador.acc.android.util.ObtainTenant.TenantLocalInfo;
import com.cydador.acc.android.util.ObtainTenant.TenantType;
import com.cydador.bdd.android.ui.SelectTenantItemView;
import com.cydador.bdd.android.ui.SelectTenantItemView_;

import java.util.ArrayList;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

/**
 * One screen of BDDShareLinkActivity: lists the activity's tenants of one type. The selection is
 * kept by the activity; a tap is handed to it and rows show whether it holds the tenant.
 */
@EFragment
public class BDDShareLinkFragment extends ListFragment {

    /**
     * Filled from the fragment arguments by the generated subclass before onCreate; it picks which
     * tenant list onViewCreated loads.
     */
    @FragmentArg
    protected TenantType TenantType;

    /**
     * Null until onViewCreated, which is why forceNotifyDataChanged checks it.
     */
    private TenantAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is made for each created view and gets a copy of the current entries;
        // later changes to the activity's list appear only after the view is rebuilt.
        adapter = new TenantAdapter(getShareLinkActivity());
        adapter.addAll(getShareLinkActivity().getTenantList(TenantType));
        setListAdapter(adapter);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The checkmarks change only when the rows redraw, for example through
        // forceNotifyDataChanged.
        getShareLinkActivity().invaliliateSelected(adapter.getItem(position));
    }

    /**
     * Redraws the rows, so their checkmarks follow the activity's current selection.
     */
    public void forceNotifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private BDDShareLinkActivity getShareLinkActivity() {
        return (BDDShareLinkActivity) getActivity();
    }

    private class TenantAdapter extends ArrayAdapter<TenantLocalInfo> {

        TenantAdapter(BDDShareLinkActivity activity) {
            // Resource -1 is never inflated, because getView builds its own rows.
            super(activity, -1, new ArrayList<TenantLocalInfo>());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as-is, since this adapter only ever creates
            // SelectTenantItemView rows.
            SelectTenantItemView view = (convertView != null) ? (SelectTenantItemView) convertView : SelectTenantItemView_.build(getContext());
            TenantLocalInfo info = getItem(position);
            // Membership is tested with the tenant's equals, freshly at every draw.
            boolean isSelected = getShareLinkActivity().getSelectedTenent().contains(info);
            view.setTag(info);
            view.bind(new BDD857MSelectTenantFrameActivity.TenantViewModel(info.getTid(), info.getDispName(), info.getDispPhotoUrl(), new ArrayList<BDD857MSelectTenantFrameActivity.TenantType>(), -1, true, true, isSelected));
            return view;
        }
    }
}
