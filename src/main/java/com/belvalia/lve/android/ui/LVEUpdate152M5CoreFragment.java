/*
 * Sets up a generic update screen for employee entities under function "152M" and page
 * "Update152M5", both looked up in onCreate. queryEntityBG loads the entity through one of two
 * resource calls chosen by source page, and saveEntityBG saves it. queryMenuFieldDataSource fills
 * the menus of the two deputy fields.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lve.android.data.LveEmployeeEbo;
import com.belvalia.lve.android.data.LveEmployeeQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE152MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LVEUpdate152M5CoreFragment extends CgUpdateFragment<LveEmployeeEbo, LVE152MRsc, LveEmployeeQueryBean> {

    private CgFunction cgFunc;
    private CgPage createPage;

    /**
     * Must be assigned before onCreate runs, since onCreate reads it straight away.
     */
    protected LVEApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("152M");
        createPage = cgFunc.getPage("Update152M5");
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
    protected RestResult<LveEmployeeEbo> saveEntityBG(LveEmployeeEbo entity, Ids reqIds) {
        // The RestResult is returned unchanged, so the base class sees every outcome of the save.
        RestResult<LveEmployeeEbo> result = getRsc().saveFromUpdate152M5Sync(entity, reqIds);
        return result;
    }

    @Override
    protected LveEmployeeEbo queryEntityBG(Ids reqIds) {
        LveEmployeeEbo ebo = getKeyEbo();
        String fromPageId = getFromPageId();
        // View152M3 and List152M2 each use their own load call with the key entity, and any other
        // page returns null. A null page id makes the String switch throw NullPointerException.
        switch (fromPageId) {
            case "View152M3":
                ebo = getRsc().updateFromView152M3Sync(ebo, reqIds).getEntity();
                break;
            case "List152M2":
                ebo = getRsc().updateFromList152M2Sync(ebo, reqIds).getEntity();
                break;
            default:
                ebo = null;
                break;
        }
        return ebo;
    }

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        Map<String, List<?>> menuMap = new HashMap<>();
        LVE152MRsc rsc = getRsc();
        // Only the tenant id is set on these Ids. The map keys match the deputy field names used
        // by the base class.
        Ids ids = new Ids().tid(getCgContext().getTenantId());
        menuMap.put("deputy1stOid", rsc.getDeputy1stEmpList4Update152M5(ids).getEntity());
        menuMap.put("deputy2ndOid", rsc.getDeputy2ndEmpList4Update152M5(ids).getEntity());
        return menuMap;
    }

}
