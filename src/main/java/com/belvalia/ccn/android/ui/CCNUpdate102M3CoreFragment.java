/*
 * Sets up a CgUpdateFragment for ClockPunchReqEbo records under function "102M" and page
 * "Update102M3". The function and page are resolved in onCreate and served by the getters, and
 * saving goes through CCN102MRsc.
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
public class CCNUpdate102M3CoreFragment
        extends CgUpdateFragment<ClockPunchReqEbo, CCN102MRsc, ClockPunchReqQueryBean> {

    /**
     * Needs a value before onCreate, which calls getFunction on it; a null here fails at the first
     * lookup.
     */
    protected CCNApp appMeta;

    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lookups follow super.onCreate, so the function and page getters return null before
        // this completes.
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("102M");
        createPage = cgFunc.getPage("Update102M3");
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
        // Delegates to the resource's Update102M3 save with the same entity and Ids and returns
        // its RestResult as is.
        return getRsc().saveFromUpdate102M3Sync(ebo, parameters);
    }
}
