/*
 * Query screen for function "111M", over ClockPunchReqQueryBean. onCreate, after the parent has
 * run, takes that function and its page "Query111M1" from appMeta, and the getters pass them to
 * CgQueryFragment.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN111MRsc;
import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

public class CCNQuery111M1CoreFragment extends CgQueryFragment<ClockPunchReqQueryBean, CCN111MRsc, ClockPunchReqQueryBean> {

    protected CCNApp appMeta;
    private CgPage queryPage;
    private CgFunction cgFunc;

    @Override
    protected CgApp getAppMeta() {
        return this.appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return this.cgFunc;
    }

    @Override
    public CgPage getCgPage() {
        return this.queryPage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // During the parent's onCreate the function and page getters return null; appMeta must be
        // set before this line or getFunction fails.
        super.onCreate(savedInstanceState);
        this.cgFunc = this.appMeta.getFunction("111M");
        this.queryPage = this.cgFunc.getPage("Query111M1");
    }

}
