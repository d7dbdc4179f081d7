/*
 * Create screen for a FlowAccountEbo under function "105M" and page "Create105M4", built on
 * CgCreateFragment. onCreate resolves both from appMeta once the base onCreate has run and keeps
 * them for getCgFunction and getCgPage. The base class obtains the starting entity through
 * queryEntityBG and persists the edited one through saveEntityBG, which delegates to FCK105MRsc.
 * No menu data source is supplied here.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fck.android.data.FlowAccountEbo;
import com.belvalia.fck.android.data.FlowAccountQueryBean;
import com.belvalia.fck.android.meta.FCKApp;
import com.belvalia.fck.android.resource.FCK105MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class FCKCreate105M4CoreFragment extends CgCreateFragment<FlowAccountEbo, FCK105MRsc, FlowAccountQueryBean>{

    /**
     * Dereferenced in onCreate, so it has to be assigned beforehand.
     */
    protected FCKApp appMeta;

    private CgFunction cgFunc;

    private CgPage createPage;

    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("105M");
        createPage = cgFunc.getPage("Create105M4");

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
    protected RestResult<FlowAccountEbo> saveEntityBG(FlowAccountEbo theEbo, Ids resourceIds) {
        return getRsc().saveFromCreate105M4Sync(theEbo,resourceIds);
    }

    @Override
    protected FlowAccountEbo queryEntityBG(Ids resourceIds){
        // Coming from the list page, the new entity is prefilled from the query
        switch (getFromPageId()) {
            case "List105M2":
                RestResult<FlowAccountEbo> result = getRsc().createFromQuery105M1Sync(resourceIds);
                return result.getEntity();
            default:
                return createEboInstance();
        }
    }
}
