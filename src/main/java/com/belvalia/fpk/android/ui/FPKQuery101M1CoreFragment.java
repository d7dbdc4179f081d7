/*
 * Query form for function 101M, typed on ContactQueryBean and the FPK101MRsc resource. onCreate
 * looks up the function and its Query101M1 page in appMeta, and the getters pass them and appMeta
 * to CgQueryFragment.
 */
package com.belvalia.fpk.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fpk.android.data.ContactQueryBean;
import com.belvalia.fpk.android.meta.FPKApp;
import com.belvalia.fpk.android.resource.FPK101MRsc;

public class FPKQuery101M1CoreFragment extends CgQueryFragment<ContactQueryBean,FPK101MRsc,ContactQueryBean> {
    protected FPKApp appMeta;

    private CgFunction cgFunc;

    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lookups follow super.onCreate, so getCgFunction and getCgPage return null while the
        // parent's onCreate runs; appMeta must already be set or getFunction fails.
        super.onCreate(savedInstanceState);
        this.cgFunc = appMeta.getFunction("101M");
        queryPage = cgFunc.getPage("Query101M1");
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
