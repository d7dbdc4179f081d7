/*
 * Binds the generic API dialog to the "111M" function and its "ApiDialog111M31" page, and routes
 * the dialog's action to the cancel-request call on CCN111MRsc. appMeta must be assigned before
 * onCreate runs, because onCreate reads the function and page from it.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqCancelReqArgData;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN111MRsc;
import com.belvalia.codegen.fragment.CgApiDialog;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class CCNApiDialog111M31CoreFragment extends CgApiDialog<ClockPunchReqEbo, CCN111MRsc, ClockPunchReqQueryBean, ClockPunchReqCancelReqArgData> {
	protected CCNApp appMeta;

	private CgFunction cgFunc;

	private CgPage createPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The function is looked up first because the page is resolved from it.
		cgFunc = appMeta.getFunction("111M");
		createPage = cgFunc.getPage("ApiDialog111M31");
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
	protected RestResult<ClockPunchReqEbo> executeApiBG(ClockPunchReqEbo editEbo, ClockPunchReqCancelReqArgData viewArgData, Ids ids) {
		// Runs on a background path and returns the REST result to the dialog base class.
		return getRsc().cancelReqFromApiDialog111M31Sync(editEbo, viewArgData, ids);
	}
}
