/*
 * Client-side REST resource for tenant records. It reads the service name and web paths from
 * Android string resources, turns a tenant's tid into a path segment, and wraps the inherited
 * execute and HTTP-client calls in typed methods. The query methods return one TenantExtEbo or a
 * Page of them, either by blocking until the result is ready or through an OkHttpApiCallback that
 * comes with a CallWrapper. Each named action method builds its path with makeResourcePath from
 * the client id, the access token, an action name and sometimes a tenant record. It then sends a
 * PUT through getOkHttpClient and decodes the reply into the stated result type.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.TenantExtAddMemberByLoginIdArgData;
import com.belvalia.bdd.api.android.data.TenantExtAddMembersArgData;
import com.belvalia.bdd.api.android.data.TenantExtCreateBizGroupArgData;
import com.belvalia.bdd.api.android.data.TenantExtCreateTempChatArgData;
import com.belvalia.bdd.api.android.data.TenantExtDeleteGroupArgData;
import com.belvalia.bdd.api.android.data.TenantExtEbo;
import com.belvalia.bdd.api.android.data.TenantExtEnableAppsArgData;
import com.belvalia.bdd.api.android.data.TenantExtEnableTenantAppArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetActNotifArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetGroupCacheDataArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetPrivacyArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetTenantAppInfoArgData;
import com.belvalia.bdd.api.android.data.TenantExtJoinBelvaLiaDomainArgData;
import com.belvalia.bdd.api.android.data.TenantExtJoinWorkDoDomainArgData;
import com.belvalia.bdd.api.android.data.TenantExtLeaveGroupArgData;
import com.belvalia.bdd.api.android.data.TenantExtMigrateSelfTenantArgData;
import com.belvalia.bdd.api.android.data.TenantExtQueryBean;
import com.belvalia.bdd.api.android.data.TenantExtReleaseGroupIdArgData;
import com.belvalia.bdd.api.android.data.TenantExtSendJoinCommunityEventArgData;
import com.belvalia.bdd.api.android.data.TenantExtSendUpgradeCommunityEventArgData;
import com.belvalia.bdd.api.android.data.TenantExtSetActNotifArgData;
import com.belvalia.bdd.api.android.data.TenantExtSetAutoAcceptArgData;
import com.belvalia.bdd.api.android.data.TenantExtSetExplorableArgData;
import com.belvalia.bdd.api.android.data.TenantExtSetInvitePolicyAndActNotifArgData;
import com.belvalia.bdd.api.android.data.TenantExtSetInvitePolicyArgData;
import com.belvalia.bdd.api.android.data.TenantExtSetMbrBcstArgData;
import com.belvalia.bdd.api.android.data.TenantExtSetMbrNotifArgData;
import com.belvalia.bdd.api.android.data.TenantExtSetPrivacyArgData;
import com.belvalia.bdd.api.android.data.TenantExtSetPubTntWhoInvtArgData;
import com.belvalia.bdd.api.android.data.TenantExtSetPublicTenantArgData;
import com.belvalia.bdd.api.android.data.TenantExtSetWhoCanInviteArgData;
import com.belvalia.bdd.api.android.data.TenantExtSkyTenantCreatedByTidArgData;
import com.belvalia.bdd.api.android.data.TenantExtSkyTenantDeletedByTidArgData;
import com.belvalia.bdd.api.android.data.TenantExtSkyTenantMarkDeletedByTidArgData;
import com.belvalia.bdd.api.android.data.TenantExtSkyTenantMarkUndeletedByTidArgData;
import com.belvalia.bdd.api.android.data.TenantExtSyncGroupMembersToEjdByBrandArgData;
import com.belvalia.bdd.api.android.data.TenantExtSyncGroupMembersToEjdByTidArgData;
import com.belvalia.bdd.api.android.data.TenantExtUnblockTenantUserArgData;
import com.belvalia.bdd.api.android.data.TenantExtUpdAutoAcceptArgData;
import com.belvalia.bdd.api.android.data.TenantExtUpdCanPostArgData;
import com.belvalia.bdd.api.android.data.TenantExtUpdateGroupIdSearchableArgData;
import com.belvalia.bdd.api.android.data.TenantExtUpdateGroupIdentityArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Binds the generic SdtRsc to TenantExtEbo as the record type and TenantExtQueryBean as the query
 * type. The constructor hands both class objects to the base so it can work with those types at
 * run time, where generics alone would be erased.
 */
