/*
 * Shows a ClockCfgEbo record under the "110M" function's "View110M2" page. Instead of loading the
 * record by key, it runs the 110M2 menu query and shows an entry from the page that comes back.
 * The function and page are resolved from the app metadata in onCreate.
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
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNView110M2CoreFragment extends CgViewFragment<ClockCfgEbo, CCN110MRsc, ClockCfgQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(CCNView110M2CoreFragment.class);

	// App
	protected CCNApp appMeta;

	// Function
	private CgFunction cgFunc;

	// Page
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Uses the same function as View110M1 and differs only in the page it looks up.
		cgFunc = appMeta.getFunction("110M");
		viewPage = cgFunc.getPage("View110M2");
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
	protected ClockCfgEbo queryEntityByCustomQueryBG(Ids ids){
		// an empty query bean; the first result is shown
		ClockCfgQueryBean queryBean = new ClockCfgQueryBean();
	
	    // The unfiltered query bean and the ids go to execute110M2FromMenuSync, and the list of
	    // the returned Page supplies the entity.
	    Page<ClockCfgEbo> page = getRsc().execute110M2FromMenuSync(queryBean, ids).getEntity();
	
	    // If the list is empty, get(0) throws IndexOutOfBoundsException rather than returning
	    // null.
	    return page.getList().get(0);
	}
}
