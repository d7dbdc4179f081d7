/*
 * Replaces the CgListItemInnerView rows of the core M2 list with FCK105M2ItemView, so each
 * FlowAccountEbo is bound by a dedicated item view. A recycled view is reused if present;
 * otherwise one is built with FCK105M2ItemView_.build.
 */
package com.belvalia.fck.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.fck.android.data.FlowAccountEbo;
import com.ralvovo.ama.data.Page;

public class FCKList105M2Fragment extends FCKList105M2CoreFragment {

    @Override
    protected ArrayAdapter<FlowAccountEbo> onCreateNewAdapter(final Page<FlowAccountEbo> page) {
        // The resource id 0 is never used for inflation, since getView creates every row itself.
        return new ArrayAdapter<FlowAccountEbo>(getActivity(),0, page.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FlowAccountEbo item = getItem(position);
                // Recycled views come only from this adapter, so they are always FCK105M2ItemView.
                FCK105M2ItemView view = (FCK105M2ItemView) convertView;

                if (view == null)
                    view = FCK105M2ItemView_.build(getActivity());

                view.bindDataToUI(item);

                return view;
            }
        };
    }
}
