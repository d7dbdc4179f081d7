/*
 * Query form for function "720M", using an EmployeeQueryBean with HRS720MRsc. The CgQueryFragment
 * base reads the app metadata, the function and the page through the three getters. appMeta is not
 * set in this class and must be assigned before onCreate.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS720MRsc;

public class HRSQuery720M3CoreFragment extends CgQueryFragment<EmployeeQueryBean, HRS720MRsc, EmployeeQueryBean> {
    protected HRSApp appMeta;
    private CgFunction cgFunc;
    private CgPage queryPage;

    @Override
    protected CgApp getAppMeta(){
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction(){
        return cgFunc;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned only after super.onCreate returns, so getCgFunction and getCgPage return null
        // while the parent's onCreate runs.
        cgFunc = appMeta.getFunction("720M");
        queryPage = cgFunc.getPage("Query720M3");
    }

    @Override
    public CgPage getCgPage(){
        return queryPage;
    }
}
