/*
 * Create screen for a room booking built on CgCreateFragment. onCreate finds function "700M" and
 * page "Create700M4" in the app metadata, and the getters return them to the base class. Loading a
 * booking depends on the page that opened this one, saving is handed to the resource, and the room
 * picker gets its options from a tenant-scoped room list.
 */
package com.cydador.rms.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.cydador.rms.android.data.RoomBookingReqQueryBean;
import com.cydador.rms.android.meta.RMSApp;
import com.cydador.rms.android.resource.RMS700MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RMSCreate700M4CoreFragment extends CgCreateFragment<RoomBookingReqEbo, RMS700MRsc, RoomBookingReqQueryBean> {
    /**
     * Must be set before onCreate runs, because onCreate reads it.
     */
    protected RMSApp appMeta;
    
	private CgFunction cgFunc;
	private CgPage createPage;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The page lookup depends on this function lookup, so the order matters.
		cgFunc = appMeta.getFunction("700M");
		createPage = cgFunc.getPage("Create700M4");	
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
		// Saving is handed to saveFromCreate700M4Sync, which returns its RestResult unchanged.
		return getRsc().saveFromCreate700M4Sync(ebo, ids);
	}

	@Override
	protected RoomBookingReqEbo queryEntityBG(Ids ids) {
		String fpageId = getFromPageId();
		// From List700M2 or List703M2 the booking is filled by the matching query; from any other
		// page a new empty instance is used.
		switch (fpageId) {
			case "List700M2":
				return getRsc().createFromQuery700M1Sync(ids).getEntity();
			case "List703M2":
				return getRsc().createFromQuery703M1Sync(ids).getEntity();
			default:
				return createEboInstance();
		}
	}	

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
		Map<String, List<?>> map = new HashMap();
		
		// The key "roomOid" names the field whose choices are the tenant's rooms.
		map.put("roomOid", getRsc().getRoomList4Create700M4(new Ids().tid(getCgContext().getTenantId())).getEntity());
		
		return map;
    }

}
