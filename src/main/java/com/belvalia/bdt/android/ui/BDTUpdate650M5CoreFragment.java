/*
 * Update screen for a task in function "650M" on page "Update650M5". queryEntityBG loads the task
 * by key, with the call chosen by the page the user came from. saveEntityBG sends the edited task
 * back, and lookups occur after the parent's onCreate.
 */
package com.belvalia.bdt.android.ui;

import android.os.Bundle;

import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.bdt.android.data.TaskQueryBean;
import com.belvalia.bdt.android.meta.BDTApp;
import com.belvalia.bdt.android.resource.BDT650MRsc;
import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class BDTUpdate650M5CoreFragment extends CgUpdateFragment<TaskEbo, BDT650MRsc, TaskQueryBean> {
    protected BDTApp appMeta;

    private CgPage createPage;

    private CgFunction cgFunc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so during the parent's onCreate the getters still return
        // null.
        cgFunc = appMeta.getFunction("650M");
        createPage = cgFunc.getPage("Update650M5");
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
    protected RestResult<TaskEbo> saveEntityBG(TaskEbo entityData, Ids queryData) {
        // A blocking call that returns the whole result, not only its entity.
        return getRsc().saveFromUpdate650M5Sync(entityData, queryData);
    }

    @Override
    protected TaskEbo queryEntityBG(Ids queryData) {
        TaskEbo pkId = getKeyEbo();

        final TaskEbo entityEbo;
        // Only an entry from "List650M2" loads a task; any other source page returns null.
        switch(getFromPageId()) {
            case "List650M2" :
                // The task key from getKeyEbo and the ids are sent, and only the entity of the
                // result is kept.
                entityEbo = getRsc().updateFromList650M2Sync(pkId, queryData).getEntity();
                break;
            default :
                return null;
        }

        return entityEbo;
    }
}
