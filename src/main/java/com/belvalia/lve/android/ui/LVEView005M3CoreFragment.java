/*
 * Sets up a generic view screen for leave-type entities under function "005M" and page
 * "View005M3", both looked up in the app metadata in onCreate. queryEntityBG hands the key entity
 * from the base class to a resource call and returns the entity it loads, for any source page.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lve.android.data.LeaveTypeEbo;
import com.belvalia.lve.android.data.LeaveTypeQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE005MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LVEView005M3CoreFragment extends CgViewFragment<LeaveTypeEbo, LVE005MRsc, LeaveTypeQueryBean> {

    private static Logger logger = LoggerFactory.getLogger(LVEView005M3CoreFragment.class);

    private CgFunction cgFunc;
    private CgPage viewPage;

    /**
     * Must be set before onCreate runs, since onCreate dereferences it.
     */
    protected LVEApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("005M");
        viewPage = cgFunc.getPage("View005M3");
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
    protected LeaveTypeEbo queryEntityBG(Ids reqIds) {
        LeaveTypeEbo ebo = getKeyEbo();
        String fromPageId = getFromPageId();
        // The List005M2 case and the default make the same viewFromList005M2Sync call, so the
        // source page makes no difference. A null page id throws from the String switch.
        switch (fromPageId) {
        case "List005M2":
            ebo = getRsc().viewFromList005M2Sync(ebo, reqIds).getEntity();
            break;

        default:
            ebo = getRsc().viewFromList005M2Sync(ebo, reqIds).getEntity();
            break;
        }
        return ebo;
    }


}
