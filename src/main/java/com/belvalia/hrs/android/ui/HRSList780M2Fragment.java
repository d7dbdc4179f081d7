/*
 * Replaces the parent's generic list rows with HRSList780M2ItemView rows, while data loading, the
 * pages and the query setup all stay inherited.
 */
package com.belvalia.hrs.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.hrs.android.data.CustWorkTimeSlotEbo;
import com.ralvovo.ama.data.Page;

public class HRSList780M2Fragment extends HRSList780M2CoreFragment {

    @Override
    protected ArrayAdapter<CustWorkTimeSlotEbo> onCreateNewAdapter(Page<CustWorkTimeSlotEbo> data) {
        // Layout id 0 is unused because getView is overridden. A recycled row is reused when
        // convertView is supplied; otherwise a new one is built through HRSList780M2ItemView_. The
        // row is then bound to its record.
        return new ArrayAdapter<CustWorkTimeSlotEbo>(getActivity(), 0, data.getList()) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                CustWorkTimeSlotEbo ebo   = getItem(position);

                HRSList780M2ItemView view = (HRSList780M2ItemView) convertView;
                if (view == null) {
                    view = HRSList780M2ItemView_.build(getActivity());
                }

                view.bindDataToUI(ebo);

                return view;
            }
        };
    }
}
