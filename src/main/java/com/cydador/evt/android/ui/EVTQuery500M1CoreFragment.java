/*
 * Binds the Query500M1 search page of function 500M to a CgQueryFragment, with
 * EventInviteeQueryBean as both the edited entity and the query type, through EVT500MRsc. onCreate
 * resolves the function and page from appMeta after the superclass runs, and the getters return
 * them to the base class.
 */
package com.cydador.evt.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.evt.android.data.EventInviteeQueryBean;
import com.cydador.evt.android.meta.EVTApp;
import com.cydador.evt.android.resource.EVT500MRsc;

public class EVTQuery500M1CoreFragment extends CgQueryFragment<EventInviteeQueryBean, EVT500MRsc, EventInviteeQueryBean> {
    protected EVTApp   appMeta;
    private CgFunction cgFunc;
    private CgPage     queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lookups follow super.onCreate, so getCgFunction and getCgPage return null if the
        // base class calls them during that call; appMeta must be set beforehand.
        super.onCreate(savedInstanceState);

        cgFunc       = appMeta.getFunction("500M");
        queryPage        = cgFunc.getPage("Query500M1");
    }

    @Override
    protected CgApp getAppMeta() {
        return this.appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return this.cgFunc;
    }

    @Override
    public CgPage getCgPage() {
        return this.queryPage;
    }


}
