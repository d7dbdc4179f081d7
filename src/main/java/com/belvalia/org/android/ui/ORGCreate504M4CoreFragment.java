/*
 * Create page for a team entity. onCreate looks up function "504M" and its page "Create504M4" from
 * appMeta, and the three getters hand them to the base create fragment. The remaining overrides
 * are its data hooks: queryEntityBG supplies the starting entity, queryMenuFieldDataSource loads
 * the parent-team and manager choice lists, and saveEntityBG sends the entity to the resource.
 * appMeta is not assigned here and must be set before onCreate runs.
 */
package com.belvalia.org.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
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

public class ORGCreate504M4CoreFragment extends CgCreateFragment<TeamEbo, ORG504MRsc, TeamQueryBean> {
    protected ORGApp appMeta;

    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getCgFunction and getCgPage return null until the two lookups below finish, including
        // while super.onCreate runs.
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("504M");
        createPage = cgFunc.getPage("Create504M4");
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
    protected RestResult<TeamEbo> saveEntityBG(TeamEbo entityEbo, Ids ids) {
        // The resource's RestResult is returned unchanged, so success and failure handling stay
        // with the caller.
        return getRsc().saveFromCreate504M4Sync(entityEbo, ids);
    }

    @Override
    protected TeamEbo queryEntityBG(Ids ids) {
        TeamEbo result = null;
        // Only a fragment opened from page "List504M2" gets an entity built by the resource from
        // the ids; any other origin gets a blank createEboInstance. getFromPageId must not return
        // null, because a switch on a null String throws NullPointerException.
        switch (getFromPageId()) {
            case "List504M2":
                result = getRsc().createFromQuery504M1Sync(ids).getEntity();
                break;
            default:
                result = createEboInstance();
                break;
        }

        return result;
    }

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        Map<String, List<?>> result = new HashMap<String, List<?>>();
        ORG504MRsc rs = getRsc();

        // Both lists are requested with only the tenant id set. Each is stored under the name of
        // the entity field whose choices it supplies.
        Ids ids = new Ids().tid(getCgContext().getTenantId());
        result.put(
            "parentTeamOid",
            rs.getParentTeamList4Create504M4(ids).getEntity());
        
        result.put(
            "managerUserOid",
            rs.getManagerList4Create504M4(ids).getEntity());

        return result;
    }

}
