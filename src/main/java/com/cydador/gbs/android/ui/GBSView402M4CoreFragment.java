/*
 * View-page fragment for function "402M". In onCreate it resolves the function and its "View402M4"
 * page from the GBSApp metadata. It then loads the entity through the GBS402MRsc resource,
 * choosing the view call by the page the user came from. appMeta must be set before onCreate.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.gbs.android.data.EventEbo;
import com.cydador.gbs.android.data.EventQueryBean;
import com.cydador.gbs.android.meta.GBSApp;
import com.cydador.gbs.android.resource.GBS402MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GBSView402M4CoreFragment extends CgViewFragment<EventEbo, GBS402MRsc, EventQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(GBSView402M4CoreFragment.class);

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
        // The page lookup depends on the function resolved on this line.
        cgFunc = appMeta.getFunction("402M");
        viewPage = cgFunc.getPage("View402M4");
    }

    @Override
    protected EventEbo queryEntityBG(Ids params) {
        //add key param.
        EventEbo ebo = getKeyEbo();

        //add another param.
        String fromPageId = getFromPageId();
        // "List402M2" uses its own view call. "List401M2" and every other source page id use the
        // List401M2 call.
        switch (fromPageId) {
        case "List402M2":
            return getRsc().viewFromList402M2Sync(ebo, params).getEntity();
        case "List401M2":
            return getRsc().viewFromList401M2Sync(ebo, params).getEntity();
        default:
            return getRsc().viewFromList401M2Sync(ebo, params).getEntity();
        }
    }

}
