/*
 * Ties the generic query fragment to function "142M" and its page "Query142M1": onCreate resolves
 * both from the app metadata once, and the three getters hand the metadata, function and page to
 * the base class.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lve.android.data.LeaveReqQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE142MRsc;

/**
 * Query page "Query142M1" of function "142M"; its query button opens List142M3.
 */
public class LVEQuery142M1CoreFragment extends CgQueryFragment<LeaveReqQueryBean, LVE142MRsc, LeaveReqQueryBean> {

    private CgFunction cgFunc;
    private CgPage queryPage;

    protected LVEApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        // appMeta is set by the generated subclass before this runs.
        cgFunc = appMeta.getFunction("142M");
        // Both lookups use fixed ids, so every instance of this class resolves the same page;
        // getCgPage returns null until this line has run.
        queryPage = cgFunc.getPage("Query142M1");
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
