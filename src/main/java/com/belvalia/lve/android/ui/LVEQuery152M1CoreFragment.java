/*
 * Ties the generic query fragment, typed on LveEmployeeQueryBean, to function "152M" and its page
 * "Query152M1": onCreate resolves both from the app metadata once, and the getters hand them to
 * the base class.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lve.android.data.LveEmployeeQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE152MRsc;

/**
 * Query page "Query152M1" of function "152M"; its query button opens List152M2.
 */
public class LVEQuery152M1CoreFragment extends CgQueryFragment<LveEmployeeQueryBean, LVE152MRsc, LveEmployeeQueryBean> {

    private CgFunction cgFunc;
    private CgPage queryPage;

    protected LVEApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        // appMeta is set by the generated subclass before this runs.
        cgFunc = appMeta.getFunction("152M");
        // Both lookups use fixed ids, so every instance of this class resolves the same page;
        // getCgPage returns null until this line has run.
        queryPage = cgFunc.getPage("Query152M1");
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
