/*
 * Fills the flow-state spinner of query page 143M1 with a fixed list of seven request states, then
 * hands off to the inherited binding, so the base binding runs with the spinner's choices already
 * set.
 */
package com.belvalia.rfa.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgSpinner;
import com.belvalia.rfa.android.data.RequestFlowStateFsm;
import com.belvalia.rfa.android.data.RequestQueryBean;

import java.util.List;
import java.util.Map;

public class RFAQuery143M1Fragment extends RFAQuery143M1CoreFragment {

	@Override
	protected void bindDataToUI(RequestQueryBean bean,
			Map<String, List<?>> referenceLists, View v) {
		
		// The spinner is looked up in the fragment's own root view rather than in v; if the layout
		// has no such field, the data source is skipped and binding still goes ahead.
		CgSpinner spinnerStates= (CgSpinner)this.getView().findViewById(R.id.rfa_query143m1_field_flowstate);
		RequestFlowStateFsm[] spinnerData={RequestFlowStateFsm.Submitted, RequestFlowStateFsm.Approved
				, RequestFlowStateFsm.Rejected, RequestFlowStateFsm.Escalated, RequestFlowStateFsm.CancelledByApplicant
				,RequestFlowStateFsm.Withdrawing, RequestFlowStateFsm.Withdrawn};
		if(spinnerStates!=null){
			spinnerStates.setEnumDataSource(spinnerData);
		}
		
		super.bindDataToUI(bean, referenceLists, v);
	}

	
}
