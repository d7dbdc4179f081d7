/*
 * Supplies each flow-log grid row as a status-log view, created through its static build method
 * with the hosting activity as context and filled from the flow-log entry by initView.
 */
package com.belvalia.ers.android.ui;

import android.view.View;

import com.belvalia.ers.android.data.ExpenseFlowLogEbo;
import com.belvalia.lve.android.ui.views.EmbeddedServiceStatusLogView;
import com.belvalia.lve.android.ui.views.EmbeddedServiceStatusLogView_;

public class ERSGrid121M15Fragment extends ERSGrid121M15CoreFragment {
    @Override
    protected View getCustomGridItem(ExpenseFlowLogEbo expenseFlowLogEbo) {
        EmbeddedServiceStatusLogView detailView = EmbeddedServiceStatusLogView_.build(getActivity());
        detailView.initView(expenseFlowLogEbo);
        return detailView;
    }
}
