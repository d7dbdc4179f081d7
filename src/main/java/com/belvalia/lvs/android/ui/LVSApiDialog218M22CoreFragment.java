/*
 * Drives the reject-leave dialog of function 218M. onCreate looks up the function and its
 * ApiDialog218M22 page from appMeta once the base class is set up. The three getters hand that
 * metadata to the CgApiDialog base, and executeApiBG sends the reject call through the 218M
 * resource. appMeta must be assigned before onCreate, which dereferences it without a check.
 */
package com.belvalia.lvs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgApiDialog;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lvs.android.data.LeaveRequestEbo;
import com.belvalia.lvs.android.data.LeaveRequestQueryBean;
import com.belvalia.lvs.android.data.LeaveRequestRejectLeaveArgData;
import com.belvalia.lvs.android.meta.LVSApp;
import com.belvalia.lvs.android.resource.LVS218MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class LVSApiDialog218M22CoreFragment extends CgApiDialog<LeaveRequestEbo, LVS218MRsc, LeaveRequestQueryBean, LeaveRequestRejectLeaveArgData> {
	protected LVSApp appMeta;


	private CgFunction cgFunc;
	private CgPage createPage;
	
	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);

		cgFunc = appMeta.getFunction("218M");
		createPage = cgFunc.getPage("ApiDialog218M22");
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
	protected RestResult<LeaveRequestEbo> executeApiBG(LeaveRequestEbo ebo, LeaveRequestRejectLeaveArgData apiData, Ids ids) {
		// Waits for the resource's synchronous reject call and returns its RestResult to the base
		// class unchanged.
		RestResult<LeaveRequestEbo> restResult = getRsc().rejectLeaveFromApiDialog218M22Sync(ebo, apiData, ids);
		return restResult;
	}
}
