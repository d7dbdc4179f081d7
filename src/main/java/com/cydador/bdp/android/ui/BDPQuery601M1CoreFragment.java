/*
 * Query fragment for the 601M function built on CgQueryFragment. It hands the base class the app
 * metadata, the 601M function and its Query601M1 page.
 */
package com.cydador.bdp.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.bdp.android.data.PollQueryBean;
import com.cydador.bdp.android.meta.BDPApp;
import com.cydador.bdp.android.resource.BDP601MRsc;

public class BDPQuery601M1CoreFragment extends CgQueryFragment<PollQueryBean, BDP601MRsc, PollQueryBean> {

    private CgFunction cgFunc;
    private CgPage queryPage;

    protected BDPApp  appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looked up only after super.onCreate returns, so getCgFunction and getCgPage give null
        // before that; appMeta has to be assigned before onCreate.
        cgFunc  = appMeta.getFunction("601M");
        queryPage  = cgFunc.getPage("Query601M1");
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
