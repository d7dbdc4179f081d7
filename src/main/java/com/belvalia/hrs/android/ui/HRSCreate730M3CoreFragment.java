/*
 * Metadata-driven create page for calendar events. onCreate resolves function "730M" and its page
 * "Create730M3" from appMeta, the getters hand them to the CgCreateFragment base, and the two BG
 * methods call the HRS730MRsc resource's blocking Sync methods. appMeta has to be assigned before
 * onCreate, because onCreate dereferences it.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.CalendarEbo;
import com.belvalia.hrs.android.data.CalendarQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS730MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

/**
 * Create page "Create730M3" of function "730M" for a calendar event.
 */
public class HRSCreate730M3CoreFragment extends CgCreateFragment<CalendarEbo, HRS730MRsc, CalendarQueryBean> {

    
    protected HRSApp               appMeta;
    private CgFunction             cgFunc;
    private CgPage                 createPage;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so cgFunc and createPage are still null while the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState);

        this.cgFunc = appMeta.getFunction("730M");
        this.createPage = cgFunc.getPage("Create730M3");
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
    protected RestResult<CalendarEbo> saveEntityBG(CalendarEbo entity, Ids ids) {
        // The RestResult from the resource's save goes back to the base class unchanged.
        return getRsc().saveFromCreate730M3Sync(entity, ids);
    }
    
    @Override
    protected CalendarEbo queryEntityBG(Ids ids) {
        switch(getFromPageId()) {
        // Opened from the query page or its list, the new entity is prefilled from the server;
        // any other source gets a new blank entity.
        case "Query730M4":
        case "List730M1":
            RestResult<CalendarEbo> rs = getRsc().createFromQuery730M4Sync(ids);

            // Returns the entity that the result carries as is, null included.
            return rs.getEntity();
        default:
            return createEboInstance();
        }
    }
    
}
