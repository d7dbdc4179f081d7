/*
 * Edit fragment for a poll entity in the 600M function on the Update600M4 page. It loads the
 * entity through a resource call chosen by the page the user came from, and saves it through the
 * Update600M4 save call.
 */
package com.cydador.bdp.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.data.PollQueryBean;
import com.cydador.bdp.android.meta.BDPApp;
import com.cydador.bdp.android.resource.BDP600MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class BDPUpdate600M4CoreFragment extends CgUpdateFragment<PollEbo, BDP600MRsc, PollQueryBean> {

    private CgFunction cgFunc;
    private CgPage createPage;

    protected BDPApp  appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resolved after super.onCreate and read from appMeta, which must be set before onCreate
        // is entered.
        cgFunc  = appMeta.getFunction("600M");
        createPage  = cgFunc.getPage("Update600M4");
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
    public CgPage getCgPage() { return createPage; }

    @Override
    protected RestResult<PollEbo> saveEntityBG(PollEbo o, Ids ids) {
        // The whole RestResult is returned, not only its entity as in the load path.
        return getRsc().saveFromUpdate600M4Sync(o, ids);
    }

    @Override
    protected PollEbo queryEntityBG(Ids ids) {
        PollEbo keyEbo = getKeyEbo();
        String fromPageId = getFromPageId();

        // A page id other than List600M2 or View600M3 falls through to return null; a null id
        // makes the string switch throw a NullPointerException.
        switch (fromPageId) {
        case "List600M2":
            return getRsc().updateFromList600M2Sync(keyEbo, ids).getEntity();
        case "View600M3":
            return getRsc().updateFromView600M3Sync(keyEbo, ids).getEntity();
        }

        return null;
    }
}
