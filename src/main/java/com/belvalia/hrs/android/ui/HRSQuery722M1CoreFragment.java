/*
 * Query form for function "722M" with an EmpImpReqQueryBean and HRS722MRsc. The base class reaches
 * appMeta, the function and the "Query722M1" page through the overridden getters, and appMeta must
 * be set by a caller before onCreate.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.EmpImpReqQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS722MRsc;

public class HRSQuery722M1CoreFragment extends CgQueryFragment<EmpImpReqQueryBean, HRS722MRsc, EmpImpReqQueryBean> {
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

        // These are set only once super.onCreate has finished, so during it getCgFunction and
        // getCgPage return null.
        cgFunc = appMeta.getFunction("722M");
        queryPage = cgFunc.getPage("Query722M1");
    }

    @Override
    public CgPage getCgPage(){
        return queryPage;
    }
}
