/*
 * Connects the generic query screen to the "750M" function and its "Query750M1" page. Both are
 * looked up from appMeta in onCreate, and getCgFunction and getCgPage then hand them to
 * CgQueryFragment.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.DepartmentQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS750MRsc;

public class HRSQuery750M1CoreFragment extends CgQueryFragment<DepartmentQueryBean, HRS750MRsc, DepartmentQueryBean>
{
    /**
     * Nothing in this class assigns appMeta, but onCreate dereferences it, so it must be set
     * before onCreate runs.
     */
    protected HRSApp appMeta;
    private CgFunction cgFunc;
    private CgPage    queryPage;

    @Override
    protected CgApp getAppMeta()
    {
        return appMeta;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("750M");
        queryPage = cgFunc.getPage("Query750M1");
    }

    @Override
    protected CgFunction getCgFunction()
    {
        return cgFunc;
    }

    @Override
    public CgPage getCgPage()
    {
        return queryPage;
    }
}
