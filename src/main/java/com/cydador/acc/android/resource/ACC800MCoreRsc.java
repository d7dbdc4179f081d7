/*
 * Exposes the ACC800M user-side endpoints for listing the caller's groups and for discovering
 * groups and apps. Each has a Sync method that returns a RestResult and an Async twin that passes
 * a callback to the client's FG method and returns a CallWrapper. Every method builds its path
 * from FUNC_CODE plus a fixed sub-path. Each also supplies an anonymous TypeReference, so the
 * generic response type survives erasure for Jackson. The joined and all-group listings send no
 * body, the discovery calls POST an argument object, and the two own-group methods use PUT with a
 * null body.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.android.data.AppDiscoverAppsArgData;
import com.cydador.acc.android.data.AppEbo;
import com.cydador.acc.android.data.DiscoverOverviewArgData;
import com.cydador.acc.android.data.DiscoverResultData;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.TenantDiscoverGroupsArgData;
import com.cydador.acc.android.data.TenantEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

public class ACC800MCoreRsc extends UserRsc {
    /**
     * Both constants hold ACC800M; this class builds its paths only from FUNC_CODE.
     */
    public final static String FUNC_CODE = "ACC800M";
    public final static String ADOPTED_FUNC_CODE = "ACC800M";

    public ACC800MCoreRsc(Context context) {
        super(context);
    }

    public CallWrapper listJoinedGroupAsync(Ids ids, OkHttpApiCallback<List<Map>> callback) {
        String path = makeRestApiPath(FUNC_CODE, "me/group/joined");
        // Each joined group comes back as an untyped Map, so callers read its fields by key rather
        // than through a data class.
        TypeReference typeRef = new TypeReference<List<Map>>() {
        };
        return getOkHttpClient().getFG(callback, path, typeRef, ids);
    }

    public RestResult<List<Map>> listJoinedGroupSync(Ids ids) {
        String path = makeRestApiPath(FUNC_CODE, "me/group/joined");
        TypeReference typeRef = new TypeReference<List<Map>>() {
        };
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public CallWrapper discoverOverviewAsync(DiscoverOverviewArgData arg, Ids ids,
            OkHttpApiCallback<DiscoverResultData> callback) {
        String path = makeRestApiPath(FUNC_CODE, "discover/overview");
        TypeReference typeRef = new TypeReference<DiscoverResultData>() {
        };
        // The argument object is the POST body; the response is a single DiscoverResultData rather
        // than a page.
        return getOkHttpClient().postFG(callback, path, arg, typeRef, ids);
    }

    public RestResult<DiscoverResultData> discoverOverviewSync(DiscoverOverviewArgData arg, Ids ids) {
        String path = makeRestApiPath(FUNC_CODE, "discover/overview");
        TypeReference typeRef = new TypeReference<DiscoverResultData>() {
        };
        return getOkHttpClient().post(path, arg, typeRef, ids);
    }

    public CallWrapper discoverGroupsAsync(TenantDiscoverGroupsArgData arg, Ids ids,
            OkHttpApiCallback<Page<TenantEbo>> callback) {
        // Group discovery POSTs the argument and reads back a Page of TenantEbo.
        String path = makeRestApiPath(FUNC_CODE, "discover/group");
        TypeReference typeRef = new TypeReference<Page<TenantEbo>>() {
        };
        return getOkHttpClient().postFG(callback, path, arg, typeRef, ids);
    }

    public RestResult<Page<TenantEbo>> discoverGroupsSync(TenantDiscoverGroupsArgData arg, Ids ids) {
        String path = makeRestApiPath(FUNC_CODE, "discover/group");
        TypeReference typeRef = new TypeReference<Page<TenantEbo>>() {
        };
        return getOkHttpClient().post(path, arg, typeRef, ids);
    }

    public CallWrapper discoverAppsAsync(AppDiscoverAppsArgData arg, Ids ids,
            OkHttpApiCallback<Page<AppEbo>> callback) {
        // Follows the same pattern as group discovery, but against discover/app, and yields a Page
        // of AppEbo.
        String path = makeRestApiPath(FUNC_CODE, "discover/app");
        TypeReference typeRef = new TypeReference<Page<AppEbo>>() {
        };
        return getOkHttpClient().postFG(callback, path, arg, typeRef, ids);
    }

    public RestResult<Page<AppEbo>> discoverAppsSync(AppDiscoverAppsArgData arg, Ids ids) {
        String path = makeRestApiPath(FUNC_CODE, "discover/app");
        TypeReference typeRef = new TypeReference<Page<AppEbo>>() {
        };
        return getOkHttpClient().post(path, arg, typeRef, ids);
    }

    public CallWrapper listAllMyGroupAsync(Ids ids, OkHttpApiCallback<SkyListWrapper<MobDispGroupData>> callback) {
        // The singular path me/group is read with GET, and the reply is wrapped in a
        // SkyListWrapper.
        String path = makeRestApiPath(FUNC_CODE, "me/group");
        TypeReference typeRef = new TypeReference<SkyListWrapper<MobDispGroupData>>() {
        };
        return getOkHttpClient().getFG(callback, path, typeRef, ids);
    }

    public RestResult<SkyListWrapper<MobDispGroupData>> listAllMyGroupSync(Ids ids) {
        String path = makeRestApiPath(FUNC_CODE, "me/group");
        TypeReference typeRef = new TypeReference<SkyListWrapper<MobDispGroupData>>() {
        };
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public CallWrapper listMyOwnGroupAsync(Ids ids, OkHttpApiCallback<SkyListWrapper<MobDispGroupData>> callback) {
        // The plural path me/groups differs from the me/group path used by listAllMyGroup. It is
        // sent as a PUT with a null body rather than a GET, and the reply still deserializes into
        // a SkyListWrapper of MobDispGroupData.
        String path = makeRestApiPath(FUNC_CODE, "me/groups");
        TypeReference typeRef = new TypeReference<SkyListWrapper<MobDispGroupData>>() {
        };
        return getOkHttpClient().putFG(callback, path, null, typeRef, ids);
    }

    public RestResult<SkyListWrapper<MobDispGroupData>> listMyOwnGroupSync(Ids ids) {
        String path = makeRestApiPath(FUNC_CODE, "me/groups");
        TypeReference typeRef = new TypeReference<SkyListWrapper<MobDispGroupData>>() {
        };
        // The sync twin keeps the same PUT with a null body, so both variants reach the endpoint
        // the same way.
        return getOkHttpClient().put(path, null, typeRef, ids);
    }
}
