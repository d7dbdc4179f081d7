/*
 * Gives the 502M2 member list an adapter that shows each OrgMemberEbo of a result page in an
 * ORGColleaguesItemView, reusing recycled rows where possible.
 */
package com.belvalia.org.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.org.android.data.OrgMemberEbo;
import com.ralvovo.ama.data.Page;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ORGList502M2Fragment extends ORGList502M2CoreFragment {
    private static final Logger logger = LoggerFactory.getLogger(ORGList502M2Fragment.class);

    @Override
    protected ArrayAdapter<OrgMemberEbo> onCreateNewAdapter(Page<OrgMemberEbo> pageData) {
        logger.debug("onCreateNewAdapter");

        // Resource id 0 is never inflated, because getView is overridden and builds its own rows.
        return new ArrayAdapter<OrgMemberEbo>(getActivity(), 0, pageData.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                OrgMemberEbo entity = getItem(position);

                // Recycled rows are cast to ORGColleaguesItemView_, the type this adapter creates.
                // Binding then overwrites whatever item the row showed before.
                ORGColleaguesItemView view = (ORGColleaguesItemView_)convertView;
                if (null == view) {
                    // Now create a new one
                    view = ORGColleaguesItemView_.build(getActivity());
                }

                view.bindDataToUI(entity);
                return view;
            }
        };
    }
}
