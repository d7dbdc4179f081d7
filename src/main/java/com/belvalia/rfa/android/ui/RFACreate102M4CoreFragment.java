/*
 * Create screen for a RequestEbo. onCreate resolves function "102M" and page "Create102M4" for the
 * CgCreateFragment base. queryEntityBG supplies the starting entity, and saveEntityBG sends the
 * edited entity to RFA102MRsc with saveFromCreate102M4Sync.
 */
package com.belvalia.rfa.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.rfa.android.data.RequestEbo;
import com.belvalia.rfa.android.data.RequestQueryBean;
import com.belvalia.rfa.android.meta.RFAApp;
import com.belvalia.rfa.android.resource.RFA102MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class RFACreate102M4CoreFragment extends CgCreateFragment<RequestEbo, RFA102MRsc, RequestQueryBean> {
    protected RFAApp appMeta;
    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // appMeta must be set before onCreate. The page lookup follows super.onCreate, so
        // getCgPage returns null while the base's onCreate runs.
        cgFunc = appMeta.getFunction("102M");
        createPage = cgFunc.getPage("Create102M4");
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
    protected RestResult<RequestEbo> saveEntityBG (RequestEbo entity, Ids ids) {
        return getRsc().saveFromCreate102M4Sync(entity, ids);
    }

    @Override
    protected RequestEbo queryEntityBG(Ids ids) {
        // Opened from page "List102M2", the starting entity comes from the server through
        // createFromQuery102M1Sync; any other page id gets a blank local instance. A switch on a
        // String throws NullPointerException if getFromPageId returns null.
        switch (getFromPageId()) {
        case "List102M2":
            return getRsc().createFromQuery102M1Sync(ids).getEntity();
        default:
            return createEboInstance();
        }
    }

}
