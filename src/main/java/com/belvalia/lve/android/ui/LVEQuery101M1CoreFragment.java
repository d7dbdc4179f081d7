/*
 * Points the generic query fragment at function "101M" and its page "Query101M1". After the base
 * onCreate, onCreate looks the function up in appMeta and the page in that function. The three
 * getters return those values to the base class.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lve.android.data.LeaveReqQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE101MRsc;

/**
 * Query page "Query101M1" of function "101M"; its query button opens List101M2.
 */
public class LVEQuery101M1CoreFragment extends CgQueryFragment<LeaveReqQueryBean, LVE101MRsc, LeaveReqQueryBean> {

    /**
     * Null until onCreate has finished, so getter calls made before then return null.
     */
    private CgFunction cgFunc;
    private CgPage queryPage;

    protected LVEApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        // appMeta is set by the generated subclass before this runs.
        cgFunc = appMeta.getFunction("101M");
        queryPage = cgFunc.getPage("Query101M1");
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
