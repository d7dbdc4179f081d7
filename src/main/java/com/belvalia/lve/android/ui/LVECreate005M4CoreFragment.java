/*
 * Configures a CgCreateFragment for LeaveTypeEbo on page "Create005M4" of function "005M".
 * onCreate resolves that metadata from appMeta. saveEntityBG sends the new entity through
 * LVE005MRsc's saveFromCreate005M4Sync, and queryEntityBG supplies the entity the form starts
 * from.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lve.android.data.LeaveTypeEbo;
import com.belvalia.lve.android.data.LeaveTypeQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE005MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class LVECreate005M4CoreFragment extends CgCreateFragment<LeaveTypeEbo, LVE005MRsc, LeaveTypeQueryBean> {
    protected LVEApp appMeta;

    private CgPage createPage;
    private CgFunction cgFunc;

    /**
     * appMeta is not assigned in this class, so it must be set before this runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("005M");

        createPage = cgFunc.getPage("Create005M4");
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
    protected RestResult<LeaveTypeEbo> saveEntityBG(LeaveTypeEbo newObj, Ids ids) {
        return getRsc().saveFromCreate005M4Sync(newObj, ids);
    }

    /**
     * Chooses the starting entity by getFromPageId. For "List005M2" it asks the server through
     * createFromQuery005M1Sync and unwraps the entity from the RestResult; any other id gets a
     * fresh local instance from createEboInstance. A null page id throws NullPointerException, as
     * any String switch does on null.
     */
    @Override
    protected LeaveTypeEbo queryEntityBG(Ids ids) {
        LeaveTypeEbo newObj;
        switch(getFromPageId()) {
            case "List005M2":
                newObj = getRsc().createFromQuery005M1Sync(ids).getEntity();
                break;
            default:
                newObj = (LeaveTypeEbo)createEboInstance();
        }

        return newObj;
    }
}
