/*
 * Specializes the 141M query page so that its flow-state spinner offers a fixed set of six punch
 * flow states before the usual binding runs.
 */
package com.belvalia.ccn.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.data.PunchFlowStateFsm;
import com.belvalia.codegen.widget.CgSpinner;

import java.util.List;
import java.util.Map;

public class CCNQuery141M1Fragment extends CCNQuery141M1CoreFragment {

	@Override
	protected void bindDataToUI(ClockPunchReqQueryBean dto,
			Map<String, List<?>> lookup, View rootView) {
		CgSpinner spinner = (CgSpinner) getView().findViewById(
				R.id.ccn_query141m1_field_flowstate);
		// The data source is set before super.bindDataToUI, so the spinner already has its six
		// options when the parent's binding runs.
		spinner.setEnumDataSource(new PunchFlowStateFsm[]{PunchFlowStateFsm.Submitted,
				PunchFlowStateFsm.Approved, PunchFlowStateFsm.Rejected,
				PunchFlowStateFsm.Escalated, PunchFlowStateFsm.Cancelled,
				PunchFlowStateFsm.CancelledByApplicant});

		super.bindDataToUI(dto, lookup, rootView);
	}

}
