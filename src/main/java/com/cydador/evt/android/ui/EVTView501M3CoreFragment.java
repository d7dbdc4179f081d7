/*
 * Backs a view page for a single EventEbo on top of CgViewFragment. onCreate looks up function
 * 501M and its page View501M3 from the app metadata, and the getters hand them to the base class.
 * The delete option is handled through the EVT501MRsc resource from getRsc().
 */
package com.cydador.evt.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.evt.R;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.data.EventQueryBean;
import com.cydador.evt.android.meta.EVTApp;
import com.cydador.evt.android.resource.EVT501MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EVTView501M3CoreFragment extends CgViewFragment<EventEbo,EVT501MRsc,EventQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(EVTView501M3CoreFragment.class);

    protected EVTApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta must be set before onCreate runs, because this lookup reads it directly.
        cgFunc = appMeta.getFunction("501M");
        viewPage = cgFunc.getPage("View501M3");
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
    protected EventEbo executeOptionTaskBG(
            int optionItemId
        ,   EventEbo mainEntity
        ,   Ids entityDrivenViewIds) {
        // Any option id other than delete is ignored; the entity returned by the delete call is
        // dropped, and the method returns null in every case.
        if (optionItemId == R.id.option_delete) {
            getRsc().deleteFromView501M3Sync(mainEntity, entityDrivenViewIds).getEntity();
        }
        return null;
    }

}
