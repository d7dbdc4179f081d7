/*
 * Read-only view page View580M17 of function 580M for a bill, using the 580M resource. It loads
 * the bill with a call chosen by the source list page. It also runs the delete option in the
 * background through deleteFromView580M17Sync. appMeta must be set before onCreate.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;

import com.belvalia.bdb.R;
import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillQueryBean;
import com.belvalia.bdb.android.meta.BDBApp;
import com.belvalia.bdb.android.resource.BDB580MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDBView580M17CoreFragment extends CgViewFragment<BillEbo, BDB580MRsc, BillQueryBean> {

    /**
     * Declared for this class but not written to by the code here.
     */
    private static Logger logger = LoggerFactory.getLogger(BDBView580M17CoreFragment.class);

    protected BDBApp appMeta;

    private CgFunction cgFunc;

    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The getters return what is stored here, so they return null until onCreate has run.
        cgFunc = appMeta.getFunction("580M");

        this.viewPage = cgFunc.getPage("View580M17");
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
        return this.viewPage;
    }

    @Override
    protected BillEbo queryEntityBG(Ids groupOids) {
        BillEbo billEbo =  getKeyEbo();

        // List584M2 has its own load call; List582M2 and any other non-null source page use
        // viewFromList582M2Sync.
        switch(getFromPageId()) {
            case "List582M2":
                return getRsc().viewFromList582M2Sync(billEbo, groupOids).getEntity();
            case "List584M2":
                return getRsc().viewFromList584M2Sync(billEbo, groupOids).getEntity();
        }

        // This fallback repeats the List582M2 call, so unknown source pages still show the bill.
        return getRsc().viewFromList582M2Sync(billEbo, groupOids).getEntity();
    }

    @Override
    protected BillEbo executeOptionTaskBG(int optionId, BillEbo ebo, Ids groupOids) {
        // Only the delete option is acted on; any other option id does nothing here.
        if (R.id.option_delete == optionId) {
            getRsc().deleteFromView580M17Sync(ebo, groupOids).getEntity();
        }
        // Returns null in every case; the deleted entity returned by the server is read and
        // dropped.
        return null;
    }
}
