/*
 * Provides domain settings calls for the BDD754M function: deleting the domain, listing join
 * status, and reading or writing the name display rule and the group creation privacy mode. Each
 * call builds its path from FUNC_CODE and an endpoint name and forwards the caller's Ids. Async
 * variants deliver results to an OkHttpApiCallback, and Sync variants return a RestResult.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.CreateGroupPrivacyData;
import com.belvalia.bdd.api.android.data.DomainJoinInfoData;
import com.belvalia.bdd.api.android.data.DomainListJoinInfoArgData;
import com.belvalia.bdd.api.android.data.DomainSetCrGrpPrivacyArgData;
import com.belvalia.bdd.api.android.data.DomainSetNameDispRuleArgData;
import com.belvalia.bdd.api.android.data.NameDispRuleEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Like BDD753MCoreRsc, this class extends DomainRsc and keeps only static constants, so all state
 * stays in the inherited client.
 */
public class BDD754MCoreRsc extends DomainRsc {
	public static final String ADOPTED_FUNC_CODE = "BDD754M";
	/**
	 * This is the only code passed to makeRestApiPath in this class; ADOPTED_FUNC_CODE has the
	 * same value.
	 */
	public static final String FUNC_CODE = "BDD754M";

	protected static final String PAGE_ID_Custom754M1 = "Custom754M1";
	protected static final String PAGE_ID_Custom754M2 = "Custom754M2";
	protected static final String PAGE_ID_Custom754M5 = "Custom754M5";
	protected static final String PAGE_ID_Custom754M9 = "Custom754M9";

	public BDD754MCoreRsc(final Context context) {
		super(context);
	}

	/**
	 * 移除Domain
	 * @param ids
	 */
	public RestResult<Object> deleteDomainSync(Ids ids) {
		// Only a sync variant exists. It sends a DELETE with no body, so the domain to remove must
		// be identified by ids or by the client's own context.
		return getOkHttpClient().delete(makeRestApiPath(FUNC_CODE, "deleteDomain"), ids);
	}

	/**
	 * 查詢Join狀態
	 * @param uriData
	 * @param ids
	 * @param callback
	 */
	public CallWrapper listJoinInfoAsync(final DomainListJoinInfoArgData uriData, Ids ids, final OkHttpApiCallback<List<DomainJoinInfoData>> callback) {
		// Sent as POST and decoded as a List through TypeReference, so each element keeps its
		// DomainJoinInfoData type.
		return getOkHttpClient().postFG(callback, makeRestApiPath(FUNC_CODE, "listJoinInfo"), uriData, new TypeReference<List<DomainJoinInfoData>>() {}, ids);
	}

	/**
	 * 查詢Join狀態
	 * @param uriData
	 * @param ids
	 */
	public RestResult<List<DomainJoinInfoData>> listJoinInfoSync(final DomainListJoinInfoArgData uriData, Ids ids) {
		return getOkHttpClient().post(makeRestApiPath(FUNC_CODE, "listJoinInfo"), uriData, new TypeReference<List<DomainJoinInfoData>>() {}, ids);
	}

	/**
	 * 設定姓名顯示規則
	 * @param setNameDispRuleData
	 * @param ids
	 * @param callback
	 */
	public CallWrapper setNameDispRuleAsync(final DomainSetNameDispRuleArgData setNameDispRuleData, Ids ids, final OkHttpApiCallback<SkyObjWrapper<NameDispRuleEnum>> callback) {
		// The rule that was set comes back as a NameDispRuleEnum wrapped in SkyObjWrapper.
		return getOkHttpClient().putFG(callback, makeRestApiPath(FUNC_CODE, "setNameDispRule"), setNameDispRuleData, new TypeReference<SkyObjWrapper<NameDispRuleEnum>>() {}, ids);
	}

	/**
	 * 設定姓名顯示規則
	 * @param setNameDispRuleData
	 * @param ids
	 */
	public RestResult<SkyObjWrapper<NameDispRuleEnum>> setNameDispRuleSync(final DomainSetNameDispRuleArgData setNameDispRuleData, Ids ids) {
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "setNameDispRule"), setNameDispRuleData, new TypeReference<SkyObjWrapper<NameDispRuleEnum>>() {}, ids);
	}

	/**
	 * 查詢建立群組/個人隱私模式
	 * @param ids
	 * @param callback
	 */
	public CallWrapper getCrGrpPrivacyAsync(Ids ids, final OkHttpApiCallback<CreateGroupPrivacyData> callback) {
		// A GET with no body; only ids go with the request.
		return getOkHttpClient().getFG(callback, makeRestApiPath(FUNC_CODE, "getCrGrpPrivacy"), new TypeReference<CreateGroupPrivacyData>() {}, ids);
	}

	/**
	 * 查詢建立群組/個人隱私模式
	 * @param ids
	 */
	public RestResult<CreateGroupPrivacyData> getCrGrpPrivacySync(Ids ids) {
		return getOkHttpClient().get(makeRestApiPath(FUNC_CODE, "getCrGrpPrivacy"), new TypeReference<CreateGroupPrivacyData>() {}, ids);
	}

	/**
	 * 設定建立群組/個人隱私模式
	 * @param uriData
	 * @param ids
	 * @param callback
	 */
	public CallWrapper setCrGrpPrivacyAsync(final DomainSetCrGrpPrivacyArgData uriData, Ids ids, final OkHttpApiCallback<CreateGroupPrivacyData> callback) {
		// Sent as PUT. Both the setter and the getter decode a CreateGroupPrivacyData, so the
		// reply can be used directly as the new current state.
		return getOkHttpClient().putFG(callback, makeRestApiPath(FUNC_CODE, "setCrGrpPrivacy"), uriData, new TypeReference<CreateGroupPrivacyData>() {}, ids);
	}

	/**
	 * 設定建立群組/個人隱私模式
	 * @param uriData
	 * @param ids
	 */
	public RestResult<CreateGroupPrivacyData> setCrGrpPrivacySync(final DomainSetCrGrpPrivacyArgData uriData, Ids ids) {
		return getOkHttpClient().put(makeRestApiPath(FUNC_CODE, "setCrGrpPrivacy"), uriData, new TypeReference<CreateGroupPrivacyData>() {}, ids);
	}

}
