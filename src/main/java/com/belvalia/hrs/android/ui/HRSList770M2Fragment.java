/*
 * Changes only how the rows of the 770M list look: each row is an HRSDeputyItemView made by
 * HRSDeputyItemView_.build and filled through bindDataToUI, while setup and querying stay in
 * HRSList770M2CoreFragment.
 */
package com.belvalia.hrs.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.hrs.android.data.EmployeeEbo;
import com.ralvovo.ama.data.Page;

public class HRSList770M2Fragment extends HRSList770M2CoreFragment {

    @Override
    protected ArrayAdapter<EmployeeEbo> onCreateNewAdapter(Page<EmployeeEbo> page) {
        return new ArrayAdapter<EmployeeEbo>(getActivity(), 0, page.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EmployeeEbo item = getItem(position);
                // A recycled row is cast and rebound, which assumes this adapter created every
                // convertView.
                HRSDeputyItemView itemView  = (HRSDeputyItemView) convertView;

                if (itemView == null) {
                    itemView = HRSDeputyItemView_.build(getActivity());
                }

                itemView.bindDataToUI(item);

                return itemView;
            }
        };
    }
}
