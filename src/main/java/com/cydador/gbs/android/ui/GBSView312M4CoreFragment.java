/*
 * View-page fragment for function "312M". In onCreate it resolves the function and its "View312M4"
 * page from the GBSApp metadata, then loads the displayed entity in the background through the
 * GBS312MRsc resource. appMeta must be set before onCreate.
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
import com.cydador.gbs.android.resource.GBS312MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GBSView312M4CoreFragment extends CgViewFragment<EventEbo, GBS312MRsc, EventQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(GBSView312M4CoreFragment.class);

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
        // The order matters: the page lookup needs the function resolved on the line above.
        cgFunc = appMeta.getFunction("312M");
        viewPage = cgFunc.getPage("View312M4");
    }

    @Override
    protected EventEbo queryEntityBG(Ids params) {
        //add key param.
        EventEbo ebo = getKeyEbo();

        //add another param.
        String fromPageId = getFromPageId();
        // The named case and the default call the same view method, so the result does not depend
        // on the source page id.
        switch (fromPageId) {
            case "List312M2":
                return getRsc().viewFromList312M2Sync(ebo, params).getEntity();
            default:
                return getRsc().viewFromList312M2Sync(ebo, params).getEntity();
        }
    }

}
