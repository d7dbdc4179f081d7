/*
 * Client-side REST resource for AppRoleEbo records on top of SdtRsc. The three string hooks read
 * Android string resources through the inherited context. pkToPath keys a record by roleCode
 * alone. The execute/query methods choose between one AppRoleEbo (by Class) and a Page<AppRoleEbo>
 * (by TypeReference). They forward everything else unchanged to the generic
 * executeSync/executeAsync. The "apps" segment can be read two ways: as a filtered list through
 * getFkListSync, or as keyword suggestions fetched directly with the OkHttp client.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.AppQueryBean;
import com.cydador.acc.android.data.AppRoleEbo;
import com.cydador.acc.android.data.AppRoleQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class AppRoleCoreRsc extends SdtRsc<AppRoleEbo, AppRoleQueryBean> {
    public AppRoleCoreRsc(Context context) {
        super(context, AppRoleEbo.class, AppRoleQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US makes the upper-casing the same on every device; "svc" gives "SVC" whatever
        // the default locale.
        return context.getString(R.string.acc_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.acc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.acc_service_dweb_context_path);
    }

    /**
     * A null record gives "", roleCode "admin" gives "admin/", and a null roleCode gives just "/",
     * because an empty string is used in place of the code.
     */
    @Override
    protected String pkToPath(AppRoleEbo ebo) {
        if (ebo == null) {
            return "";
        }
        StringBuilder path = new StringBuilder();
        path.append(ebo.roleCode != null ? ebo.roleCode : "").append("/");
        return path.toString();
    }

    /**
     * Single-record request: AppRoleEbo.class tells the base executeSync to read one record.
     */
    public RestResult<AppRoleEbo> executeForOneSync(String accessToken,
                                                              String sessionKey, final String path,
                                                              AppRoleQueryBean entity, final Ids ids) {
        return executeSync(accessToken, sessionKey, path, entity, AppRoleEbo.class, ids);
    }

    /**
     * Callback-based twin of executeForOneSync that returns the base call's CallWrapper.
     */
    public CallWrapper executeForOneAsync(final OkHttpApiCallback<AppRoleEbo> callback,
                                          final String accessToken,
                                          final String sessionKey, final String path,
                                          final AppRoleQueryBean entity, final Ids ids) {
        return executeAsync(callback, accessToken, sessionKey, path, entity, AppRoleEbo.class, ids);
    }

    /**
     * Paged request. The anonymous TypeReference preserves Page<AppRoleEbo> at runtime, which a
     * Class literal cannot express.
     */
    public RestResult<Page<AppRoleEbo>> executeSync(String accessToken,
                                                              String sessionKey, String path,
                                                              AppRoleQueryBean entity, Ids ids) {
        return executeSync(accessToken, sessionKey, path, entity, new TypeReference<Page<AppRoleEbo>>(){}, ids);
    }

    /**
     * Asynchronous paged request with the same type capture.
     */
    public CallWrapper executeAsync(final OkHttpApiCallback<Page<AppRoleEbo>> callback,
                                    final String accessToken,
                                    final String sessionKey, final String path,
                                    final AppRoleQueryBean entity, final Ids ids) {
        return executeAsync(callback, accessToken, sessionKey, path, entity, new TypeReference<Page<AppRoleEbo>>(){}, ids);
    }

    /**
     * Same call and response type as the paged executeSync.
     */
    public RestResult<Page<AppRoleEbo>> querySync(String accessToken,
                                                              String sessionKey, String path,
                                                              AppRoleQueryBean entity, Ids ids) {
        return executeSync(accessToken, sessionKey, path, entity, new TypeReference<Page<AppRoleEbo>>(){}, ids);
    }

    /**
     * Same forwarding as the paged executeAsync.
     */
    public CallWrapper queryAsync(final OkHttpApiCallback<Page<AppRoleEbo>> callback,
                                          final String accessToken,
                                          final String sessionKey, final String path,
                                          final AppRoleQueryBean entity, final Ids ids) {
        return executeAsync(callback, accessToken, sessionKey, path, entity, new TypeReference<Page<AppRoleEbo>>(){}, ids);
    }

    /**
     * String-keyed, String-valued pairs for the "apps" segment, filtered by an AppQueryBean;
     * getFkListSync exceptions reach the caller.
     */
    public RestResult<List<LabelValueBean<String, String>>> getAppList(String accessToken,
                                                                       String sessionKey, AppQueryBean entity,
                                                                       SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(accessToken, sessionKey, "apps", entity, sortType, new TypeReference<List<LabelValueBean<String, String>>>() {}, ids);
    }

    /**
     * Suggest path from makeSuggestPath with the tokens, "apps", sortType and keyword. It is
     * fetched with a plain GET on the OkHttp client, with no query bean.
     */
    public RestResult<List<LabelValueBean<String, String>>> suggestAppList(String accessToken,
                                                                           String sessionKey, SortTypeEnum sortType,
                                                                           String keyword, Ids ids) {
        String suggestPath = makeSuggestPath(accessToken, sessionKey, "apps", sortType, keyword);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, String>>>() {};
        return getOkHttpClient().get(suggestPath, typeRef, ids);
    }
}
