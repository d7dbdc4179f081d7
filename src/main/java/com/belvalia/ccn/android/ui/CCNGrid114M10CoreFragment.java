/*
 * Supplies the grid base class with the metadata for page Grid114M10. appMeta is injected through
 * @App, and onCreate resolves function ClockPunchReq4CCN114M and its page once, which the three
 * getters then return.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCNClockPunchReq4CCN114MRsc;
import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fixes the grid to ClockPunchReqEbo rows, the CCNClockPunchReq4CCN114MRsc resource and
 * ClockPunchReqQueryBean queries.
 */
@EFragment
public class CCNGrid114M10CoreFragment extends CgGridFragment<ClockPunchReqEbo, CCNClockPunchReq4CCN114MRsc, ClockPunchReqQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(CCNGrid114M10CoreFragment.class);

    @App
    protected CCNApp appMeta;

    private CgFunction cgFunc; //use for view cg page meta
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstState) {
        super.onCreate(savedInstState);
        // super.onCreate runs first, so cgFunc and viewPage are still null while it runs, and
        // getCgFunction and getCgPage return null until this point.
        cgFunc = appMeta.getFunction("ClockPunchReq4CCN114M");
        viewPage = cgFunc.getPage("Grid114M10");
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
        return viewPage;
    }
}
