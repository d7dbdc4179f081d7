/*
 * Plugs view page 121M3 of function 121M into the generic view fragment. onCreate resolves the
 * function and page metadata from appMeta, which the base class reads through the getters. Every
 * load goes through the List121M2 view call on the 121M resource. The one handled option,
 * escalation, runs in the background and returns the entity the resource sends back.
 */
package com.belvalia.rfa.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.rfa.R;
import com.belvalia.rfa.android.data.RequestEbo;
import com.belvalia.rfa.android.data.RequestQueryBean;
import com.belvalia.rfa.android.meta.RFAApp;
import com.belvalia.rfa.android.resource.RFA121MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RFAView121M3CoreFragment extends CgViewFragment<RequestEbo, RFA121MRsc,RequestQueryBean> {

	private static Logger logger = LoggerFactory.getLogger(RFAView121M3CoreFragment.class);

	protected RFAApp appMeta;
	private CgFunction cgFunc;
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// appMeta must be set before this point, or the lookup throws a NullPointerException.
		cgFunc = appMeta.getFunction("121M");
		viewPage = cgFunc.getPage("View121M3");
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
			case "List121M2":
				RestResult<RequestEbo> restResult= getRsc().viewFromList121M2Sync(keyEbo,customAttrIds);
				return restResult.getEntity();
			// Origins other than List121M2 make the same List121M2 view call, so each origin loads
			// the entity in the same way.
			default:
				return getRsc().viewFromList121M2Sync(keyEbo,customAttrIds).getEntity();
		}
	}

	@Override
	protected RequestEbo executeOptionTaskBG(int id, RequestEbo requestEbo, Ids customAttrIds) {
		// Only the escalate option calls the resource; its returned entity goes back to the base
		// class.
		if(R.id.option_escalaterequestextentry==id){
            RestResult<RequestEbo> restResult;
            restResult = getRsc().escalateRequestExtEntryFromView121M3Sync(requestEbo,customAttrIds);
            return restResult.getEntity();
        }
		// Any other option id makes no resource call and yields null.
		return null;
	}
}
