/*
 * Plugs view page 102M3 of function 102M into the generic view fragment. onCreate resolves the
 * function and page metadata from appMeta, which the base class reads through the getters. Loading
 * always uses the List102M2 view call. Option ids for delete and submit-request are mapped to
 * their resource calls in the background.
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
import com.belvalia.rfa.android.resource.RFA102MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RFAView102M3CoreFragment extends CgViewFragment<RequestEbo, RFA102MRsc,RequestQueryBean> {

	private static Logger logger = LoggerFactory.getLogger(RFAView102M3CoreFragment.class);

	protected RFAApp appMeta;
	private CgFunction cgFunc;
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cgFunc = appMeta.getFunction("102M");
		viewPage = cgFunc.getPage("View102M3");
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
			case "List102M2":
				RestResult<RequestEbo> restResult= getRsc().viewFromList102M2Sync(keyEbo,customAttrIds);
				return restResult.getEntity();
			// Any origin other than List102M2 falls back to the same List102M2 view call, so
			// whatever entity that call holds comes back for every origin.
			default:
				return getRsc().viewFromList102M2Sync(keyEbo,customAttrIds).getEntity();
		}
	}

	@Override
	protected RequestEbo executeOptionTaskBG(int id, RequestEbo requestEbo, Ids customAttrIds) {

		// Delete discards the result's entity and returns null, so the base class receives no
		// entity after deleting.
		if(R.id.option_delete==id){
			RestResult<Object> restResult=null;
			restResult = getRsc().deleteFromView102M3Sync(requestEbo,customAttrIds);
			restResult.getEntity();
			return null;
		}else if(R.id.option_submitrequest==id){
            RestResult<RequestEbo> restResult=null;
            restResult = getRsc().submitRequestFromView102M3Sync(requestEbo,customAttrIds);
            return restResult.getEntity();
        }
		// Any other option id makes no resource call and yields null.
		return null;
	}
}
