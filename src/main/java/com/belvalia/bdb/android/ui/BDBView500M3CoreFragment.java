/*
 * Read-only view page View500M3 of function 500M for a bill. onCreate resolves the page from
 * appMeta, which must be set before it runs. Each non-null source page id loads the bill through
 * viewFromList500M2Sync on the 500M resource.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillQueryBean;
import com.belvalia.bdb.android.meta.BDBApp;
import com.belvalia.bdb.android.resource.BDB500MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDBView500M3CoreFragment extends CgViewFragment<BillEbo, BDB500MRsc, BillQueryBean> {

    /**
     * Declared for this class but not written to by the code here.
     */
    private static Logger logger = LoggerFactory.getLogger(BDBView500M3CoreFragment.class);

    protected BDBApp appMeta;

    private CgFunction cgFunc;

    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The getters return what is stored here, so they return null until onCreate has run.
        cgFunc = appMeta.getFunction("500M");

        this.viewPage = cgFunc.getPage("View500M3");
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

        // The switch has only the List500M2 case, and the fallback makes the same call, so the
        // source page id does not change the result.
        switch(getFromPageId()) {
            case "List500M2":
                return getRsc().viewFromList500M2Sync(billEbo, groupOids).getEntity();
        }

        return getRsc().viewFromList500M2Sync(billEbo, groupOids).getEntity();
    }
}
