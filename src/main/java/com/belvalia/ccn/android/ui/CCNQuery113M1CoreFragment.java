/*
 * Query screen for function 113M that binds a PersonalSummaryQueryBean with CCN113MRsc resources
 * through CgQueryFragment. onCreate resolves the function and its Query113M1 page from appMeta,
 * and the getters pass both to the base class.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.PersonalSummaryQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN113MRsc;
import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

public class CCNQuery113M1CoreFragment extends CgQueryFragment<PersonalSummaryQueryBean, CCN113MRsc, PersonalSummaryQueryBean> {
	protected CCNApp appMeta;

	private CgFunction cgFunc;
	private CgPage queryPage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// appMeta has to be assigned before onCreate runs, or this call throws.
		cgFunc = appMeta.getFunction("113M");
		queryPage = cgFunc.getPage("Query113M1");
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
