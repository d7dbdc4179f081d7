/*
 * Supplies the save, load and menu-list steps that CgUpdateFragment runs for a CashFlowEbo on the
 * "Update100M5" page of function "100M". onCreate resolves that function and page from appMeta;
 * the BG methods call FCK100MRsc synchronously, and queryMenuFieldDataSource builds one option
 * list per menu field.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fck.android.data.CashFlowEbo;
import com.belvalia.fck.android.data.CashFlowQueryBean;
import com.belvalia.fck.android.meta.FCKApp;
import com.belvalia.fck.android.resource.FCK100MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FCKUpdate100M5CoreFragment
    extends CgUpdateFragment<CashFlowEbo, FCK100MRsc, CashFlowQueryBean> {
    
    /** The referred app meta */
    protected FCKApp appMeta;
    
    private CgFunction cgFunc;
    
    private CgPage createPage;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.cgFunc     = appMeta.getFunction("100M");
        // Despite its name, createPage holds the update page, and getCgPage returns it.
        this.createPage = this.cgFunc.getPage("Update100M5");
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
    protected RestResult<CashFlowEbo> saveEntityBG(final CashFlowEbo ebo, final Ids ids) {
        // The resource's result is passed back unchanged, so judging success or failure is left to
        // the caller.
        return getRsc().saveFromUpdate100M5Sync(ebo, ids);
    }

    @Override
    protected CashFlowEbo queryEntityBG(final Ids ids) {
        final CashFlowEbo keyEbo = getKeyEbo();
        // Loading depends on the page that opened this one: from "View100M3" the key entity goes
        // to updateFromView100M3Sync and the entity of its result is returned; any other page id
        // yields null.
        switch (getFromPageId()) {
        case "View100M3":
            return getRsc().updateFromView100M3Sync(keyEbo, ids).getEntity();
        }
        return null;
    }
    
    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        Map<String, List<?>> dataSourceMap = new HashMap<>();
        
        final FCK100MRsc rsc = getRsc();
        // Both lists are requested for the current tenant id alone, with no other ids set.
        Ids ids = new Ids().tid(getCgContext().getTenantId());
        
        // Each key is the field name its list feeds; both calls block, and an exception from
        // either leaves the method without returning a map.
        dataSourceMap.put("accountOid", rsc.getAccountList4Update100M5(ids).getEntity());
        dataSourceMap.put("categoryOid", rsc.getCategoryList4Update100M5(ids).getEntity());
        
        return dataSourceMap;
    }

}
