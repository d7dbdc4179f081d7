package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.CategoryL10NEbo;
import com.cydador.acc.android.data.CategoryL10NQueryBean;
import com.cydador.acc.android.data.CategoryQueryBean;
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

/**
 * Provide access to CategoryL10NEbo REST service
 */
public class CategoryL10NCoreRsc extends SdtRsc<CategoryL10NEbo, CategoryL10NQueryBean> {
    public CategoryL10NCoreRsc(Context context) {
        // Binds this resource to CategoryL10NEbo and its query bean for response mapping and query
        // strings.
        super(context, CategoryL10NEbo.class, CategoryL10NQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so the system code is the same whatever the device locale is.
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
     * The key is composite, category then locale, each followed by a slash, for example catOid 7
     * with localeVal "en" gives "7/en/".
     */
    @Override
    protected String pkToPath(CategoryL10NEbo resourceEbo) {
        // A null entity yields an empty segment, so the request addresses the collection rather
        // than one record.
        if(resourceEbo == null) {
            return "";
        }
        // A missing catOid or localeVal is written as 0, so a partly filled key still gives two
        // path segments, such as "0/0/".
        return new StringBuilder().append(resourceEbo.catOid != null ? resourceEbo.catOid.intValue() : 0).append("/")
                .append(resourceEbo.localeVal != null ? (Object) resourceEbo.localeVal : (Object) Integer.valueOf(0)).append("/")
                .toString();
    }

    /**
     * Execute a sync query and return only one CategoryL10NEbo.
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param sysSsId system related SSID
     * @param bean query string bean
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<CategoryL10NEbo> executeForOneSync(String authToken, String dwebSsId, String sysSsId, CategoryL10NQueryBean bean, Ids additionalHeaders) {
        // The plain class literal decodes the body as one CategoryL10NEbo instead of a page.
        return executeSync(authToken, dwebSsId, sysSsId, bean, CategoryL10NEbo.class, additionalHeaders);
    }

    /**
     * Execute an async query and return only one CategoryL10NEbo.
     *
     * @param callback the callback of the result
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param sysSsId system related SSID
     * @param bean query string bean
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Call.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<CategoryL10NEbo> callback, String authToken, String dwebSsId, String sysSsId, CategoryL10NQueryBean bean, Ids additionalHeaders) {
        return executeAsync(callback, authToken, dwebSsId, sysSsId, bean, CategoryL10NEbo.class, additionalHeaders);
    }

    /**
     * Execute a sync query and return a list of CategoryL10NEbo.
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param sysSsId system related SSID
     * @param bean query string bean
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<Page<CategoryL10NEbo>> executeSync(String authToken, String dwebSsId, String sysSsId, CategoryL10NQueryBean bean, Ids additionalHeaders) {
        // TypeReference keeps the generic Page<CategoryL10NEbo> type past erasure so the paged
        // body can be deserialized.
        return executeSync(authToken, dwebSsId, sysSsId, bean, new TypeReference<Page<CategoryL10NEbo>>(){}, additionalHeaders);
    }

    /**
     * Execute an async query and return a list of CategoryL10NEbo.
     *
     * @param callback the callback of the result
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param sysSsId system related SSID
     * @param bean query string bean
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Call.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<CategoryL10NEbo>> callback, String authToken, String dwebSsId, String sysSsId, CategoryL10NQueryBean bean, Ids additionalHeaders) {
        return executeAsync(callback, authToken, dwebSsId, sysSsId, bean, new TypeReference<Page<CategoryL10NEbo>>(){}, additionalHeaders);
    }

    /**
     * Execute a sync query and return a list of CategoryL10NEbo.
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param sysSsId system related SSID
     * @param bean query string bean
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<Page<CategoryL10NEbo>> querySync(String authToken, String dwebSsId, String sysSsId, CategoryL10NQueryBean bean, Ids additionalHeaders) {
        // Same call as executeSync; this is an alias that returns a paged result.
        return executeSync(authToken, dwebSsId, sysSsId, bean, new TypeReference<Page<CategoryL10NEbo>>(){}, additionalHeaders);
    }

    /**
     * Execute an async query and return a list of CategoryL10NEbo.
     *
     * @param callback the callback of the result
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param sysSsId system related SSID
     * @param bean query string bean
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Call.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<CategoryL10NEbo>> callback, String authToken, String dwebSsId, String sysSsId, CategoryL10NQueryBean bean, Ids additionalHeaders) {
        // Same call as executeAsync, with the callback typed to a Page of CategoryL10NEbo.
        return executeAsync(callback, authToken, dwebSsId, sysSsId, bean, new TypeReference<Page<CategoryL10NEbo>>(){}, additionalHeaders);
    }

    /**
     * Get Com.CydaDor.Acc.Data.Category's data list use to FK look up.
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param bean query string bean
     * @param additionalHeaders additional HTTP header
     * @param sortType sort result by this model's field
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getCategoryList(String authToken, String dwebSsId, CategoryQueryBean bean, SortTypeEnum sortType, Ids additionalHeaders) throws Exception {
        // Lists categories as label/value pairs with Integer values, so callers can pick a catOid
        // for a foreign key; "categorys" is the lookup path name the server expects.
        return getFkListSync(authToken, dwebSsId, "categorys", bean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, additionalHeaders);
    }

    /**
     * Query (@Path("suggest")) provides Com.CydaDor.Acc.Data.Category's data list use to FK look up.
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param additionalHeaders additional HTTP header
     * @param sortType sort result by this model's field
     * @param suggestKeyword suggest keyword
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestCategoryList(String authToken, String dwebSsId, SortTypeEnum sortType, String suggestKeyword, Ids additionalHeaders) {
        // Builds the suggest URL for the same "categorys" lookup, filtered by the keyword and
        // ordered by sortType.
        String path = makeSuggestPath(authToken, dwebSsId, "categorys", sortType, suggestKeyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // Issued synchronously on the calling thread, so it must not be called on the Android main
        // thread.
        return getOkHttpClient().get(path, typeReference,additionalHeaders);
    }

}
