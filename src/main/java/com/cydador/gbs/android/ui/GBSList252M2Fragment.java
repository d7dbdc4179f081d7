package com.cydador.gbs.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cydador.gbs.android.data.EventEbo;
import com.ralvovo.ama.data.Page;

/**
 * Shows events with a GBS252M2ItemView instead of the generic row view.
 */
public class GBSList252M2Fragment extends GBSList252M2CoreFragment {
    @Override
    protected ArrayAdapter<EventEbo> onCreateNewAdapter(Page<EventEbo> result) {
        return new ArrayAdapter<EventEbo>(getActivity(), 0, result.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final EventEbo data = (EventEbo) super.getItem(position);
                // A non-null convertView is assumed to be a GBS252M2ItemView from this adapter.
                GBS252M2ItemView itemView = (GBS252M2ItemView) convertView;
                if (itemView == null) {
                    itemView = GBS252M2ItemView_.build(getActivity());
                }
                itemView.bindDataToUI(data);
                return itemView;
            }
        };
    }
}
