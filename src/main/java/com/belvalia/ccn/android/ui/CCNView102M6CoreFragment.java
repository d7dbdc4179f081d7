/*
 * Shows one ClockPunchReqEbo record under the "102M" function's "View102M6" page. onCreate
 * resolves the function and page from the app metadata, and queryEntityBG loads the record by
 * sending the key entity supplied by the base fragment to the 102M resource.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN102MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNView102M6CoreFragment extends CgViewFragment<ClockPunchReqEbo, CCN102MRsc, ClockPunchReqQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(CCNView102M6CoreFragment.class);

	// App
	protected CCNApp appMeta;

	// Function
	private CgFunction cgFunc;

	// Page
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// appMeta is dereferenced directly here, so it must be set before onCreate is called.
		cgFunc = appMeta.getFunction("102M");
		viewPage = cgFunc.getPage("View102M6");
	}

	@Override
    protected CgApp getAppMeta(){
        return appMeta;
    }

	@Override
	protected CgFunction getCgFunction() {
		return cgFunc;
	}

	@Override
	public CgPage getCgPage(){
		return viewPage;
	}
	
	@Override
	protected ClockPunchReqEbo queryEntityBG(Ids ids){
		ClockPunchReqEbo keyEbo = getKeyEbo();
		// Every source page, "List102M2" or any other, leads to the same viewFromList102M2Sync
		// call with the key entity and ids. A null page id would make the string switch throw
		// NullPointerException.
		switch (getFromPageId()) {
			case "List102M2":
			    return getRsc().viewFromList102M2Sync(keyEbo, ids).getEntity();
			default:
			    return getRsc().viewFromList102M2Sync(keyEbo, ids).getEntity();
		}
	}
}
