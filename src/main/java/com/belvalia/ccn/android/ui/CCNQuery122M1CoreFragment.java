/*
 * Query screen for function 122M that binds a ClockPunchReqQueryBean with CCN122MRsc resources
 * through CgQueryFragment. onCreate resolves the function and its Query122M1 page from appMeta,
 * and the getters pass both to the base class.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN122MRsc;
import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

public class CCNQuery122M1CoreFragment extends CgQueryFragment<ClockPunchReqQueryBean, CCN122MRsc, ClockPunchReqQueryBean> {
	protected CCNApp appMeta;

	private CgFunction cgFunc;
	private CgPage queryPage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// CCNQuery122M1Fragment_ assigns appMeta in init_ just before this onCreate runs.
		cgFunc = appMeta.getFunction("122M");
		queryPage = cgFunc.getPage("Query122M1");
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
}
