/*
 * Wraps five BDD775M operations, each as an async and a sync pair: searchById, getMyInfo,
 * forceJoinGroup, forceAddBuddy and scanQrCode. Each method builds its path with makeRestApiPath
 * from the literal "BDD775M" and the operation name. It captures the response type in a
 * TypeReference and delegates to the inherited client from getOkHttpClient. getMyInfo alone uses
 * getFG/get and takes no argument object; the other four send their argument object through
 * putFG/put. Async methods report to the callback and return the CallWrapper; sync methods return
 * the RestResult.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.BuddyEbo;
import com.belvalia.bdd.api.android.data.BuddyReqForceAddBuddyArgData;
import com.belvalia.bdd.api.android.data.QrCodeResultData;
import com.belvalia.bdd.api.android.data.TenantExtForceJoinGroupArgData;
import com.belvalia.bdd.api.android.data.UserExtEbo;
import com.belvalia.bdd.api.android.data.UserGroupData;
import com.belvalia.bdd.api.android.data.UserGroupIdScanQrCodeArgData;
import com.belvalia.bdd.api.android.data.UserGroupIdSearchByIdArgData;
import com.cydador.acc.android.data.MobDispGroupData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD775MCoreRsc extends UserRsc {
	/**
	 * Both constants equal "BDD775M", but the methods below pass the literal, so changing these
	 * leaves the request paths unchanged.
	 */
	public static final String FUNC_CODE  = "BDD775M";
	public static final String ADOPTED_FUNC_CODE = "BDD775M";

	/**
	 * These page-id strings are protected, so subclasses such as BDD775MRsc can read them; no
	 * method in this class refers to them.
	 */
	protected static final String PAGE_ID_Custom775M1 = "Custom775M1";
	protected static final String PAGE_ID_Custom775M2 = "Custom775M2";
	protected static final String PAGE_ID_Custom775M4 = "Custom775M4";
	protected static final String PAGE_ID_Custom775M5 = "Custom775M5";
	protected static final String PAGE_ID_Custom775M8 = "Custom775M8";
	protected static final String PAGE_ID_Custom775M9 = "Custom775M9";
	
  public BDD775MCoreRsc(Context ctx) {
    super(ctx);
  }

    /**
     * searchById sends its search input as the put argument object, not through get, and still
     * passes ids as the trailing Ids value.
     */
    public CallWrapper	searchByIdAsync(UserGroupIdSearchByIdArgData data, Ids ids, final OkHttpApiCallback<UserGroupData> apiCallback) {
        String path = makeRestApiPath("BDD775M", "searchById");
        TypeReference<UserGroupData> typeRef = new TypeReference<UserGroupData>() {};
        return getOkHttpClient().putFG(apiCallback, path, data, typeRef, ids);
    }

    public RestResult<UserGroupData> searchByIdSync(UserGroupIdSearchByIdArgData data, Ids ids) {
        String path = makeRestApiPath("BDD775M", "searchById");
        TypeReference<UserGroupData> typeRef = new TypeReference<UserGroupData>() {};
        return getOkHttpClient().put(path, data, typeRef, ids);
    }

    /**
     * getMyInfo has no argument object; the only input besides the callback is ids, passed last to
     * getFG.
     */
    public CallWrapper	getMyInfoAsync(Ids ids, final OkHttpApiCallback<UserExtEbo> apiCallback) {
        String path = makeRestApiPath("BDD775M", "getMyInfo");
        TypeReference<UserExtEbo> typeRef = new TypeReference<UserExtEbo>() {};
        return getOkHttpClient().getFG(apiCallback, path, typeRef, ids);
    }

    public RestResult<UserExtEbo> getMyInfoSync(Ids ids) {
        String path = makeRestApiPath("BDD775M", "getMyInfo");
        TypeReference<UserExtEbo> typeRef = new TypeReference<UserExtEbo>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public CallWrapper	forceJoinGroupAsync(TenantExtForceJoinGroupArgData data, Ids ids, final OkHttpApiCallback<MobDispGroupData> apiCallback) {
        String path = makeRestApiPath("BDD775M", "forceJoinGroup");
        // The response type MobDispGroupData comes from the com.cydador.acc package rather than
        // this module's data package.
        TypeReference<MobDispGroupData> typeRef = new TypeReference<MobDispGroupData>() {};
        return getOkHttpClient().putFG(apiCallback, path, data, typeRef, ids);
    }

    public RestResult<MobDispGroupData> forceJoinGroupSync(TenantExtForceJoinGroupArgData data, Ids ids) {
        String path = makeRestApiPath("BDD775M", "forceJoinGroup");
        TypeReference<MobDispGroupData> typeRef = new TypeReference<MobDispGroupData>() {};
        return getOkHttpClient().put(path, data, typeRef, ids);
    }

    public CallWrapper	forceAddBuddyAsync(BuddyReqForceAddBuddyArgData data, Ids ids, final OkHttpApiCallback<BuddyEbo> apiCallback) {
        String path = makeRestApiPath("BDD775M", "forceAddBuddy");
        TypeReference<BuddyEbo> typeRef = new TypeReference<BuddyEbo>() {};
        return getOkHttpClient().putFG(apiCallback, path, data, typeRef, ids);
    }

    /**
     * Same path and response type as forceAddBuddyAsync, but this call returns the RestResult
     * directly instead of going through a callback.
     */
    public RestResult<BuddyEbo> forceAddBuddySync(BuddyReqForceAddBuddyArgData data, Ids ids) {
        String path = makeRestApiPath("BDD775M", "forceAddBuddy");
        TypeReference<BuddyEbo> typeRef = new TypeReference<BuddyEbo>() {};
        return getOkHttpClient().put(path, data, typeRef, ids);
    }

    public CallWrapper	scanQrCodeAsync(UserGroupIdScanQrCodeArgData data, Ids ids, final OkHttpApiCallback<QrCodeResultData> apiCallback) {
        String path = makeRestApiPath("BDD775M", "scanQrCode");
        TypeReference<QrCodeResultData> typeRef = new TypeReference<QrCodeResultData>() {};
        return getOkHttpClient().putFG(apiCallback, path, data, typeRef, ids);
    }

    /**
     * Sync twin of scanQrCodeAsync, with the same "scanQrCode" path, put verb and QrCodeResultData
     * response type.
     */
    public RestResult<QrCodeResultData> scanQrCodeSync(UserGroupIdScanQrCodeArgData data, Ids ids) {
        String path = makeRestApiPath("BDD775M", "scanQrCode");
        TypeReference<QrCodeResultData> typeRef = new TypeReference<QrCodeResultData>() {};
        return getOkHttpClient().put(path, data, typeRef, ids);
    }

}
