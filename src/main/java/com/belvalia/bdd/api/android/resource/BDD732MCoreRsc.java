/*
 * Client calls for the BDD732M server function, covering invite links, joining groups, tenant and
 * group lookups, member listing and multi-user invites. Each operation comes as a pair. The Async
 * method hands a callback to the HTTP client and returns a CallWrapper. The Sync method returns
 * the RestResult directly. Both halves of a pair build the same path with makeRestApiPath from the
 * function code and an operation name, and capture the same response type with a Jackson
 * TypeReference. The HTTP client and the path builder are inherited through InviteCodeReqRsc,
 * which also receives the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.InviteCodeReqEbo;
import com.belvalia.bdd.api.android.data.InviteCodeReqExpireInviteLinkArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqExtendInviteLinkArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqGetGroupInviteLinkArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqJoinGroupByInviteLinkArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqJoinGroupByInviteQRArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqRenewInviteLinkArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetMobDispGroupDataByGroupIdArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetTenantInfoByTidArgData;
import com.belvalia.bdd.api.android.data.TenantExtListMemberByInvitedFromOtherGroupArgData;
import com.belvalia.bdd.api.android.data.TenantExtListOwnerGroupsByUserArgData;
import com.belvalia.bdd.api.android.data.UserExtJoinGroupArgData;
import com.belvalia.bdd.api.android.data.UserExtJoinGroupByIdArgData;
import com.belvalia.bdd.api.android.data.UserInviteMultipleUsersArgData;
import com.cydador.acc.android.data.GroupMemberData;
import com.cydador.acc.android.data.MemberReqStateFsm;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.TenantEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

public class BDD732MCoreRsc extends InviteCodeReqRsc {
    /**
     * Function code for this resource. The methods below pass the same text as a literal "BDD732M"
     * instead of reading this field, so a change here does not reach the request paths and both
     * must be edited together.
     */
    public final static String FUNC_CODE = "BDD732M";
    /**
     * A second public name holding the same value as FUNC_CODE in this class.
     */
    public final static String ADOPTED_FUNC_CODE = FUNC_CODE;

    /**
     * Page identifiers for this function code. Each value repeats the part of the constant name
     * after PAGE_ID_. They are protected, so subclasses such as BDD732MRsc and classes in this
     * package can reach them.
     */
    protected final static String PAGE_ID_Custom732M8 = "Custom732M8";
    protected final static String PAGE_ID_Custom732M6 = "Custom732M6";
    protected final static String PAGE_ID_Custom732M13 = "Custom732M13";
    protected final static String PAGE_ID_Custom732M15 = "Custom732M15";
    protected final static String PAGE_ID_Custom732M14 = "Custom732M14";
    protected final static String PAGE_ID_Custom732M7 = "Custom732M7";
    protected final static String PAGE_ID_Custom732M2 = "Custom732M2";
    protected final static String PAGE_ID_Custom732M3 = "Custom732M3";
    protected final static String PAGE_ID_Custom732M16 = "Custom732M16";
    protected final static String PAGE_ID_Custom732M10 = "Custom732M10";
    protected final static String PAGE_ID_Custom732M12 = "Custom732M12";

    /**
     * Passes the Context up unchanged. The parent chain supplies makeRestApiPath and
     * getOkHttpClient, which every method here uses.
     */
    public BDD732MCoreRsc(Context ctx) {
        super(ctx);
    }

    /**
     * Async form of extendInviteLink, sent with PUT. It passes callback, path, body d, response
     * type and ids to putFG in that order and returns the CallWrapper that putFG gives back. The
     * callback is typed to receive an InviteCodeReqEbo.
     */
    public CallWrapper extendInviteLinkAsync(InviteCodeReqExtendInviteLinkArgData d, Ids ids, OkHttpApiCallback<InviteCodeReqEbo> callback) {
        String path = makeRestApiPath("BDD732M", "extendInviteLink");
        // The anonymous TypeReference subclass keeps the full generic type at runtime so Jackson
        // can decode the response. A plain class literal cannot carry type parameters such as
        // those in Page<GroupMemberData> further down.
        TypeReference<InviteCodeReqEbo> t = new TypeReference<InviteCodeReqEbo>(){};
        return getOkHttpClient().putFG(callback, path, d, t, ids);
    }

    /**
     * Sync form of extendInviteLinkAsync. It uses the same path and response type but calls put
     * without a callback and returns the RestResult itself. When the endpoint or its type changes,
     * keep the two forms in step.
     */
    public RestResult<InviteCodeReqEbo> extendInviteLinkSync(InviteCodeReqExtendInviteLinkArgData d, Ids ids) {
        String path = makeRestApiPath("BDD732M", "extendInviteLink");
        TypeReference<InviteCodeReqEbo> t = new TypeReference<InviteCodeReqEbo>(){};
        return getOkHttpClient().put(path, d, t, ids);
    }

    /**
     * renewInviteLink has the same shape as extendInviteLink: PUT, an InviteCodeReqEbo result, and
     * only the operation segment and argument type differ.
     */
    public CallWrapper renewInviteLinkAsync(InviteCodeReqRenewInviteLinkArgData d, Ids ids, OkHttpApiCallback<InviteCodeReqEbo> callback) {
        String path = makeRestApiPath("BDD732M", "renewInviteLink");
        TypeReference<InviteCodeReqEbo> t = new TypeReference<InviteCodeReqEbo>(){};
        return getOkHttpClient().putFG(callback, path, d, t, ids);
    }

    public RestResult<InviteCodeReqEbo> renewInviteLinkSync(InviteCodeReqRenewInviteLinkArgData d, Ids ids) {
        String path = makeRestApiPath("BDD732M", "renewInviteLink");
        TypeReference<InviteCodeReqEbo> t = new TypeReference<InviteCodeReqEbo>(){};
        return getOkHttpClient().put(path, d, t, ids);
    }

    /**
     * The method name says getGroupInviteLink but the operation segment is getInviteLink. The path
     * text decides which server operation runs, not the Java name. The call goes out as PUT even
     * though it reads a link.
     */
    public CallWrapper getGroupInviteLinkAsync(InviteCodeReqGetGroupInviteLinkArgData d, Ids ids, OkHttpApiCallback<InviteCodeReqEbo> callback) {
        String path = makeRestApiPath("BDD732M", "getInviteLink");
        TypeReference<InviteCodeReqEbo> t = new TypeReference<InviteCodeReqEbo>(){};
        return getOkHttpClient().putFG(callback, path, d, t, ids);
    }

    /**
     * Sync form, which must keep the getInviteLink segment to match its Async form.
     */
    public RestResult<InviteCodeReqEbo> getGroupInviteLinkSync(InviteCodeReqGetGroupInviteLinkArgData d, Ids ids) {
        String path = makeRestApiPath("BDD732M", "getInviteLink");
        TypeReference<InviteCodeReqEbo> t = new TypeReference<InviteCodeReqEbo>(){};
        return getOkHttpClient().put(path, d, t, ids);
    }

    /**
     * The operation segment here is expireLink, shorter than the method name. Like the other
     * invite-link calls, it is sent with PUT and decoded into InviteCodeReqEbo.
     */
    public CallWrapper expireInviteLinkAsync(InviteCodeReqExpireInviteLinkArgData d, Ids ids, OkHttpApiCallback<InviteCodeReqEbo> callback) {
        String path = makeRestApiPath("BDD732M", "expireLink");
        TypeReference<InviteCodeReqEbo> t = new TypeReference<InviteCodeReqEbo>(){};
        return getOkHttpClient().putFG(callback, path, d, t, ids);
    }

    public RestResult<InviteCodeReqEbo> expireInviteLinkSync(InviteCodeReqExpireInviteLinkArgData d, Ids ids) {
        String path = makeRestApiPath("BDD732M", "expireLink");
        TypeReference<InviteCodeReqEbo> t = new TypeReference<InviteCodeReqEbo>(){};
        return getOkHttpClient().put(path, d, t, ids);
    }

    /**
     * First POST operation in this class. Joining by invite link returns the joined group as
     * MobDispGroupData rather than an InviteCodeReqEbo, so callbacks for this call need a
     * different type.
     */
    public CallWrapper joinGroupByInviteLinkAsync(InviteCodeReqJoinGroupByInviteLinkArgData d, Ids ids, OkHttpApiCallback<MobDispGroupData> callback) {
        String path = makeRestApiPath("BDD732M", "joinGroupByInviteLink");
        TypeReference<MobDispGroupData> t = new TypeReference<MobDispGroupData>(){};
        return getOkHttpClient().postFG(callback, path, d, t, ids);
    }

    public RestResult<MobDispGroupData> joinGroupByInviteLinkSync(InviteCodeReqJoinGroupByInviteLinkArgData d, Ids ids) {
        String path = makeRestApiPath("BDD732M", "joinGroupByInviteLink");
        TypeReference<MobDispGroupData> t = new TypeReference<MobDispGroupData>(){};
        return getOkHttpClient().post(path, d, t, ids);
    }

    /**
     * Same verb and result type as joinGroupByInviteLink. Only the argument class and the
     * joinGroupByInviteQR segment differ.
     */
    public CallWrapper joinGroupByInviteQRAsync(InviteCodeReqJoinGroupByInviteQRArgData d, Ids ids, OkHttpApiCallback<MobDispGroupData> callback) {
        String path = makeRestApiPath("BDD732M", "joinGroupByInviteQR");
        TypeReference<MobDispGroupData> t = new TypeReference<MobDispGroupData>(){};
        return getOkHttpClient().postFG(callback, path, d, t, ids);
    }

    public RestResult<MobDispGroupData> joinGroupByInviteQRSync(InviteCodeReqJoinGroupByInviteQRArgData d, Ids ids) {
        String path = makeRestApiPath("BDD732M", "joinGroupByInviteQR");
        TypeReference<MobDispGroupData> t = new TypeReference<MobDispGroupData>(){};
        return getOkHttpClient().post(path, d, t, ids);
    }

    /**
     * Tenant lookup by tid, sent as POST with the argument object as the body. The result is
     * decoded into a single TenantEbo.
     */
    public CallWrapper getTenantInfoByTidAsync(TenantExtGetTenantInfoByTidArgData d, Ids ids, OkHttpApiCallback<TenantEbo> callback) {
        String path = makeRestApiPath("BDD732M", "getTenantInfoByTid");
        TypeReference<TenantEbo> t = new TypeReference<TenantEbo>(){};
        return getOkHttpClient().postFG(callback, path, d, t, ids);
    }

    public RestResult<TenantEbo> getTenantInfoByTidSync(TenantExtGetTenantInfoByTidArgData d, Ids ids) {
        String path = makeRestApiPath("BDD732M", "getTenantInfoByTid");
        TypeReference<TenantEbo> t = new TypeReference<TenantEbo>(){};
        return getOkHttpClient().post(path, d, t, ids);
    }

    /**
     * Fetches group display data for one group id using POST, and decodes it into
     * MobDispGroupData.
     */
    public CallWrapper getMobDispGroupDataByGroupIdAsync(TenantExtGetMobDispGroupDataByGroupIdArgData d, Ids ids, OkHttpApiCallback<MobDispGroupData> callback) {
        String path = makeRestApiPath("BDD732M", "getMobDispGroupDataByGroupId");
        TypeReference<MobDispGroupData> t = new TypeReference<MobDispGroupData>(){};
        return getOkHttpClient().postFG(callback, path, d, t, ids);
    }

    public RestResult<MobDispGroupData> getMobDispGroupDataByGroupIdSync(TenantExtGetMobDispGroupDataByGroupIdArgData d, Ids ids) {
        String path = makeRestApiPath("BDD732M", "getMobDispGroupDataByGroupId");
        TypeReference<MobDispGroupData> t = new TypeReference<MobDispGroupData>(){};
        return getOkHttpClient().post(path, d, t, ids);
    }

    /**
     * Owner groups come back as SkyListWrapper<TenantEbo>. This nested generic type is one reason
     * the TypeReference form is used throughout instead of a Class.
     */
    public CallWrapper listOwnerGroupsByUserAsync(TenantExtListOwnerGroupsByUserArgData d, Ids ids, OkHttpApiCallback<SkyListWrapper<TenantEbo>> callback) {
        String path = makeRestApiPath("BDD732M", "listOwnerGroupsByUser");
        TypeReference<SkyListWrapper<TenantEbo>> t = new TypeReference<SkyListWrapper<TenantEbo>>(){};
        return getOkHttpClient().postFG(callback, path, d, t, ids);
    }

    public RestResult<SkyListWrapper<TenantEbo>> listOwnerGroupsByUserSync(TenantExtListOwnerGroupsByUserArgData d, Ids ids) {
        String path = makeRestApiPath("BDD732M", "listOwnerGroupsByUser");
        TypeReference<SkyListWrapper<TenantEbo>> t = new TypeReference<SkyListWrapper<TenantEbo>>(){};
        return getOkHttpClient().post(path, d, t, ids);
    }

    /**
     * Members invited from another group come back wrapped in Page<GroupMemberData>, sent as POST.
     */
    public CallWrapper listMemberByInvitedFromOtherGroupAsync(TenantExtListMemberByInvitedFromOtherGroupArgData d, Ids ids, OkHttpApiCallback<Page<GroupMemberData>> callback) {
        String path = makeRestApiPath("BDD732M", "listMemberByInvitedFromOtherGroup");
        TypeReference<Page<GroupMemberData>> t = new TypeReference<Page<GroupMemberData>>(){};
        return getOkHttpClient().postFG(callback, path, d, t, ids);
    }

    public RestResult<Page<GroupMemberData>> listMemberByInvitedFromOtherGroupSync(TenantExtListMemberByInvitedFromOtherGroupArgData d, Ids ids) {
        String path = makeRestApiPath("BDD732M", "listMemberByInvitedFromOtherGroup");
        TypeReference<Page<GroupMemberData>> t = new TypeReference<Page<GroupMemberData>>(){};
        return getOkHttpClient().post(path, d, t, ids);
    }

    /**
     * joinGroup and joinGroupById return the same MobDispGroupData as the invite-link joins but
     * are sent with PUT rather than POST. The verb therefore cannot be inferred from the result
     * type, and each pair must keep its own verb.
     */
    public CallWrapper joinGroupAsync(UserExtJoinGroupArgData d, Ids ids, OkHttpApiCallback<MobDispGroupData> callback) {
        String path = makeRestApiPath("BDD732M", "joinGroup");
        TypeReference<MobDispGroupData> t = new TypeReference<MobDispGroupData>(){};
        return getOkHttpClient().putFG(callback, path, d, t, ids);
    }

    public RestResult<MobDispGroupData> joinGroupSync(UserExtJoinGroupArgData d, Ids ids) {
        String path = makeRestApiPath("BDD732M", "joinGroup");
        TypeReference<MobDispGroupData> t = new TypeReference<MobDispGroupData>(){};
        return getOkHttpClient().put(path, d, t, ids);
    }

    /**
     * Same shape as joinGroup, with a different argument class and the joinGroupById segment.
     */
    public CallWrapper joinGroupByIdAsync(UserExtJoinGroupByIdArgData d, Ids ids, OkHttpApiCallback<MobDispGroupData> callback) {
        String path = makeRestApiPath("BDD732M", "joinGroupById");
        TypeReference<MobDispGroupData> t = new TypeReference<MobDispGroupData>(){};
        return getOkHttpClient().putFG(callback, path, d, t, ids);
    }

    public RestResult<MobDispGroupData> joinGroupByIdSync(UserExtJoinGroupByIdArgData d, Ids ids) {
        String path = makeRestApiPath("BDD732M", "joinGroupById");
        TypeReference<MobDispGroupData> t = new TypeReference<MobDispGroupData>(){};
        return getOkHttpClient().put(path, d, t, ids);
    }

    /**
     * Sent with PUT. The response is decoded into a Map from String keys to MemberReqStateFsm
     * values, so the callback receives one state per key present in the response.
     */
    public CallWrapper inviteMultipleUsersAsync(UserInviteMultipleUsersArgData d, Ids ids, OkHttpApiCallback<Map<String, MemberReqStateFsm>> callback) {
        String path = makeRestApiPath("BDD732M", "inviteMultipleUsers");
        TypeReference<Map<String, MemberReqStateFsm>> t = new TypeReference<Map<String, MemberReqStateFsm>>(){};
        return getOkHttpClient().putFG(callback, path, d, t, ids);
    }

    /**
     * Sync form with the same Map response type, passed through a TypeReference.
     */
    public RestResult<Map<String, MemberReqStateFsm>> inviteMultipleUsersSync(UserInviteMultipleUsersArgData d, Ids ids) {
        String path = makeRestApiPath("BDD732M", "inviteMultipleUsers");
        TypeReference<Map<String, MemberReqStateFsm>> t = new TypeReference<Map<String, MemberReqStateFsm>>(){};
        return getOkHttpClient().put(path, d, t, ids);
    }

}
