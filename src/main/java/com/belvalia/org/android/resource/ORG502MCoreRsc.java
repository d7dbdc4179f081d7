/*
 * Member list operations for ORG502M. The menu and query-page calls go through inherited execute
 * and query helpers. The roster and member-list calls build their REST path with makeRestApiPath
 * and call the shared OkHttp client directly: a GET for listRoster, and PUTs carrying an argument
 * bean for listRoster2 and listMembers. Each operation comes as an async form that takes a
 * callback and returns a CallWrapper, and a sync form that returns a RestResult. In the direct
 * calls the callback comes last, while in the helper-based calls it comes first.
 */
package com.belvalia.org.android.resource;

import android.content.Context;

import com.belvalia.org.android.data.OrgMemberEbo;
import com.belvalia.org.android.data.OrgMemberListRoster2ArgData;
import com.belvalia.org.android.data.OrgMemberQueryBean;
import com.belvalia.org.android.data.RosterData;
import com.belvalia.org.android.data.TeamListMembersArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class ORG502MCoreRsc
    extends OrgMemberRsc
{

    public final static String FUNC_CODE = "ORG502M";
    public final static String ADOPTED_FUNC_CODE = "ORG502M";
    protected final static String PAGE_ID_Menu000W1= "Menu000W1";
    protected final static String PAGE_ID_Query502M1 = "Query502M1";
    protected final static String PAGE_ID_List502M2 = "List502M2";

    public ORG502MCoreRsc(Context context) {
        super(context);
    }

    /**
     * The menu call passes the literal "Menu" as its page id instead of one of the PAGE_ID
     * constants.
     */
    public CallWrapper execute502MFromMenuAsync(OkHttpApiCallback<Page<OrgMemberEbo>> callback, OrgMemberQueryBean dataBean, Ids ids) {
        return executeAsync(callback, ADOPTED_FUNC_CODE, "Menu", "execute502M", dataBean, ids);
    }
    public RestResult<Page<OrgMemberEbo>> execute502MFromMenuSync(OrgMemberQueryBean dataBean, Ids ids) {
        return executeSync(ADOPTED_FUNC_CODE, "Menu", "execute502M", dataBean, ids);
    }

    public CallWrapper queryFromQuery502M1Async(OkHttpApiCallback<Page<OrgMemberEbo>> callback, OrgMemberQueryBean dataBean, Ids ids) {
        return queryAsync(callback, ADOPTED_FUNC_CODE, PAGE_ID_Query502M1, "query", dataBean, ids);
    }
    public RestResult<Page<OrgMemberEbo>> queryFromQuery502M1Sync(OrgMemberQueryBean dataBean, Ids ids) {
        return querySync(ADOPTED_FUNC_CODE, PAGE_ID_Query502M1, "query", dataBean, ids);
    }
    public String getPhotoPath4List502M2(OrgMemberEbo dataBean) {
        // Tiny is asked for here, while the single-record pages in the sibling classes ask for
        // Small.
        return makeImageDownloadPath(ADOPTED_FUNC_CODE, "photo", dataBean, ImageSizeEnum.Tiny);
    }

    public CallWrapper listRosterAsync(Ids ids, final OkHttpApiCallback<SkyListWrapper<RosterData>> fCallback)
    {
        String ciUrl = makeRestApiPath(ADOPTED_FUNC_CODE, "listRoster");
        // The anonymous TypeReference subclass keeps the full generic type
        // SkyListWrapper<RosterData> after erasure, so the client can deserialize into it. The
        // empty braces are required, since the class is abstract.
        return getOkHttpClient().getFG(fCallback,ciUrl, new TypeReference<SkyListWrapper<RosterData>>() {}, ids);
    }

    public RestResult<SkyListWrapper<RosterData>> listRosterSync(Ids ids)
    {
        String ciUrl = makeRestApiPath(ADOPTED_FUNC_CODE, "listRoster");
        return getOkHttpClient().get(ciUrl, new TypeReference<SkyListWrapper<RosterData>>() {}, ids);
    }

    public CallWrapper listRoster2Async(OrgMemberListRoster2ArgData dataBean, Ids ids, final OkHttpApiCallback<Page<RosterData>> fCallback)
    {
        String ciUrl = makeRestApiPath(ADOPTED_FUNC_CODE, "listRoster2");
        // listRoster2 sends its argument bean as a PUT body and reads a Page of RosterData, not
        // the SkyListWrapper that listRoster returns.
        return getOkHttpClient().putFG(fCallback,ciUrl, dataBean, new TypeReference<Page<RosterData>>() {}, ids);
    }

    public RestResult<Page<RosterData>> listRoster2Sync(OrgMemberListRoster2ArgData dataBean, Ids ids)
    {
        String ciUrl = makeRestApiPath(ADOPTED_FUNC_CODE, "listRoster2");
        return getOkHttpClient().put(ciUrl, dataBean, new TypeReference<Page<RosterData>>() {}, ids);
    }

    public CallWrapper listMembersAsync(TeamListMembersArgData dataBean, Ids ids, final OkHttpApiCallback<Page<OrgMemberEbo>> fCallback)
    {
        String ciUrl = makeRestApiPath(ADOPTED_FUNC_CODE, "listMembers");
        // listMembers uses the same PUT-with-body pattern as listRoster2 but returns a Page of
        // member records.
        return getOkHttpClient().putFG(fCallback,ciUrl, dataBean, new TypeReference<Page<OrgMemberEbo>>() {}, ids);
    }

    public RestResult<Page<OrgMemberEbo>> listMembersSync(TeamListMembersArgData dataBean, Ids ids)
    {
        String ciUrl = makeRestApiPath(ADOPTED_FUNC_CODE, "listMembers");
        return getOkHttpClient().put(ciUrl, dataBean, new TypeReference<Page<OrgMemberEbo>>() {}, ids);
    }
}
