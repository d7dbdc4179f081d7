/*
 * Supplies the function and page metadata for View121M3 and loads its leave request. onCreate
 * looks up function "121M" and its View121M3 page through appMeta, so appMeta must already be set
 * when it runs. Until then the metadata getters return null. queryEntityBG sends the key entity
 * and the request ids to the resource and returns the entity from the response.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.data.LeaveReqQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE121MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View page for a leave request awaiting approval in function "121M"; approve, accept withdraw, reject
 * and escalate open their ApiDialog pages.
 */
public class LVEView121M3CoreFragment extends CgViewFragment<LeaveReqEbo, LVE121MRsc, LeaveReqQueryBean> {

    private static Logger logger = LoggerFactory.getLogger(LVEView121M3CoreFragment.class);

    /**
     * Null until onCreate runs; it is set from appMeta.
     */
    private CgFunction cgFunc;
    private CgPage viewPage;

    protected LVEApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// The base setup runs first; the lookups below then read appMeta, which has to be injected
    	// before this method is entered.
    	super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("121M");
        viewPage = cgFunc.getPage("View121M3");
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


    @Override
    protected LeaveReqEbo queryEntityBG(Ids reqIds) {
        // The key entity identifies the request; it is replaced by the entity the response
        // carries.
        LeaveReqEbo ebo = getKeyEbo();
        String fromPageId = getFromPageId();
        // Every source page loads through the List121M2 call.
        switch (fromPageId) {
        case "List121M2":
            ebo = getRsc().viewFromList121M2Sync(ebo, reqIds).getEntity();
            break;

        default:
            ebo = getRsc().viewFromList121M2Sync(ebo, reqIds).getEntity();
            break;
        }
        return ebo;
    }


}
