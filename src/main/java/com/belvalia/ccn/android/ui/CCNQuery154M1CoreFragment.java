/*
 * Ties a query page over clock punch request query beans to app metadata. onCreate resolves
 * function "154M" and its page "Query154M1", and the getters give the generic base class appMeta,
 * that function and that page.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN154MRsc;
import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

public class CCNQuery154M1CoreFragment extends CgQueryFragment<ClockPunchReqQueryBean, CCN154MRsc, ClockPunchReqQueryBean> {
    /**
     * Must be set before onCreate, which dereferences it after the parent's onCreate returns.
     */
    protected CCNApp appMeta;

    /**
     * Both fields stay null until onCreate has run.
     */
    private CgPage queryPage;
    private CgFunction cgFunc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("154M");
        queryPage = cgFunc.getPage("Query154M1");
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
