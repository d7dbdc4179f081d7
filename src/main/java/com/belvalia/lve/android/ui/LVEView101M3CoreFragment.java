/*
 * Sets up a generic view screen for LeaveReqEbo entities under function "101M" and page
 * "View101M3", both looked up in onCreate. queryEntityBG sends the key entity from the base class
 * to a resource call with the request ids and returns the loaded entity, whichever page opened the
 * screen.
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
import com.belvalia.lve.android.resource.LVE101MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LVEView101M3CoreFragment extends CgViewFragment<LeaveReqEbo, LVE101MRsc, LeaveReqQueryBean> {

    private static Logger logger = LoggerFactory.getLogger(LVEView101M3CoreFragment.class);

    private CgFunction cgFunc;
    private CgPage viewPage;

    /**
     * Must be set before onCreate runs, since onCreate dereferences it.
     */
    protected LVEApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("101M");
        viewPage = cgFunc.getPage("View101M3");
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
        LeaveReqEbo ebo = getKeyEbo();
        String fromPageId = getFromPageId();
        // The List101M2 case and the default both call viewFromList101M2Sync, so every non-null
        // page id gives the same load. A null page id throws from the String switch.
        switch (fromPageId) {
        case "List101M2":
            ebo = getRsc().viewFromList101M2Sync(ebo, reqIds).getEntity();
            break;

        default:
            ebo = getRsc().viewFromList101M2Sync(ebo, reqIds).getEntity();
            break;
        }
        return ebo;
    }


}
