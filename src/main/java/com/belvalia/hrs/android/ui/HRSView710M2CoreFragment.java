/*
 * Shows one employee record on a view page. onCreate looks up function "710M" from appMeta and its
 * page "View710M2", and the getters hand these and appMeta to CgViewFragment. The entity is loaded
 * through the resource's execute710M2FromMenuSync using the key entity. appMeta must be assigned
 * before onCreate runs, because onCreate dereferences it at once.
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
import com.belvalia.hrs.android.resource.HRS710MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HRSView710M2CoreFragment extends CgViewFragment<EmployeeEbo, HRS710MRsc, EmployeeQueryBean> {

    private static Logger   logger  = LoggerFactory.getLogger(HRSView710M2CoreFragment.class);

    protected HRSApp        appMeta;

    private CgFunction      cgFunc;

    private CgPage          viewPage;

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Function and page are resolved once, after the superclass onCreate has run, so
        // getCgFunction and getCgPage return null before this point.
        this.cgFunc = this.appMeta.getFunction("710M");
        this.viewPage = this.cgFunc.getPage("View710M2");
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
    protected EmployeeEbo queryEntityByCustomQueryBG(Ids operation) {
        return getRsc().execute710M2FromMenuSync(getKeyEbo(), operation).getEntity();
    }


}
