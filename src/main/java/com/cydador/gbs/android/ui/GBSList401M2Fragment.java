package com.cydador.gbs.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cydador.gbs.android.data.EventEbo;
import com.ralvovo.ama.data.Page;

/**
 * Shows events with a GBS401M2ItemView instead of the generic row view.
 */
public class GBSList401M2Fragment extends GBSList401M2CoreFragment {
    @Override
    protected ArrayAdapter<EventEbo> onCreateNewAdapter(Page<EventEbo> result) {
        return new ArrayAdapter<EventEbo>(getActivity(), 0, result.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final EventEbo data = (EventEbo) super.getItem(position);
                // A non-null convertView is assumed to be a GBS401M2ItemView from this adapter.
                GBS401M2ItemView itemView = (GBS401M2ItemView) convertView;
                if (itemView == null) {
                    itemView = GBS401M2ItemView_.build(getActivity());
                }
                itemView.bindDataToUI(data);
                return itemView;
            }
        };
    }
}
