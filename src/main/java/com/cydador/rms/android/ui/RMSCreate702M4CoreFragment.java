/*
 * Base create screen for room records of function 702M. onCreate looks up the function and its
 * "Create702M4" page from appMeta, so appMeta must be set before onCreate runs. Loading and saving
 * go through RMS702MRsc.
 */
package com.cydador.rms.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.rms.android.data.RoomEbo;
import com.cydador.rms.android.data.RoomQueryBean;
import com.cydador.rms.android.meta.RMSApp;
import com.cydador.rms.android.resource.RMS702MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class RMSCreate702M4CoreFragment extends CgCreateFragment<RoomEbo, RMS702MRsc, RoomQueryBean> {

    protected RMSApp appMeta;

    private CgFunction cgFunc;

    private CgPage createPage;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("702M");
        createPage = cgFunc.getPage("Create702M4");
    }

    protected CgApp getAppMeta() {
        return appMeta;
    }

    protected CgFunction getCgFunction() {
        return cgFunc;
    }

    public CgPage getCgPage() {
        return createPage;
    }

    /**
     * Returns a new entity unless the screen was opened from "List702M2"; in that case it is
     * prefilled by createFromQuery702M1Sync.
     */
    protected RoomEbo queryEntityBG(Ids ids) {
        RoomEbo ebo = createEboInstance();

        switch (getFromPageId()) {
            case "List702M2":
                ebo = ((RMS702MRsc) getRsc()).createFromQuery702M1Sync(ids).getEntity();
                break;
        }
        return ebo;
    }

    protected RestResult<RoomEbo> saveEntityBG(RoomEbo entity, Ids ids) {
        return ((RMS702MRsc) getRsc()).saveFromCreate702M4Sync(entity, ids);
    }


}
