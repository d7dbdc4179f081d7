/*
 * Narrows the 122M query screen so its flow-state spinner lists six states, installed just before
 * the base class binds the retrieved bean and lookups.
 */
package com.belvalia.ccn.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.data.PunchFlowStateFsm;
import com.belvalia.codegen.widget.CgSpinner;

import java.util.List;
import java.util.Map;

public class CCNQuery122M1Fragment extends CCNQuery122M1CoreFragment {

	@Override
    protected void bindDataToUI(ClockPunchReqQueryBean retrieve, Map<String, List<?>> lookups, View view){
		CgSpinner spinner = (CgSpinner) getView().findViewById(R.id.ccn_query122m1_field_flowstate);
		// The array order is the display order; unlike 111M, both cancellation states are
		// included, and setting them before super leaves the spinner filled when values are bound.
		spinner.setEnumDataSource(new PunchFlowStateFsm[] {
				PunchFlowStateFsm.Submitted,
				PunchFlowStateFsm.Approved,
				PunchFlowStateFsm.Rejected,
				PunchFlowStateFsm.Escalated,
				PunchFlowStateFsm.Cancelled,
				PunchFlowStateFsm.CancelledByApplicant
				});
		super.bindDataToUI(retrieve, lookups, view);
	}
}
