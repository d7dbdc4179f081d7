/*
 * Supplies the function and page metadata for View152M3 and loads the employee record it shows.
 * onCreate resolves function "152M" and its View152M3 page through appMeta, which must be set
 * before it runs. Until then the metadata getters return null. queryEntityBG passes the key entity
 * and ids to the resource and returns the entity from the response.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lve.android.data.LveEmployeeEbo;
import com.belvalia.lve.android.data.LveEmployeeQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE152MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View page for an employee's leave deputies in function "152M", opened from List151M2 of function
 * "151M".
 */
public class LVEView152M3CoreFragment extends CgViewFragment<LveEmployeeEbo, LVE152MRsc, LveEmployeeQueryBean> {

    private static Logger logger = LoggerFactory.getLogger(LVEView152M3CoreFragment.class);

    /**
     * Null until onCreate runs; it is set from appMeta.
     */
    private CgFunction cgFunc;
    private CgPage viewPage;

    protected LVEApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// The base setup runs first; the lookups that follow read appMeta, so it has to be
    	// injected before this method is entered.
    	super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("152M");
        viewPage = cgFunc.getPage("View152M3");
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
    protected LveEmployeeEbo queryEntityBG(Ids reqIds) {
        // The key entity identifies the employee; it is replaced by the entity in the response.
        LveEmployeeEbo ebo = getKeyEbo();
        String fromPageId = getFromPageId();
        // Every source page loads through the List151M2 call.
        switch (fromPageId) {
        case "List151M2":
            ebo = getRsc().viewFromList151M2Sync(ebo, reqIds).getEntity();
            break;

        default:
            ebo = getRsc().viewFromList151M2Sync(ebo, reqIds).getEntity();
            break;
        }
        return ebo;
    }


}
