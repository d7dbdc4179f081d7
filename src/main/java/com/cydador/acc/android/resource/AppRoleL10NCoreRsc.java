/*
 * Client-side REST resource for AppRoleL10NEbo records, extending SdtRsc. Service name and paths
 * come from Android string resources through the inherited context. pkToPath joins roleCode and
 * localeVal into a two-segment key. The public execute/query methods only fix the response type
 * before delegating to the generic executeSync/executeAsync: AppRoleL10NEbo.class for one record,
 * or a TypeReference for a Page. Lookups target the "appRoles" segment rather than "apps". They
 * come either as a filtered list through getFkListSync or as keyword suggestions fetched directly
 * with the OkHttp client.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.AppRoleL10NEbo;
import com.cydador.acc.android.data.AppRoleL10NQueryBean;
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

public class AppRoleL10NCoreRsc extends SdtRsc<AppRoleL10NEbo, AppRoleL10NQueryBean> {
    public AppRoleL10NCoreRsc(Context context) {
        super(context, AppRoleL10NEbo.class, AppRoleL10NQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US upper-casing gives the same code on any device locale, for example "svc" to
        // "SVC".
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
     * roleCode comes first, then localeVal, each ending in '/'. For example, roleCode "admin" with
     * localeVal 2 gives "admin/2/". A null roleCode leaves an empty first segment, so the result
     * is "/2/", and a null record gives "".
     */
    @Override
    protected String pkToPath(AppRoleL10NEbo ebo) {
        if (ebo == null) {
            return "";
        }
        StringBuilder path = new StringBuilder();
        path.append(ebo.roleCode != null ? ebo.roleCode : "").append("/");
        // A null localeVal is written as 0, so a record with roleCode "admin" and no localeVal
        // maps to "admin/0/".
        path.append(ebo.localeVal != null ? ebo.localeVal : 0).append("/");
        return path.toString();
    }

    /**
     * One AppRoleL10NEbo per call, chosen by passing its Class to the base executeSync.
     */
    public RestResult<AppRoleL10NEbo> executeForOneSync(String accessToken,
                                                              String sessionKey, final String path,
                                                              AppRoleL10NQueryBean entity, final Ids ids) {
        return executeSync(accessToken, sessionKey, path, entity, AppRoleL10NEbo.class, ids);
    }

    /**
     * Asynchronous single-record call; the record goes to callback and the base CallWrapper is
     * returned.
     */
    public CallWrapper executeForOneAsync(final OkHttpApiCallback<AppRoleL10NEbo> callback,
                                          final String accessToken,
                                          final String sessionKey, final String path,
                                          final AppRoleL10NQueryBean entity, final Ids ids) {
        return executeAsync(callback, accessToken, sessionKey, path, entity, AppRoleL10NEbo.class, ids);
    }

    /**
     * Paged call. The anonymous TypeReference keeps Page<AppRoleL10NEbo> as a full generic type at
     * runtime.
     */
    public RestResult<Page<AppRoleL10NEbo>> executeSync(String accessToken,
                                                              String sessionKey, String path,
                                                              AppRoleL10NQueryBean entity, Ids ids) {
        return executeSync(accessToken, sessionKey, path, entity, new TypeReference<Page<AppRoleL10NEbo>>(){}, ids);
    }

    /**
     * Asynchronous paged call with the same TypeReference.
     */
    public CallWrapper executeAsync(final OkHttpApiCallback<Page<AppRoleL10NEbo>> callback,
                                    final String accessToken,
                                    final String sessionKey, final String path,
                                    final AppRoleL10NQueryBean entity, final Ids ids) {
        return executeAsync(callback, accessToken, sessionKey, path, entity, new TypeReference<Page<AppRoleL10NEbo>>(){}, ids);
    }

    /**
     * Forwards exactly like the paged executeSync; the two differ only in name.
     */
    public RestResult<Page<AppRoleL10NEbo>> querySync(String accessToken,
                                                              String sessionKey, String path,
                                                              AppRoleL10NQueryBean entity, Ids ids) {
        return executeSync(accessToken, sessionKey, path, entity, new TypeReference<Page<AppRoleL10NEbo>>(){}, ids);
    }

    /**
     * Forwards exactly like the paged executeAsync.
     */
    public CallWrapper queryAsync(final OkHttpApiCallback<Page<AppRoleL10NEbo>> callback,
                                          final String accessToken,
                                          final String sessionKey, final String path,
                                          final AppRoleL10NQueryBean entity, final Ids ids) {
        return executeAsync(callback, accessToken, sessionKey, path, entity, new TypeReference<Page<AppRoleL10NEbo>>(){}, ids);
    }

    /**
     * The filter here is an AppRoleQueryBean on the "appRoles" segment, and the result pairs are
     * String/String. Exceptions from getFkListSync propagate.
     */
    public RestResult<List<LabelValueBean<String, String>>> getAppRoleList(String accessToken,
                                                                       String sessionKey, AppRoleQueryBean entity,
                                                                       SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(accessToken, sessionKey, "appRoles", entity, sortType, new TypeReference<List<LabelValueBean<String, String>>>() {}, ids);
    }

    /**
     * Keyword suggest for "appRoles": makeSuggestPath builds the path, and the OkHttp client
     * performs the GET with a String-valued TypeReference.
     */
    public RestResult<List<LabelValueBean<String, String>>> suggestAppRoleList(String accessToken,
                                                                           String sessionKey, SortTypeEnum sortType,
                                                                           String keyword, Ids ids) {
        String suggestPath = makeSuggestPath(accessToken, sessionKey, "appRoles", sortType, keyword);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, String>>>() {};
        return getOkHttpClient().get(suggestPath, typeRef, ids);
    }
}
