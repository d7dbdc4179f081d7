/*
 * Shows the list rows as LVE142LeaveDayItemView items: each row reuses the recycled view when one
 * is passed in, otherwise it builds a new one, and then fills it from the LeaveReqEbo at that
 * position.
 */
package com.belvalia.lve.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.ui.views.LVE142LeaveDayItemView;
import com.belvalia.lve.android.ui.views.LVE142LeaveDayItemView_;
import com.ralvovo.ama.data.Page;

public class LVEList121M2LeaveDaysFragment extends LVEList121M2CoreFragment {

    @Override
    protected ArrayAdapter<LeaveReqEbo> onCreateNewAdapter(Page<LeaveReqEbo> results) {
        // The layout resource is 0 because getView is overridden and never inflates from it.
        final ArrayAdapter arrayAdapter = new ArrayAdapter<LeaveReqEbo>(getActivity(), 0, results.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LeaveReqEbo result = getItem(position);
                // Assumes every recycled row was built by this adapter; a null convertView falls
                // through to a fresh build.
                LVE142LeaveDayItemView itemView = (LVE142LeaveDayItemView_) convertView;
                if (itemView == null) {
                    itemView = LVE142LeaveDayItemView_.build(getActivity());
                }
                // Runs for reused rows too, so a recycled view always shows the current item
                // rather than its previous one.
                itemView.initView(result);

                return itemView;
            }
        };

        return arrayAdapter;
    }
}
