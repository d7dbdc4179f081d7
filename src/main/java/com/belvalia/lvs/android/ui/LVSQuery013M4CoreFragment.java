/*
 * Fetches function "013M" and its page "Query013M4" from appMeta after the base onCreate has run,
 * and supplies appMeta, the function and the page to the base query fragment through the getter
 * overrides. appMeta is not assigned in this class, so a subclass has to set it before onCreate,
 * or the lookup throws a NullPointerException.
 */
package com.belvalia.lvs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lvs.android.data.LeaveRequestQueryBean;
import com.belvalia.lvs.android.meta.LVSApp;
import com.belvalia.lvs.android.resource.LVS013MRsc;

/**
 * Query page bound to function "013M" and page "Query013M4" of the app metadata.
 */
public class LVSQuery013M4CoreFragment extends CgQueryFragment<LeaveRequestQueryBean, LVS013MRsc, LeaveRequestQueryBean> {
    protected LVSApp appMeta;
    private CgFunction cgFunc;
    private CgPage queryPage;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this lookup runs, getCgFunction and getCgPage both return null.
        cgFunc = appMeta.getFunction("013M");
        queryPage = cgFunc.getPage("Query013M4");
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
