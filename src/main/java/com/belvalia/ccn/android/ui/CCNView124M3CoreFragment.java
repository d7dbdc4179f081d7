/*
 * Displays one group summary record of function "124M" on its "View124M3" page. onCreate looks up
 * the function and the page in the injected app metadata and stores them in fields. The three
 * getters pass appMeta, the function and the page to CgViewFragment. queryEntityBG loads the
 * record through the function's resource, using the key entity.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.GroupSummaryEbo;
import com.belvalia.ccn.android.data.GroupSummaryQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN124MRsc;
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
public class CCNView124M3CoreFragment extends
        CgViewFragment<GroupSummaryEbo, CCN124MRsc, GroupSummaryQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(CCNView124M3CoreFragment.class);

    @App
    protected CCNApp appMeta;

    private CgPage viewPage;
    private CgFunction cgFunc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta must already be set when this runs. cgFunc is used on the next line, so "124M"
        // must resolve to a function.
        cgFunc = appMeta.getFunction("124M");
        viewPage = cgFunc.getPage("View124M3");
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
    protected GroupSummaryEbo queryEntityBG(Ids fetchPlanIds) {
        GroupSummaryEbo keyEbo = getKeyEbo();
        // Every from-page id, "List124M2" included, reaches the same call, so the source page
        // never changes the query. A null id would throw NullPointerException, as any switch on a
        // String does.
        switch (getFromPageId()) {
            case "List124M2":
            default:
                // The load is synchronous. The key entity and fetch plan are passed on unchanged,
                // and the entity is taken out of the returned result.
                return getRsc().viewFromList124M2Sync(keyEbo, fetchPlanIds).getEntity();
        }
    }
}
