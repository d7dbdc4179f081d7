/*
 * Connects a query screen to its metadata: onCreate resolves function "401M" from appMeta and then
 * that function's page "Query401M1", and the three getters pass appMeta and the cached results to
 * the CgQueryFragment base class.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.gbs.android.data.EventQueryBean;
import com.cydador.gbs.android.meta.GBSApp;
import com.cydador.gbs.android.resource.GBS401MRsc;

public class GBSQuery401M1CoreFragment extends CgQueryFragment<EventQueryBean, GBS401MRsc, EventQueryBean> {
	/**
	 * Must be set before onCreate runs, since onCreate reads it to find the function.
	 */
	protected GBSApp appMeta;
    /*<[FUNCTION_META]>*/
	private CgFunction cgFunc;
    /*</[FUNCTION_META]>*/
    /*<[PAGE_META]>*/
	private CgPage queryPage;
	/*</[PAGE_META]>*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class initialises first; the page lookup is made on cgFunc, so the function
        // must be resolved before it, and both metadata getters return null until this method has
        // run.
        super.onCreate(savedInstanceState);
        /*<[FUNCTION_META_INIT]>*/
		cgFunc = appMeta.getFunction("401M");
		/*</[FUNCTION_META_INIT]>*/
        /*<[PAGE_META_INIT]>*/
		queryPage = cgFunc.getPage("Query401M1");
		/*</[PAGE_META_INIT]>*/
    }

    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
    	/*<[FUNCTION_META_GET]>*/
    	return cgFunc;
    	/*</[FUNCTION_META_GET]>*/
    }

    @Override
    public CgPage getCgPage() {
    	/*<[PAGE_META_GET]>*/
    	return queryPage;
    	/*</[PAGE_META_GET]>*/
    }
}
