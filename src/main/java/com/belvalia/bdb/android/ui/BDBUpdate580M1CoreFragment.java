/*
 * Edit page Update580M1 of function 580M for a whole bill. It loads the bill through the 580M
 * resource using a call chosen by the view page it was opened from, and it saves through
 * saveFromUpdate580M1Sync. appMeta must be set before onCreate, which resolves cgFunc and the page
 * that the getters return.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillQueryBean;
import com.belvalia.bdb.android.meta.BDBApp;
import com.belvalia.bdb.android.resource.BDB580MRsc;
import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class BDBUpdate580M1CoreFragment extends CgUpdateFragment<BillEbo, BDB580MRsc, BillQueryBean> {
    protected BDBApp appMeta;

    private CgFunction cgFunc;

    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The function and page are looked up once here; the getters return null before onCreate.
        cgFunc = appMeta.getFunction("580M");
        this.createPage = cgFunc.getPage("Update580M1");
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
        return this.createPage;
    }

    @Override
    protected RestResult<BillEbo> saveEntityBG(BillEbo regEbo, Ids groupOids) {
        // Runs in the background; returns the server result for the edited bill and the given
        // group oids.
        return getRsc().saveFromUpdate580M1Sync(regEbo, groupOids);
    }

    @Override
    protected BillEbo queryEntityBG(Ids groupOids) {
        BillEbo billEbo =  getKeyEbo();

        // The source page id chooses the load call; a null id would throw from the string switch.
        switch(getFromPageId()) {
            case "View580M15":
                return getRsc().updateFromView580M15Sync(billEbo, groupOids).getEntity();
            case "View580M17":
                return getRsc().updateFromView580M17Sync(billEbo, groupOids).getEntity();
        }

        // Any other source page makes the query return null.
        return null;
    }
}
