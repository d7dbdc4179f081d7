/*
 * Client-side REST resource for AppSvcMapEbo records built on SdtRsc. getSystemCode and both path
 * hooks read Android string resources through the inherited context. pkToPath keys a record by
 * mapOid. Each execute/query method decides only the response type, one AppSvcMapEbo by Class or a
 * Page by TypeReference, and passes the rest unchanged to the generic executeSync/executeAsync.
 * Two lookup segments are offered, "svcs" and "apps", both with String labels and values. Each
 * segment has a filtered list through getFkListSync and a keyword suggest fetched directly with
 * the OkHttp client.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.AppQueryBean;
import com.cydador.acc.android.data.AppSvcMapEbo;
import com.cydador.acc.android.data.AppSvcMapQueryBean;
import com.cydador.acc.android.data.SvcQueryBean;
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

public class AppSvcMapCoreRsc extends SdtRsc<AppSvcMapEbo, AppSvcMapQueryBean> {
    public AppSvcMapCoreRsc(Context context) {
        super(context, AppSvcMapEbo.class, AppSvcMapQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US avoids locale-specific case rules, so "svc" always becomes
        // "SVC" regardless of the device's default locale.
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
     * Single numeric key segment. A null record gives "", mapOid 7 gives "7/", and a null mapOid
     * gives "0/", so the path always ends in '/' unless the record itself is null.
     */
    @Override
    protected String pkToPath(AppSvcMapEbo ebo) {
        if (ebo == null) {
            return "";
        }
        StringBuilder path = new StringBuilder();
        path.append(ebo.mapOid != null ? ebo.mapOid : 0).append("/");
        return path.toString();
    }

    /**
     * Single-record form: AppSvcMapEbo.class selects the one-record response type for the base
     * executeSync.
     */
    public RestResult<AppSvcMapEbo> executeForOneSync(String accessToken,
                                                              String sessionKey, final String path,
                                                              AppSvcMapQueryBean entity, final Ids ids) {
        return executeSync(accessToken, sessionKey, path, entity, AppSvcMapEbo.class, ids);
    }

    /**
     * Asynchronous single-record form; the result reaches callback and the base CallWrapper is
     * returned to the caller.
     */
    public CallWrapper executeForOneAsync(final OkHttpApiCallback<AppSvcMapEbo> callback,
                                          final String accessToken,
                                          final String sessionKey, final String path,
                                          final AppSvcMapQueryBean entity, final Ids ids) {
        return executeAsync(callback, accessToken, sessionKey, path, entity, AppSvcMapEbo.class, ids);
    }

    /**
     * Paged form. The anonymous TypeReference subclass keeps Page<AppSvcMapEbo> at runtime, since
     * a Class object loses the element type through erasure.
     */
    public RestResult<Page<AppSvcMapEbo>> executeSync(String accessToken,
                                                              String sessionKey, String path,
                                                              AppSvcMapQueryBean entity, Ids ids) {
        return executeSync(accessToken, sessionKey, path, entity, new TypeReference<Page<AppSvcMapEbo>>(){}, ids);
    }

    /**
     * Asynchronous paged form, using the same type capture.
     */
    public CallWrapper executeAsync(final OkHttpApiCallback<Page<AppSvcMapEbo>> callback,
                                    final String accessToken,
                                    final String sessionKey, final String path,
                                    final AppSvcMapQueryBean entity, final Ids ids) {
        return executeAsync(callback, accessToken, sessionKey, path, entity, new TypeReference<Page<AppSvcMapEbo>>(){}, ids);
    }

    /**
     * Same request and response type as the paged executeSync.
     */
    public RestResult<Page<AppSvcMapEbo>> querySync(String accessToken,
                                                              String sessionKey, String path,
                                                              AppSvcMapQueryBean entity, Ids ids) {
        return executeSync(accessToken, sessionKey, path, entity, new TypeReference<Page<AppSvcMapEbo>>(){}, ids);
    }

    /**
     * Same forwarding as the paged executeAsync.
     */
    public CallWrapper queryAsync(final OkHttpApiCallback<Page<AppSvcMapEbo>> callback,
                                          final String accessToken,
                                          final String sessionKey, final String path,
                                          final AppSvcMapQueryBean entity, final Ids ids) {
        return executeAsync(callback, accessToken, sessionKey, path, entity, new TypeReference<Page<AppSvcMapEbo>>(){}, ids);
    }

    /**
     * Lookup on the "svcs" segment, filtered by an SvcQueryBean and ordered by sortType. It
     * returns String/String pairs, and exceptions from getFkListSync propagate.
     */
    public RestResult<List<LabelValueBean<String, String>>> getSvcList(String accessToken,
                                                                       String sessionKey, SvcQueryBean entity,
                                                                       SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(accessToken, sessionKey, "svcs", entity, sortType, new TypeReference<List<LabelValueBean<String, String>>>() {}, ids);
    }

    /**
     * Suggest for "svcs". No query bean is sent: makeSuggestPath combines the tokens, segment,
     * sortType and keyword, and the GET goes straight to the OkHttp client.
     */
    public RestResult<List<LabelValueBean<String, String>>> suggestSvcList(String accessToken,
                                                                           String sessionKey, SortTypeEnum sortType,
                                                                           String keyword, Ids ids) {
        String suggestPath = makeSuggestPath(accessToken, sessionKey, "svcs", sortType, keyword);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, String>>>() {};
        return getOkHttpClient().get(suggestPath, typeRef, ids);
    }

    /**
     * Lookup on the "apps" segment, filtered by an AppQueryBean. It is built the same way as
     * getSvcList, with a different segment and filter type.
     */
    public RestResult<List<LabelValueBean<String, String>>> getAppList(String accessToken,
                                                                       String sessionKey, AppQueryBean entity,
                                                                       SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(accessToken, sessionKey, "apps", entity, sortType, new TypeReference<List<LabelValueBean<String, String>>>() {}, ids);
    }

    /**
     * Suggest for "apps", identical in shape to suggestSvcList apart from the segment name.
     */
    public RestResult<List<LabelValueBean<String, String>>> suggestAppList(String accessToken,
                                                                           String sessionKey, SortTypeEnum sortType,
                                                                           String keyword, Ids ids) {
        String suggestPath = makeSuggestPath(accessToken, sessionKey, "apps", sortType, keyword);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, String>>>() {};
        return getOkHttpClient().get(suggestPath, typeRef, ids);
    }
}
