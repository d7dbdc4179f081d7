/*
 * Configures the employee edit screen of function "710M", page "Update710M1". Loading, saving and
 * menu data all go through the HRS710MRsc resource: queryEntityBG loads the employee by its key
 * entity, saveEntityBG sends the edited entity back, and queryMenuFieldDataSource supplies the
 * choices for the dotted-line manager field. appMeta must be set before onCreate, which resolves
 * the function and the page.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS710MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HRSUpdate710M1CoreFragment extends CgUpdateFragment<EmployeeEbo, HRS710MRsc, EmployeeQueryBean> {
    protected HRSApp appMeta;
    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("710M");
        createPage = cgFunc.getPage("Update710M1");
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
    protected RestResult<EmployeeEbo> saveEntityBG(EmployeeEbo ebo, Ids ids) {
        return getRsc().saveFromUpdate710M1Sync(ebo, ids);
    }

    @Override
    protected EmployeeEbo queryEntityBG(Ids ids) {
        EmployeeEbo keyEbo = getKeyEbo();
        String fromPageId = getFromPageId();
        switch (fromPageId) {
            case "View710M2":
                return getRsc().updateFromView710M2Sync((EmployeeEbo) keyEbo, ids).getEntity();
        }
        return null;
    }

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        Map<String, List<?>> map = new HashMap<>();
        List<?> result = getRsc().getDottedLineMgrList4Update710M1(new Ids().tid( this.getCgContext().getTenantId())).getEntity();
        map.put("dottedLineMgrOid", result);
        return map;
    }
}
