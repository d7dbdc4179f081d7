/*
 * Connects the query base class to this application's metadata. onCreate looks up function "002M"
 * in appMeta and page "Query002M1" in that function, and the three getters hand these to
 * CgQueryFragment.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lve.android.data.HrsEmployeeQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE002MRsc;

/**
 * Query page "Query002M1" of function "002M"; its query button opens List002M2.
 */
public class LVEQuery002M1CoreFragment extends CgQueryFragment<HrsEmployeeQueryBean, LVE002MRsc, HrsEmployeeQueryBean> {

    /**
     * Null until onCreate has run; getCgFunction and getCgPage return whatever these fields hold
     * at the time.
     */
    private CgFunction cgFunc;
    private CgPage queryPage;

    protected LVEApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        // appMeta is set by the generated subclass before this runs.
        cgFunc = appMeta.getFunction("002M");
        // Uses cgFunc from the line above, so the two lookups must stay in this order.
        queryPage = cgFunc.getPage("Query002M1");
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
    	return queryPage;
    }

}
