/*
 * Gives this employee view page its metadata and its load. onCreate resolves function "771M" and
 * page "View771M3" from appMeta, and the getters return these to the CgViewFragment base.
 * queryEntityBG fetches the employee in the background.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS771MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HRSView771M3CoreFragment extends CgViewFragment<com.belvalia.hrs.android.data.EmployeeEbo, HRS771MRsc, EmployeeQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(HRSView771M3CoreFragment.class);
    protected HRSApp appMeta;

    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The getters return these fields, so they give null until super.onCreate has finished and
        // these lookups have run.
        cgFunc = appMeta.getFunction("771M");
        viewPage = cgFunc.getPage("View771M3");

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

    @Override
    protected EmployeeEbo queryEntityBG(Ids transactionId) {
        EmployeeEbo entity = null;
        EmployeeEbo keyEbo = getKeyEbo();
        // The switch has a single branch, so whatever page the view was opened from, the employee
        // is read by viewFromList771M2Sync with the key entity, and the result's inner entity is
        // returned.
        switch (getFromPageId()) {
        default:    // View771M3
            entity = getRsc().viewFromList771M2Sync(keyEbo, transactionId).getEntity();
            break;
        }
        return entity;
    }
}
