/*
 * Provides the query form for function 500M to CgQueryFragment, with BillQueryBean as the criteria
 * type and BDB500MRsc as the resource. onCreate resolves the function and page Query500M1 from
 * appMeta, and the getters hand them on.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;

import com.belvalia.bdb.android.data.BillQueryBean;
import com.belvalia.bdb.android.meta.BDBApp;
import com.belvalia.bdb.android.resource.BDB500MRsc;
import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

public class BDBQuery500M1CoreFragment extends CgQueryFragment<BillQueryBean, BDB500MRsc, BillQueryBean> {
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
        // super.onCreate runs first, so cgFunc and queryPage stay null while it runs. appMeta must
        // already be set, or getFunction fails.
        super.onCreate(savedInstanceState);
        this.cgFunc = appMeta.getFunction("500M");
        this.queryPage = cgFunc.getPage("Query500M1");
    }
}
