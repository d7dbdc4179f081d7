/*
 * Replaces the default grid cell for each leave flow log entry with a status log view filled from
 * that entry.
 */
package com.belvalia.lve.android.ui;

import android.view.View;

import com.belvalia.lve.android.data.LeaveFlowLogEbo;
import com.belvalia.lve.android.ui.views.EmbeddedServiceStatusLogView;
import com.belvalia.lve.android.ui.views.EmbeddedServiceStatusLogView_;

public class LVEGrid121M10Fragment extends LVEGrid121M10CoreFragment {

    @Override
    protected View getCustomGridItem(LeaveFlowLogEbo data) {
        // A new view is built on every call; no cell is reused.
        EmbeddedServiceStatusLogView view = EmbeddedServiceStatusLogView_.build(getActivity());
        view.initView(data);
        return view;
    }

}
