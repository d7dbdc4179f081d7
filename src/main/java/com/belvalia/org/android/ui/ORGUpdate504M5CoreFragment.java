/*
 * Update screen for team records, bound to page Update504M5 of function 504M. onCreate resolves
 * the function and page for the getters; queryEntityBG loads the team according to the page that
 * opened this screen, saveEntityBG stores edits, and queryMenuFieldDataSource fills the manager
 * and parent-team choices.
 */
package com.belvalia.org.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.org.android.data.TeamEbo;
import com.belvalia.org.android.data.TeamQueryBean;
import com.belvalia.org.android.meta.ORGApp;
import com.belvalia.org.android.resource.ORG504MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ORGUpdate504M5CoreFragment
        extends CgUpdateFragment<TeamEbo, ORG504MRsc, TeamQueryBean> {
    protected ORGApp appMeta;
    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appMeta must be set before this runs; the page is looked up from the function found
        // first.
        this.cgFunc = appMeta.getFunction("504M");
        this.createPage = cgFunc.getPage("Update504M5");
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
    protected RestResult<TeamEbo> saveEntityBG(TeamEbo entity, Ids ids) {
        return getRsc().saveFromUpdate504M5Sync(entity, ids);
    }

    @Override
    protected TeamEbo queryEntityBG(Ids ids) {
        TeamEbo entityKey = getKeyEbo();
        // List504M2 and View504M3 each have their own load call; from any other source page this
        // returns null.
        switch (getFromPageId()) {
        case "List504M2":
            RestResult<TeamEbo> rr = getRsc().updateFromList504M2Sync(entityKey, ids);
            return rr.getEntity();
        case "View504M3":
            RestResult<TeamEbo> rr2 = getRsc().updateFromView504M3Sync(entityKey, ids);
            return rr2.getEntity();
        }

        return null;
    }

	@Override
	protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception{
		// Maps a field name to its option list; both lists are fetched one after the other with
		// the same tenant-scoped ids.
		Map<String, List<?>> result = new HashMap<String, List<?>>();
		
		ORG504MRsc rsc = getRsc();
		Ids ids = new Ids().tid(getCgContext().getTenantId());
	
		// managerUserOid and parentTeamOid must match the menu field names on the page for their
		// choices to show.
		result.put("managerUserOid", rsc.getManagerList4Update504M5(ids).getEntity());
		
		result.put("parentTeamOid", rsc.getParentTeamList4Update504M5(ids).getEntity());
		
		return result;
	}

}
