/*
 * Backs the Update121M5 page of function 121M for a CashFlowEbo. onCreate resolves the function
 * and page metadata used by the CgUpdateFragment base. queryEntityBG loads the entity to edit and
 * saveEntityBG writes it back through the 121M resource. queryMenuFieldDataSource supplies the
 * choice lists for the account and category fields.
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
import com.belvalia.fck.android.resource.FCK121MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FCKUpdate121M5CoreFragment extends CgUpdateFragment<CashFlowEbo, FCK121MRsc, CashFlowQueryBean> {
    protected FCKApp appMeta;

    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Base setup runs first. appMeta must already be set here, and getCgFunction and getCgPage
        // return null until these lookups finish.
        super.onCreate(savedInstanceState);

        // Function and update page
        cgFunc = appMeta.getFunction("121M");
        createPage = cgFunc.getPage("Update121M5");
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
        return getRsc().saveFromUpdate121M5Sync(store, ids);
    }

    @Override
    protected CashFlowEbo queryEntityBG(final Ids ids) {
        CashFlowEbo criteria = getKeyEbo();
        // Arrival from View121M3 or List121M2 loads the entity through the matching resource call,
        // keyed by getKeyEbo plus ids. Any other page gives null, and a null page id throws in
        // this string switch.
        switch(getFromPageId()) {
            case "View121M3":
                criteria = getRsc().updateFromView121M3Sync(criteria, ids).getEntity();
                break;
            case "List121M2":
                criteria = getRsc().updateFromList121M2Sync(criteria, ids).getEntity();
                break;
            default:
                criteria = null;
        }
        return criteria;
    }

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        Map<String, List<?>> menuList = new HashMap<>();
        com.belvalia.fck.android.resource.FCK121MRsc updateRsc = getRsc();
        // The lookup ids are built fresh and carry only the tenant id from the context, not the
        // ids passed to the load and save calls.
        Ids ids = new Ids().tid(getCgContext().getTenantId());

        // Keys are the field names the lists feed, accountOid and categoryOid. The two calls run
        // in turn, and any exception from either propagates to the caller through the throws
        // clause.
        menuList.put("accountOid", updateRsc.getAccountList4Update121M5(ids).getEntity());
        menuList.put("categoryOid", updateRsc.getCategoryList4Update121M5(ids).getEntity());

        return menuList;
    }

}
