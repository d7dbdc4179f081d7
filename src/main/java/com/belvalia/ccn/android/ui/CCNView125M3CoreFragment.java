/*
 * Displays one clock punch request of function "125M" on its "View125M3" page. onCreate looks up
 * the function and the page in the injected app metadata and stores them in fields. The three
 * getters pass appMeta, the function and the page to CgViewFragment. queryEntityBG loads the
 * record through the function's resource, using the key entity.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN125MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class CCNView125M3CoreFragment extends
        CgViewFragment<ClockPunchReqEbo, CCN125MRsc, ClockPunchReqQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(CCNView125M3CoreFragment.class);

    @App
    protected CCNApp appMeta;

    private CgPage viewPage;
    private CgFunction cgFunc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta must already be set when this runs; the subclass below sets it in init_ before
        // calling this. cgFunc is used on the next line, so "125M" must resolve.
        cgFunc = appMeta.getFunction("125M");
        viewPage = cgFunc.getPage("View125M3");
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
        return viewPage;
    }

    // ViewFragment should override this method.
    @Override
    protected ClockPunchReqEbo queryEntityBG(Ids fetchPlanIds) {
        ClockPunchReqEbo keyEbo = getKeyEbo();
        // Every from-page id, "List125M2" included, reaches the same call, so the source page
        // never changes the query. A null id would throw NullPointerException, as any switch on a
        // String does.
        switch (getFromPageId()) {
            case "List125M2":
            default:
                // The load is synchronous. The key entity and fetch plan are passed on unchanged,
                // and the entity is taken out of the returned result.
                return getRsc().viewFromList125M2Sync(keyEbo, fetchPlanIds).getEntity();
        }
    }
}
