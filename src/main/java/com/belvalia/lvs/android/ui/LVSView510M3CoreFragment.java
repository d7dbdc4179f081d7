/*
 * Detail view of one leave balance change log entry built on CgViewFragment. onCreate resolves
 * function "510M" and page "View510M3" from appMeta, and the getters give them to the base class.
 * To load the record, queryEntityBG takes the key entity from getKeyEbo and fetches the full
 * entity through the resource's List510M2 view call.
 */
package com.belvalia.lvs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lvs.android.data.EmpLveBlnChgLogEbo;
import com.belvalia.lvs.android.data.EmpLveBlnChgLogQueryBean;
import com.belvalia.lvs.android.meta.LVSApp;
import com.belvalia.lvs.android.resource.LVS510MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LVSView510M3CoreFragment extends CgViewFragment<EmpLveBlnChgLogEbo, LVS510MRsc, EmpLveBlnChgLogQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(LVSView510M3CoreFragment.class);
    /**
     * Must be set before onCreate, which dereferences it for the function lookup.
     */
    protected LVSApp appMeta;
    private CgFunction cgFunc;
    private CgPage viewPage;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("510M");
        viewPage = cgFunc.getPage("View510M3");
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
        return viewPage;
    }

    /**
     * Builds the entity by passing the key ebo and ids to viewFromList510M2Sync and unwrapping
     * getEntity; the source page "List510M2" and any other source page take the same call. A null
     * page id throws NullPointerException in the string switch.
     */
    @Override
    protected EmpLveBlnChgLogEbo queryEntityBG(Ids ids) {
        final EmpLveBlnChgLogEbo ebo = getKeyEbo();
        switch (getFromPageId()) {
            case "List510M2": {
                return getRsc().viewFromList510M2Sync(ebo, ids).getEntity();
            }
            default: {
                return getRsc().viewFromList510M2Sync(ebo, ids).getEntity();
            }
        }
    }
}