public class TenantExtCoreRsc extends SdtRsc<TenantExtEbo, TenantExtQueryBean> {
    /**
     * A Context is required because the system code and both path getters read string resources
     * through the inherited context field; a null Context would fail there, not here.
     */
    public TenantExtCoreRsc(Context context){
        super(context, TenantExtEbo.class, TenantExtQueryBean.class);
    }

    /**
     * Uppercases with Locale.US so the code does not change with the device language; under a
     * Turkish locale, for example, a lowercase i would otherwise become a dotted capital İ and the
     * code would no longer match.
     */
    @Override
    protected String getSystemCode() {
        return context.getString(com.belvalia.bdd.api.R.string.bdd_service_name).toUpperCase(Locale.US);
    }
    /**
     * Unlike the system code, both web paths are returned exactly as stored in the resources, with
     * no case change, so any leading or trailing slash must already be in the resource value.
     */
    @Override
    protected String getRestDwebPath() {
        return context.getString(com.belvalia.bdd.api.R.string.bdd_rest_dweb_path);
    }
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.bdd.api.R.string.bdd_service_dweb_context_path);
    }

    /**
     * Turns the tenant key into a path segment that ends in a slash. A tid of T1 gives T1/, a
     * record whose tid is null gives a lone slash, and a null record gives an empty string, so no
     * null reaches the string concatenation.
     */
    protected String pkToPath(TenantExtEbo ebo) {
        if (ebo == null) {
            return "";
        }
        else {
            return (ebo.tid==null?"":ebo.tid)+"/";
        }
    }

    /**
     * Passes the plain TenantExtEbo class, so the base decodes the reply as a single record rather
     * than a page. It returns only once the RestResult is available.
     */
    public RestResult<TenantExtEbo> executeForOneSync(String clientId, String accessToken, String remoteAddress,
                                                   TenantExtQueryBean qbean, Ids ids) {
        return executeSync(clientId, accessToken, remoteAddress, qbean, TenantExtEbo.class, ids);
    }

    /**
     * Sends the same request as executeForOneSync, but the decoded record goes to apiCallback
     * instead of being returned. The CallWrapper returned is the caller's reference to that
     * request.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<TenantExtEbo> apiCallback, String clientId, String accessToken,
                                          String remoteAddress, TenantExtQueryBean qbean, Ids ids) {
        return executeAsync(apiCallback, clientId, accessToken, remoteAddress, qbean, TenantExtEbo.class, ids);
    }

    /**
     * A TypeReference is needed because a class literal cannot carry the generic argument of
     * Page<TenantExtEbo>. The empty anonymous subclass keeps that full type at run time, so
     * Jackson can decode the page and its records.
     */
    public RestResult<Page<TenantExtEbo>> executeSync(String clientId, String accessToken, String remoteAddress,
                                                   TenantExtQueryBean qbean, Ids ids) {
        return executeSync(clientId, accessToken, remoteAddress, qbean, new TypeReference<Page<TenantExtEbo>>() {}, ids);
    }

    /**
     * Uses the same page decoding as executeSync, with the result handed to apiCallback; each call
     * creates its own TypeReference subclass instance.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<TenantExtEbo>> apiCallback, String clientId, String accessToken,
                   String remoteAddress, TenantExtQueryBean qbean, Ids ids) {
        return executeAsync(apiCallback, clientId, accessToken, remoteAddress, qbean, new TypeReference<Page<TenantExtEbo>>() {}, ids);
    }

    /**
     * Makes the same call with the same arguments as executeSync, so either name produces an
     * identical request and result.
     */
    public RestResult<Page<TenantExtEbo>> querySync(String clientId, String accessToken, String remoteAddress,
                                                      TenantExtQueryBean qbean, Ids ids) {
        return executeSync(clientId, accessToken, remoteAddress, qbean, new TypeReference<Page<TenantExtEbo>>() {}, ids);
    }

    /**
     * Behaves exactly as executeAsync, including the Page type reference.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<TenantExtEbo>> apiCallback, String clientId, String accessToken,
                                       String remoteAddress, TenantExtQueryBean qbean, Ids ids) {
        return executeAsync(apiCallback, clientId, accessToken, remoteAddress, qbean, new TypeReference<Page<TenantExtEbo>>() {}, ids);
    }


    /**
     * Sends a null body and gives makeResourcePath no tenant, only the action name. The Void
     * result type means no payload is decoded, so the RestResult is all the caller gets back.
     */
    public RestResult<java.lang.Void> syncAllTenantFromAccSync(String clientId, String accessToken, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "syncAllTenantFromAcc");
        return getOkHttpClient().put(path, null, Void.class, ids);
    }


    /**
     * The same reqBody is used twice: it is given to makeResourcePath, whose overload takes a
     * tenant record for the path, and it is sent as the PUT body. The reply is decoded as a
     * TenantExtEbo.
     */
    public RestResult<TenantExtEbo> upgradeBelvaLiaCommunitySync(String clientId, String accessToken, TenantExtEbo reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "upgradeBelvaLiaCommunity", reqBody);
        return getOkHttpClient().put(path, reqBody, TenantExtEbo.class, ids);
    }


    /**
     * Follows the same pattern as upgradeBelvaLiaCommunitySync, with reqBody serving as both the
     * path record and the body.
     */
    public RestResult<TenantExtEbo> createWorkDoDomainSync(String clientId, String accessToken, TenantExtEbo reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "createWorkDoDomain", reqBody);
        return getOkHttpClient().put(path, reqBody, TenantExtEbo.class, ids);
    }


    /**
     * The path record (ebo) and the body (reqBody) are separate here, so the body carries only the
     * join argument data while the reply is still decoded as a TenantExtEbo.
     */
    public RestResult<TenantExtEbo> joinBelvaLiaDomainSync(String clientId, String accessToken, TenantExtEbo ebo, TenantExtJoinBelvaLiaDomainArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "joinBelvaLiaDomain", ebo);
        return getOkHttpClient().put(path, reqBody, TenantExtEbo.class, ids);
    }


    /**
     * Uses the same split as joinBelvaLiaDomainSync: ebo goes to the path and the join argument
     * data is the body.
     */
    public RestResult<TenantExtEbo> joinWorkDoDomainSync(String clientId, String accessToken, TenantExtEbo ebo, TenantExtJoinWorkDoDomainArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "joinWorkDoDomain", ebo);
        return getOkHttpClient().put(path, reqBody, TenantExtEbo.class, ids);
    }


    /**
     * No tenant is given to makeResourcePath, so requests to this action differ only in reqBody;
     * nothing is decoded from the reply.
     */
    public RestResult<Void> sendUpgradeCommunityEventSync(String clientId, String accessToken, TenantExtSendUpgradeCommunityEventArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "sendUpgradeCommunityEvent");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    /**
     * Same shape as sendUpgradeCommunityEventSync under its own action name and argument type.
     */
    public RestResult<Void> sendJoinCommunityEventSync(String clientId, String accessToken, TenantExtSendJoinCommunityEventArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "sendJoinCommunityEvent");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    /**
     * The sky-tenant methods for created, deleted, mark-deleted and mark-undeleted share this
     * shape: a fixed action name, an argument object as the body, no tenant in the path, and a
     * Void result.
     */
    public RestResult<java.lang.Void> skyTenantCreatedByTidSync(String clientId, String accessToken, TenantExtSkyTenantCreatedByTidArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "skyTenantCreatedByTid");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    /**
     * Same body-and-Void request as skyTenantCreatedByTidSync, with its own argument type.
     */
    public RestResult<java.lang.Void> skyTenantDeletedByTidSync(String clientId, String accessToken, TenantExtSkyTenantDeletedByTidArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "skyTenantDeletedByTid");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    public RestResult<java.lang.Void> skyTenantMarkDeletedByTidSync(String clientId, String accessToken, TenantExtSkyTenantMarkDeletedByTidArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "skyTenantMarkDeletedByTid");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    /**
     * Decodes the reply body as a plain String instead of a data object, so the caller must
     * interpret that string itself.
     */
    public RestResult<String> createBizGroupSync(String clientId, String accessToken, TenantExtCreateBizGroupArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "createBizGroup");
        return getOkHttpClient().put(path, reqBody, String.class, ids);
    }


    /**
     * Returns Void, and the member to add is given only through reqBody, not the path.
     */
    public RestResult<Void> addMemberByLoginIdSync(String clientId, String accessToken, TenantExtAddMemberByLoginIdArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "addMemberByLoginId");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    /**
     * Works like the join calls: ebo names the tenant for the path and reqBody holds the members
     * to add. The reply is decoded as the resulting TenantExtEbo.
     */
    public RestResult<TenantExtEbo> addMembersSync(String clientId, String accessToken, TenantExtEbo ebo, TenantExtAddMembersArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "addMembers", ebo);
        return getOkHttpClient().put(path, reqBody, TenantExtEbo.class, ids);
    }


    /**
     * Sends a null body and no tenant in the path, yet decodes a String reply, unlike the other
     * body-less calls here, which return Void.
     */
    public RestResult<String> syncGroupMembersToEjdSync(String clientId, String accessToken, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "syncGroupMembersToEjd");
        return getOkHttpClient().put(path, null, String.class, ids);
    }


    /**
     * The by-brand variant takes its scope in reqBody and returns a String like the body-less
     * form.
     */
    public RestResult<String> syncGroupMembersToEjdByBrandSync(String clientId, String accessToken, TenantExtSyncGroupMembersToEjdByBrandArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "syncGroupMembersToEjdByBrand");
        return getOkHttpClient().put(path, reqBody, String.class, ids);
    }


    /**
     * The by-tid variant follows the same pattern, with its own argument type.
     */
    public RestResult<String> syncGroupMembersToEjdByTidSync(String clientId, String accessToken, TenantExtSyncGroupMembersToEjdByTidArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "syncGroupMembersToEjdByTid");
        return getOkHttpClient().put(path, reqBody, String.class, ids);
    }


    /**
     * Counterpart of skyTenantMarkDeletedByTidSync, with the same request shape under its own
     * action name.
     */
    public RestResult<java.lang.Void> skyTenantMarkUndeletedByTidSync(String clientId, String accessToken, TenantExtSkyTenantMarkUndeletedByTidArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "skyTenantMarkUndeletedByTid");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    /**
     * The single-app and multi-app enable calls both return Void, so the caller can read success
     * only from the RestResult itself.
     */
    public RestResult<Void> enableTenantAppSync(String clientId, String accessToken, TenantExtEnableTenantAppArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "enableTenantApp");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    public RestResult<Void> enableAppsSync(String clientId, String accessToken, TenantExtEnableAppsArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "enableApps");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    /**
     * The reply is decoded into TenantAppInfoData, which is written fully qualified because it is
     * not imported.
     */
    public RestResult<com.belvalia.bdd.api.android.data.TenantAppInfoData> getTenantAppInfoSync(String clientId, String accessToken, TenantExtGetTenantAppInfoArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "getTenantAppInfo");
        return getOkHttpClient().put(path, reqBody, com.belvalia.bdd.api.android.data.TenantAppInfoData.class, ids);
    }


    /**
     * Only the body carries the new identity, and the Void result means the updated identity is
     * not returned; getCurrGroupIdentitySync reads it back.
     */
    public RestResult<java.lang.Void> updateGroupIdentitySync(String clientId, String accessToken, TenantExtUpdateGroupIdentityArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "updateGroupIdentity");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    /**
     * Reads a GroupIdentityData through a PUT with a null body. Every get-named action in this
     * class uses put rather than a GET, so a server route must accept PUT for them.
     */
    public RestResult<com.belvalia.bdd.api.android.data.GroupIdentityData> getCurrGroupIdentitySync(String clientId, String accessToken, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "getCurrGroupIdentity");
        return getOkHttpClient().put(path, null, com.belvalia.bdd.api.android.data.GroupIdentityData.class, ids);
    }


    /**
     * Like the other setters here, it sends its argument object and decodes nothing.
     */
    public RestResult<Void> updateGroupIdSearchableSync(String clientId, String accessToken, TenantExtUpdateGroupIdSearchableArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "updateGroupIdSearchable");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    /**
     * Same body-and-Void shape as updateGroupIdSearchableSync.
     */
    public RestResult<Void> releaseGroupIdSync(String clientId, String accessToken, TenantExtReleaseGroupIdArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "releaseGroupId");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    /**
     * Same body-and-Void shape; the user to unblock is given only in reqBody.
     */
    public RestResult<Void> unblockTenantUserSync(String clientId, String accessToken, TenantExtUnblockTenantUserArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "unblockTenantUser");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    /**
     * This setter and those that follow, up to setPubTntWhoInvt, each send their own argument
     * object as the body and return Void.
     */
    public RestResult<Void> setWhoCanInviteSync(String clientId, String accessToken, TenantExtSetWhoCanInviteArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "setWhoCanInvite");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    public RestResult<Void> setAutoAcceptSync(String clientId, String accessToken, TenantExtSetAutoAcceptArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "setAutoAccept");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    public RestResult<Void> setExplorableSync(String clientId, String accessToken, TenantExtSetExplorableArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "setExplorable");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    public RestResult<Void> setPublicTenantSync(String clientId, String accessToken, TenantExtSetPublicTenantArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "setPublicTenant");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    public RestResult<Void> setPubTntWhoInvtSync(String clientId, String accessToken, TenantExtSetPubTntWhoInvtArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "setPubTntWhoInvt");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    /**
     * The upd-named calls use the same body-and-Void pattern as the set-named ones.
     */
    public RestResult<java.lang.Void> updAutoAcceptSync(String clientId, String accessToken, TenantExtUpdAutoAcceptArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "updAutoAccept");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    public RestResult<java.lang.Void> updCanPostSync(String clientId, String accessToken, TenantExtUpdCanPostArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "updCanPost");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    /**
     * getPrivacy and setPrivacy both decode TenantPrivacyData, so a set call also returns the
     * privacy data from the reply.
     */
    public RestResult<com.belvalia.bdd.api.android.data.TenantPrivacyData> getPrivacySync(String clientId, String accessToken, TenantExtGetPrivacyArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "getPrivacy");
        return getOkHttpClient().put(path, reqBody, com.belvalia.bdd.api.android.data.TenantPrivacyData.class, ids);
    }


    public RestResult<com.belvalia.bdd.api.android.data.TenantPrivacyData> setPrivacySync(String clientId, String accessToken, TenantExtSetPrivacyArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "setPrivacy");
        return getOkHttpClient().put(path, reqBody, com.belvalia.bdd.api.android.data.TenantPrivacyData.class, ids);
    }


    /**
     * The reply is decoded into GroupCacheInfoData, which is referenced fully qualified.
     */
    public RestResult<com.belvalia.bdd.api.android.data.GroupCacheInfoData> getGroupCacheDataSync(String clientId, String accessToken, TenantExtGetGroupCacheDataArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "getGroupCacheData");
        return getOkHttpClient().put(path, reqBody, com.belvalia.bdd.api.android.data.GroupCacheInfoData.class, ids);
    }


    /**
     * Returns the chatroom data decoded from the reply as TempChatroomData.
     */
    public RestResult<com.belvalia.bdd.api.android.data.TempChatroomData> createTempChatSync(String clientId, String accessToken, TenantExtCreateTempChatArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "createTempChat");
        return getOkHttpClient().put(path, reqBody, com.belvalia.bdd.api.android.data.TempChatroomData.class, ids);
    }


    /**
     * getActNotif, setActNotif, setMbrNotif and setMbrBcst all decode ActNotifData, so each setter
     * also hands back an ActNotifData from the reply.
     */
    public RestResult<com.belvalia.bdd.api.android.data.ActNotifData> getActNotifSync(String clientId, String accessToken, TenantExtGetActNotifArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "getActNotif");
        return getOkHttpClient().put(path, reqBody, com.belvalia.bdd.api.android.data.ActNotifData.class, ids);
    }


    public RestResult<com.belvalia.bdd.api.android.data.ActNotifData> setActNotifSync(String clientId, String accessToken, TenantExtSetActNotifArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "setActNotif");
        return getOkHttpClient().put(path, reqBody, com.belvalia.bdd.api.android.data.ActNotifData.class, ids);
    }


    public RestResult<com.belvalia.bdd.api.android.data.ActNotifData> setMbrNotifSync(String clientId, String accessToken, TenantExtSetMbrNotifArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "setMbrNotif");
        return getOkHttpClient().put(path, reqBody, com.belvalia.bdd.api.android.data.ActNotifData.class, ids);
    }


    /**
     * Same ActNotifData result as setMbrNotifSync.
     */
    public RestResult<com.belvalia.bdd.api.android.data.ActNotifData> setMbrBcstSync(String clientId, String accessToken, TenantExtSetMbrBcstArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "setMbrBcst");
        return getOkHttpClient().put(path, reqBody, com.belvalia.bdd.api.android.data.ActNotifData.class, ids);
    }


    /**
     * Returns Void, and the group to delete is given only through reqBody.
     */
    public RestResult<java.lang.Void> deleteGroupSync(String clientId, String accessToken, TenantExtDeleteGroupArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "deleteGroup");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    /**
     * Same body-and-Void shape as deleteGroupSync.
     */
    public RestResult<java.lang.Void> leaveGroupSync(String clientId, String accessToken, TenantExtLeaveGroupArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "leaveGroup");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    /**
     * Returns Void, unlike setActNotifSync, which returns ActNotifData.
     */
    public RestResult<Void> setInvitePolicySync(String clientId, String accessToken, TenantExtSetInvitePolicyArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "setInvitePolicy");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    /**
     * Sends a single combined argument object in one request instead of calling setInvitePolicy
     * and setActNotif in turn. It returns Void rather than ActNotifData.
     */
    public RestResult<Void> setInvitePolicyAndActNotifSync(String clientId, String accessToken, TenantExtSetInvitePolicyAndActNotifArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "setInvitePolicyAndActNotif");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }


    /**
     * Sends a null body, no tenant and a Void result type, so the caller gets no data back beyond
     * the RestResult.
     */
    public RestResult<Void> asyncMigrateAllSelfTenantsSync(String clientId, String accessToken, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "asyncMigrateAllSelfTenants");
        return getOkHttpClient().put(path, null, Void.class, ids);
    }


    /**
     * Takes a TenantExtMigrateSelfTenantArgData body, whereas the all-tenants call sends none.
     */
    public RestResult<Void> migrateSelfTenantSync(String clientId, String accessToken, TenantExtMigrateSelfTenantArgData reqBody, Ids ids) {
        String path = makeResourcePath(clientId, accessToken, "migrateSelfTenant");
        return getOkHttpClient().put(path, reqBody, Void.class, ids);
    }

}
