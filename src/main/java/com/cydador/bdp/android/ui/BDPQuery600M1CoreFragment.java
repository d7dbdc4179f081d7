/*
 * Query fragment for the 600M function built on CgQueryFragment. It gives the base class the app
 * metadata, the 600M function and its Query600M1 page.
 */
package com.cydador.bdp.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.bdp.android.data.PollQueryBean;
import com.cydador.bdp.android.meta.BDPApp;
import com.cydador.bdp.android.resource.BDP600MRsc;

public class BDPQuery600M1CoreFragment extends CgQueryFragment<PollQueryBean, BDP600MRsc, PollQueryBean> {

    private CgFunction cgFunc;
    private CgPage queryPage;

    protected BDPApp  appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resolved after super.onCreate, so getCgFunction and getCgPage return null until then;
        // appMeta must be set before onCreate is entered.
        cgFunc  = appMeta.getFunction("600M");
        queryPage  = cgFunc.getPage("Query600M1");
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
    public CgPage getCgPage() { return queryPage; }
}
