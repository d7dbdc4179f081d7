/*
 * Resolves function "011M" and its page "Query011M2" from appMeta right after the base onCreate,
 * then returns appMeta, the function and the page to the base query fragment through the getter
 * overrides. appMeta is never assigned in this class, so a subclass must set it before onCreate
 * runs, or getFunction is called on null and throws.
 */
package com.belvalia.lvs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lvs.android.data.EmpLeaveBalanceQueryBean;
import com.belvalia.lvs.android.meta.LVSApp;
import com.belvalia.lvs.android.resource.LVS011MRsc;

/**
 * Query page bound to function "011M" and page "Query011M2" of the app metadata.
 */
public class LVSQuery011M2CoreFragment extends CgQueryFragment<EmpLeaveBalanceQueryBean, LVS011MRsc, EmpLeaveBalanceQueryBean> {
    protected LVSApp appMeta;
    private CgFunction cgFunc;
    private CgPage queryPage;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before this lookup runs, getCgFunction and getCgPage return null.
        cgFunc = appMeta.getFunction("011M");
        queryPage = cgFunc.getPage("Query011M2");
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
