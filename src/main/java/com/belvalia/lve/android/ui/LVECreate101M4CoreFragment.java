/*
 * Supplies page Create101M4 of function 101M to the base create fragment for leave requests.
 * onCreate lets the base class run, then resolves the function and page from appMeta, and the
 * getters hand them back, so they return null until onCreate has finished. The base class's save,
 * load and menu-data hooks are each routed to a matching call on the 101M resource.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.data.LeaveReqQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE101MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LVECreate101M4CoreFragment
        extends CgCreateFragment<LeaveReqEbo, LVE101MRsc, LeaveReqQueryBean> {

    /**
     * Not assigned in this class; it must be set before onCreate, which dereferences it.
     */
    protected LVEApp appMeta;

    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("101M");
        createPage = cgFunc.getPage("Create101M4");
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
    protected RestResult<LeaveReqEbo> saveEntityBG(LeaveReqEbo ebo, Ids ids) {
        // The resource's RestResult is returned as is, unlike the two query methods below, which
        // unwrap it with getEntity.
        return getRsc().saveFromCreate101M4Sync(ebo, ids);
    }

    @Override
    protected LeaveReqEbo queryEntityBG(Ids ids) {
        // Coming from the list page, prefill the new entity from the query; otherwise start empty
        switch (getFromPageId()) {
            case "List101M2":
                // The ids given to this method are forwarded unchanged to the query-based creation
                // call.
                return getRsc().createFromQuery101M1Sync(ids).getEntity();
        }
        return createEboInstance();
    }

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        Map<String, List<?>> menuFieldDataSourceMap = new HashMap<>();
        // The key leaveTypeOid names the menu field this list feeds; the list is requested with a
        // fresh Ids built from the current tenant id, not with the ids the page was opened with.
        menuFieldDataSourceMap.put("leaveTypeOid", getRsc().getLeaveTypeList4Create101M4(new Ids().tid(getCgContext().getTenantId())).getEntity());
        return menuFieldDataSourceMap;
    }
}
