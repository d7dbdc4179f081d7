/*
 * Drives the escalate-leave dialog of function 218M. onCreate resolves the function and its
 * ApiDialog218M23 page from appMeta after the base setup. The getters expose that metadata to the
 * CgApiDialog base, and executeApiBG performs the escalate call through the 218M resource. appMeta
 * has to be assigned before onCreate runs, since it is dereferenced there without a check.
 */
package com.belvalia.lvs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgApiDialog;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lvs.android.data.LeaveRequestEbo;
import com.belvalia.lvs.android.data.LeaveRequestEscalateLeaveArgData;
import com.belvalia.lvs.android.data.LeaveRequestQueryBean;
import com.belvalia.lvs.android.meta.LVSApp;
import com.belvalia.lvs.android.resource.LVS218MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class LVSApiDialog218M23CoreFragment extends CgApiDialog<LeaveRequestEbo, LVS218MRsc, LeaveRequestQueryBean, LeaveRequestEscalateLeaveArgData> {
	protected LVSApp appMeta;


	private CgFunction cgFunc;
	private CgPage createPage;
	
	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);

		cgFunc = appMeta.getFunction("218M");
		createPage = cgFunc.getPage("ApiDialog218M23");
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
		return createPage;
	}

	@Override
	protected RestResult<LeaveRequestEbo> executeApiBG(LeaveRequestEbo ebo, LeaveRequestEscalateLeaveArgData apiData, Ids ids) {
		// Blocks on the synchronous escalate call; its result goes back to the base class as is.
		RestResult<LeaveRequestEbo> restResult = getRsc().escalateLeaveFromApiDialog218M23Sync(ebo, apiData, ids);
		return restResult;
	}
}
