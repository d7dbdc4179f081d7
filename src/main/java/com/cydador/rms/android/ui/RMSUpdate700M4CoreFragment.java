/*
 * Edit screen for room booking requests under function "700M", page "Update700M4". The generic
 * update fragment calls queryEntityBG to load the entity and saveEntityBG to store it, and both go
 * through the function's resource. Which load call is used depends on the page that opened this
 * screen. queryMenuFieldDataSource supplies the room choices for the form's menu field.
 */
package com.cydador.rms.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.cydador.rms.android.data.RoomBookingReqQueryBean;
import com.cydador.rms.android.data.RoomEbo;
import com.cydador.rms.android.meta.RMSApp;
import com.cydador.rms.android.resource.RMS700MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.RestResult;

import org.androidannotations.annotations.App;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RMSUpdate700M4CoreFragment extends CgUpdateFragment<RoomBookingReqEbo, RMS700MRsc, RoomBookingReqQueryBean> {
    @App
    protected RMSApp appMeta;
    private CgFunction cgFunc;
    private CgPage createPage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("700M");
        // Despite its name, createPage holds the update page, and getCgPage returns it.
        createPage = cgFunc.getPage("Update700M4");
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
    protected RestResult<RoomBookingReqEbo> saveEntityBG(RoomBookingReqEbo ebo, Ids ids) {
        // The saved entity and status come back as the resource's RestResult, unchanged.
        return getRsc().saveFromUpdate700M4Sync(ebo, ids);
}
    @Override
    protected RoomBookingReqEbo queryEntityBG(Ids ids){
        // The key entity from the base class is the lookup key for both load paths.
        RoomBookingReqEbo ebo = getKeyEbo();

        // Only "List700M2" and "View700M3" are handled, and each calls its own resource method and
        // returns that result's entity cast to the booking type.
        switch (getFromPageId()) {
        case "List700M2":
            RestResult result = getRsc().updateFromList700M2Sync(ebo, ids);
            return (RoomBookingReqEbo) result.getEntity();
        case "View700M3":
            RestResult result3 =  getRsc().updateFromView700M3Sync(ebo, ids);
            return (RoomBookingReqEbo) result3.getEntity();
        }

        // When the screen is opened from any other page, no entity is loaded.
        return null;
    }
    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        Map<String, List<?>> ret = new HashMap<>();

        RMS700MRsc rsc = getRsc();
        // The room list is requested for the current tenant only.
        Ids ids = new Ids().tid(getCgContext().getTenantId());
        RestResult<List<LabelValueBean<String, Integer>>> result = rsc.getRoomList4Update700M4(ids);
        // The list is stored under the field name "roomOid", so the base class can match it to
        // that menu field; no other field gets a data source.
        ret.put("roomOid", result.getEntity());


        return ret;
    }
}
