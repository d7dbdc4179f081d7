/*
 * Create screen for CustWorkTimeSlotEbo bound to function "780M" and page "Create780M4"; onCreate
 * resolves the metadata from appMeta, the getters expose it, and save and load go through
 * HRS780MRsc.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.CustWorkTimeSlotEbo;
import com.belvalia.hrs.android.data.CustWorkTimeSlotQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS780MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class HRSCreate780M4CoreFragment extends CgCreateFragment<CustWorkTimeSlotEbo, HRS780MRsc,CustWorkTimeSlotQueryBean> {

    
    protected HRSApp               appMeta;
    private CgFunction             cgFunc;
    private CgPage                 createPage;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // appMeta must be set before this; getCgFunction and getCgPage give null until these
        // assignments.
        this.cgFunc = appMeta.getFunction("780M");
        this.createPage = cgFunc.getPage("Create780M4");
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
    protected RestResult<CustWorkTimeSlotEbo> saveEntityBG(CustWorkTimeSlotEbo entity, Ids ids) {
        return getRsc().saveFromCreate780M4Sync(entity, ids);
    }
    
    @Override
    protected CustWorkTimeSlotEbo queryEntityBG(Ids ids) {
        // Coming from "List780M2" fetches a server-prefilled time slot via
        // createFromQuery780M1Sync; any other page starts from a blank createEboInstance.
        switch(getFromPageId()) {
        case "List780M2":
            RestResult<CustWorkTimeSlotEbo> rs = getRsc().createFromQuery780M1Sync(ids);

            return rs.getEntity();
        default:
            return createEboInstance();
        }
    }
    
}
