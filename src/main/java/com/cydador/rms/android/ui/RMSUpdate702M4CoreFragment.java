/*
 * Update page for a room entity: onCreate looks up the "702M" function and its "Update702M4" page
 * in appMeta, which must already be set by then, and the getters hand both to the CgUpdateFragment
 * base. The BG methods load and save the room through RMS702MRsc calls, and the page the user came
 * from decides which load call is used.
 */
package com.cydador.rms.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.rms.android.data.RoomEbo;
import com.cydador.rms.android.data.RoomQueryBean;
import com.cydador.rms.android.meta.RMSApp;
import com.cydador.rms.android.resource.RMS702MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class RMSUpdate702M4CoreFragment extends CgUpdateFragment<RoomEbo, RMS702MRsc, RoomQueryBean> {

    protected RMSApp appMeta;
    private CgPage createPage;

    private CgFunction cgFunc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("702M");
        createPage = cgFunc.getPage("Update702M4");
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
    protected RestResult<RoomEbo> saveEntityBG(RoomEbo ebo, Ids ids) {
        // Saving goes through the update-page call, and its result is passed back unchanged.
        final RestResult<RoomEbo> result = getRsc().saveFromUpdate702M4Sync(ebo, ids);
        return result;
    }

    @Override
    protected RoomEbo queryEntityBG(Ids ids) {
        // The key entity goes to the call that matches the source page; an unknown source page
        // yields null and no server call is made.
        final RoomEbo keyEbo = getKeyEbo();
        final RoomEbo persisEbo;
        switch (getFromPageId()) {
        case "View702M3":
            persisEbo = getRsc().updateFromView702M3Sync(keyEbo, ids).getEntity();
            break;
        case "List702M2":
            persisEbo = getRsc().updateFromList702M2Sync(keyEbo, ids).getEntity();
            break;
        default:
            persisEbo = null;
        }
        
        return persisEbo;
    }

}
