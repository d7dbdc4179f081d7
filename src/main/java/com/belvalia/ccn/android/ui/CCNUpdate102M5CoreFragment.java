/*
 * Sets up a CgUpdateFragment for ClockPunchReqEbo records under function "102M" and page
 * "Update102M5". onCreate resolves the function and page for the getters, and saves go to
 * CCN102MRsc.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN102MRsc;
import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

@SuppressWarnings("rawtypes")
public class CCNUpdate102M5CoreFragment
        extends CgUpdateFragment<ClockPunchReqEbo, CCN102MRsc, ClockPunchReqQueryBean> {

    /**
     * Must be set before onCreate runs; onCreate reads it straight away to find "102M".
     */
    protected CCNApp appMeta;

    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Function and page stay null until super.onCreate returns and these two lookups complete.
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("102M");
        createPage = cgFunc.getPage("Update102M5");
    }

    @Override
    protected CgApp getAppMeta() {
        return this.appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return cgFunc;
    }

    @Override
    public CgPage getCgPage() {
        return this.createPage;
    }

    @Override
    protected RestResult<ClockPunchReqEbo> saveEntityBG(ClockPunchReqEbo ebo, Ids parameters) {
        // Sends entity and Ids to the resource's Update102M5 save and passes its RestResult back
        // unchanged.
        return getRsc().saveFromUpdate102M5Sync(ebo, parameters);
    }
}
