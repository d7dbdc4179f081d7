/*
 * Team operations for ORG504M, built on TeamRsc. The page-bound calls (menu, query, create, view,
 * list, update, deactivate, save, and the manager and parent-team choice lists) delegate to
 * inherited helpers with the adopted function code and a page id. The tree, available-member and
 * batch-add calls build a REST path with makeRestApiPath and call the shared OkHttp client
 * directly. The two tree calls use GET, and the member calls POST an argument bean. Each direct
 * call has an async form that takes its callback last and returns a CallWrapper, and a sync form
 * that returns a RestResult.
 */
package com.belvalia.org.android.resource;

import android.content.Context;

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

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class ORG504MCoreRsc
    extends TeamRsc
{
    public final static String FUNC_CODE = "ORG504M";
    public final static String ADOPTED_FUNC_CODE = "ORG504M";
    protected final static String PAGE_ID_Menu000W1= "Menu000W1";
    protected final static String PAGE_ID_Query504M1 = "Query504M1";
    protected final static String PAGE_ID_List504M2 = "List504M2";
    protected final static String PAGE_ID_View504M3 = "View504M3";
    protected final static String PAGE_ID_Update504M5 = "Update504M5";
    protected final static String PAGE_ID_Create504M4 = "Create504M4";

    public ORG504MCoreRsc(Context context) 
    {
        super(context);
    }

    public CallWrapper execute504MFromMenuAsync(OkHttpApiCallback<Page<TeamEbo>> callback, TeamQueryBean dataBean, Ids ids) {
        return executeAsync(callback, ADOPTED_FUNC_CODE, "Menu", "execute504M", dataBean, ids);
    }
    public RestResult<Page<TeamEbo>> execute504MFromMenuSync(TeamQueryBean dataBean, Ids ids) {
        return executeSync(ADOPTED_FUNC_CODE, "Menu", "execute504M", dataBean, ids);
    }

    public CallWrapper queryFromQuery504M1Async(OkHttpApiCallback<Page<TeamEbo>> callback, TeamQueryBean dataBean, Ids ids) {
        return queryAsync(callback, ADOPTED_FUNC_CODE, PAGE_ID_Query504M1, "query", dataBean, ids);
    }
    public RestResult<Page<TeamEbo>> queryFromQuery504M1Sync(TeamQueryBean dataBean, Ids ids) {
        return querySync(ADOPTED_FUNC_CODE, PAGE_ID_Query504M1, "query", dataBean, ids);
    }
    public RestResult<TeamEbo> createFromQuery504M1Sync(Ids ids) {
        // createSync receives only ids, with no bean. It is tagged with the Query504M1 page id,
        // not Create504M4, because the create starts from the query page.
        return createSync(ADOPTED_FUNC_CODE, PAGE_ID_Query504M1, "create", ids);
    }
    public RestResult<TeamEbo> viewFromList504M2Sync(TeamEbo dataBean, Ids ids) {
        return viewSync(ADOPTED_FUNC_CODE, PAGE_ID_List504M2, dataBean, ids);
    }
    public RestResult<TeamEbo> updateFromList504M2Sync(TeamEbo dataBean, Ids ids) {
        return updateSync(ADOPTED_FUNC_CODE, PAGE_ID_List504M2, "update", dataBean, ids);
    }
    public RestResult<TeamEbo> updateFromView504M3Sync(TeamEbo dataBean, Ids ids) {
        return updateSync(ADOPTED_FUNC_CODE, PAGE_ID_View504M3, "update", dataBean, ids);
    }
    public RestResult<TeamEbo> deactivateFromView504M3Sync(TeamEbo dataBean, Ids ids) {
        // Like viewSync, deactivateSync takes no action-name string.
        return deactivateSync(ADOPTED_FUNC_CODE, PAGE_ID_View504M3, dataBean, ids);
    }
    public RestResult<TeamEbo> saveFromCreate504M4Sync(TeamEbo dataBean, Ids ids) {
        // TeamEbo.class is the type saveSync reads the response into. The same call is repeated
        // for Update504M5 below with only the page id changed.
        return saveSync(ADOPTED_FUNC_CODE, PAGE_ID_Create504M4, "save", dataBean, TeamEbo.class, ids);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> getManagerList4Create504M4(Ids ids) throws Exception {
        // A new, empty OrgMemberQueryBean is sent each time, and the choices come back sorted by
        // label. The method declares throws Exception, so callers must catch or propagate it.
        return getManagerList(ADOPTED_FUNC_CODE, PAGE_ID_Create504M4, new OrgMemberQueryBean(), SortTypeEnum.Label, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getParentTeamList4Create504M4(Ids ids) throws Exception {
        // Parent-team choices use an empty TeamQueryBean under the same Create504M4 page id as the
        // manager list.
        return getParentTeamList(ADOPTED_FUNC_CODE, PAGE_ID_Create504M4, new TeamQueryBean(), SortTypeEnum.Label, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getManagerList4Update504M5(Ids ids) throws Exception {
        // These match the create page's choice lists except for the Update504M5 page id, which is
        // the only thing telling the two pages' requests apart.
        return getManagerList(ADOPTED_FUNC_CODE, PAGE_ID_Update504M5, new OrgMemberQueryBean(), SortTypeEnum.Label, ids);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> getParentTeamList4Update504M5(Ids ids) throws Exception {
        return getParentTeamList(ADOPTED_FUNC_CODE, PAGE_ID_Update504M5, new TeamQueryBean(), SortTypeEnum.Label, ids);
    }
    public RestResult<TeamEbo> saveFromUpdate504M5Sync(TeamEbo dataBean, Ids ids) {
        return saveSync(ADOPTED_FUNC_CODE, PAGE_ID_Update504M5, "save", dataBean, TeamEbo.class, ids);
    }

    public CallWrapper getActiveTreeAsync(Ids ids, final OkHttpApiCallback<Page<TeamEbo>> fCallback)
    {
        String ciUrl = makeRestApiPath(ADOPTED_FUNC_CODE, "getActiveTree");
        // The anonymous TypeReference subclass preserves Page<TeamEbo> through erasure so the
        // client can deserialize the generic type.
        return getOkHttpClient().getFG(fCallback,ciUrl, new TypeReference<Page<TeamEbo>>() {}, ids);
    }

    public RestResult<Page<TeamEbo>> getActiveTreeSync(Ids ids)
    {
        String ciUrl = makeRestApiPath(ADOPTED_FUNC_CODE, "getActiveTree");
        return getOkHttpClient().get(ciUrl, new TypeReference<Page<TeamEbo>>() {}, ids);
    }

    public CallWrapper getActiveTreeWithPermissionAsync(Ids ids, final OkHttpApiCallback<ActiveTreeData> fCallback)
    {
        String ciUrl = makeRestApiPath(ADOPTED_FUNC_CODE, "getActiveTreeWithPermission");
        // This call hits a different path from getActiveTree and is read as ActiveTreeData rather
        // than a Page of teams.
        return getOkHttpClient().getFG(fCallback,ciUrl, new TypeReference<ActiveTreeData>() {}, ids);
    }

    public RestResult<ActiveTreeData> getActiveTreeWithPermissionSync(Ids ids)
    {
        String ciUrl = makeRestApiPath(ADOPTED_FUNC_CODE, "getActiveTreeWithPermission");
        return getOkHttpClient().get(ciUrl, new TypeReference<ActiveTreeData>() {}, ids);
    }

    public CallWrapper listAvailableMembersAsync(TeamListAvailableMembersArgData dataBean, Ids ids, final OkHttpApiCallback<List<OrgMemberEbo>> fCallback)
    {
        String ciUrl = makeRestApiPath(ADOPTED_FUNC_CODE, "listAvailableMembers");
        // The available-member list comes back as a plain List, not a Page, unlike the tree and
        // query results.
        return getOkHttpClient().postFG(fCallback,ciUrl, dataBean, new TypeReference<List<OrgMemberEbo>>() {}, ids);
    }

    public RestResult<List<OrgMemberEbo>> listAvailableMembersSync(TeamListAvailableMembersArgData dataBean, Ids ids)
    {
        String ciUrl = makeRestApiPath(ADOPTED_FUNC_CODE, "listAvailableMembers");
        return getOkHttpClient().post(ciUrl, dataBean, new TypeReference<List<OrgMemberEbo>>() {}, ids);
    }

    public CallWrapper batchAddMemberAsync(TeamBatchAddMemberArgData dataBean, Ids ids, final OkHttpApiCallback<Void> fCallback)
    {
        String ciUrl = makeRestApiPath(ADOPTED_FUNC_CODE, "batchAddMember");
        // The async form reads the response as Void, so its callback gets no typed body.
        return getOkHttpClient().postFG(fCallback,ciUrl, dataBean, new TypeReference<Void>() {}, ids);
    }

    public RestResult<Object> batchAddMemberSync(TeamBatchAddMemberArgData dataBean, Ids ids)
    {
        String ciUrl = makeRestApiPath(ADOPTED_FUNC_CODE, "batchAddMember");
        // The sync form passes Object.class, a plain class token, and returns RestResult<Object>,
        // not the Void type used by the async form.
        return getOkHttpClient().post(ciUrl, dataBean, Object.class, ids);
    }

}
