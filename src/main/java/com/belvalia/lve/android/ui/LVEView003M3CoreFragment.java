/*
 * Sets up a generic view screen for LeaveReqEbo entities under function "003M" and page
 * "View003M3", both looked up in the app metadata in onCreate. queryEntityBG takes the key entity
 * from the base class and loads the full entity through a resource call, whichever page opened the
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
import com.belvalia.lve.android.resource.LVE003MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LVEView003M3CoreFragment extends CgViewFragment<LeaveReqEbo, LVE003MRsc, LeaveReqQueryBean> {

    private static Logger logger = LoggerFactory.getLogger(LVEView003M3CoreFragment.class);

    private CgFunction cgFunc;
    private CgPage viewPage;

    /**
     * Must be set before onCreate runs, since onCreate dereferences it.
     */
    protected LVEApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("003M");
        viewPage = cgFunc.getPage("View003M3");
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
        // The List003M2 case and the default make the same viewFromList003M2Sync call, so the
        // source page does not change the result. A null page id still throws from the String
        // switch.
        switch (fromPageId) {
        case "List003M2":
            ebo = getRsc().viewFromList003M2Sync(ebo, reqIds).getEntity();
            break;

        default:
            ebo = getRsc().viewFromList003M2Sync(ebo, reqIds).getEntity();
            break;
        }
        return ebo;
    }


}
