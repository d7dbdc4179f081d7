/*
 * Uses the same EmployeeQueryBean type as the 770M screen but connects it to the "771M" function
 * and its "Query771M1" page. Both are resolved in onCreate and returned by the base-class getters.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS771MRsc;

public class HRSQuery771M1CoreFragment extends CgQueryFragment<EmployeeQueryBean, HRS771MRsc, EmployeeQueryBean> {
    protected HRSApp appMeta;
    private CgFunction cgFunc;
    private CgPage queryPage;

    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page id "Query771M1" is looked up on this function, so a wrong function code also
        // leaves the page unresolved.
        cgFunc = appMeta.getFunction("771M");
        queryPage = cgFunc.getPage("Query771M1");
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
