/*
 * Swaps the core fragment's generic CgListItemInnerView rows for GBS403M2ItemView rows; querying
 * and page setup stay as GBSList403M2CoreFragment defines them.
 */
package com.cydador.gbs.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cydador.gbs.android.data.EventEbo;
import com.ralvovo.ama.data.Page;

public class GBSList403M2Fragment extends GBSList403M2CoreFragment {
    @Override
    protected ArrayAdapter<EventEbo> onCreateNewAdapter(Page<EventEbo> result) {
        return new ArrayAdapter<EventEbo>(getActivity(), 0, result.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final EventEbo data = (EventEbo) super.getItem(position);
                // Reuses the recycled row when given one and builds a new GBS403M2ItemView
                // otherwise, then rebinds it because a reused row still holds its old item.
                GBS403M2ItemView itemView = (GBS403M2ItemView) convertView;
                if (itemView == null) {
                    itemView = GBS403M2ItemView_.build(getActivity());
                }
                itemView.bindDataToUI(data);
                return itemView;
            }
        };
    }
}
