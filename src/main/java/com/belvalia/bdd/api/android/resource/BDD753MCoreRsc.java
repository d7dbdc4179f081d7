/*
 * Wraps the domain endpoints of one server function as method pairs: an Async variant and a Sync
 * variant. Each Async variant hands the request to putFG, postFG or getFG with an
 * OkHttpApiCallback and returns the CallWrapper it gets back. Each Sync variant calls put, post or
 * get and returns the RestResult directly. Every path comes from makeRestApiPath with FUNC_CODE
 * and an endpoint name, and every call forwards the caller's Ids unchanged. An anonymous
 * TypeReference carries the generic response type, so Jackson can decode nested types such as
 * Page<DomainEbo> despite erasure.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.BizInfoEbo;
import com.belvalia.bdd.api.android.data.BizInfoGetBizInfoByTidArgData;
import com.belvalia.bdd.api.android.data.BizInfoGetBizInfoViewUrlArgData;
import com.belvalia.bdd.api.android.data.DomainDiscoverDomainsArgData;
import com.belvalia.bdd.api.android.data.DomainEbo;
import com.belvalia.bdd.api.android.data.DomainGetPublicDomainArgData;
import com.belvalia.bdd.api.android.data.DomainReqAcceptInviteArgData;
import com.belvalia.bdd.api.android.data.DomainReqCancelJoinDomainArgData;
import com.belvalia.bdd.api.android.data.DomainReqJoinDomainArgData;
import com.belvalia.bdd.api.android.data.DomainReqJoinDomainByLinkArgData;
import com.belvalia.bdd.api.android.data.DomainReqJoinDomainByLinkChkArgData;
import com.belvalia.bdd.api.android.data.DomainReqRejectInviteArgData;
import com.belvalia.bdd.api.android.data.ExploreCommunityData;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

/**
 * Gets getOkHttpClient and makeRestApiPath from DomainRsc. All fields declared here are static
 * final, so instances keep no state of their own between calls.
 */
public class BDD753MCoreRsc extends DomainRsc {
	/**
	 * Both codes hold the same value, but only FUNC_CODE reaches makeRestApiPath in this class.
	 * Changing FUNC_CODE moves every endpoint below at once.
	 */
	public static final String ADOPTED_FUNC_CODE = "BDD753M";
	public static final String FUNC_CODE = "BDD753M";

	/**
	 * Page identifiers exposed to subclasses. None is read by the methods in this class.
	 */
	protected static final String PAGE_ID_Custom753M1 = "Custom753M1";
	protected static final String PAGE_ID_Custom753M2 = "Custom753M2";
	protected static final String PAGE_ID_Custom753M3 = "Custom753M3";
	protected static final String PAGE_ID_Custom753M5 = "Custom753M5";
	protected static final String PAGE_ID_Custom753M7 = "Custom753M7";
	protected static final String PAGE_ID_Custom753M8 = "Custom753M8";

	public BDD753MCoreRsc(final Context context) {
		super(context);
	}

	/**
	 * 透過連結加入功能
	 * @param uriData
	 * @param ids
	 * @param callback
	 */
	public CallWrapper joinDomainByLinkAsync(final DomainReqJoinDomainByLinkArgData uriData, Ids ids, final OkHttpApiCallback<JoinedDomainData> callback) {
		// Sent as PUT with uriData as the body. The callback receives the decoded
		// JoinedDomainData, and the caller gets the CallWrapper back instead.
		return getOkHttpClient().putFG(callback, makeRestApiPath(FUNC_CODE, "joinDomainByLink"), uriData, new TypeReference<JoinedDomainData>() {}, ids);
	}

