/*
 * Sets up a create screen for tasks of function 650M. onCreate looks up the function and its
 * Create650M4 page through appMeta, and the base create fragment reads them back through the three
 * getters. The starting task comes from queryEntityBG, and saveEntityBG passes the finished task
 * and its ids to the resource.
 */
package com.belvalia.bdt.android.ui;

import android.os.Bundle;

import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.bdt.android.data.TaskQueryBean;
import com.belvalia.bdt.android.meta.BDTApp;
import com.belvalia.bdt.android.resource.BDT650MRsc;
import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

/**
 * Create fragment for page Create650M4 of function 650M.
 */
public class BDTCreate650M4CoreFragment extends CgCreateFragment< TaskEbo, BDT650MRsc, TaskQueryBean > {
    protected BDTApp appMeta;
    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate runs before the lookups, so it sees null from getCgFunction and
        // getCgPage. appMeta must already be assigned here, or getFunction is called on null.
        super.onCreate(savedInstanceState);

        final String ctxName = "650M";

        // @formatter:off
        {   CgFunction cgFuncInMenu = appMeta.getFunction(ctxName);
                            cgFunc  = cgFuncInMenu; } 
        // @formatter:on

        // @formatter:off
        
            this.createPage = cgFunc.getPage( "Create650M4" );
        // @formatter:on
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
    protected RestResult<TaskEbo> saveEntityBG(TaskEbo newEntity, Ids continueCreateIds) {
        return getRsc().saveFromCreate650M4Sync(newEntity, continueCreateIds);
    }


    @Override
    protected TaskEbo queryEntityBG(Ids continueCreateIds) {
        // The page the user came from picks the starting task. From List650M2 the task is
        // prefilled via createFromQuery650M1Sync; any other id gets a blank createEboInstance().
        // getFromPageId must not return null, because a switch on a null String throws
        // NullPointerException.
        String fromPageId = getFromPageId();
        // coming from the list page, prefill the new entity from the query
        switch (fromPageId) {
            case "List650M2":
                return getRsc().createFromQuery650M1Sync(continueCreateIds).getEntity();
            default:
                return createEboInstance();
        }

    }

}
