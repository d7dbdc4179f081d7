/*
 * Keeps the 151M list behaviour of its parent but draws each clock-punch request with
 * CCN151M2ItemView, bound together with the tenant id of the current context.
 */
package com.belvalia.ccn.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.ralvovo.ama.data.Page;

public class CCNList151M2Fragment extends CCNList151M2CoreFragment {

    @Override
    protected ArrayAdapter<ClockPunchReqEbo> onCreateNewAdapter(
            Page<ClockPunchReqEbo> dataList) {

        return new ArrayAdapter<ClockPunchReqEbo>(getActivity(), 0, dataList.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ClockPunchReqEbo rowData = getItem(position);

                final CCN151M2ItemView itemView;

                if (convertView != null) {
                    // The cast holds because every row this adapter creates comes from
                    // CCN151M2ItemView_.build.
                    itemView = (CCN151M2ItemView) convertView;
                } else {
                    itemView = CCN151M2ItemView_.build(getActivity());
                }

                // Unlike the parent's generic rows, binding here also passes the tenant id taken
                // from getCgContext.
                itemView.bindDataToUI(rowData, getCgContext().getTenantId());

                return itemView;
            }

        };

    }

}
