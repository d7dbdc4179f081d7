/*
 * Update fragment for a BillEbo under function "500M" and page "Update500M5", backed by
 * BDB500MRsc. onCreate looks up the function and page, and the getters return them to the base.
 * queryEntityBG picks the resource load call from the page the user came from, and saveEntityBG
 * saves through saveFromUpdate500M5Sync.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillQueryBean;
import com.belvalia.bdb.android.meta.BDBApp;
import com.belvalia.bdb.android.resource.BDB500MRsc;
import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class BDBUpdate500M5CoreFragment extends CgUpdateFragment<BillEbo, BDB500MRsc, BillQueryBean> {
    protected BDBApp appMeta;
    
    private CgFunction cgFunc;
    private CgPage createPage;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // appMeta must be assigned before this runs, because getFunction is called on it.
        super.onCreate(savedInstanceState);
        
        cgFunc = appMeta.getFunction("500M");
        createPage = cgFunc.getPage("Update500M5");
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
        return createPage;
    }
    
    @Override
    protected RestResult<BillEbo> saveEntityBG(BillEbo ebo, Ids ids) {
        return getRsc().saveFromUpdate500M5Sync(ebo, ids);
    }
    
    /**
     * Loads the bill through a different resource call depending on the source page, passing the
     * key ebo and ids, and unwraps the entity. Any page id other than "View500M3" or "List500M2"
     * falls through to null. A null page id throws NullPointerException, as any String switch
     * does.
     */
    @Override
    protected BillEbo queryEntityBG(Ids ids) {
        BillEbo keyEbo = getKeyEbo();
        switch (getFromPageId()) {
            case "View500M3":
                return getRsc().updateFromView500M3Sync(keyEbo, ids).getEntity();
            case "List500M2":
                return getRsc().updateFromList500M2Sync(keyEbo, ids).getEntity();
        }
        return null;
    }
}
