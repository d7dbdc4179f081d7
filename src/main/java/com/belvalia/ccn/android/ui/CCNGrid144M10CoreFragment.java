/*
 * Supplies the grid base class with the metadata for page Grid144M10. appMeta is injected through
 * @App, and onCreate resolves function HrsEmployee4CCN144M and its page once, which the three
 * getters then return.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.HrsEmployeeEbo;
import com.belvalia.ccn.android.data.HrsEmployeeQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCNHrsEmployee4CCN144MRsc;
import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fixes the grid to HrsEmployeeEbo rows, the CCNHrsEmployee4CCN144MRsc resource and
 * HrsEmployeeQueryBean queries.
 */
@EFragment
public class CCNGrid144M10CoreFragment extends CgGridFragment<HrsEmployeeEbo, CCNHrsEmployee4CCN144MRsc, HrsEmployeeQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(CCNGrid144M10CoreFragment.class);

    @App
    protected CCNApp appMeta;

    private CgFunction cgFunc; //use for view cg page meta
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstState) {
        super.onCreate(savedInstState);
        // super.onCreate runs first, so cgFunc and viewPage are still null while it runs, and
        // getCgFunction and getCgPage return null until this point.
        cgFunc = appMeta.getFunction("HrsEmployee4CCN144M");
        viewPage = cgFunc.getPage("Grid144M10");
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
