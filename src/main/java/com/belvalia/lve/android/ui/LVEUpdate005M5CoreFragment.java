/*
 * Sets up a generic update screen for leave-type entities. onCreate looks up function "005M" and
 * its page "Update005M5" in the app metadata, and the getters return them to CgUpdateFragment.
 * queryEntityBG loads the entity and saveEntityBG saves it, each through an LVE005MRsc call that
 * receives the request ids.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lve.android.data.LeaveTypeEbo;
import com.belvalia.lve.android.data.LeaveTypeQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE005MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class LVEUpdate005M5CoreFragment extends CgUpdateFragment<LeaveTypeEbo, LVE005MRsc, LeaveTypeQueryBean> {


    private CgFunction cgFunc;
    private CgPage createPage;

    /**
     * This class never assigns the field. It must be set before onCreate runs, because onCreate
     * dereferences it at once.
     */
    protected LVEApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("005M");
        createPage = cgFunc.getPage("Update005M5");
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
    protected RestResult<LeaveTypeEbo> saveEntityBG(LeaveTypeEbo entity, Ids reqIds) {
        // The whole RestResult goes back to the base class, so that class handles whatever outcome
        // the save reports.
        RestResult<LeaveTypeEbo> result = getRsc().saveFromUpdate005M5Sync(entity, reqIds);
        return result;
    }


    @Override
    protected LeaveTypeEbo queryEntityBG(Ids reqIds) {
        LeaveTypeEbo ebo = getKeyEbo();
        String fromPageId = getFromPageId();
        // Only the View005M3 source page loads an entity; any other page gives null. A null page
        // id throws NullPointerException, because a switch on a String needs a non-null value.
        switch (fromPageId) {
        case "View005M3":
            ebo = getRsc().updateFromView005M3Sync(ebo, reqIds).getEntity();
            break;
        default:
            ebo = null;
            break;
        }
        return ebo;
    }
}
