/*
 * Update fragment for a single BillItemEbo under function "BillItem4BDB500M" and page
 * "Update500M12". onCreate looks up the function and page from appMeta, and the getters hand them
 * to the CgUpdateFragment base. Saving goes to the BDBBillItem4BDB500MRsc resource through the
 * overridden saveEntityBG.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;

import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.data.BillItemQueryBean;
import com.belvalia.bdb.android.meta.BDBApp;
import com.belvalia.bdb.android.resource.BDBBillItem4BDB500MRsc;
import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class BDBUpdate500M12CoreFragment extends CgUpdateFragment<BillItemEbo, BDBBillItem4BDB500MRsc, BillItemQueryBean> {
    protected BDBApp appMeta;
    
    private CgFunction cgFunc;
    private CgPage createPage;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // appMeta must be assigned before this runs, because it is dereferenced right after the
        // base onCreate.
        super.onCreate(savedInstanceState);
        
        cgFunc = appMeta.getFunction("BillItem4BDB500M");
        createPage = cgFunc.getPage("Update500M12");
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
    
    /**
     * Hands the edited item and ids to the resource's saveFromUpdate500M12Sync and returns its
     * RestResult to the base unchanged.
     */
    @Override
    protected RestResult<BillItemEbo> saveEntityBG(BillItemEbo ebo, Ids ids) {
        return getRsc().saveFromUpdate500M12Sync(ebo, ids);
    }
    
}
