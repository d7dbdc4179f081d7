/*
 * Query screen for function 111M that binds a ClockPunchReqQueryBean with CCN111MRsc resources
 * through CgQueryFragment. onCreate resolves the function and its Query111M1 page from appMeta,
 * and the three getters hand both back to the base class. bindDataToUI loads the flow-state
 * spinner with four states and then lets the base class bind the bean and lookups.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.data.PunchFlowStateFsm;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN111MRsc;
import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgSpinner;

import java.util.List;
import java.util.Map;

public class CCNQuery111M1Fragment extends CgQueryFragment<ClockPunchReqQueryBean, CCN111MRsc, ClockPunchReqQueryBean> {
	protected CCNApp appMeta;

	private CgFunction cgFunc;
	private CgPage queryPage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// appMeta must already be assigned when onCreate runs. These lookups happen after
		// super.onCreate, so any getter the base class calls during its own onCreate still returns
		// null.
		cgFunc = appMeta.getFunction("111M");
		queryPage = cgFunc.getPage("Query111M1");
	}

	@Override
	protected CgApp getAppMeta() {
		return appMeta;
	}

	@Override
	protected CgFunction getCgFunction() {
		return cgFunc;
	}

	@Override
	public CgPage getCgPage() {
		return queryPage;
	}
	
	@Override
    protected void bindDataToUI(ClockPunchReqQueryBean retrieve, Map<String, List<?>> lookups, View view){
		CgSpinner spinner = (CgSpinner) getView().findViewById(R.id.ccn_query111m1_field_flowstate);
		// Only these four states are offered, in this order; Cancelled and CancelledByApplicant
		// are absent here, unlike the 122M and 123M screens.
		spinner.setEnumDataSource(new PunchFlowStateFsm[] {
				PunchFlowStateFsm.Submitted,
				PunchFlowStateFsm.Approved,
				PunchFlowStateFsm.Rejected,
				PunchFlowStateFsm.Escalated
				});
		// Because the source is set before calling super, the spinner already holds its choices
		// when the base class binds values into it.
		super.bindDataToUI(retrieve, lookups, view);
	}
}
