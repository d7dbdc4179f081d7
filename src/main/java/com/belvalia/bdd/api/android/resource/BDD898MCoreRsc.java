/*
 * Wraps five remote operations under the BDD898M function code, each offered as an async method
 * returning a CallWrapper with results sent to an OkHttpApiCallback, and as a sync method
 * returning a RestResult. Paths come from makeRestApiPath with ADOPTED_FUNC_CODE and an operation
 * name, plus a channel segment for the two desktop update calls. Reads with no body (version
 * status, shop URLs, desktop updates) go through get and getFG, while reportInstall sends an
 * AndReferrerDetailReportInstallArgData through put and putFG. Each method builds a fresh
 * TypeReference so the reply can be decoded into its generic type.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.AndReferrerDetailReportInstallArgData;
import com.belvalia.bdd.api.android.data.AppVersionStatusData;
import com.belvalia.bdd.api.android.data.CheckDesktopAppUpdateData;
import com.belvalia.bdd.api.android.data.DesktopAppUpdateData;
import com.belvalia.bdd.api.android.data.ShopUrlsData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD898MCoreRsc extends AppVersionRsc {

    public static final String FUNC_CODE = "BDD898M";
    /**
     * All paths below use this alias, so it and FUNC_CODE move every endpoint together.
     */
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    // [AUTO-MERGE-POSITION] - PLEASE PUT YOUR CUSTOMIZED CODE AFTER THIS FOR BETTER MERGE

    public BDD898MCoreRsc(Context context) {
        super(context);
    }

    public CallWrapper checkVersionStatusAsync(Ids frontGroupIds, OkHttpApiCallback<AppVersionStatusData> frontGroupCallback) {
        // The operation name holds a slash and is passed as one string, not as separate path
        // arguments.
        String url = makeRestApiPath(ADOPTED_FUNC_CODE, "appVersion/status");

        TypeReference<AppVersionStatusData> __rc = new TypeReference<AppVersionStatusData>() {};

        return getOkHttpClient().getFG(frontGroupCallback, url, __rc, frontGroupIds);
    }

    public RestResult<AppVersionStatusData> checkVersionStatusSync(Ids frontGroupIds) {
        String url = makeRestApiPath(ADOPTED_FUNC_CODE, "appVersion/status");

        TypeReference<AppVersionStatusData> __rc = new TypeReference<AppVersionStatusData>() {};

        return getOkHttpClient().get( url, __rc, frontGroupIds);
    }

    public CallWrapper reportInstallAsync(AndReferrerDetailReportInstallArgData param_arg, Ids frontGroupIds, OkHttpApiCallback<SkyObjWrapper<Integer>> frontGroupCallback) {
        String url = makeRestApiPath(ADOPTED_FUNC_CODE, "reportInstall");

        // The reply is decoded as a SkyObjWrapper holding an Integer; the anonymous subclass keeps
        // both type arguments visible to Jackson at runtime, which a plain generic would lose to
        // erasure.
        TypeReference<SkyObjWrapper<Integer>> __rc = new TypeReference<SkyObjWrapper<Integer>>() {};

        return getOkHttpClient().putFG(frontGroupCallback, url, param_arg, __rc, frontGroupIds);
    }

    public RestResult<SkyObjWrapper<Integer>> reportInstallSync(AndReferrerDetailReportInstallArgData param_arg, Ids frontGroupIds) {
        String url = makeRestApiPath(ADOPTED_FUNC_CODE, "reportInstall");

        TypeReference<SkyObjWrapper<Integer>> __rc = new TypeReference<SkyObjWrapper<Integer>>() {};

        return getOkHttpClient().put( url, param_arg, __rc, frontGroupIds);
    }

    public CallWrapper getShopUrlsAsync(Ids frontGroupIds, OkHttpApiCallback<ShopUrlsData> frontGroupCallback) {
        String url = makeRestApiPath(ADOPTED_FUNC_CODE, "getShopUrls");

        TypeReference<ShopUrlsData> __rc = new TypeReference<ShopUrlsData>() {};

        return getOkHttpClient().getFG(frontGroupCallback, url, __rc, frontGroupIds);
    }

    public RestResult<ShopUrlsData> getShopUrlsSync(Ids frontGroupIds) {
        String url = makeRestApiPath(ADOPTED_FUNC_CODE, "getShopUrls");

        TypeReference<ShopUrlsData> __rc = new TypeReference<ShopUrlsData>() {};

        return getOkHttpClient().get( url, __rc, frontGroupIds);
    }

    public CallWrapper desktopAppUpdateAsync(String path_channel, Ids frontGroupIds, OkHttpApiCallback<DesktopAppUpdateData> frontGroupCallback) {
        // path_channel is passed as an extra argument after the operation name, so the caller's
        // channel value decides which resource is read; it goes on unchanged, with no null or
        // empty check here.
        String url = makeRestApiPath(ADOPTED_FUNC_CODE, "desktopAppUpdate", path_channel);

        TypeReference<DesktopAppUpdateData> __rc = new TypeReference<DesktopAppUpdateData>() {};

        return getOkHttpClient().getFG(frontGroupCallback, url, __rc, frontGroupIds);
    }

    public RestResult<DesktopAppUpdateData> desktopAppUpdateSync(String path_channel, Ids frontGroupIds) {
        String url = makeRestApiPath(ADOPTED_FUNC_CODE, "desktopAppUpdate", path_channel);

        TypeReference<DesktopAppUpdateData> __rc = new TypeReference<DesktopAppUpdateData>() {};

        return getOkHttpClient().get( url, __rc, frontGroupIds);
    }

    public CallWrapper checkDesktopAppUpdateAsync(String path_channel, Ids frontGroupIds, OkHttpApiCallback<CheckDesktopAppUpdateData> frontGroupCallback) {
        // Takes the same channel argument as desktopAppUpdate but uses a different operation name
        // and reply type, CheckDesktopAppUpdateData.
        String url = makeRestApiPath(ADOPTED_FUNC_CODE, "checkDesktopAppUpdate", path_channel);

        TypeReference<CheckDesktopAppUpdateData> __rc = new TypeReference<CheckDesktopAppUpdateData>() {};

        return getOkHttpClient().getFG(frontGroupCallback, url, __rc, frontGroupIds);
    }

    public RestResult<CheckDesktopAppUpdateData> checkDesktopAppUpdateSync(String path_channel, Ids frontGroupIds) {
        String url = makeRestApiPath(ADOPTED_FUNC_CODE, "checkDesktopAppUpdate", path_channel);

        TypeReference<CheckDesktopAppUpdateData> __rc = new TypeReference<CheckDesktopAppUpdateData>() {};

        // Like every sync method here, this returns the RestResult from get directly, so any
        // failure handling is left to the caller.
        return getOkHttpClient().get( url, __rc, frontGroupIds);
    }

}
