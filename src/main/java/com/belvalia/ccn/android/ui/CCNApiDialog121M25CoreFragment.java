/*
 * Binds the generic API dialog to the "121M" function and its "ApiDialog121M25" page, and routes
 * the dialog's action to the reject call on CCN121MRsc. appMeta must be assigned before onCreate
 * runs, because onCreate reads the function and page from it.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.data.ClockPunchReqRejectArgData;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN121MRsc;
import com.belvalia.codegen.fragment.CgApiDialog;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class CCNApiDialog121M25CoreFragment extends CgApiDialog<ClockPunchReqEbo, CCN121MRsc, ClockPunchReqQueryBean, ClockPunchReqRejectArgData> {
	protected CCNApp appMeta;

	private CgFunction cgFunc;

	private CgPage createPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The page is resolved from the function, so this order is needed.
		cgFunc = appMeta.getFunction("121M");
		createPage = cgFunc.getPage("ApiDialog121M25");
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
	protected RestResult<ClockPunchReqEbo> executeApiBG(ClockPunchReqEbo editEbo, ClockPunchReqRejectArgData viewArgData, Ids ids) {
		// Sends the edited request and the reject arguments through the synchronous resource call.
		return getRsc().rejectFromApiDialog121M25Sync(editEbo, viewArgData, ids);
	}
}
