/*
 * Shows one HrsEmployeeEbo record under the "104M" function's "View104M3" page and runs its option
 * actions. onCreate resolves the function and page from the app metadata. executeOptionTaskBG maps
 * the chosen option id to the matching 104M resource call and returns the entity that call sends
 * back.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.data.HrsEmployeeEbo;
import com.belvalia.ccn.android.data.HrsEmployeeQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN104MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNView104M3CoreFragment extends CgViewFragment<HrsEmployeeEbo, CCN104MRsc, HrsEmployeeQueryBean> {
	private static Logger logger = LoggerFactory.getLogger(CCNView104M3CoreFragment.class);

	// App
	protected CCNApp appMeta;

	// Function
	private CgFunction cgFunc;

	// Page
	private CgPage viewPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Needs appMeta to be set already; the _ subclass assigns it before it calls this
		// onCreate.
		cgFunc = appMeta.getFunction("104M");
		viewPage = cgFunc.getPage("View104M3");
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
	protected HrsEmployeeEbo executeOptionTaskBG(int taskId, HrsEmployeeEbo buildEbo, Ids getMoreOid) {
		// Compares taskId with the four option ids in turn. For example, option_disableouterpunch
		// reaches disableOuterPunchFromView104M3Sync with the built entity and ids. Any other id
		// matches none of them and returns null.
		if (R.id.option_enableccnrequired == taskId) {
		    return getRsc().enableCcnRequiredFromView104M3Sync(buildEbo, getMoreOid).getEntity();
		} else if (R.id.option_disableccnrequired == taskId) {
		    return getRsc().disableCcnRequiredFromView104M3Sync(buildEbo, getMoreOid).getEntity();
		} else if (R.id.option_enableouterpunch == taskId) {
		    return getRsc().enableOuterPunchFromView104M3Sync(buildEbo, getMoreOid).getEntity();
		} else if (R.id.option_disableouterpunch == taskId) {
		    return getRsc().disableOuterPunchFromView104M3Sync(buildEbo, getMoreOid).getEntity();
		}
		
		return null;
	}
}
