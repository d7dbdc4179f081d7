package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.CategoryEbo;
import com.cydador.acc.android.data.CategoryQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Provide access to CategoryEbo REST service
 */
public class CategoryCoreRsc extends SdtRsc<CategoryEbo, CategoryQueryBean> {
    /**
     * Binds this resource to CategoryEbo and CategoryQueryBean so the base class can map responses
     * and build query strings for this entity.
     */
    public CategoryCoreRsc(Context context) {
        super(context, CategoryEbo.class, CategoryQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // The service name is upper-cased with Locale.US so the system code does not change on
        // devices with locales such as Turkish, where case mapping differs.
        return context.getString(R.string.acc_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Read from string resources, so the REST base path can be changed per build without
        // touching this class.
        return context.getString(R.string.acc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.acc_service_dweb_context_path);
    }

    /**
     * Builds the key segment of a resource URL from catOid, ending with a slash, for example
     * catOid 42 gives "42/".
     */
    @Override
    protected String pkToPath(CategoryEbo resourceEbo) {
        // A null entity yields an empty segment, so the request targets the collection path
        // instead of a single record.
        if(resourceEbo == null) {
            return "";
        }
        // A null catOid is written as 0, giving "0/", so the path stays well formed even for an
        // entity that has no key yet.
        return new StringBuilder().append(resourceEbo.catOid != null ? resourceEbo.catOid.intValue() : 0).append("/").toString();
    }

    /**
     * Execute a sync query and return only one CategoryEbo.
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param sysSsId system related SSID
     * @param bean query string bean
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<CategoryEbo> executeForOneSync(String authToken, String dwebSsId, String sysSsId, CategoryQueryBean bean, Ids additionalHeaders) {
        // Passing the plain entity class makes the response decode as a single CategoryEbo rather
        // than a page.
        return executeSync(authToken, dwebSsId, sysSsId, bean, CategoryEbo.class, additionalHeaders);
    }

    /**
     * Execute an async query and return only one CategoryEbo.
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
    public CallWrapper executeForOneAsync(OkHttpApiCallback<CategoryEbo> callback, String authToken, String dwebSsId, String sysSsId, CategoryQueryBean bean, Ids additionalHeaders) {
        return executeAsync(callback, authToken, dwebSsId, sysSsId, bean, CategoryEbo.class, additionalHeaders);
    }

    /**
     * Execute a sync query and return a list of CategoryEbo.
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param sysSsId system related SSID
     * @param bean query string bean
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<Page<CategoryEbo>> executeSync(String authToken, String dwebSsId, String sysSsId, CategoryQueryBean bean, Ids additionalHeaders) {
        // The anonymous TypeReference subclass keeps the generic Page<CategoryEbo> type at
        // runtime, which a plain class literal would lose to erasure.
        return executeSync(authToken, dwebSsId, sysSsId, bean, new TypeReference<Page<CategoryEbo>>(){}, additionalHeaders);
    }

    /**
     * Execute an async query and return a list of CategoryEbo.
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
    public CallWrapper executeAsync(OkHttpApiCallback<Page<CategoryEbo>> callback, String authToken, String dwebSsId, String sysSsId, CategoryQueryBean bean, Ids additionalHeaders) {
        return executeAsync(callback, authToken, dwebSsId, sysSsId, bean, new TypeReference<Page<CategoryEbo>>(){}, additionalHeaders);
    }

    /**
     * Execute a sync query and return a list of CategoryEbo.
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param sysSsId system related SSID
     * @param bean query string bean
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<Page<CategoryEbo>> querySync(String authToken, String dwebSsId, String sysSsId, CategoryQueryBean bean, Ids additionalHeaders) {
        // Same call as executeSync; querySync is an alias that returns a paged result.
        return executeSync(authToken, dwebSsId, sysSsId, bean, new TypeReference<Page<CategoryEbo>>(){}, additionalHeaders);
    }

    /**
     * Execute an async query and return a list of CategoryEbo.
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
    public CallWrapper queryAsync(OkHttpApiCallback<Page<CategoryEbo>> callback, String authToken, String dwebSsId, String sysSsId, CategoryQueryBean bean, Ids additionalHeaders) {
        // Same call as executeAsync; queryAsync is an alias whose callback receives a Page of
        // CategoryEbo.
        return executeAsync(callback, authToken, dwebSsId, sysSsId, bean, new TypeReference<Page<CategoryEbo>>(){}, additionalHeaders);
    }
}
