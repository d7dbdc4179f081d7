/*
 * Create screen for JobTitleEbo bound to function "760M" and page "Create760M3"; onCreate resolves
 * the metadata from appMeta, the getters expose it, and save and load go through HRS760MRsc.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.JobTitleEbo;
import com.belvalia.hrs.android.data.JobTitleQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS760MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class HRSCreate760M3CoreFragment extends CgCreateFragment<JobTitleEbo, HRS760MRsc, JobTitleQueryBean> {

    
    protected HRSApp               appMeta;
    private CgFunction             cgFunc;
    private CgPage                 createPage;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // appMeta must be set before this; getCgFunction and getCgPage give null until these
        // assignments.
        this.cgFunc = appMeta.getFunction("760M");
        this.createPage = cgFunc.getPage("Create760M3");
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
    protected RestResult<JobTitleEbo> saveEntityBG(JobTitleEbo entity, Ids ids) {
        return getRsc().saveFromCreate760M3Sync(entity, ids);
    }
    
    @Override
    protected JobTitleEbo queryEntityBG(Ids ids) {
        // Coming from "List760M2" fetches a server-prefilled job title via
        // createFromQuery760M1Sync; any other page starts from a blank createEboInstance.
        switch(getFromPageId()) {
        case "List760M2":
            RestResult<JobTitleEbo> rs = getRsc().createFromQuery760M1Sync(ids);

            return rs.getEntity();
        default:
            return createEboInstance();
        }
    }
    
}