	/**
	 * 透過連結加入功能
	 * @param uriData
	 * @param ids
	 */
	public RestResult<JoinedDomainData> joinDomainByLinkSync(final DomainReqJoinDomainByLinkArgData uriData, Ids ids) {
		// Uses the same endpoint and verb as the async variant, so the two must change together.
		// The decoded body comes back inside the RestResult rather than through a callback.
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "joinDomainByLink"), uriData, new TypeReference<JoinedDomainData>() {}, ids);
	}

	/**
	 * 檢查Link是否有效
	 * @param linkData
	 * @param ids
	 * @param callback
	 */
	public CallWrapper joinDomainByLinkChkAsync(final DomainReqJoinDomainByLinkChkArgData linkData, Ids ids, final OkHttpApiCallback<SkyObjWrapper<Boolean>> callback) {
		// The reply is decoded as SkyObjWrapper<Boolean>. Only an anonymous TypeReference subclass
		// keeps the inner Boolean argument at runtime, so a plain Class object could not describe
		// this type.
		return getOkHttpClient().putFG(callback, makeRestApiPath(FUNC_CODE, "joinDomainByLinkChk"), linkData, new TypeReference<SkyObjWrapper<Boolean>>() {}, ids);
	}

	/**
	 * 檢查Link是否有效
	 * @param linkData
	 * @param ids
	 */
	public RestResult<SkyObjWrapper<Boolean>> joinDomainByLinkChkSync(final DomainReqJoinDomainByLinkChkArgData linkData, Ids ids) {
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "joinDomainByLinkChk"), linkData, new TypeReference<SkyObjWrapper<Boolean>>() {}, ids);
	}

	/**
	 * discover頁面: 搜尋domain
	 * @param discoverDomainArgData
	 * @param ids
	 * @param callback
	 */
	public CallWrapper discoverDomainsAsync(final DomainDiscoverDomainsArgData discoverDomainArgData, Ids ids, final OkHttpApiCallback<Page<DomainEbo>> callback) {
		// Uses POST, unlike the join calls. The endpoint name contains a slash, so the path ends
		// in discover/domain under FUNC_CODE, and results arrive as a Page of DomainEbo.
		return getOkHttpClient().postFG(callback, makeRestApiPath(FUNC_CODE, "discover/domain"), discoverDomainArgData, new TypeReference<Page<DomainEbo>>() {}, ids);
	}

	/**
	 * discover頁面: 搜尋domain
	 * @param discoverDomainArgData
	 * @param ids
	 */
	public RestResult<Page<DomainEbo>> discoverDomainsSync(final DomainDiscoverDomainsArgData discoverDomainArgData, Ids ids) {
		return getOkHttpClient().post(makeRestApiPath(FUNC_CODE, "discover/domain"), discoverDomainArgData, new TypeReference<Page<DomainEbo>>() {}, ids);
	}

	/**
	 * 加入既存domain
	 * @param joinDomainArgData
	 * @param ids
	 * @param callback
	 */
	public CallWrapper joinDomainAsync(final DomainReqJoinDomainArgData joinDomainArgData, Ids ids, final OkHttpApiCallback<JoinedDomainData> callback) {
		// Both joinDomain and cancelJoinDomain decode a JoinedDomainData, so callers can treat the
		// reply of either the same way.
		return getOkHttpClient().putFG(callback, makeRestApiPath(FUNC_CODE, "joinDomain"), joinDomainArgData, new TypeReference<JoinedDomainData>() {}, ids);
	}

	/**
	 * 加入既存domain
	 * @param joinDomainArgData
	 * @param ids
	 */
	public RestResult<JoinedDomainData> joinDomainSync(final DomainReqJoinDomainArgData joinDomainArgData, Ids ids) {
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "joinDomain"), joinDomainArgData, new TypeReference<JoinedDomainData>() {}, ids);
	}

	/**
	 * 加入既存domain: 取消加入domain
	 * @param cancelJoinDomainArgData
	 * @param ids
	 * @param callback
	 */
	public CallWrapper cancelJoinDomainAsync(final DomainReqCancelJoinDomainArgData cancelJoinDomainArgData, Ids ids, final OkHttpApiCallback<JoinedDomainData> callback) {
		return getOkHttpClient().putFG(callback, makeRestApiPath(FUNC_CODE, "cancelJoinDomain"), cancelJoinDomainArgData, new TypeReference<JoinedDomainData>() {}, ids);
	}

	/**
	 * 加入既存domain: 取消加入domain
	 * @param cancelJoinDomainArgData
	 * @param ids
	 */
	public RestResult<JoinedDomainData> cancelJoinDomainSync(final DomainReqCancelJoinDomainArgData cancelJoinDomainArgData, Ids ids) {
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "cancelJoinDomain"), cancelJoinDomainArgData, new TypeReference<JoinedDomainData>() {}, ids);
	}

	/**
	 * 建立/更新資訊
	 * @param bizInfo
	 * @param ids
	 * @param callback
	 */
	public CallWrapper upsertBizInfoAsync(final BizInfoEbo bizInfo, Ids ids, final OkHttpApiCallback<Void> callback) {
		// Decodes into Void, so the callback gets no usable body. The sync twin passes
		// Object.class instead, which is why their return types differ.
		return getOkHttpClient().postFG(callback, makeRestApiPath(FUNC_CODE, "upsertBizInfo"), bizInfo, new TypeReference<Void>() {}, ids);
	}

	/**
	 * 建立/更新資訊
	 * @param bizInfo
	 * @param ids
	 */
	public RestResult<Object> upsertBizInfoSync(final BizInfoEbo bizInfo, Ids ids) {
		// A Class is enough here because Object has no type arguments. BDD753MRsc adds a multipart
		// overload that targets the same upsertBizInfo path.
		return getOkHttpClient().post(makeRestApiPath(FUNC_CODE, "upsertBizInfo"), bizInfo, Object.class, ids);
	}

	/**
	 * 取得資訊
	 * @param argData
	 * @param ids
	 * @param callback
	 */
	public CallWrapper getBizInfoByTidAsync(final BizInfoGetBizInfoByTidArgData argData, Ids ids, final OkHttpApiCallback<BizInfoEbo> callback) {
		// The endpoint segment is getBizInfo, not getBizInfoByTid, so a search of route names for
		// the method name will not find it.
		return getOkHttpClient().postFG(callback, makeRestApiPath(FUNC_CODE, "getBizInfo"), argData, new TypeReference<BizInfoEbo>() {}, ids);
	}

	/**
	 * 取得資訊
	 * @param argData
	 * @param ids
	 */
	public RestResult<BizInfoEbo> getBizInfoByTidSync(final BizInfoGetBizInfoByTidArgData argData, Ids ids) {
		return getOkHttpClient().post(makeRestApiPath(FUNC_CODE, "getBizInfo"), argData, new TypeReference<BizInfoEbo>() {}, ids);
	}

	/**
	 * 取得資訊檢視網址
	 * @param argData
	 * @param ids
	 * @param callback
	 */
	public CallWrapper getBizInfoViewUrlAsync(final BizInfoGetBizInfoViewUrlArgData argData, Ids ids, final OkHttpApiCallback<SkyObjWrapper<String>> callback) {
		// The view address is decoded as a String wrapped in SkyObjWrapper, not as a bare string.
		return getOkHttpClient().postFG(callback, makeRestApiPath(FUNC_CODE, "getBizInfoViewUrl"), argData, new TypeReference<SkyObjWrapper<String>>() {}, ids);
	}

	/**
	 * 取得資訊檢視網址
	 * @param argData
	 * @param ids
	 */
	public RestResult<SkyObjWrapper<String>> getBizInfoViewUrlSync(final BizInfoGetBizInfoViewUrlArgData argData, Ids ids) {
		return getOkHttpClient().post(makeRestApiPath(FUNC_CODE, "getBizInfoViewUrl"), argData, new TypeReference<SkyObjWrapper<String>>() {}, ids);
	}

	/**
	 * 加入展示domain
	 * @param ids
	 * @param callback
	 */
	public CallWrapper joinDemoDomainAsync(Ids ids, final OkHttpApiCallback<JoinedDomainData> callback) {
		// Posts a null body, so the request carries only the endpoint path and the ids.
		return getOkHttpClient().postFG(callback, makeRestApiPath(FUNC_CODE, "joinDemoDomain"), null, new TypeReference<JoinedDomainData>() {}, ids);
	}

	/**
	 * 加入展示domain
	 * @param ids
	 */
	public RestResult<JoinedDomainData> joinDemoDomainSync(Ids ids) {
		return getOkHttpClient().post(makeRestApiPath(FUNC_CODE, "joinDemoDomain"), null, new TypeReference<JoinedDomainData>() {}, ids);
	}

	/**
	 * 取得Public Domain
	 * @param uriData
	 * @param ids
	 * @param callback
	 */
	public CallWrapper getPublicDomainAsync(final DomainGetPublicDomainArgData uriData, Ids ids, final OkHttpApiCallback<DomainEbo> callback) {
		// Goes out as PUT with uriData as the body even though it fetches a domain. Changing the
		// verb here without changing the sync twin would make the two variants disagree.
		return getOkHttpClient().putFG(callback, makeRestApiPath(FUNC_CODE, "getPublicDomain"), uriData, new TypeReference<DomainEbo>() {}, ids);
	}

	/**
	 * 取得Public Domain
	 * @param uriData
	 * @param ids
	 */
	public RestResult<DomainEbo> getPublicDomainSync(final DomainGetPublicDomainArgData uriData, Ids ids) {
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "getPublicDomain"), uriData, new TypeReference<DomainEbo>() {}, ids);
	}

	/**
	 * 探索社群
	 * @param ids
	 * @param callback
	 */
	public CallWrapper exploreCommunityAsync(Ids ids, final OkHttpApiCallback<ExploreCommunityData> callback) {
		// A GET with no body, so this method takes no argument object; only ids go with the
		// request.
		return getOkHttpClient().getFG(callback, makeRestApiPath(FUNC_CODE, "exploreCommunity"), new TypeReference<ExploreCommunityData>() {}, ids);
	}

	/**
	 * 探索社群
	 * @param ids
	 */
	public RestResult<ExploreCommunityData> exploreCommunitySync(Ids ids) {
		return getOkHttpClient().get(makeRestApiPath(FUNC_CODE, "exploreCommunity"), new TypeReference<ExploreCommunityData>() {}, ids);
	}

	/**
	 * 同意Invite
	 * @param acceptInviteData
	 * @param ids
	 * @param callback
	 */
	public CallWrapper acceptInviteAsync(final DomainReqAcceptInviteArgData acceptInviteData, Ids ids, final OkHttpApiCallback<JoinedDomainData> callback) {
		// Accepting an invite decodes the same JoinedDomainData as the join calls.
		return getOkHttpClient().putFG(callback, makeRestApiPath(FUNC_CODE, "acceptInvite"), acceptInviteData, new TypeReference<JoinedDomainData>() {}, ids);
	}

	/**
	 * 同意Invite
	 * @param acceptInviteData
	 * @param ids
	 */
	public RestResult<JoinedDomainData> acceptInviteSync(final DomainReqAcceptInviteArgData acceptInviteData, Ids ids) {
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "acceptInvite"), acceptInviteData, new TypeReference<JoinedDomainData>() {}, ids);
	}

	/**
	 * 拒絕Invite
	 * @param rejectInviteData
	 * @param ids
	 * @param callback
	 */
	public CallWrapper rejectInviteAsync(final DomainReqRejectInviteArgData rejectInviteData, Ids ids, final OkHttpApiCallback<Void> callback) {
		// Like upsertBizInfoAsync, this decodes into Void. The sync twin below uses Object.class.
		return getOkHttpClient().putFG(callback, makeRestApiPath(FUNC_CODE, "rejectInvite"), rejectInviteData, new TypeReference<Void>() {}, ids);
	}

	/**
	 * 拒絕Invite
	 * @param rejectInviteData
	 * @param ids
	 */
	public RestResult<Object> rejectInviteSync(final DomainReqRejectInviteArgData rejectInviteData, Ids ids) {
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "rejectInvite"), rejectInviteData, Object.class, ids);
	}

}
