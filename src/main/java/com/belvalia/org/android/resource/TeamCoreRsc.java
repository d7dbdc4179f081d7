/*
 * Client-side REST access for team records. It ties SdtRsc to TeamEbo and TeamQueryBean using the
 * same org service settings as the member resource, and maps a team to its path segment. The
 * generic execute and query calls choose between single-entity and paged decoding, either blocking
 * or with a callback. Each team action builds a resource path from a base path, an id or session
 * value and an action name, then sends a PUT. The manager and parent-team pickers fetch or suggest
 * label/value lists.
 */
package com.belvalia.org.android.resource;

import android.content.Context;

import com.belvalia.org.R;
import com.belvalia.org.android.data.ActiveTreeData;
import com.belvalia.org.android.data.OrgMemberEbo;
import com.belvalia.org.android.data.OrgMemberQueryBean;
import com.belvalia.org.android.data.TeamBatchAddMemberArgData;
import com.belvalia.org.android.data.TeamEbo;
import com.belvalia.org.android.data.TeamListAvailableMembersArgData;
import com.belvalia.org.android.data.TeamQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * REST resource for Team entries of the org service.
 */
public class TeamCoreRsc extends SdtRsc<TeamEbo, TeamQueryBean> {
    public TeamCoreRsc(Context context) {
        super(context, TeamEbo.class, TeamQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased code independent of the device language.
        return context.getString(R.string.org_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.org_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.org_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(TeamEbo ebo) {
        if (ebo == null) {
            return "";
        }

        // A null team gives an empty segment; a team with a null encoded id gives "0/", and one
        // whose id prints as 7 gives "7/".
        return ((ebo.teamOidEnc != null) ? ebo.teamOidEnc : 0) + "/";
    }

    //support the client api poll data use the common function
    public RestResult<TeamEbo> executeForOneSync(String path, String api, String requestId, TeamQueryBean queryBean, Ids ids) {
        // The entity class makes the reply decode as one team rather than a page.
        return executeSync(path, api, requestId, queryBean, TeamEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<TeamEbo> callback, String path, String api, String requestId, TeamQueryBean queryBean, Ids ids) {
        return executeAsync(callback, path, api, requestId, queryBean, TeamEbo.class, ids);
    }

    public RestResult<Page<TeamEbo>> executeSync(String path, String api, String requestId, TeamQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference keeps the generic Page<TeamEbo> type for decoding, which
        // erasure would otherwise drop.
        return executeSync(path, api, requestId, queryBean, new TypeReference<Page<TeamEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<TeamEbo>> callback, String path, String api, String requestId, TeamQueryBean queryBean, Ids ids) {
        return executeAsync(callback, path, api, requestId, queryBean, new TypeReference<Page<TeamEbo>>() {}, ids);
    }

    public RestResult<Page<TeamEbo>> querySync(String path, String api, String requestId, TeamQueryBean queryBean, Ids ids) {
        return executeSync(path, api, requestId, queryBean, new TypeReference<Page<TeamEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<TeamEbo>> callback, String path, String api, String requestId, TeamQueryBean queryBean, Ids ids) {
        return executeAsync(callback, path, api, requestId, queryBean, new TypeReference<Page<TeamEbo>>() {}, ids);
    }

    public RestResult<TeamEbo> deactivateSync(String path, String id, TeamEbo data, Ids ids) {
        // Unlike the other actions, the team is passed into path building as well as sent as the
        // PUT body, and the reply decodes as a TeamEbo.
        path = makeResourcePath(path, id, "deactivate", data);
        return getOkHttpClient().put(path, data, TeamEbo.class, ids);
    }

    public RestResult<ActiveTreeData> getActiveTreeWithPermissionSync(String path, String usersession, Ids ids) {
        path = makeResourcePath(path, usersession, "getActiveTreeWithPermission");
        // Sends a PUT with no body and decodes the reply into ActiveTreeData.
        return getOkHttpClient().put(path, null, ActiveTreeData.class, ids);
    }

    public RestResult<List<OrgMemberEbo>> listAvailableMembersSync(String path, String usersession, TeamListAvailableMembersArgData data, Ids ids) {
        path = makeResourcePath(path, usersession, "listAvailableMembers");
        // The argument object becomes the PUT body, and the TypeReference keeps the
        // List<OrgMemberEbo> element type for decoding.
        return getOkHttpClient().put(path, data, new TypeReference<List<OrgMemberEbo>>(){}, ids);
    }

    public RestResult<Void> batchAddMemberSync(String path, String usersession, TeamBatchAddMemberArgData data, Ids ids) {
        path = makeResourcePath(path, usersession, "batchAddMember");
        // Decoding into Void.class means the RestResult carries no usable entity value.
        return getOkHttpClient().put(path, data, Void.class, ids);
    }

    // For generating binding for managers
    public RestResult<List<LabelValueBean<String, Integer>>> getManagerList(String path, String requestId, OrgMemberQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // Filters manager choices with an OrgMemberQueryBean instead of a TeamQueryBean, under the
        // key "managers"; entries pair a String label with an Integer value.
        return getFkListSync(path, requestId, "managers", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestManagerList(String path, String requestId, SortTypeEnum sortType, String query, Ids ids) {
        // Builds a suggestion path from the query text and sort order under "managers", then
        // decodes the GET reply as a label/value list.
        path = makeSuggestPath(path, requestId, "managers", sortType, query);
        TypeReference<List<LabelValueBean<String, Integer>>> tt = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tt, ids);
    }

    // For generating binding for parentTeams
    public RestResult<List<LabelValueBean<String, Integer>>> getParentTeamList(String path, String requestId, TeamQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // Parent-team choices use the team query bean under the key "parentTeams", with the same
        // label/value shape as managers.
        return getFkListSync(path, requestId, "parentTeams", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestParentTeamList(String path, String requestId, SortTypeEnum sortType, String query, Ids ids) {
        // Same suggestion flow as for managers, but under the "parentTeams" key.
        path = makeSuggestPath(path, requestId, "parentTeams", sortType, query);
        TypeReference<List<LabelValueBean<String, Integer>>> tt = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tt, ids);
    }
}
