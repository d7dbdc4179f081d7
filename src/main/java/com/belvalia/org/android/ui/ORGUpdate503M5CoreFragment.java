/*
 * Update screen for member records, bound to page Update503M5 of function 503M. onCreate resolves
 * the function and page from appMeta for the getters; queryEntityBG loads the record according to
 * the page that opened this screen, saveEntityBG stores edits, and queryMenuFieldDataSource
 * supplies the team choices for a menu field.
 */
package com.belvalia.org.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.org.android.data.OrgMemberEbo;
import com.belvalia.org.android.data.OrgMemberQueryBean;
import com.belvalia.org.android.meta.ORGApp;
import com.belvalia.org.android.resource.ORG503MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ORGUpdate503M5CoreFragment
        extends CgUpdateFragment<OrgMemberEbo, ORG503MRsc, OrgMemberQueryBean> {
    protected ORGApp appMeta;
    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta must be set before this runs; cgFunc has to be found before the page can be
        // looked up.
        this.cgFunc = appMeta.getFunction("503M");
        this.createPage = cgFunc.getPage("Update503M5");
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
    protected RestResult<OrgMemberEbo> saveEntityBG(OrgMemberEbo entity, Ids ids) {
        return getRsc().saveFromUpdate503M5Sync(entity, ids);
    }

    @Override
    protected OrgMemberEbo queryEntityBG(Ids ids) {
        OrgMemberEbo entityKey = getKeyEbo();
        // The key entity is sent through the call that matches the source page; any page other
        // than List503M2 or View503M3 yields null.
        switch (getFromPageId()) {
        case "List503M2":
            RestResult<OrgMemberEbo> rr = getRsc().updateFromList503M2Sync(entityKey, ids);
            return rr.getEntity();
        case "View503M3":
            RestResult<OrgMemberEbo> rr2 = getRsc().updateFromView503M3Sync(entityKey, ids);
            return rr2.getEntity();
        }

        return null;
    }

	@Override
	protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception{
		// Each map key is a field name and each value is the option list for that field; here only
		// teamOid is filled.
		Map<String, List<?>> result = new HashMap<String, List<?>>();
		
		ORG503MRsc rsc = getRsc();
		// The team list is scoped by the tenant id taken from the current context.
		Ids ids = new Ids().tid(getCgContext().getTenantId());
	
		result.put("teamOid", rsc.getTeamList4Update503M5(ids).getEntity());
		
		return result;
	}

}
