package com.belvalia.hrs.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.hrs.android.data.JobTitleEbo;
import com.ralvovo.ama.data.Page;

/**
 * Job title list whose rows are HRSList760M2ItemViews: the row's name is an Include field, which
 * the generic item view leaves to the page.
 */
public class HRSList760M2Fragment extends HRSList760M2CoreFragment {

    @Override
    protected ArrayAdapter<JobTitleEbo> onCreateNewAdapter(Page<JobTitleEbo> result) {
        return new ArrayAdapter<JobTitleEbo>(getActivity(), 0, result.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                HRSList760M2ItemView view = (HRSList760M2ItemView) convertView;
                if (view == null) {
                    view = HRSList760M2ItemView_.build(getActivity());
                }
                view.bindDataToUI(getItem(position));
                return view;
            }
        };
    }
}
