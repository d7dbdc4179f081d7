/*
 * Replaces the core M11 list adapter so that each CashFlowEbo in a page is drawn by an
 * FCK105M11ItemView. A recycled row view is reused when one is passed in; otherwise a new one is
 * built with FCK105M11ItemView_.build.
 */
package com.belvalia.fck.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.fck.android.data.CashFlowEbo;
import com.ralvovo.ama.data.Page;

public class FCKList105M11Fragment extends FCKList105M11CoreFragment {

    @Override
    protected ArrayAdapter<CashFlowEbo> onCreateNewAdapter(final Page<CashFlowEbo> page) {
        // The layout id 0 is never inflated, because getView is overridden and builds its own
        // rows.
        return new ArrayAdapter<CashFlowEbo>(getActivity(),0, page.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CashFlowEbo item = getItem(position);
                // The cast holds because this adapter only ever returns FCK105M11ItemView rows, so
                // any recycled view is one of them.
                FCK105M11ItemView view = (FCK105M11ItemView) convertView;

                if (view == null)
                    view = FCK105M11ItemView_.build(getActivity());

                view.bindDataToUI(item);

                return view;
            }
        };
    }
}
