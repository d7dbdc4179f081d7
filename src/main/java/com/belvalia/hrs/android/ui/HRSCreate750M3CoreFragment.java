/*
 * Create screen for DepartmentEbo under function "750M" and page "Create750M3", with saving and
 * loading through HRS750MRsc. Besides the entity itself it supplies option lists for two menu
 * fields, fetched with the current tenant id.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.belvalia.hrs.android.data.DepartmentQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS750MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HRSCreate750M3CoreFragment extends CgCreateFragment<DepartmentEbo, HRS750MRsc,DepartmentQueryBean> {
    
    protected HRSApp               appMeta;
    private CgFunction             cgFunc;
    private CgPage                 createPage;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Needs appMeta set beforehand; the getters return null until these assignments.
        this.cgFunc = appMeta.getFunction("750M");
        this.createPage = cgFunc.getPage("Create750M3");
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
    protected RestResult<DepartmentEbo> saveEntityBG(DepartmentEbo entity, Ids ids) {
        return getRsc().saveFromCreate750M3Sync(entity, ids);
    }
    
    @Override
    protected DepartmentEbo queryEntityBG(Ids ids) {
        // Entering from "List750M2" loads a prefilled department from the server; other source
        // pages get a blank createEboInstance.
        switch(getFromPageId()) {
        case "List750M2":

            return getRsc().createFromQuery750M1Sync(ids).getEntity();
        default:
            return createEboInstance();
        }
    }

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        // Keys are field names, "parentDepOid" and "managerOid", each mapped to the list returned
        // for it; a result whose getEntity is null is stored as null.
        Map<String, List<?>> map = new HashMap<String, List<?>>();
        HRS750MRsc rsc = getRsc();
        // Both requests share one Ids carrying only the tenant id from the current context.
        Ids ids = new Ids().tid(getCgContext().getTenantId());
        // Any exception from either request propagates, so the map is returned whole or not at
        // all.
        List<?> departmentEbos = rsc.getParentDepList4Create750M3(ids).getEntity();
        map.put("parentDepOid", departmentEbos);
        
        List<?> managerList = rsc.getManagerList4Create750M3(ids).getEntity();
        map.put("managerOid", managerList);
        
        return map;
    }
    
}
