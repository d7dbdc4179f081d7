/*
 * Gives the work time slot view page its metadata and background work. onCreate resolves function
 * "780M" and page "View780M3" from appMeta, and the getters return these to the CgViewFragment
 * base. queryEntityBG loads the slot, and executeOptionTaskBG runs the delete option through the
 * same resource.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.CustWorkTimeSlotEbo;
import com.belvalia.hrs.android.data.CustWorkTimeSlotQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS780MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HRSView780M3CoreFragment extends CgViewFragment<com.belvalia.hrs.android.data.CustWorkTimeSlotEbo, HRS780MRsc, CustWorkTimeSlotQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(HRSView780M3CoreFragment.class);
    protected HRSApp appMeta;

    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The getters return these fields, so they give null until super.onCreate has finished and
        // these lookups have run.
        cgFunc = appMeta.getFunction("780M");
        viewPage = cgFunc.getPage("View780M3");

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
    protected CustWorkTimeSlotEbo queryEntityBG(Ids transactionId) {
        CustWorkTimeSlotEbo entity = null;
        CustWorkTimeSlotEbo keyEbo = getKeyEbo();
        // The switch has a single branch, so whatever page the view was opened from, the slot is
        // read by viewFromList780M2Sync with the key entity, and the result's inner entity is
        // returned.
        switch (getFromPageId()) {
        default:    // View780M3
            entity = getRsc().viewFromList780M2Sync(keyEbo, transactionId).getEntity();
            break;
        }
        return entity;
    }

    @Override
    protected CustWorkTimeSlotEbo executeOptionTaskBG(int itemId, CustWorkTimeSlotEbo ebo, Ids transactionId) {
        // Only delete calls the resource, and the entity it returns is not used. This method
        // returns null for every item id, delete included.
        if (R.id.option_delete == itemId) {
            getRsc().deleteFromView780M3Sync(ebo, transactionId).getEntity();
        }
        return null;
    }
}
