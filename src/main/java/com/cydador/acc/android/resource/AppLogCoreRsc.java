/*
 * Client-side REST resource for AppLogEbo records on top of SdtRsc. getSystemCode, getRestDwebPath
 * and getServiceDwebContextPath come from Android string resources through the inherited context.
 * pkToPath builds the key suffix from logOid alone. The single and paged execute/query methods
 * only fix the response type: AppLogEbo.class for one record, or a TypeReference for
 * Page<AppLogEbo>. They then delegate to the generic executeSync/executeAsync. Two lookup segments
 * are exposed, "createUsers" with Integer values and "apps" with String values. Each segment has a
 * filtered list call through getFkListSync and a keyword suggest call sent directly with the
 * OkHttp client.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.AppLogEbo;
import com.cydador.acc.android.data.AppLogQueryBean;
import com.cydador.acc.android.data.AppQueryBean;
import com.cydador.acc.android.data.UserQueryBean;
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

public class AppLogCoreRsc extends SdtRsc<AppLogEbo, AppLogQueryBean> {
    public AppLogCoreRsc(Context context) {
        super(context, AppLogEbo.class, AppLogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing independent of the device locale, so "svc" always
        // becomes "SVC" even where the default locale has special casing rules.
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
     * One key segment only. A null record yields "", logOid 42 yields "42/", and a null logOid
     * yields "0/".
     */
    @Override
    protected String pkToPath(AppLogEbo ebo) {
        if (ebo == null) {
            return "";
        }
        StringBuilder path = new StringBuilder();
        path.append(ebo.logOid != null ? ebo.logOid : 0).append("/");
        return path.toString();
    }

    /**
     * Returns one AppLogEbo: the Class argument selects the single-record overload of the base
     * executeSync.
     */
    public RestResult<AppLogEbo> executeForOneSync(String accessToken,
                                                              String sessionKey, final String path,
                                                              AppLogQueryBean entity, final Ids ids) {
        return executeSync(accessToken, sessionKey, path, entity, AppLogEbo.class, ids);
    }

    /**
     * Asynchronous single-record call; callback receives the AppLogEbo, and the base CallWrapper
     * is handed back to the caller.
     */
    public CallWrapper executeForOneAsync(final OkHttpApiCallback<AppLogEbo> callback,
                                          final String accessToken,
                                          final String sessionKey, final String path,
                                          final AppLogQueryBean entity, final Ids ids) {
        return executeAsync(callback, accessToken, sessionKey, path, entity, AppLogEbo.class, ids);
    }

    /**
     * Paged call. The anonymous TypeReference keeps Page<AppLogEbo> visible at runtime despite
     * generic erasure, so Jackson can build the page's element type.
     */
    public RestResult<Page<AppLogEbo>> executeSync(String accessToken,
                                                              String sessionKey, String path,
                                                              AppLogQueryBean entity, Ids ids) {
        return executeSync(accessToken, sessionKey, path, entity, new TypeReference<Page<AppLogEbo>>(){}, ids);
    }

    /**
     * Asynchronous version of the paged call, with the same type capture.
     */
    public CallWrapper executeAsync(final OkHttpApiCallback<Page<AppLogEbo>> callback,
                                    final String accessToken,
                                    final String sessionKey, final String path,
                                    final AppLogQueryBean entity, final Ids ids) {
        return executeAsync(callback, accessToken, sessionKey, path, entity, new TypeReference<Page<AppLogEbo>>(){}, ids);
    }

    /**
     * Sends exactly the same request as the paged executeSync above; only the method name differs.
     */
    public RestResult<Page<AppLogEbo>> querySync(String accessToken,
                                                              String sessionKey, String path,
                                                              AppLogQueryBean entity, Ids ids) {
        return executeSync(accessToken, sessionKey, path, entity, new TypeReference<Page<AppLogEbo>>(){}, ids);
    }

    /**
     * Identical forwarding to the paged executeAsync.
     */
    public CallWrapper queryAsync(final OkHttpApiCallback<Page<AppLogEbo>> callback,
                                          final String accessToken,
                                          final String sessionKey, final String path,
                                          final AppLogQueryBean entity, final Ids ids) {
        return executeAsync(callback, accessToken, sessionKey, path, entity, new TypeReference<Page<AppLogEbo>>(){}, ids);
    }

    /**
     * Values in this list are Integer, unlike the String-valued "apps" list below. Callers must
     * read them as LabelValueBean<String, Integer>. The filter is a UserQueryBean, and exceptions
     * from getFkListSync propagate.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getCreateUserList(String accessToken,
                                                                                String sessionKey, UserQueryBean entity,
                                                                                SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(accessToken, sessionKey, "createUsers", entity, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Keyword suggest for "createUsers". The path comes from makeSuggestPath with the tokens,
     * sortType and keyword. The request goes straight to the OkHttp GET with an Integer-valued
     * TypeReference and no query bean.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestCreateUserList(String accessToken,
                                                                                    String sessionKey, SortTypeEnum sortType,
                                                                                    String keyword, Ids ids) {
        String suggestPath = makeSuggestPath(accessToken, sessionKey, "createUsers", sortType, keyword);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(suggestPath, typeRef, ids);
    }

    /**
     * Lookup on the "apps" segment, filtered by an AppQueryBean and ordered by sortType; the
     * label/value pairs are both String.
     */
    public RestResult<List<LabelValueBean<String, String>>> getAppList(String accessToken,
                                                                       String sessionKey, AppQueryBean entity,
                                                                       SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(accessToken, sessionKey, "apps", entity, sortType, new TypeReference<List<LabelValueBean<String, String>>>() {}, ids);
    }

    /**
     * Keyword suggest for "apps", built like suggestCreateUserList but read as String values.
     */
    public RestResult<List<LabelValueBean<String, String>>> suggestAppList(String accessToken,
                                                                           String sessionKey, SortTypeEnum sortType,
                                                                           String keyword, Ids ids) {
        String suggestPath = makeSuggestPath(accessToken, sessionKey, "apps", sortType, keyword);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, String>>>() {};
        return getOkHttpClient().get(suggestPath, typeRef, ids);
    }
}
