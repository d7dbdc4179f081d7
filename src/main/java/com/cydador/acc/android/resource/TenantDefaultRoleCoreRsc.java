/*
 * Client for tenant default-role entries on SdtRsc, keyed by defaultRoleOid. Besides single-entry
 * and paged execute and query calls, it adds two PUT actions: setAwebRoleCodeSync, which addresses
 * one entry and sends a separate argument object, and compareWithSystemMetaSync, which addresses
 * the resource as a whole and returns the reply as a String. The remaining methods come in get and
 * suggest pairs for application maps, management roles, application roles, applications and
 * tenants; the role and application lists use String values, while the application-map and tenant
 * lists use Integer values.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.AppQueryBean;
import com.cydador.acc.android.data.AppRoleQueryBean;
import com.cydador.acc.android.data.TenantAppMapQueryBean;
import com.cydador.acc.android.data.TenantDefaultRoleEbo;
import com.cydador.acc.android.data.TenantDefaultRoleQueryBean;
import com.cydador.acc.android.data.TenantDefaultRoleSetAwebRoleCodeArgData;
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

public class TenantDefaultRoleCoreRsc extends SdtRsc<TenantDefaultRoleEbo, TenantDefaultRoleQueryBean> {
    /**
     * The entity and query classes passed here tie the inherited machinery to default-role entries
     * and their query bean.
     */
    public TenantDefaultRoleCoreRsc(Context context) {
        super(context, TenantDefaultRoleEbo.class, TenantDefaultRoleQueryBean.class);
    }

    /**
     * Upper-casing with Locale.US gives the same system code whatever the device's default locale.
     */
    @Override
    protected String getSystemCode() {
        return context.getString(R.string.acc_service_name).toUpperCase(Locale.US);
    }

    /**
     * Both path hooks read string resources on every call, with no caching in this class.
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
     * A null entry yields an empty segment and a null defaultRoleOid falls back to 0;
     * defaultRoleOid 15 gives "15/", a null defaultRoleOid gives "0/".
     */
    @Override
    protected String pkToPath(TenantDefaultRoleEbo pk) {
        if(pk == null) return "";
        return new StringBuilder().append(pk.defaultRoleOid != null ? pk.defaultRoleOid : 0).append("/").toString();
    }

    /**
     * Passing the class object makes the inherited executeSync parse the reply as one
     * TenantDefaultRoleEbo rather than a Page.
     */
    public RestResult<TenantDefaultRoleEbo> executeForOneSync(String tenantId, String targetTenantId, String userId, TenantDefaultRoleQueryBean queryBean, Ids ids){
        return executeSync(tenantId, targetTenantId, userId, queryBean, TenantDefaultRoleEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<TenantDefaultRoleEbo> callback, String tenantId, String targetTenantId, String userId, TenantDefaultRoleQueryBean queryBean, Ids ids){
        return executeAsync(callback, tenantId, targetTenantId, userId, queryBean, TenantDefaultRoleEbo.class, ids);
    }

    /**
     * The TypeReference argument makes this call resolve to the inherited overload, not to this
     * five-argument method itself.
     */
    public RestResult<Page<TenantDefaultRoleEbo>> executeSync(String tenantId, String targetTenantId, String userId, TenantDefaultRoleQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference lets the parser build Page<TenantDefaultRoleEbo>.
        return executeSync(tenantId, targetTenantId, userId, queryBean, new TypeReference<Page<TenantDefaultRoleEbo>>(){}, ids);
    }

    /**
     * Asynchronous counterpart of the paged executeSync; the Page arrives through the callback and
     * the CallWrapper comes from the inherited executeAsync.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<TenantDefaultRoleEbo>> callback, String tenantId, String targetTenantId, String userId, TenantDefaultRoleQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, targetTenantId, userId, queryBean, new TypeReference<Page<TenantDefaultRoleEbo>>(){}, ids);
    }

    /**
     * Builds the same request as the paged executeSync, so either name gives the same result.
     */
    public RestResult<Page<TenantDefaultRoleEbo>> querySync(String tenantId, String targetTenantId, String userId, TenantDefaultRoleQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, targetTenantId, userId, queryBean, new TypeReference<Page<TenantDefaultRoleEbo>>(){}, ids);
    }

    /**
     * Same as queryAsync elsewhere: identical to the paged executeAsync.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<TenantDefaultRoleEbo>> callback, String tenantId, String targetTenantId, String userId, TenantDefaultRoleQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, targetTenantId, userId, queryBean, new TypeReference<Page<TenantDefaultRoleEbo>>(){}, ids);
    }

    /**
     * Two objects play different parts: ebo only supplies the key for the "setAwebRoleCode" path,
     * while data is the PUT body; the reply is parsed as the updated TenantDefaultRoleEbo.
     */
    public RestResult<TenantDefaultRoleEbo> setAwebRoleCodeSync(String tenantId, String targetTenantId, TenantDefaultRoleEbo ebo, TenantDefaultRoleSetAwebRoleCodeArgData data, Ids ids){
        String resourcePath = makeResourcePath(tenantId, targetTenantId, "setAwebRoleCode", ebo);
        return getOkHttpClient().put(resourcePath, data, TenantDefaultRoleEbo.class, ids);
    }

    /**
     * No entity is passed to makeResourcePath, so the path names the action alone; the PUT sends a
     * null body and the reply is read as a plain String.
     */
    public RestResult<String> compareWithSystemMetaSync(String tenantId, String targetTenantId, Ids ids){
        String resourcePath = makeResourcePath(tenantId, targetTenantId, "compareWithSystemMeta");
        return getOkHttpClient().put(resourcePath, null, String.class, ids);
    }

    /**
     * Retrieve Application List
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getAppMapList(String tenantId, String targetTenantId, TenantAppMapQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // "appMaps" selects the application-map list, filtered by a TenantAppMapQueryBean; its
        // values are Integers, unlike the other application and role lists here.
        return getFkListSync(tenantId, targetTenantId, "appMaps", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Suggest Application List
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestAppMapList(String tenantId, String targetTenantId, SortTypeEnum sortType, String matchKey, Ids ids) {
        // Suggestion form of getAppMapList, shaped only by sortType and matchKey and fetched with
        // a GET.
        String resourcePath = makeSuggestPath(tenantId, targetTenantId, "appMaps", sortType, matchKey);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(resourcePath, typeRef, ids);
    }

    /**
     * Retrieve management role Data List
     */
    public RestResult<List<LabelValueBean<String, String>>> getMgmtRoleList(String tenantId, String targetTenantId, AppRoleQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // getMgmtRoleList and getAppRoleList take the same AppRoleQueryBean type; only the
        // "mgmtRoles" or "appRoles" segment decides which list comes back. Values are Strings.
        return getFkListSync(tenantId, targetTenantId, "mgmtRoles", queryBean, sortType, new TypeReference<List<LabelValueBean<String, String>>>(){}, ids);
    }

    /**
     * Suggest management role Data List
     */
    public RestResult<List<LabelValueBean<String, String>>> suggestMgmtRoleList(String tenantId, String targetTenantId, SortTypeEnum sortType, String matchKey, Ids ids) {
        // Suggests management roles from matchKey; the list type must stay String-valued to match
        // getMgmtRoleList.
        String resourcePath = makeSuggestPath(tenantId, targetTenantId, "mgmtRoles", sortType, matchKey);
        TypeReference<List<LabelValueBean<String, String>>> typeRef = new TypeReference<List<LabelValueBean<String, String>>>() {
        };
        return getOkHttpClient().get(resourcePath, typeRef, ids);
    }

    /**
     * Retrieve application role Data List
     */
    public RestResult<List<LabelValueBean<String, String>>> getAppRoleList(String tenantId, String targetTenantId, AppRoleQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // Uses the "appRoles" segment with the same query bean type and String value type as the
        // management-role lookup.
        return getFkListSync(tenantId, targetTenantId, "appRoles", queryBean, sortType, new TypeReference<List<LabelValueBean<String, String>>>(){}, ids);
    }

    /**
     * Suggest application role Data List
     */
    public RestResult<List<LabelValueBean<String, String>>> suggestAppRoleList(String tenantId, String targetTenantId, SortTypeEnum sortType, String matchKey, Ids ids) {
        // Suggestion form of getAppRoleList, built from sortType and matchKey.
        String resourcePath = makeSuggestPath(tenantId, targetTenantId, "appRoles", sortType, matchKey);
        TypeReference<List<LabelValueBean<String, String>>> typeRef = new TypeReference<List<LabelValueBean<String, String>>>() {
        };
        return getOkHttpClient().get(resourcePath, typeRef, ids);
    }

    /**
     * Retrieve application code Data List
     */
    public RestResult<List<LabelValueBean<String, String>>> getAppList(String tenantId, String targetTenantId, AppQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // The "apps" segment returns application entries with String values, filtered by an
        // AppQueryBean.
        return getFkListSync(tenantId, targetTenantId, "apps", queryBean, sortType, new TypeReference<List<LabelValueBean<String, String>>>(){}, ids);
    }

    /**
     * Suggest application code Data List
     */
    public RestResult<List<LabelValueBean<String, String>>> suggestAppList(String tenantId, String targetTenantId, SortTypeEnum sortType, String matchKey, Ids ids) {
        // Suggestion form of getAppList; the reply is parsed as a String-valued label list.
        String resourcePath = makeSuggestPath(tenantId, targetTenantId, "apps", sortType, matchKey);
        TypeReference<List<LabelValueBean<String, String>>> typeRef = new TypeReference<List<LabelValueBean<String, String>>>() {
        };
        return getOkHttpClient().get(resourcePath, typeRef, ids);
    }

    /**
     * Get Tenant EBO List
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getTenantList(String tenantId, String targetTenantId, TenantQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // Tenant lookup with an Integer value type, the same as the tenant lookups in the other
        // resources.
        return getFkListSync(tenantId, targetTenantId, "tenants", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Suggest Tenant EBO List
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestTenantList(String tenantId, String targetTenantId, SortTypeEnum sortType, String matchKey, Ids ids) {
        // Suggestion form of getTenantList; only sortType and matchKey reach the path, and the
        // reply is read with a GET.
        String resourcePath = makeSuggestPath(tenantId, targetTenantId, "tenants", sortType, matchKey);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(resourcePath, typeRef, ids);
    }

}// End Resource
