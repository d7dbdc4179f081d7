package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.EmpImpReqEbo;
import com.belvalia.hrs.android.data.EmpImpReqQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS722MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

/**
 * Create page "Create722M4" of function "722M": uploads an employee import file as a new import request.
 */
public class HRSCreate722M4CoreFragment extends CgCreateFragment<EmpImpReqEbo, HRS722MRsc, EmpImpReqQueryBean> {

    
    protected HRSApp               appMeta;
    private CgFunction             cgFunc;
    private CgPage                 createPage;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires appMeta to be set before super.onCreate returns, otherwise this throws a
        // NullPointerException.
        this.cgFunc = appMeta.getFunction("722M");
        this.createPage = cgFunc.getPage("Create722M4");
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
    protected RestResult<EmpImpReqEbo> saveEntityBG(EmpImpReqEbo entity, Ids ids) {
        return getRsc().saveFromCreate722M4Sync(entity, ids);
    }
    
    @Override
    protected EmpImpReqEbo queryEntityBG(Ids ids) {
        switch(getFromPageId()) {
        // Opened from the query page or its list, the new entity is prefilled from the server;
        // any other source gets a new blank entity.
        case "Query722M1":
        case "List722M2":
            RestResult<EmpImpReqEbo> rs = getRsc().createFromQuery722M1Sync(ids);

            return rs.getEntity();
        default:
            return createEboInstance();
        }
    }
    
}
