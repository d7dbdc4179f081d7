/*
 * Detail fragment for a poll entity in the 601M function, on the View601M3 page. It resolves the
 * function and page from the app metadata and loads the entity through the List601M2 view call.
 */
package com.cydador.bdp.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.data.PollQueryBean;
import com.cydador.bdp.android.meta.BDPApp;
import com.cydador.bdp.android.resource.BDP601MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDPView601M3CoreFragment extends CgViewFragment<PollEbo, BDP601MRsc, PollQueryBean> {

    private static Logger logger = LoggerFactory.getLogger(BDPView601M3CoreFragment.class);

    private CgFunction cgFunc;
    private CgPage viewPage;

    protected BDPApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resolved after super.onCreate from appMeta, which must be set before onCreate; until
        // then the getters return null.
        cgFunc  = appMeta.getFunction("601M");
        viewPage  = cgFunc.getPage("View601M3");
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
    public CgPage getCgPage() { return viewPage; }

    @Override
    protected PollEbo queryEntityBG(Ids ids) {
        PollEbo keyEbo = getKeyEbo();
        String fromPageId = getFromPageId();

        // every source page is served by the List601M2 view call
        switch (fromPageId) {
        case "List601M2":
            return getRsc().viewFromList601M2Sync(keyEbo, ids).getEntity();
        default:
            return getRsc().viewFromList601M2Sync(keyEbo, ids).getEntity();
        }
    }
}
