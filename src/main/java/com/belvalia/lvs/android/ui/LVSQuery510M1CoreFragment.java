/*
 * Binds the generic CgQueryFragment for leave balance change log queries to its metadata: onCreate
 * looks up function "510M" and its page "Query510M1" from appMeta, and the getters hand the app,
 * function and page to the base class. Until onCreate runs, the function and page getters return
 * null.
 */
package com.belvalia.lvs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lvs.android.data.EmpLveBlnChgLogQueryBean;
import com.belvalia.lvs.android.meta.LVSApp;
import com.belvalia.lvs.android.resource.LVS510MRsc;

public class LVSQuery510M1CoreFragment extends CgQueryFragment<EmpLveBlnChgLogQueryBean, LVS510MRsc, EmpLveBlnChgLogQueryBean> {
    /**
     * Read in onCreate, so it must be non-null by then or the lookup throws NullPointerException.
     */
    protected LVSApp appMeta;
    private CgFunction cgFunc;
    private CgPage queryPage;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("510M");
        queryPage = cgFunc.getPage("Query510M1");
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
