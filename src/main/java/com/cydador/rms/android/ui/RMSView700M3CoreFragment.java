/*
 * Read-only page for a room booking request: onCreate resolves the "700M" function and its
 * "View700M3" page from appMeta, which must be set before it runs. queryEntityBG loads the entity
 * through RMS700MRsc, and executeOptionTaskBG handles the delete menu option.
 */
package com.cydador.rms.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.rms.R;
import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.cydador.rms.android.data.RoomBookingReqQueryBean;
import com.cydador.rms.android.meta.RMSApp;
import com.cydador.rms.android.resource.RMS700MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RMSView700M3CoreFragment extends CgViewFragment<RoomBookingReqEbo, RMS700MRsc, RoomBookingReqQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(RMSView700M3CoreFragment.class);

    protected RMSApp appMeta;
    private CgPage viewPage;


    private CgFunction cgFunc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("700M");
        viewPage = cgFunc.getPage("View700M3");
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

        // Every source page, listed or not, loads through the same List700M2 call.
        switch (getFromPageId()) {
        case "List700M2":
            persisEbo = getRsc().viewFromList700M2Sync(keyEbo, ids).getEntity();
            break;
        default:
            persisEbo = getRsc().viewFromList700M2Sync(keyEbo, ids).getEntity();
        }
        return persisEbo;
    }

    @Override
    protected RoomBookingReqEbo executeOptionTaskBG(int menuItemId, RoomBookingReqEbo ebo, Ids ids) {

        // Only the delete option causes a server call, and the method returns null for every
        // option.
        if (R.id.option_delete == menuItemId)
            getRsc().deleteFromView700M3Sync(ebo, ids).getEntity();
        return null;
    }

}
