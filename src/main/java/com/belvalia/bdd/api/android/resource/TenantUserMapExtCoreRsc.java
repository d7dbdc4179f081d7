/*
 * Client-side resource for tenant–user mapping records, built on the generic SdtRsc base with
 * TenantUserMapExtEbo as the record type and TenantUserMapExtQueryBean as the query type. The
 * three config overrides read the service name and web paths from Android string resources, using
 * the context the constructor hands to the base. pkToPath turns a record's tid and uid into a key
 * segment. The execute and query helpers fix the response type as one record or a page. Each named
 * operation builds a path from the caller's tenant id, user id and an operation name, then sends a
 * put carrying an argument object or null.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.FullCacheSyncData;
import com.belvalia.bdd.api.android.data.FullClientCacheData;
import com.belvalia.bdd.api.android.data.MemberCacheInfoData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtBlockDomainUserArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtBlockGroupMemberArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtEbo;
import com.belvalia.bdd.api.android.data.TenantUserMapExtForceRemoveDomainUserArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtGetMemberCacheDataArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtQueryBean;
import com.belvalia.bdd.api.android.data.TenantUserMapExtRemoveDomainUserArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtRemoveGroupMemberArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSetIsNewArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSetMemberChatNotifArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSetMemberNormalNotifArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSetStarredArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSkyTenantUserCreatedByIdArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSkyTenantUserDeletedByIdArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSkyTenantUserMarkDeletedByIdArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSkyTenantUserMarkUndeletedByIdArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSyncAllMuteChatUserMucOptsByBrandTypeArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSyncAllTenantUserMapByTidFromAccArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSyncMuteChatUserMucOptsArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSyncTenantUserMapFromAccArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Declares no fields of its own, so the state it reads, such as context, comes from SdtRsc. Tenant
 * id and user id are passed on each call rather than stored.
 */
@SuppressWarnings({"unchecked", "serial", "rawtypes"})
public class TenantUserMapExtCoreRsc extends SdtRsc<TenantUserMapExtEbo, TenantUserMapExtQueryBean> {

	// Registers the record and query classes with the base. The context passed here is the one the
	// config overrides below read their strings from.
	public TenantUserMapExtCoreRsc(Context context) {
		super(context, TenantUserMapExtEbo.class, TenantUserMapExtQueryBean.class);
	}

	// Upper-cases with Locale.US so the code is the same on every device. Under a locale such as
	// Turkish, a default-locale toUpperCase would turn i into a dotted capital İ instead of I.
	@Override
	protected String getSystemCode() {
        return context.getString(com.belvalia.bdd.api.R.string.bdd_service_name).toUpperCase(Locale.US);
	}

	// Returns the resource string exactly as written; unlike getSystemCode, no case change is
	// applied.
	@Override
	protected String getRestDwebPath() {
        return context.getString(com.belvalia.bdd.api.R.string.bdd_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.bdd.api.R.string.bdd_service_dweb_context_path);
	}

	// Builds one record's key segment as tid/uid/ with a trailing slash, and a null tid or uid
	// becomes an empty segment rather than the text null. Example: tid "t9" and uid "u4" give
	// "t9/u4/", tid "t9" with a null uid gives "t9//", and a null record gives an empty string.
	@Override
	protected String pkToPath(TenantUserMapExtEbo data) {
        if(null == data) {
            return "";
        }

		return (data.tid != null ? data.tid : "") + "/" + (data.uid != null ? data.uid : "") + "/";
	}

