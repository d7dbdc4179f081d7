/*
 * Provides the query form for function 510M to CgQueryFragment, with BillItemQueryBean as the
 * criteria type and BDB510MRsc as the resource. onCreate resolves the function and page Query510M1
 * from appMeta, and the three getters expose them.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;

import com.belvalia.bdb.android.data.BillItemQueryBean;
import com.belvalia.bdb.android.meta.BDBApp;
import com.belvalia.bdb.android.resource.BDB510MRsc;
import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

public class BDBQuery510M1CoreFragment extends CgQueryFragment<BillItemQueryBean, BDB510MRsc, BillItemQueryBean> {
    protected BDBApp appMeta;

    private CgFunction cgFunc;
    private CgPage queryPage;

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate runs before the fields are set, so getCgFunction and getCgPage
        // return null during it. appMeta has to be non-null here.
        super.onCreate(savedInstanceState);
        this.cgFunc = appMeta.getFunction("510M");
        this.queryPage = cgFunc.getPage("Query510M1");
    }
}
