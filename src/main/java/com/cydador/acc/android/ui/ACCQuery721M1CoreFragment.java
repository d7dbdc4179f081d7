/*
 * Query fragment for function 721M that gives CgQueryFragment appMeta, the 721M function and its
 * Query721M1 page.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.acc.android.data.AppQueryBean;
import com.cydador.acc.android.meta.ACCApp;
import com.cydador.acc.android.resource.ACC721MRsc;

/**
 * The query fragment of acc function 721M
 */
public class ACCQuery721M1CoreFragment extends CgQueryFragment<AppQueryBean, ACC721MRsc, AppQueryBean> {
    protected ACCApp appMeta;
    private CgPage queryPage;
    private CgFunction cgFunc;

    @Override
    public void onCreate(Bundle b) {
        // Here super.onCreate runs first, so cgFunc and queryPage are still null while it runs.
        // appMeta need only be set before the lookups below.
        super.onCreate(b);

        cgFunc = appMeta.getFunction("721M");
        queryPage = cgFunc.getPage("Query721M1");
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
