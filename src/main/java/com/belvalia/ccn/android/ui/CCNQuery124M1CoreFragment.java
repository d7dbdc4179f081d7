/*
 * Query screen for function 124M that binds a GroupSummaryQueryBean with CCN124MRsc resources
 * through CgQueryFragment. onCreate resolves the function and its Query124M1 page from appMeta,
 * and the getters pass both to the base class.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.GroupSummaryQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN124MRsc;
import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

public class CCNQuery124M1CoreFragment extends CgQueryFragment<GroupSummaryQueryBean, CCN124MRsc, GroupSummaryQueryBean> {
	protected CCNApp appMeta;

	private CgFunction cgFunc;
	private CgPage queryPage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// appMeta has to be assigned before onCreate runs, or this call throws.
		cgFunc = appMeta.getFunction("124M");
		queryPage = cgFunc.getPage("Query124M1");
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
