package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.AppQueryBean;
import com.cydador.acc.android.data.ClientCfgEbo;
import com.cydador.acc.android.data.ClientCfgQueryBean;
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
 * Provide access to ClientCfgEbo REST service
 */
public class ClientCfgCoreRsc extends SdtRsc<ClientCfgEbo, ClientCfgQueryBean> {
    public ClientCfgCoreRsc(Context context) {
        // Binds this resource to ClientCfgEbo and ClientCfgQueryBean for response mapping and
        // query strings.
        super(context, ClientCfgEbo.class, ClientCfgQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so the system code does not depend on the device locale.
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
     * Builds the key segment from cfgOid, for example cfgOid 3 gives "3/".
     */
    @Override
    protected String pkToPath(ClientCfgEbo resourceEbo) {
        // A null entity yields an empty segment, so the request targets the collection path.
        if(resourceEbo == null) {
            return "";
        }
        // A null cfgOid is written as 0, giving "0/".
        return new StringBuilder().append(resourceEbo.cfgOid != null ? resourceEbo.cfgOid.intValue() : 0).append("/").toString();
    }

    /**
     * Execute a sync query and return only one ClientCfgEbo.
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param sysSsId system related SSID
     * @param bean query string bean
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<ClientCfgEbo> executeForOneSync(String authToken, String dwebSsId, String sysSsId, ClientCfgQueryBean bean, Ids additionalHeaders) {
        // The class literal decodes the body as one ClientCfgEbo.
        return executeSync(authToken, dwebSsId, sysSsId, bean, ClientCfgEbo.class, additionalHeaders);
    }

    /**
     * Execute an async query and return only one ClientCfgEbo.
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
    public CallWrapper executeForOneAsync(OkHttpApiCallback<ClientCfgEbo> callback, String authToken, String dwebSsId, String sysSsId, ClientCfgQueryBean bean, Ids additionalHeaders) {
        return executeAsync(callback, authToken, dwebSsId, sysSsId, bean, ClientCfgEbo.class, additionalHeaders);
    }

    /**
     * Execute a sync query and return a list of ClientCfgEbo.
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param sysSsId system related SSID
     * @param bean query string bean
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<Page<ClientCfgEbo>> executeSync(String authToken, String dwebSsId, String sysSsId, ClientCfgQueryBean bean, Ids additionalHeaders) {
        // TypeReference keeps the Page<ClientCfgEbo> generic type past erasure for
        // deserialization.
        return executeSync(authToken, dwebSsId, sysSsId, bean, new TypeReference<Page<ClientCfgEbo>>(){}, additionalHeaders);
    }

    /**
     * Execute an async query and return a list of ClientCfgEbo.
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
    public CallWrapper executeAsync(OkHttpApiCallback<Page<ClientCfgEbo>> callback, String authToken, String dwebSsId, String sysSsId, ClientCfgQueryBean bean, Ids additionalHeaders) {
        return executeAsync(callback, authToken, dwebSsId, sysSsId, bean, new TypeReference<Page<ClientCfgEbo>>(){}, additionalHeaders);
    }

    /**
     * Execute a sync query and return a list of ClientCfgEbo.
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param sysSsId system related SSID
     * @param bean query string bean
     * @param additionalHeaders additional HTTP header
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<Page<ClientCfgEbo>> querySync(String authToken, String dwebSsId, String sysSsId, ClientCfgQueryBean bean, Ids additionalHeaders) {
        // Same call as executeSync; this is an alias that returns a paged result.
        return executeSync(authToken, dwebSsId, sysSsId, bean, new TypeReference<Page<ClientCfgEbo>>(){}, additionalHeaders);
    }

    /**
     * Execute an async query and return a list of ClientCfgEbo.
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
    public CallWrapper queryAsync(OkHttpApiCallback<Page<ClientCfgEbo>> callback, String authToken, String dwebSsId, String sysSsId, ClientCfgQueryBean bean, Ids additionalHeaders) {
        // Same call as executeAsync, with the callback typed to a Page of ClientCfgEbo.
        return executeAsync(callback, authToken, dwebSsId, sysSsId, bean, new TypeReference<Page<ClientCfgEbo>>(){}, additionalHeaders);
    }

    /**
     * Get Com.CydaDor.Acc.Data.App's data list use to FK look up.
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param bean query string bean
     * @param additionalHeaders additional HTTP header
     * @param sortType sort result by this model's field
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<List<LabelValueBean<String, String>>> getAppList(String authToken, String dwebSsId, AppQueryBean bean, SortTypeEnum sortType, Ids additionalHeaders) throws Exception {
        // App lookup values are Strings, unlike the Integer keys used in the category and user
        // lookups, so the TypeReference must match that.
        return getFkListSync(authToken, dwebSsId, "apps", bean, sortType, new TypeReference<List<LabelValueBean<String, String>>>() {}, additionalHeaders);
    }

    /**
     * Query (@Path("suggest")) provides Com.CydaDor.Acc.Data.App's data list use to FK look up.
     *
     * @param authToken value of the Authorization HTTP header
     * @param dwebSsId Digi-Web SSID
     * @param additionalHeaders additional HTTP header
     * @param sortType sort result by this model's field
     * @param suggestKeyword suggest keyword
     *
     * @return OkHttpClient's Response.
     */
    public RestResult<List<LabelValueBean<String, String>>> suggestAppList(String authToken, String dwebSsId, SortTypeEnum sortType, String suggestKeyword, Ids additionalHeaders) {
        // Builds the suggest URL for the "apps" lookup, filtered by the keyword and ordered by
        // sortType.
        String path = makeSuggestPath(authToken, dwebSsId, "apps", sortType, suggestKeyword);
        TypeReference<List<LabelValueBean<String, String>>> typeReference = new TypeReference<List<LabelValueBean<String, String>>>() {};
        // Runs synchronously on the calling thread, so keep it off the main thread.
        return getOkHttpClient().get(path, typeReference,additionalHeaders);
    }

}
