/*
 * Binds the generic API dialog to the "121M" function and its "ApiDialog121M24" page, and routes
 * the dialog's action to the approve call on CCN121MRsc. appMeta must be assigned before onCreate
 * runs, because onCreate reads the function and page from it.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqApproveArgData;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN121MRsc;
import com.belvalia.codegen.fragment.CgApiDialog;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class CCNApiDialog121M24CoreFragment extends CgApiDialog<ClockPunchReqEbo, CCN121MRsc, ClockPunchReqQueryBean, ClockPunchReqApproveArgData> {
	protected CCNApp appMeta;

	private CgFunction cgFunc;

	private CgPage createPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The page is resolved from the function, so this order is needed.
		cgFunc = appMeta.getFunction("121M");
		createPage = cgFunc.getPage("ApiDialog121M24");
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
	protected RestResult<ClockPunchReqEbo> executeApiBG(ClockPunchReqEbo editEbo, ClockPunchReqApproveArgData viewArgData, Ids ids) {
		// Sends the edited request and the approve arguments through the synchronous resource
		// call.
		return getRsc().approveFromApiDialog121M24Sync(editEbo, viewArgData, ids);
	}
}
