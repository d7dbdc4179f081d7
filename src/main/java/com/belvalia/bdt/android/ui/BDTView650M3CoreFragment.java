/*
 * Read-only view of a task in function "650M" on page "View650M3". The page is found after the
 * parent's onCreate, and queryEntityBG loads the task by its key, returning the entity of a
 * blocking call. The getters hand the stored app, function and page back.
 */
package com.belvalia.bdt.android.ui;

import android.os.Bundle;

import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.bdt.android.data.TaskQueryBean;
import com.belvalia.bdt.android.meta.BDTApp;
import com.belvalia.bdt.android.resource.BDT650MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDTView650M3CoreFragment extends CgViewFragment<TaskEbo, BDT650MRsc, TaskQueryBean> {

    private static Logger logger = LoggerFactory.getLogger(BDTView650M3CoreFragment.class);

    protected BDTApp appMeta;

    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set after super.onCreate; until then getCgFunction and getCgPage return null.
        cgFunc = appMeta.getFunction("650M");
        viewPage = cgFunc.getPage("View650M3");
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
    public CgPage getCgPage(){
        return viewPage;
    }

    @Override
    protected TaskEbo queryEntityBG(Ids queryData) {
        // The key task from the parent, passed unchanged to the call below.
        final TaskEbo pkData = getKeyEbo();

        TaskEbo entityTaskEbo;
        // Both branches make the same call, so every source page, "List650M2" or any other, loads
        // the task the same way.
        switch (getFromPageId()) {
            case "List650M2":
                // Blocking call with the key task and ids; getEntity unwraps the task from the
                // result.
                entityTaskEbo = getRsc().viewFromList650M2Sync(pkData, queryData)
                        .getEntity();
                break;
            default:
                entityTaskEbo = getRsc().viewFromList650M2Sync(pkData, queryData)
                        .getEntity();
                break;
        }

        return entityTaskEbo;
    }
}
