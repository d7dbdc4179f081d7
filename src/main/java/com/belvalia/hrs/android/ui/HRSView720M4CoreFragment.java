/*
 * Shows one employee record on page "View720M4" of function "720M". Both are resolved in onCreate
 * from appMeta and exposed to CgViewFragment through the getters. queryEntityBG loads the entity
 * by the key entity through the HRS720MRsc resource. appMeta must be set before onCreate, which
 * dereferences it immediately.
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
import com.belvalia.hrs.android.resource.HRS720MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HRSView720M4CoreFragment extends CgViewFragment<EmployeeEbo, HRS720MRsc, EmployeeQueryBean> {

    private static Logger   logger  = LoggerFactory.getLogger(HRSView720M4CoreFragment.class);

    protected HRSApp        appMeta;

    private CgFunction      cgFunc;

    private CgPage          viewPage;

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.cgFunc = this.appMeta.getFunction("720M");
        this.viewPage = this.cgFunc.getPage("View720M4");
    }

    /** {@inheritDoc} */
    @Override
    protected CgApp getAppMeta() {
        return this.appMeta;
    }

    /** {@inheritDoc} */
    @Override
    protected CgFunction getCgFunction() {
        return this.cgFunc;
    }

    /** {@inheritDoc} */
    @Override
    public CgPage getCgPage() {
        return this.viewPage;
    }


    /** {@inheritDoc} */
    @Override
    protected EmployeeEbo queryEntityBG(Ids operation) {
        EmployeeEbo keyEbo = this.getKeyEbo();
        String _strFromPageId = this.getFromPageId();
        // Chooses the load call by the page the user came from. Both "List720M1" and every other
        // page id go through viewFromList720M1Sync, so any source page loads the same way.
        // getEntity unwraps the resource result.
        switch(_strFromPageId) {
            case "List720M1":
                return this.getRsc().viewFromList720M1Sync(keyEbo, operation).getEntity();
            default:
                return this.getRsc().viewFromList720M1Sync(keyEbo, operation).getEntity();
        }
    }

}
