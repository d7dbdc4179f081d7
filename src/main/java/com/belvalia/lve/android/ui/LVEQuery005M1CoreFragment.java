/*
 * Feeds CgQueryFragment its metadata: onCreate, after the base onCreate, takes function "005M"
 * from appMeta and page "Query005M1" from that function, and the getters return them.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lve.android.data.LeaveTypeQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE005MRsc;

/**
 * Query page "Query005M1" of function "005M"; its query button opens List005M2.
 */
public class LVEQuery005M1CoreFragment extends CgQueryFragment<LeaveTypeQueryBean, LVE005MRsc, LeaveTypeQueryBean> {

    /**
     * Set only in onCreate; before that, getCgFunction and getCgPage both return null.
     */
    private CgFunction cgFunc;
    private CgPage queryPage;

    protected LVEApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        // appMeta is set by the generated subclass before this runs.
        cgFunc = appMeta.getFunction("005M");
        // Needs cgFunc from the line above, so this lookup has to stay after the function lookup.
        queryPage = cgFunc.getPage("Query005M1");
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
