/*
 * Binds the update page "Update151M6" of function "151M" to the base update fragment for
 * ClockPunchReqEbo. onCreate runs the parent's setup first and then resolves the function and the
 * page from appMeta. appMeta must therefore be set before onCreate, and getCgFunction and
 * getCgPage return null until onCreate has run. Saving goes to the resource's
 * saveFromUpdate151M6Sync, and its RestResult is returned unchanged.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN151MRsc;
import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

/**
 * The Android Fragment class for presentation page "Update151M6" in function
 * "151M".
 */
@SuppressWarnings("unused")
public class CCNUpdate151M6CoreFragment
        extends CgUpdateFragment<ClockPunchReqEbo, CCN151MRsc, ClockPunchReqQueryBean> {

    /**
     * Must be assigned before onCreate runs, because onCreate calls getFunction on it and would
     * throw on null.
     */
    protected CCNApp appMeta;
    private CgPage createPage;
    private CgFunction cgFunc;

    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return cgFunc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("151M");
        createPage = cgFunc.getPage("Update151M6");
    }

    @Override
    public CgPage getCgPage() {
        return createPage;
    }

    @Override
    protected RestResult<ClockPunchReqEbo> saveEntityBG(ClockPunchReqEbo ebo, Ids ids) {
        return getRsc().saveFromUpdate151M6Sync(ebo, ids);
    }
}
