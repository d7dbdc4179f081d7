/*
 * Backs the Update122M4 page of function 122M for a CashFlowEbo. onCreate resolves the function
 * and page metadata used by the CgUpdateFragment base. queryEntityBG loads the entity to edit and
 * saveEntityBG writes it back through the 122M resource. queryMenuFieldDataSource supplies the
 * choice lists for the outgoing and incoming account fields.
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
import com.belvalia.fck.android.resource.FCK122MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FCKUpdate122M4CoreFragment extends CgUpdateFragment<CashFlowEbo, FCK122MRsc, CashFlowQueryBean> {
    protected FCKApp appMeta;

    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Base setup runs first. appMeta must already be set here, and getCgFunction and getCgPage
        // return null until these lookups finish.
        super.onCreate(savedInstanceState);

        // Function and update page
        cgFunc = appMeta.getFunction("122M");
        createPage = cgFunc.getPage("Update122M4");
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
    protected RestResult<CashFlowEbo> saveEntityBG(CashFlowEbo store, Ids ids) {
        return getRsc().saveFromUpdate122M4Sync(store, ids);
    }

    @Override
    protected CashFlowEbo queryEntityBG(final Ids ids) {
        CashFlowEbo criteria = getKeyEbo();
        // Arrival from View122M3 or List122M2 loads the entity through the matching resource call,
        // keyed by getKeyEbo plus ids. Any other page gives null, and a null page id throws in
        // this string switch.
        switch(getFromPageId()) {
            case "View122M3":
                criteria = getRsc().updateFromView122M3Sync(criteria, ids).getEntity();
                break;
            case "List122M2":
                criteria = getRsc().updateFromList122M2Sync(criteria, ids).getEntity();
                break;
            default:
                criteria = null;
        }
        return criteria;
    }

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        Map<String, List<?>> menuList = new HashMap<>();
        com.belvalia.fck.android.resource.FCK122MRsc updateRsc = getRsc();
        // The lookup ids are built fresh and carry only the tenant id from the context, not the
        // ids passed to the load and save calls.
        Ids ids = new Ids().tid(getCgContext().getTenantId());

        // Keys are the field names the lists feed, outAccountOid and inAccountOid. The two calls
        // run in turn, and any exception from either propagates to the caller through the throws
        // clause.
        menuList.put("outAccountOid", updateRsc.getOutAccountList4Update122M4(ids).getEntity());
        menuList.put("inAccountOid", updateRsc.getInAccountList4Update122M4(ids).getEntity());

        return menuList;
    }

}
