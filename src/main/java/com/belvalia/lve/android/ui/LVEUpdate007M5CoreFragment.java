/*
 * Sets up a generic update screen for employee entities under function "007M" and page
 * "Update007M5", both looked up in onCreate. queryEntityBG picks a load call by source page, and
 * saveEntityBG saves the entity. queryMenuFieldDataSource supplies the choice lists for the two
 * deputy fields.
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
import com.belvalia.lve.android.resource.LVE007MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LVEUpdate007M5CoreFragment extends CgUpdateFragment<LveEmployeeEbo, LVE007MRsc, LveEmployeeQueryBean> {

    private CgFunction cgFunc;
    private CgPage createPage;

    /**
     * Must be set before onCreate runs, since onCreate dereferences it.
     */
    protected LVEApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("007M");
        createPage = cgFunc.getPage("Update007M5");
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
        RestResult<LveEmployeeEbo> result = getRsc().saveFromUpdate007M5Sync(entity, reqIds);
        return result;
    }

    @Override
    protected LveEmployeeEbo queryEntityBG(Ids reqIds) {
        LveEmployeeEbo ebo = getKeyEbo();
        String fromPageId = getFromPageId();
        // Only List007M2 is handled here, and any other source page yields null. The subclass
        // LVEUpdate007M5Fragment adds List006M2 before falling back to this method.
        switch (fromPageId) {
            case "List007M2":
                ebo = getRsc().updateFromList007M2Sync(ebo, reqIds).getEntity();
                break;
            default:
                ebo = null;
                break;
        }
        return ebo;
    }

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        // The keys name the two deputy fields that the lists are bound to. Each list is fetched
        // with an Ids that carries only the current tenant id.
        Map<String, List<?>> menuMap = new HashMap<>();
        LVE007MRsc rsc = getRsc();
        Ids ids = new Ids().tid(getCgContext().getTenantId());
        menuMap.put("deputy1stOid", rsc.getDeputy1stEmpList4Update007M5(ids).getEntity());
        menuMap.put("deputy2ndOid", rsc.getDeputy2ndEmpList4Update007M5(ids).getEntity());
        return menuMap;
    }

}
