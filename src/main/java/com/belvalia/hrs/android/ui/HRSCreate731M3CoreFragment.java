/*
 * Create screen for CalendarListEbo records bound to function "731M" and page "Create731M3":
 * onCreate looks both up from appMeta, the getters hand them to CgCreateFragment, and saving and
 * initial loading go through HRS731MRsc.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.CalendarListEbo;
import com.belvalia.hrs.android.data.CalendarListQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS731MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class HRSCreate731M3CoreFragment extends CgCreateFragment<CalendarListEbo, HRS731MRsc, CalendarListQueryBean> {

    
    protected HRSApp               appMeta;
    private CgFunction             cgFunc;
    private CgPage                 createPage;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // appMeta must already be set when this runs; until these lines, getCgFunction and
        // getCgPage return null.
        this.cgFunc = appMeta.getFunction("731M");
        this.createPage = cgFunc.getPage("Create731M3");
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
    protected RestResult<CalendarListEbo> saveEntityBG(CalendarListEbo entity, Ids ids) {
        return getRsc().saveFromCreate731M3Sync(entity, ids);
    }
    
    @Override
    protected CalendarListEbo queryEntityBG(Ids ids) {
        // Only an entry from "List731M1" fetches a prefilled entity from the server; every other
        // source page starts from createEboInstance.
        switch(getFromPageId()) {
        case "List731M1":
            RestResult<CalendarListEbo> rs = getRsc().createFromQuery731M5Sync(ids);

            return rs.getEntity();
        default:
            return createEboInstance();
        }
    }
    
}
