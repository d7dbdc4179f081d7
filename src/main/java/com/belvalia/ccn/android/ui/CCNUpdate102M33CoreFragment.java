/*
 * Binds the generic update screen for clock punch requests to function "102M" and page
 * "Update102M33", looking both up from appMeta in onCreate and exposing them through the getters.
 * Saves go through the resource's synchronous Update102M33 call.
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

/**
 * Update page "Update102M33" of function "102M"; appMeta must be set by the subclass before
 * onCreate runs.
 */
public class CCNUpdate102M33CoreFragment
    extends CgUpdateFragment<ClockPunchReqEbo, CCN102MRsc, ClockPunchReqQueryBean> {
    protected CCNApp        appMeta;

    private CgFunction   cgFunc;

    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups run after super.onCreate. Until then, getCgFunction and getCgPage return
        // null.
        cgFunc     = appMeta.getFunction("102M");
        createPage = cgFunc.getPage("Update102M33");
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
    protected RestResult<ClockPunchReqEbo> saveEntityBG(ClockPunchReqEbo ebo, Ids removedAttachmentIds) {
        CCN102MRsc rsc = getRsc();
        return rsc.saveFromUpdate102M33Sync(ebo, removedAttachmentIds);
    }
}