	// Single-record variant: the Class token makes the response decode as one TenantUserMapExtEbo
	// instead of a page.
	public RestResult<TenantUserMapExtEbo> executeForOneSync(String businessTid, String requestUid, String path, TenantUserMapExtQueryBean data, Ids ids) {
		return executeSync(businessTid, requestUid, path, data, TenantUserMapExtEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<TenantUserMapExtEbo> callback, String businessTid, String requestUid, String path, TenantUserMapExtQueryBean data, Ids ids) {
		return executeAsync(callback, businessTid, requestUid, path, data, TenantUserMapExtEbo.class, ids);
	}

	// Decodes into Page<TenantUserMapExtEbo>. The empty anonymous TypeReference subclass keeps the
	// generic argument at runtime, which a plain Class token would lose to erasure. The
	// six-argument call resolves to the base overload taking a TypeReference, not back to this
	// method.
	public RestResult<Page<TenantUserMapExtEbo>> executeSync(String businessTid, String requestUid, String path, TenantUserMapExtQueryBean data, Ids ids) {
		return executeSync(businessTid, requestUid, path, data, new TypeReference<Page<TenantUserMapExtEbo>>() {}, ids);
	}

	// Same decoding as executeSync, but the page reaches the caller through the callback typed to
	// Page, and the method itself returns a CallWrapper.
	public CallWrapper executeAsync(OkHttpApiCallback<Page<TenantUserMapExtEbo>> callback, String businessTid, String requestUid, String path, TenantUserMapExtQueryBean data, Ids ids) {
		return executeAsync(callback, businessTid, requestUid, path, data, new TypeReference<Page<TenantUserMapExtEbo>>() {}, ids);
	}

	// Makes the identical call to executeSync, with the same arguments and response type, so a
	// change to one should be mirrored in the other.
	public RestResult<Page<TenantUserMapExtEbo>> querySync(String businessTid, String requestUid, String path, TenantUserMapExtQueryBean data, Ids ids) {
		return executeSync(businessTid, requestUid, path, data, new TypeReference<Page<TenantUserMapExtEbo>>() {}, ids);
	}

	// Asynchronous twin of querySync, matching executeAsync call for call.
	public CallWrapper queryAsync(OkHttpApiCallback<Page<TenantUserMapExtEbo>> callback, String businessTid, String requestUid, String path, TenantUserMapExtQueryBean data, Ids ids) {
		return executeAsync(callback, businessTid, requestUid, path, data, new TypeReference<Page<TenantUserMapExtEbo>>() {}, ids);
	}

	// Pattern shared by every named operation below. makeResourcePath combines the caller's tenant
	// id, user id and a fixed operation name, and the argument object goes out as the put body.
	// With Void.class as the expected type, the RestResult carries no decoded payload.
	public RestResult<Void> syncTenantUserMapFromAccSync(String businessTid, String requestUid, TenantUserMapExtSyncTenantUserMapFromAccArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "syncTenantUserMapFromAcc");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}

