/*
 * Binds the Query501M1 search page of function 501M to a CgQueryFragment, with EventQueryBean as
 * both the edited entity and the query type, through EVT501MRsc. onCreate resolves the function
 * and page from appMeta after the superclass runs, and the getters hand them back to the base
 * class.
 */
package com.cydador.evt.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.evt.android.data.EventQueryBean;
import com.cydador.evt.android.meta.EVTApp;
import com.cydador.evt.android.resource.EVT501MRsc;

public class EVTQuery501M1CoreFragment extends CgQueryFragment<EventQueryBean, EVT501MRsc, EventQueryBean> {
    protected EVTApp   appMeta;
    private CgFunction cgFunc;
    private CgPage     queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lookups come after super.onCreate, so the getters return null while it runs; appMeta
        // must already be set by then.
        super.onCreate(savedInstanceState);

        cgFunc       = appMeta.getFunction("501M");
        queryPage        = cgFunc.getPage("Query501M1");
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
