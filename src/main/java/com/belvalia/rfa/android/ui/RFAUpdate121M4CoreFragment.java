/*
 * Plugs update page 121M4 of function 121M into the generic update fragment. onCreate resolves the
 * function and page metadata from appMeta for the base class's getters. Only saving is overridden
 * here, through the 121M resource; loading the entity is left to the base class.
 */
package com.belvalia.rfa.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.rfa.android.data.RequestEbo;
import com.belvalia.rfa.android.data.RequestQueryBean;
import com.belvalia.rfa.android.meta.RFAApp;
import com.belvalia.rfa.android.resource.RFA121MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class RFAUpdate121M4CoreFragment extends CgUpdateFragment<RequestEbo, RFA121MRsc, RequestQueryBean> {

	protected RFAApp appMeta;
	private CgFunction cgFunc;
	private CgPage createPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate; appMeta must already be set, or this lookup throws a
		// NullPointerException.
		cgFunc = appMeta.getFunction("121M");
		createPage = cgFunc.getPage("Update121M4");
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
	protected RestResult<RequestEbo> saveEntityBG(RequestEbo data, Ids customAttrIds) {
		return getRsc().saveFromUpdate121M4Sync(data, customAttrIds);
	}

}