	// Takes no argument object, so null is sent as the body. The only inputs are the tenant and
	// user ids folded into the path.
	public RestResult<Void> syncAllTenantUserMapFromAccSync(String businessTid, String requestUid, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "syncAllTenantUserMapFromAcc");
		return getOkHttpClient().put(path, null, Void.class, ids);
	}

	// Differs from syncAllTenantUserMapFromAccSync only in the operation name and in carrying an
	// argument object.
	public RestResult<Void> syncAllTenantUserMapByTidFromAccSync(String businessTid, String requestUid, TenantUserMapExtSyncAllTenantUserMapByTidFromAccArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "syncAllTenantUserMapByTidFromAcc");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}

	public RestResult<Void> syncMuteChatUserMucOptsSync(String businessTid, String requestUid, TenantUserMapExtSyncMuteChatUserMucOptsArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "syncMuteChatUserMucOpts");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}

	// Null-body counterpart of syncMuteChatUserMucOptsSync; the ByBrandType variant below sends an
	// argument object instead.
	public RestResult<Void> syncAllMuteChatUserMucOptsSync(String businessTid, String requestUid, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "syncAllMuteChatUserMucOpts");
		return getOkHttpClient().put(path, null, Void.class, ids);
	}

	public RestResult<Void> syncAllMuteChatUserMucOptsByBrandTypeSync(String businessTid, String requestUid, TenantUserMapExtSyncAllMuteChatUserMucOptsByBrandTypeArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "syncAllMuteChatUserMucOptsByBrandType");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}

	// The four operations from here differ only in operation name and argument class. The name
	// string is the only part of the path that tells them apart, so it must stay exactly as the
	// server route expects.
	public RestResult<Void> skyTenantUserCreatedByIdSync(String businessTid, String requestUid, TenantUserMapExtSkyTenantUserCreatedByIdArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "skyTenantUserCreatedById");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}

	public RestResult<Void> skyTenantUserDeletedByIdSync(String businessTid, String requestUid, TenantUserMapExtSkyTenantUserDeletedByIdArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "skyTenantUserDeletedById");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}

	public RestResult<Void> skyTenantUserMarkDeletedByIdSync(String businessTid, String requestUid, TenantUserMapExtSkyTenantUserMarkDeletedByIdArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "skyTenantUserMarkDeletedById");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}

	public RestResult<Void> skyTenantUserMarkUndeletedByIdSync(String businessTid, String requestUid, TenantUserMapExtSkyTenantUserMarkUndeletedByIdArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "skyTenantUserMarkUndeletedById");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}

	// Normal and chat notification settings go to separate operations with separate argument
	// classes, and both decode Void.
	public RestResult<Void> setMemberNormalNotifSync(String businessTid, String requestUid, TenantUserMapExtSetMemberNormalNotifArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "setMemberNormalNotif");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}

	public RestResult<Void> setMemberChatNotifSync(String businessTid, String requestUid, TenantUserMapExtSetMemberChatNotifArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "setMemberChatNotif");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}

	// A fetch sent through put with a null body; the response decodes as FullClientCacheData
	// instead of Void.
	public RestResult<FullClientCacheData> getFullClientCacheDataSync(String businessTid, String requestUid, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "getFullClientCacheData");
		return getOkHttpClient().put(path, null, FullClientCacheData.class, ids);
	}

	// Same shape as getFullClientCacheDataSync, but decodes FullCacheSyncData.
	public RestResult<FullCacheSyncData> fullCacheSyncSync(String businessTid, String requestUid, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "fullCacheSync");
		return getOkHttpClient().put(path, null, FullCacheSyncData.class, ids);
	}

	// The only named operation in this class that both sends an argument object and expects a
	// typed result, MemberCacheInfoData.
	public RestResult<MemberCacheInfoData> getMemberCacheDataSync(String businessTid, String requestUid, TenantUserMapExtGetMemberCacheDataArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "getMemberCacheData");
		return getOkHttpClient().put(path, data, MemberCacheInfoData.class, ids);
	}

	public RestResult<Void> setStarredSync(String businessTid, String requestUid, TenantUserMapExtSetStarredArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "setStarred");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}

	public RestResult<Void> setIsNewSync(String businessTid, String requestUid, TenantUserMapExtSetIsNewArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "setIsNew");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}

	// removeDomainUser and forceRemoveDomainUser build paths that differ only in the operation
	// name. Each takes its own argument class, so the argument for one cannot be passed to the
	// other.
	public RestResult<Void> removeDomainUserSync(String businessTid, String requestUid, TenantUserMapExtRemoveDomainUserArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "removeDomainUser");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}

	public RestResult<Void> forceRemoveDomainUserSync(String businessTid, String requestUid, TenantUserMapExtForceRemoveDomainUserArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "forceRemoveDomainUser");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}

	public RestResult<Void> blockDomainUserSync(String businessTid, String requestUid, TenantUserMapExtBlockDomainUserArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "blockDomainUser");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}

	// Group-member operations mirror the domain-user ones above, with separate remove and block
	// names, each with its own argument class.
	public RestResult<Void> removeGroupMemberSync(String businessTid, String requestUid, TenantUserMapExtRemoveGroupMemberArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "removeGroupMember");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}

	public RestResult<Void> blockGroupMemberSync(String businessTid, String requestUid, TenantUserMapExtBlockGroupMemberArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "blockGroupMember");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}
}
