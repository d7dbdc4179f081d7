/*
 * Binds the generic update fragment to page "Update001M5" of function "001M" and supplies its two
 * data calls: queryEntityBG loads the entity to edit according to the page the user came from, and
 * saveEntityBG sends the edited entity through this page's save call on the resource.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lve.android.data.SvcCfgEbo;
import com.belvalia.lve.android.data.SvcCfgQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE001MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

/**
 * Update page for the service settings in function "001M", opened from View001M3.
 */
public class LVEUpdate001M5CoreFragment extends CgUpdateFragment<SvcCfgEbo, LVE001MRsc, SvcCfgQueryBean> {

    private CgFunction cgFunc;
    private CgPage createPage;

    protected LVEApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("001M");
        createPage = cgFunc.getPage("Update001M5");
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
    protected RestResult<SvcCfgEbo> saveEntityBG(SvcCfgEbo entity, Ids reqIds) {
        // The RestResult is returned unchanged, so checking its outcome is left to the caller.
        RestResult<SvcCfgEbo> result = getRsc().saveFromUpdate001M5Sync(entity, reqIds);
        return result;
    }

    @Override
    protected SvcCfgEbo queryEntityBG(Ids reqIds) {
        // The key entity is the input to the load call; the View001M3 branch keeps only the
        // returned entity and drops the rest of the RestResult.
        SvcCfgEbo ebo = getKeyEbo();
        // A null page id makes the String switch throw NullPointerException before the default
        // case is reached.
        String fromPageId = getFromPageId();
        // Only arrival from "View001M3" loads the entity; any other source page yields null.
        switch (fromPageId) {
            case "View001M3":
                ebo = getRsc().updateFromView001M3Sync(ebo, reqIds).getEntity();
                break;
            default:
                ebo = null;
                break;
        }
        return ebo;
    }

}
