/*
 * Client-side REST resource for AppL10NEbo records, built on SdtRsc. The three string hooks read
 * settings from Android string resources through the inherited context field. pkToPath turns a
 * record's two key fields into a path suffix. Each public method only picks the response type and
 * then forwards to the generic executeSync, executeAsync or getFkListSync: one AppL10NEbo is
 * described by its Class, and a Page by a Jackson TypeReference. Lookups on the "apps" segment
 * come in two forms: a filtered list through getFkListSync, and a keyword suggest request sent
 * straight to the OkHttp client.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.AppL10NEbo;
import com.cydador.acc.android.data.AppL10NQueryBean;
import com.cydador.acc.android.data.AppQueryBean;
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

public class AppL10NCoreRsc extends SdtRsc<AppL10NEbo, AppL10NQueryBean> {
    public AppL10NCoreRsc(Context context) {
        super(context, AppL10NEbo.class, AppL10NQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cases with Locale.US so the result does not depend on the device locale; under a
        // Turkish default, for example, 'i' would become a dotted capital İ. A value such as "svc"
        // always comes out as "SVC".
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
     * Key order is appCode, then localeVal, each followed by '/'. A null record gives "". For
     * example, appCode "demo" with localeVal 3 gives "demo/3/", and both fields null give "/0/".
     */
    @Override
    protected String pkToPath(AppL10NEbo ebo) {
        if (ebo == null) {
            return "";
        }
        StringBuilder path = new StringBuilder();
        path.append(ebo.appCode != null ? ebo.appCode : "").append("/");
        // A null localeVal writes 0 rather than "null", so the segment count stays at two.
        path.append(ebo.localeVal != null ? ebo.localeVal : 0).append("/");
        return path.toString();
    }

    /**
     * Single-record form: passing AppL10NEbo.class asks the base executeSync for the body as one
     * record, not a Page.
     */
    public RestResult<AppL10NEbo> executeForOneSync(String accessToken,
                                                              String sessionKey, final String path,
                                                              AppL10NQueryBean entity, final Ids ids) {
        return executeSync(accessToken, sessionKey, path, entity, AppL10NEbo.class, ids);
    }

    /**
     * Asynchronous twin of executeForOneSync; the result goes to callback, and the base call's
     * CallWrapper is returned unchanged.
     */
    public CallWrapper executeForOneAsync(final OkHttpApiCallback<AppL10NEbo> callback,
                                          final String accessToken,
                                          final String sessionKey, final String path,
                                          final AppL10NQueryBean entity, final Ids ids) {
        return executeAsync(callback, accessToken, sessionKey, path, entity, AppL10NEbo.class, ids);
    }

    /**
     * Paged form. The anonymous TypeReference subclass keeps the full Page<AppL10NEbo> type at
     * runtime, which a Class object cannot carry because of erasure.
     */
    public RestResult<Page<AppL10NEbo>> executeSync(String accessToken,
                                                              String sessionKey, String path,
                                                              AppL10NQueryBean entity, Ids ids) {
        return executeSync(accessToken, sessionKey, path, entity, new TypeReference<Page<AppL10NEbo>>(){}, ids);
    }

    /**
     * Asynchronous paged form, using the same TypeReference capture as executeSync.
     */
    public CallWrapper executeAsync(final OkHttpApiCallback<Page<AppL10NEbo>> callback,
                                    final String accessToken,
                                    final String sessionKey, final String path,
                                    final AppL10NQueryBean entity, final Ids ids) {
        return executeAsync(callback, accessToken, sessionKey, path, entity, new TypeReference<Page<AppL10NEbo>>(){}, ids);
    }

    /**
     * Issues exactly the same call as the paged executeSync, with the same arguments and response
     * type.
     */
    public RestResult<Page<AppL10NEbo>> querySync(String accessToken,
                                                              String sessionKey, String path,
                                                              AppL10NQueryBean entity, Ids ids) {
        return executeSync(accessToken, sessionKey, path, entity, new TypeReference<Page<AppL10NEbo>>(){}, ids);
    }

    /**
     * Same forwarding as the paged executeAsync, under the query name.
     */
    public CallWrapper queryAsync(final OkHttpApiCallback<Page<AppL10NEbo>> callback,
                                          final String accessToken,
                                          final String sessionKey, final String path,
                                          final AppL10NQueryBean entity, final Ids ids) {
        return executeAsync(callback, accessToken, sessionKey, path, entity, new TypeReference<Page<AppL10NEbo>>(){}, ids);
    }

    /**
     * Fetches label/value pairs for the "apps" segment, filtered by an AppQueryBean and ordered by
     * sortType; any exception from getFkListSync passes straight to the caller.
     */
    public RestResult<List<LabelValueBean<String, String>>> getAppList(String accessToken,
                                                                       String sessionKey, AppQueryBean entity,
                                                                       SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(accessToken, sessionKey, "apps", entity, sortType, new TypeReference<List<LabelValueBean<String, String>>>() {}, ids);
    }

    /**
     * No query bean is involved here. makeSuggestPath builds the URL from the tokens, the "apps"
     * segment, sortType and keyword, and the GET goes directly to getOkHttpClient() without
     * declaring a checked exception.
     */
    public RestResult<List<LabelValueBean<String, String>>> suggestAppList(String accessToken,
                                                                           String sessionKey, SortTypeEnum sortType,
                                                                           String keyword, Ids ids) {
        String suggestPath = makeSuggestPath(accessToken, sessionKey, "apps", sortType, keyword);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, String>>>() {};
        return getOkHttpClient().get(suggestPath, typeRef, ids);
    }
}
