/*
 * Binds the generic update fragment to page "Update004M5" of function "004M": onCreate resolves
 * the function and page, queryEntityBG fetches the leave request to edit through a call chosen by
 * the page that opened this one, and saveEntityBG submits the edited entity through this page's
 * save call.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.data.LeaveReqQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE004MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

/**
 * Update page for a leave request in function "004M", page "Update004M5", which can be opened from
 * either the view page or the list page.
 */
public class LVEUpdate004M5CoreFragment extends CgUpdateFragment<LeaveReqEbo, LVE004MRsc, LeaveReqQueryBean> {

    private CgFunction cgFunc;
    private CgPage createPage;

    protected LVEApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("004M");
        createPage = cgFunc.getPage("Update004M5");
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
    protected RestResult<LeaveReqEbo> saveEntityBG(LeaveReqEbo entity, Ids reqIds) {
        // The result is passed back untouched, leaving its status for the caller to check.
        RestResult<LeaveReqEbo> result = getRsc().saveFromUpdate004M5Sync(entity, reqIds);
        return result;
    }

    @Override
    protected LeaveReqEbo queryEntityBG(Ids reqIds) {
        // The key entity is the input to both load calls, and each call's RestResult is reduced to
        // its entity; for example, arriving from "View004M3" returns the entity that
        // updateFromView004M3Sync yields.
        LeaveReqEbo ebo = getKeyEbo();
        // The String switch needs a non-null id: null throws NullPointerException before any case
        // is tried.
        String fromPageId = getFromPageId();
        // "View004M3" and "List004M2" each load through their own call; any other source yields
        // null.
        switch (fromPageId) {
            case "View004M3":
                ebo = getRsc().updateFromView004M3Sync(ebo, reqIds).getEntity();
                break;
            case "List004M2":
                ebo = getRsc().updateFromList004M2Sync(ebo, reqIds).getEntity();
                break;
            default:
                ebo = null;
                break;
        }
        return ebo;
    }

}
