/*
 * Binds the generic update screen to the "151M" function and its "Update151M4" page for clock
 * punch request entities, resolving both in onCreate for the getters to return. Saving delegates
 * to saveFromUpdate151M4Sync on the resource. No queryEntityBG override is declared, so loading
 * follows the superclass.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN151MRsc;
import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class CCNUpdate151M4CoreFragment extends CgUpdateFragment<ClockPunchReqEbo, CCN151MRsc, ClockPunchReqQueryBean> {
    protected CCNApp appMeta;

    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta must be set before this runs, so a subclass that injects it has to do so before
        // calling this method. Otherwise this line throws a NullPointerException.
        cgFunc = appMeta.getFunction("151M");
        createPage = cgFunc.getPage("Update151M4");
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
        return createPage;
    }

    @Override
    protected RestResult<ClockPunchReqEbo> saveEntityBG(ClockPunchReqEbo ebo, Ids ids) {
        return getRsc().saveFromUpdate151M4Sync(ebo, ids);
    }
}
