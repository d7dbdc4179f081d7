/*
 * Read-only page for a room booking request in function "701M": onCreate resolves the function and
 * its "View701M3" page from appMeta, which must be set before it runs, and the getters pass both
 * to the CgViewFragment base. queryEntityBG loads the entity through RMS701MRsc.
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
import com.cydador.rms.android.resource.RMS701MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RMSView701M3CoreFragment extends CgViewFragment<RoomBookingReqEbo, RMS701MRsc, RoomBookingReqQueryBean> {
     private static Logger logger = LoggerFactory.getLogger(RMSView701M3CoreFragment.class);
     
     protected RMSApp appMeta;
     private CgPage viewPage;
    
    
    private CgFunction cgFunc;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        cgFunc = appMeta.getFunction("701M");
        viewPage = cgFunc.getPage("View701M3");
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
    protected RoomBookingReqEbo queryEntityBG(Ids ids) {
        
        final RoomBookingReqEbo keyEbo = getKeyEbo();
        final RoomBookingReqEbo persisEbo;
        
        // The List701M2 call serves both that source page and any other, so every path ends in the
        // same request.
        switch (getFromPageId()) {
            case "List701M2":
                persisEbo = getRsc().viewFromList701M2Sync(keyEbo, ids).getEntity();
                break;
            default:
                persisEbo = getRsc().viewFromList701M2Sync(keyEbo, ids).getEntity();
        }
        return persisEbo;
    }
}
