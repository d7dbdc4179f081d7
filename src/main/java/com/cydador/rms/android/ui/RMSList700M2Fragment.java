/*
 * Shows room booking requests in rows of a dedicated item view and calls reload each time the
 * fragment resumes, so the list is fetched again when the user returns.
 */
package com.cydador.rms.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.ralvovo.ama.data.Page;

public class RMSList700M2Fragment extends RMSList700M2CoreFragment {

    @Override
    protected ArrayAdapter<RoomBookingReqEbo> onCreateNewAdapter(Page<RoomBookingReqEbo> page) {
        return new ArrayAdapter<RoomBookingReqEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                RoomBookingReqEbo item = getItem(position);
                // The cast assumes any recycled view came from this adapter. A null convertView
                // means no row is available for reuse, so a new one is built.
                RMS700M2MyBookingItemView itemView = (RMS700M2MyBookingItemView) convertView;

                if (itemView == null) {
                    itemView = RMS700M2MyBookingItemView_.build(getActivity());
                }

                itemView.bindDataToUI(item);
                return itemView;
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }
}
