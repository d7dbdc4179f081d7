/*
 * Backs a view page for a single EventInviteeEbo on top of CgViewFragment. onCreate looks up
 * function 500M and its page View500M3 from the app metadata, and the getter overrides hand those
 * to the base class. Loading the entity and deleting it both go through the EVT500MRsc resource
 * returned by getRsc(), with the Ids the base class passes in.
 */
package com.cydador.evt.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.evt.R;
import com.cydador.evt.android.data.EventInviteeEbo;
import com.cydador.evt.android.data.EventInviteeQueryBean;
import com.cydador.evt.android.meta.EVTApp;
import com.cydador.evt.android.resource.EVT500MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EVTView500M3CoreFragment extends CgViewFragment<EventInviteeEbo,EVT500MRsc,EventInviteeQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(EVTView500M3CoreFragment.class);

    protected EVTApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta is read here without a null check, so it must be assigned before onCreate runs.
        cgFunc = appMeta.getFunction("500M");
        viewPage = cgFunc.getPage("View500M3");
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

    @Override
    protected EventInviteeEbo queryEntityBG(Ids entityDrivenViewIds) {
        EventInviteeEbo paramEbo = getKeyEbo();
        // The List500M2 case and the default case do the same thing: both load through
        // viewFromList500M2Sync with the key entity from getKeyEbo().
        switch(getFromPageId()) {
            case "List500M2":
              return getRsc().viewFromList500M2Sync(paramEbo, entityDrivenViewIds).getEntity();
          default:
              return getRsc().viewFromList500M2Sync(paramEbo, entityDrivenViewIds).getEntity();
        }
    }

    @Override
    protected EventInviteeEbo executeOptionTaskBG(
            int optionItemId
        ,   EventInviteeEbo mainEntity
        ,   Ids entityDrivenViewIds) {
        // Only the delete option does any work; the entity it returns is discarded, and null is
        // returned for every option id.
        if (optionItemId == R.id.option_delete) {
            getRsc().deleteFromView500M3Sync(mainEntity, entityDrivenViewIds).getEntity();
        }
        return null;
    }

}
