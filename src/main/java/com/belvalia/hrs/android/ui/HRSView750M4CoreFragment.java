/*
 * Supplies the department view page with its page metadata and background work. onCreate looks up
 * function "750M" and its page "View750M4" from appMeta, and the getters hand these back to the
 * CgViewFragment base. queryEntityBG loads the department through the resource, and
 * executeOptionTaskBG uses the same resource to carry out the deactivate option.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.belvalia.hrs.android.data.DepartmentQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS750MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HRSView750M4CoreFragment extends CgViewFragment<DepartmentEbo, HRS750MRsc, DepartmentQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(HRSView750M4CoreFragment.class);
    protected HRSApp appMeta;

    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getCgFunction and getCgPage just return these two fields, so they give null until
        // super.onCreate has finished and these lookups have run.
        cgFunc = appMeta.getFunction("750M");
        viewPage = cgFunc.getPage("View750M4");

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
    protected DepartmentEbo queryEntityBG(Ids transactionId) {
        DepartmentEbo entity = null;
        DepartmentEbo keyEbo = getKeyEbo();
        // The switch has only a default branch, so whatever page the view was opened from, the
        // department is read by viewFromList750M2Sync with the key entity, and the inner entity of
        // that result is returned.
        switch (getFromPageId()) {
        default:    // View750M4
            entity = getRsc().viewFromList750M2Sync(keyEbo, transactionId).getEntity();
            break;
        }
        return entity;
    }

    @Override
    protected DepartmentEbo executeOptionTaskBG(int itemId, DepartmentEbo ebo, Ids transactionId) {
        // Only the deactivate option does work here; for any other item id the method returns
        // null.
        if (R.id.option_deactivate == itemId) {
            return getRsc().deactivateFromView750M4Sync(ebo, transactionId).getEntity();
        }
        return null;
    }
}
