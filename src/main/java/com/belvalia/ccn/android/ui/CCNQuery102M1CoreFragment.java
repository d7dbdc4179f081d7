/*
 * Query screen for function "102M". onCreate, after the parent has run, takes that function and
 * its page "Query102M1" from appMeta, and the three getters pass them to CgQueryFragment.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN102MRsc;
import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

public class CCNQuery102M1CoreFragment extends CgQueryFragment<ClockPunchReqQueryBean, CCN102MRsc, ClockPunchReqQueryBean> {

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
        // While the parent's onCreate runs, getCgFunction and getCgPage still return null; appMeta
        // must already be set, or getFunction fails.
        super.onCreate(savedInstanceState);
        this.cgFunc = this.appMeta.getFunction("102M");
        this.queryPage = this.cgFunc.getPage("Query102M1");
    }

}
