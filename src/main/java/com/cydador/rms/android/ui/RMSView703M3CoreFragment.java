/*
 * Shows one booking request on a view page. onCreate takes function "703M" and its page
 * "View703M3" from appMeta and keeps both for the getters the base view fragment calls.
 * queryEntityBG loads the request through the resource's viewFromList703M2Sync call, passing the
 * key entity and the model ids. getCgFunction and getCgPage return null until onCreate has run.
 */
package com.cydador.rms.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.cydador.rms.android.data.RoomBookingReqQueryBean;
import com.cydador.rms.android.meta.RMSApp;
import com.cydador.rms.android.resource.RMS703MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Presentation
public class RMSView703M3CoreFragment extends CgViewFragment<RoomBookingReqEbo, RMS703MRsc, RoomBookingReqQueryBean> { 
    private static Logger logger = LoggerFactory.getLogger(RMSView703M3CoreFragment.class);

    protected RMSApp appMeta; 
    private CgFunction cgFunc;

    private CgPage viewPage;

    @Override 
    public void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState); 

        // super.onCreate must come first so the base fragment is ready, and appMeta must be
        // non-null by this point.
        cgFunc = appMeta.getFunction("703M");
        viewPage = cgFunc.getPage("View703M3");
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
    protected RoomBookingReqEbo queryEntityBG(Ids modelIds) {
        RoomBookingReqEbo ebo = getKeyEbo();
        String fromPageId = getFromPageId();
        // A null fromPageId throws NullPointerException in a string switch; every id other than
        // "List703M2" falls to the default branch, which makes the same call.
        switch (fromPageId) {
            case "List703M2":
                return getRsc().viewFromList703M2Sync(ebo, modelIds).getEntity();
            default:
                return getRsc().viewFromList703M2Sync(ebo, modelIds).getEntity();
        }
    } 
}
