/*
 * View-page fragment for function "252M" built on the generated CgViewFragment. In onCreate it
 * resolves the function and its "View252M4" page from the GBSApp metadata. It then loads the
 * entity and runs menu options in the background through the GBS252MRsc resource. appMeta must be
 * non-null when onCreate runs, and the function and page getters return null until onCreate has
 * run.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.gbs.R;
import com.cydador.gbs.android.data.EventEbo;
import com.cydador.gbs.android.data.EventQueryBean;
import com.cydador.gbs.android.meta.GBSApp;
import com.cydador.gbs.android.resource.GBS252MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GBSView252M4CoreFragment extends CgViewFragment<EventEbo, GBS252MRsc, EventQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(GBSView252M4CoreFragment.class);

    protected GBSApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first. The page is then looked up on the resolved function, so the
        // page lookup depends on the function lookup succeeding.
        cgFunc = appMeta.getFunction("252M");
        viewPage = cgFunc.getPage("View252M4");
    }

    /**
     * Builds the request from the key entity. The "List252M2" case and the default both call the
     * same view method, so every source page gets the same load.
     */
    @Override
    protected EventEbo queryEntityBG(Ids params) {
        //add key param.
        EventEbo ebo = getKeyEbo();

        //add another param.
        String fromPageId = getFromPageId();
        switch (fromPageId) {
            case "List252M2":
                return getRsc().viewFromList252M2Sync(ebo, params).getEntity();
            default:
                return getRsc().viewFromList252M2Sync(ebo, params).getEntity();
        }
    }

    /**
     * Maps each option menu id to its matching resource call and returns the entity from the
     * response. Any id not listed returns null.
     */
    @Override
    protected EventEbo executeOptionTaskBG(int optionMethodId, EventEbo ebo, Ids params) {
        if (R.id.option_dwebsuspendevent == optionMethodId) {
            return getRsc().dwebSuspendEventFromView252M4Sync(ebo, params).getEntity();
        } else if (R.id.option_resumeevent == optionMethodId) {
            return getRsc().resumeEventFromView252M4Sync(ebo, params).getEntity();
        } else if (R.id.option_dwebcancelevent == optionMethodId) {
            return getRsc().dwebCancelEventFromView252M4Sync(ebo, params).getEntity();
        } else if (R.id.option_dwebabortevent == optionMethodId) {
            return getRsc().dwebAbortEventFromView252M4Sync(ebo, params).getEntity();
        } else if (R.id.option_closeevent == optionMethodId) {
            return getRsc().closeEventFromView252M4Sync(ebo, params).getEntity();
        }

        return null;
    }
}
