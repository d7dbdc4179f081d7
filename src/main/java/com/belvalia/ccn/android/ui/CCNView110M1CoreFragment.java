/*
 * Binds a view page to the "110M" function's "View110M1" page over ClockCfgEbo records. It looks
 * both up in the app metadata during onCreate and returns them to the base view fragment from the
 * three getters.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockCfgEbo;
import com.belvalia.ccn.android.data.ClockCfgQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN110MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNView110M1CoreFragment extends CgViewFragment<ClockCfgEbo, CCN110MRsc, ClockCfgQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(CCNView110M1CoreFragment.class);

	// App
	protected CCNApp appMeta;

	// Function
	private CgFunction cgFunc;

	// Page
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runs after super.onCreate and dereferences appMeta directly, so appMeta must be set
		// before onCreate is called.
		cgFunc = appMeta.getFunction("110M");
		viewPage = cgFunc.getPage("View110M1");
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
