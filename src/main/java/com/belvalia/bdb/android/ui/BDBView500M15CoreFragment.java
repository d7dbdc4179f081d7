/*
 * Read-only view page View500M15 of function 500M for a bill, loaded through the 500M resource.
 * onCreate resolves cgFunc and the page from appMeta, which must be set first. queryEntityBG then
 * picks the load call based on the list page the user came from.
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

public class BDBView500M15CoreFragment extends CgViewFragment<BillEbo, BDB500MRsc, BillQueryBean> {

    /**
     * Declared for this class but not written to by the code here.
     */
    private static Logger logger = LoggerFactory.getLogger(BDBView500M15CoreFragment.class);

    protected BDBApp appMeta;

    private CgFunction cgFunc;

    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The getters return what is stored here, so they return null until onCreate has run.
        cgFunc = appMeta.getFunction("500M");

        this.viewPage = cgFunc.getPage("View500M15");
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
        // The key bill carries the identity of the bill to load.
        BillEbo billEbo =  getKeyEbo();

        // List512M2 has its own load call; List510M2 and any other non-null source page use
        // viewFromList510M2Sync, including through the fallback below.
        switch(getFromPageId()) {
            case "List510M2":
                return getRsc().viewFromList510M2Sync(billEbo, groupOids).getEntity();
            case "List512M2":
                return getRsc().viewFromList512M2Sync(billEbo, groupOids).getEntity();
        }

        // This fallback repeats the List510M2 call, so unknown source pages still show the bill.
        return getRsc().viewFromList510M2Sync(billEbo, groupOids).getEntity();
    }
}
