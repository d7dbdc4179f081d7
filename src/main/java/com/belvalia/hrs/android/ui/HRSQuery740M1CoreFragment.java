/*
 * Query form for function "740M", using an EmployeeQueryBean with HRS740MRsc. The CgQueryFragment
 * base reads metadata, function and page through the overridden getters. appMeta is not assigned
 * here and must be set before onCreate.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS740MRsc;

public class HRSQuery740M1CoreFragment extends CgQueryFragment<EmployeeQueryBean, HRS740MRsc, EmployeeQueryBean> {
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

        // Filled only after the parent's onCreate returns, so getCgFunction and getCgPage return
        // null during that call.
        cgFunc = appMeta.getFunction("740M");
        queryPage = cgFunc.getPage("Query740M1");
    }

    @Override
    public CgPage getCgPage(){
        return queryPage;
    }
}
