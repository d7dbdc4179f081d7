/*
 * Plugs view page 143M3 of function 143M into the generic view fragment. onCreate resolves the
 * function and page metadata from appMeta, which the base class reads through the getters. The
 * background load goes through the 143M resource and always makes the List143M2 view call.
 */
package com.belvalia.rfa.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.rfa.android.data.RequestEbo;
import com.belvalia.rfa.android.data.RequestQueryBean;
import com.belvalia.rfa.android.meta.RFAApp;
import com.belvalia.rfa.android.resource.RFA143MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RFAView143M3CoreFragment extends CgViewFragment<RequestEbo, RFA143MRsc,RequestQueryBean> {

	private static Logger logger = LoggerFactory.getLogger(RFAView143M3CoreFragment.class);

	protected RFAApp appMeta;
	private CgFunction cgFunc;
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// appMeta must be set before this runs, or the lookup throws a NullPointerException.
		cgFunc = appMeta.getFunction("143M");
		viewPage = cgFunc.getPage("View143M3");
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
		return viewPage;
	}


	@Override
	protected RequestEbo queryEntityBG(Ids customAttrIds) {
		RequestEbo keyEbo = getKeyEbo();
		//get entity from the rsc method
		switch(getFromPageId()) {
			case "List143M2":
				RestResult<RequestEbo> restResult= getRsc().viewFromList143M2Sync(keyEbo,customAttrIds);
				return restResult.getEntity();
			// Origins other than List143M2 make the same List143M2 view call, so the switch never
			// returns null on its own.
			default:
				return getRsc().viewFromList143M2Sync(keyEbo,customAttrIds).getEntity();
		}
	}
}
