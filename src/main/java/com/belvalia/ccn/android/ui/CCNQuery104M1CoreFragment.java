/*
 * Query screen for function "104M", over HrsEmployeeQueryBean. onCreate, after the parent has run,
 * takes that function and its page "Query104M1" from appMeta, and the getters pass them to
 * CgQueryFragment.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.HrsEmployeeQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN104MRsc;
import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

public class CCNQuery104M1CoreFragment extends CgQueryFragment<HrsEmployeeQueryBean, CCN104MRsc, HrsEmployeeQueryBean> {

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
        // The parent's onCreate sees null from getCgFunction and getCgPage; appMeta must be set
        // before this line or getFunction fails.
        super.onCreate(savedInstanceState);
        this.cgFunc = this.appMeta.getFunction("104M");
        this.queryPage = this.cgFunc.getPage("Query104M1");
    }

}
