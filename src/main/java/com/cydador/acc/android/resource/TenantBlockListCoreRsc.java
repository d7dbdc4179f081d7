/*
 * Wraps the REST endpoints for tenant block-list entries on top of SdtRsc, a generic resource
 * typed by TenantBlockListEbo and its query bean. The three string overrides read the service
 * name, REST path and service context path from Android string resources, and pkToPath turns an
 * entry's blockOid into a path segment. The execute and query methods hand their arguments
 * straight to inherited overloads and differ only in whether one entry or a Page is parsed.
 * unblockSync and the tenant and user lookups build a path with inherited helpers and send it
 * through the inherited OkHttp client.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.TenantBlockListEbo;
import com.cydador.acc.android.data.TenantBlockListQueryBean;
import com.cydador.acc.android.data.TenantQueryBean;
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

public class TenantBlockListCoreRsc extends SdtRsc<TenantBlockListEbo, TenantBlockListQueryBean> {
    /**
     * Hands the entity and query classes to the base constructor; the Context is needed because
     * every override below reads string resources through the inherited context field.
     */
    public TenantBlockListCoreRsc(Context context) {
        super(context, TenantBlockListEbo.class, TenantBlockListQueryBean.class);
    }

    /**
     * Upper-casing with Locale.US keeps the code the same on every device; under a Turkish default
     * locale, for example, a lowercase i would otherwise become a dotted capital İ and the code
     * would differ.
     */
    @Override
    protected String getSystemCode() {
        return context.getString(R.string.acc_service_name).toUpperCase(Locale.US);
    }

    /**
     * Read from string resources on every call, not cached, so the value always matches the
     * current resources.
     */
    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.acc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.acc_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(TenantBlockListEbo pk) {
        if(pk == null) return "";
        return new StringBuilder().append(pk.blockOid != null ? pk.blockOid : 0).append("/").toString();
    }

    /**
     * Same inputs as the paged executeSync below, but passing the class object instead of a
     * TypeReference makes the reply parse as a single TenantBlockListEbo.
     */
    public RestResult<TenantBlockListEbo> executeForOneSync(String tenantId, String targetTenantId, String userId, TenantBlockListQueryBean queryBean, Ids ids){
        return executeSync(tenantId, targetTenantId, userId, queryBean, TenantBlockListEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<TenantBlockListEbo> callback, String tenantId, String targetTenantId, String userId, TenantBlockListQueryBean queryBean, Ids ids){
        return executeAsync(callback, tenantId, targetTenantId, userId, queryBean, TenantBlockListEbo.class, ids);
    }

    /**
     * This five-argument overload does not call itself: the extra TypeReference argument selects
     * the inherited overload. The anonymous subclass keeps Page<TenantBlockListEbo> available at
     * runtime, which a class literal cannot express under erasure.
     */
    public RestResult<Page<TenantBlockListEbo>> executeSync(String tenantId, String targetTenantId, String userId, TenantBlockListQueryBean queryBean, Ids ids) {
        return (RestResult<Page<TenantBlockListEbo>>)executeSync(tenantId, targetTenantId, userId, queryBean, new TypeReference<Page<TenantBlockListEbo>>(){}, ids);
    }

    /**
     * Asynchronous twin of the paged executeSync; the returned CallWrapper is whatever the
     * inherited executeAsync gives back, and results reach the callback as a Page.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<TenantBlockListEbo>> callback, String tenantId, String targetTenantId, String userId, TenantBlockListQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, targetTenantId, userId, queryBean, new TypeReference<Page<TenantBlockListEbo>>(){}, ids);
    }

    /**
     * Sends exactly the same call as the paged executeSync, so the two can be used in place of
     * each other.
     */
    public RestResult<Page<TenantBlockListEbo>> querySync(String tenantId, String targetTenantId, String userId, TenantBlockListQueryBean queryBean, Ids ids) {
        return (RestResult<Page<TenantBlockListEbo>>)executeSync(tenantId, targetTenantId, userId, queryBean, new TypeReference<Page<TenantBlockListEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<TenantBlockListEbo>> callback, String tenantId, String targetTenantId, String userId, TenantBlockListQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, targetTenantId, userId, queryBean, new TypeReference<Page<TenantBlockListEbo>>(){}, ids);
    }

    /**
     * The entry supplies both the key used to build the "unblock" path and the PUT body; the reply
     * is parsed as one TenantBlockListEbo.
     */
    public RestResult<TenantBlockListEbo> unblockSync(String tenantId, String targetTenantId, TenantBlockListEbo data, Ids ids){
        String resourcePath = makeResourcePath(tenantId, targetTenantId, "unblock", data);
        return getOkHttpClient().put(resourcePath, data, TenantBlockListEbo.class, ids);
    }

    /**
     * Get Tenant EBO List
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getTenantList(String tenantId, String targetTenantId, TenantQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // The "tenants" segment selects the foreign-key list; each LabelValueBean carries an
        // Integer value, so the parsed values must match what the server returns for that list.
        return getFkListSync(tenantId, targetTenantId, "tenants", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Suggest Tenant EBO List
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestTenantList(String tenantId, String targetTenantId, SortTypeEnum sortType, String matchKey, Ids ids) {
        // Unlike getTenantList, no query bean is sent: the path carries only sortType and matchKey
        // and is fetched with a plain GET.
        String resourcePath = makeSuggestPath(tenantId, targetTenantId, "tenants", sortType, matchKey);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(resourcePath, typeRef, ids);
    }

    /**
     * Get User EBO List
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getUserList(String tenantId, String targetTenantId, UserQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // Same pattern as getTenantList, but the "users" segment and a UserQueryBean select and
        // filter the user list.
        return getFkListSync(tenantId, targetTenantId, "users", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Suggest User EBO List
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestUserList(String tenantId, String targetTenantId, SortTypeEnum sortType, String matchKey, Ids ids) {
        // Suggestion counterpart of getUserList; matchKey goes into the path built by
        // makeSuggestPath, and the reply is parsed with the same Integer-valued list type.
        String resourcePath = makeSuggestPath(tenantId, targetTenantId, "users", sortType, matchKey);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(resourcePath, typeRef, ids);
    }

}// End Resource
