/*
 * Client for tenant category-map entries, built on SdtRsc with TenantCatMapEbo and its query bean.
 * Configuration hooks read the service name and paths from Android string resources, and pkToPath
 * keys an entry by mapOid. Single-entry and paged calls hand their arguments to inherited execute
 * overloads, while the category and tenant lookups fetch label-value lists through inherited path
 * helpers and the OkHttp client. The class declares no fields, so all state it uses lives in
 * SdtRsc.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.CategoryQueryBean;
import com.cydador.acc.android.data.TenantCatMapEbo;
import com.cydador.acc.android.data.TenantCatMapQueryBean;
import com.cydador.acc.android.data.TenantQueryBean;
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

public class TenantCatMapCoreRsc extends SdtRsc<TenantCatMapEbo, TenantCatMapQueryBean> {
    /**
     * The entity and query classes given here are the only per-type information the base receives
     * from this class apart from the overrides below.
     */
    public TenantCatMapCoreRsc(Context context) {
        super(context, TenantCatMapEbo.class, TenantCatMapQueryBean.class);
    }

    /**
     * Locale.US makes the upper-casing independent of the device locale, so the same service name
     * always yields the same code.
     */
    @Override
    protected String getSystemCode() {
        return context.getString(R.string.acc_service_name).toUpperCase(Locale.US);
    }

    /**
     * Both path hooks read string resources each time they are called, so they reflect the
     * resources in effect at that moment.
     */
    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.acc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.acc_service_dweb_context_path);
    }

    /**
     * A null entry gives an empty segment and a null mapOid becomes 0; mapOid 7 gives "7/", a null
     * mapOid gives "0/".
     */
    @Override
    protected String pkToPath(TenantCatMapEbo pk) {
        if(pk == null) return "";
        return new StringBuilder().append(pk.mapOid != null ? pk.mapOid : 0).append("/").toString();
    }

    /**
     * Passing TenantCatMapEbo.class rather than a TypeReference makes the inherited executeSync
     * parse one entry instead of a page.
     */
    public RestResult<TenantCatMapEbo> executeForOneSync(String tenantId, String targetTenantId, String userId, TenantCatMapQueryBean queryBean, Ids ids){
        return executeSync(tenantId, targetTenantId, userId, queryBean, TenantCatMapEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<TenantCatMapEbo> callback, String tenantId, String targetTenantId, String userId, TenantCatMapQueryBean queryBean, Ids ids){
        return executeAsync(callback, tenantId, targetTenantId, userId, queryBean, TenantCatMapEbo.class, ids);
    }

    /**
     * The TypeReference argument routes this call to the inherited overload rather than back to
     * this method, and its anonymous subclass keeps the Page element type at runtime.
     */
    public RestResult<Page<TenantCatMapEbo>> executeSync(String tenantId, String targetTenantId, String userId, TenantCatMapQueryBean queryBean, Ids ids) {
        return (RestResult<Page<TenantCatMapEbo>>)executeSync(tenantId, targetTenantId, userId, queryBean, new TypeReference<Page<TenantCatMapEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<TenantCatMapEbo>> callback, String tenantId, String targetTenantId, String userId, TenantCatMapQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, targetTenantId, userId, queryBean, new TypeReference<Page<TenantCatMapEbo>>(){}, ids);
    }

    /**
     * Identical request to the paged executeSync above; both return the same Page type.
     */
    public RestResult<Page<TenantCatMapEbo>> querySync(String tenantId, String targetTenantId, String userId, TenantCatMapQueryBean queryBean, Ids ids) {
        return (RestResult<Page<TenantCatMapEbo>>)executeSync(tenantId, targetTenantId, userId, queryBean, new TypeReference<Page<TenantCatMapEbo>>(){}, ids);
    }

    /**
     * Asynchronous form of querySync; the parsed Page is delivered to the callback and the
     * CallWrapper comes from the inherited executeAsync.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<TenantCatMapEbo>> callback, String tenantId, String targetTenantId, String userId, TenantCatMapQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, targetTenantId, userId, queryBean, new TypeReference<Page<TenantCatMapEbo>>(){}, ids);
    }

    /**
     * Get Category EBO List
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getCategoryList(String tenantId, String targetTenantId, CategoryQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // The "categorys" segment is passed as written; changing its spelling changes the
        // requested path. Filtering comes from the CategoryQueryBean and ordering from sortType.
        return getFkListSync(tenantId, targetTenantId, "categorys", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Suggest Category EBO List
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestCategoryList(String tenantId, String targetTenantId, SortTypeEnum sortType, String matchKey, Ids ids) {
        // Only sortType and matchKey shape the suggestion path; no query bean is sent, and the
        // reply is read with a GET into an Integer-valued label list.
        String resourcePath = makeSuggestPath(tenantId, targetTenantId, "categorys", sortType, matchKey);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(resourcePath, typeRef, ids);
    }

    /**
     * Get Tenant EBO List
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getTenantList(String tenantId, String targetTenantId, TenantQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // Same tenant lookup as in the other resources: "tenants" segment, TenantQueryBean filter,
        // Integer values.
        return getFkListSync(tenantId, targetTenantId, "tenants", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Suggest Tenant EBO List
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestTenantList(String tenantId, String targetTenantId, SortTypeEnum sortType, String matchKey, Ids ids) {
        // Suggestion form of getTenantList, built from sortType and matchKey alone.
        String resourcePath = makeSuggestPath(tenantId, targetTenantId, "tenants", sortType, matchKey);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(resourcePath, typeRef, ids);
    }

}// End Resource
