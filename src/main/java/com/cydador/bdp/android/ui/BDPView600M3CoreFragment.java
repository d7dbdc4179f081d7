/*
 * Detail fragment for a poll entity in the 600M function, on the View600M3 page. It loads the
 * entity through the List600M2 view call. It runs the page's options (delete, close, discard, void
 * vote, report and help) as blocking resource calls, and each returns the updated entity except
 * delete.
 */
package com.cydador.bdp.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.bdp.R;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.data.PollQueryBean;
import com.cydador.bdp.android.meta.BDPApp;
import com.cydador.bdp.android.resource.BDP600MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDPView600M3CoreFragment extends CgViewFragment<PollEbo, BDP600MRsc, PollQueryBean> {

    private static Logger logger = LoggerFactory.getLogger(BDPView600M3CoreFragment.class);

    private CgFunction cgFunc;
    private CgPage viewPage;

    protected BDPApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resolved after super.onCreate, so appMeta must already be set and the getters return
        // null before this point.
        cgFunc  = appMeta.getFunction("600M");
        viewPage  = cgFunc.getPage("View600M3");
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

        // every source page is served by the List600M2 view call
        switch (fromPageId) {
        case "List600M2":
            return getRsc().viewFromList600M2Sync(keyEbo, ids).getEntity();
        default:
            return getRsc().viewFromList600M2Sync(keyEbo, ids).getEntity();
        }
    }

    @Override
    protected PollEbo executeOptionTaskBG(int optionId, PollEbo ebo, Ids ids) {
        // The resource response is read but not returned; the method yields null here, as it does
        // for an unmatched option id.
        if (R.id.option_delete == optionId) {
            getRsc().deleteFromView600M3Sync(ebo, ids).getEntity();
            return null;
        }

        // Each remaining option sends the current entity to its View600M3 resource call and
        // returns the entity from the response, so the caller receives the state after the action.
        if (R.id.option_close == optionId) {
            PollEbo newEbo = getRsc().closeFromView600M3Sync(ebo, ids).getEntity();
            return newEbo;
        }

        if (R.id.option_discard == optionId) {
            PollEbo newEbo = getRsc().discardFromView600M3Sync(ebo, ids).getEntity();
            return newEbo;
        }

        if (R.id.option_voidvote == optionId) {
            PollEbo newEbo = getRsc().voidVoteFromView600M3Sync(ebo, ids).getEntity();
            return newEbo;
        }

        if (R.id.option_report == optionId) {
            PollEbo newEbo = getRsc().reportFromView600M3Sync(ebo, ids).getEntity();
            return newEbo;
        }

        if (R.id.option_help == optionId) {
            PollEbo newEbo = getRsc().helpFromView600M3Sync(ebo, ids).getEntity();
            return newEbo;
        }

        // Reached only when the id matches none of the six options, and no resource call is made.
        return null;
    }
}
