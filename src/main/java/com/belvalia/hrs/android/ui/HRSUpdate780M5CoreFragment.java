/*
 * Supplies the data side of the work time slot update page. onCreate looks up function 780M and
 * page Update780M5 from the injected HRSApp, and the getters expose both to CgUpdateFragment. The
 * background hooks load and save CustWorkTimeSlotEbo through HRS780MRsc. The function and page
 * stay null until onCreate runs.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.CustWorkTimeSlotEbo;
import com.belvalia.hrs.android.data.CustWorkTimeSlotQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS780MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;

@EFragment
public class HRSUpdate780M5CoreFragment extends CgUpdateFragment<CustWorkTimeSlotEbo
                                                          , HRS780MRsc
                                                          , CustWorkTimeSlotQueryBean> {
    private CgFunction cgFunc;
    private CgPage createPage;

    @App
    protected HRSApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("780M");
        createPage = cgFunc.getPage("Update780M5");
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
        return createPage;
    }

    @Override
    protected RestResult<CustWorkTimeSlotEbo> saveEntityBG(CustWorkTimeSlotEbo result, Ids ids) {
        // Saving is a direct pass-through to the resource's synchronous call.
        return getRsc().saveFromUpdate780M5Sync(result, ids);
    }

    @Override
    protected CustWorkTimeSlotEbo queryEntityBG(Ids ids) {
        // The key entity from the base class becomes the argument to whichever load call matches.
        CustWorkTimeSlotEbo ebo = getKeyEbo();
        // Picks the load call by the page that opened this one: List780M2 and View780M3 each have
        // their own resource call, and any other source id returns null.
        switch(getFromPageId()) {
            case "List780M2":
                return getRsc().updateFromList780M2Sync(ebo, ids).getEntity();
            case "View780M3":
                return getRsc().updateFromView780M3Sync(ebo, ids).getEntity();
        }
        return null;
    }
}
