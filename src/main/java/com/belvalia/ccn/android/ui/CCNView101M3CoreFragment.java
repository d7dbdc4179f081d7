/*
 * Binds a view page to the "101M" function's "View101M3" page over ClockCfgEbo records. It looks
 * both up in the app metadata when the fragment is created and hands them to the base view
 * fragment through the three getters.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockCfgEbo;
import com.belvalia.ccn.android.data.ClockCfgQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN101MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNView101M3CoreFragment extends CgViewFragment<ClockCfgEbo, CCN101MRsc, ClockCfgQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(CCNView101M3CoreFragment.class);
	
	// App
	protected CCNApp appMeta;

	// Function
	private CgFunction cgFunc;

	// Page
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// appMeta is used here without a null check, so it must already be set when onCreate runs;
		// the _ subclass's init_ assigns it before calling this method.
		cgFunc = appMeta.getFunction("101M");
		viewPage = cgFunc.getPage("View101M3");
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
}
