/*
 * Plugs update page 102M5 of function 102M into the generic update fragment. onCreate resolves the
 * function and page metadata from appMeta, and the base class reads them back through the getters.
 * The two background hooks send loading and saving through the 102M resource. The load call is
 * chosen by the id of the page the user came from.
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
import com.belvalia.rfa.android.resource.RFA102MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class RFAUpdate102M5CoreFragment extends CgUpdateFragment<RequestEbo, RFA102MRsc, RequestQueryBean> {

	/**
	 * Must be assigned before onCreate runs, since onCreate dereferences it to look up the
	 * function.
	 */
	protected RFAApp appMeta;
	private CgFunction cgFunc;
	private CgPage createPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cgFunc = appMeta.getFunction("102M");
		createPage = cgFunc.getPage("Update102M5");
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
		// Saves through the resource call for this page and passes its RestResult back to the base
		// class unchanged.
		return getRsc().saveFromUpdate102M5Sync(data, customAttrIds);
	}

	@Override
	protected RequestEbo queryEntityBG(Ids customAttrIds) {
		RequestEbo keyEbo = getKeyEbo();
		//get entity from the rsc method
		switch(getFromPageId()) {
			case "List102M2":
				return getRsc().updateFromList102M2Sync(keyEbo,customAttrIds).getEntity();
			case "View102M3":
				return getRsc().updateFromView102M3Sync(keyEbo,customAttrIds).getEntity();
			default:
				return null;
		}
	}
}
