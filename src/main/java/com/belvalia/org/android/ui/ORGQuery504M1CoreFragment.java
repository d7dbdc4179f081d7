/*
 * Supplies the team query-page framework with the 504M function and its Query504M1 page, both
 * looked up from appMeta.
 */
package com.belvalia.org.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.org.android.data.TeamQueryBean;
import com.belvalia.org.android.meta.ORGApp;
import com.belvalia.org.android.resource.ORG504MRsc;

public class ORGQuery504M1CoreFragment extends CgQueryFragment<TeamQueryBean, ORG504MRsc, TeamQueryBean> {
    protected ORGApp    appMeta;

    private CgFunction cgFunc;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta must already be set when this runs, since super.onCreate comes first and
        // getFunction is then called on it; before onCreate both getters return null.
        cgFunc = appMeta.getFunction("504M");
        queryPage = cgFunc.getPage("Query504M1");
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
