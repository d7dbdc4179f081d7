/*
 * Client for a remote tenant app log resource, built on the inherited SdtRsc request helpers. The
 * overridden getters supply the service name and paths from string resources, and pkToPath turns
 * an entity's logOid into a path segment. Each public method picks a path or response type and
 * hands off to an inherited helper or to the shared OkHttp client. Queries come in sync and async
 * pairs; the async ones take an OkHttpApiCallback and return a CallWrapper at once. Foreign-key
 * lookups return label/value lists for create users, app maps and tenants.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.TenantAppLogCreateLogArgData;
import com.cydador.acc.android.data.TenantAppLogEbo;
import com.cydador.acc.android.data.TenantAppLogQueryBean;
import com.cydador.acc.android.data.TenantAppMapQueryBean;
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

/**
 * The generic arguments fix TenantAppLogEbo and TenantAppLogQueryBean as the types every inherited
 * helper call below works with; the Class objects passed to super must match them.
 */
public class TenantAppLogCoreRsc extends SdtRsc<TenantAppLogEbo, TenantAppLogQueryBean> {
    public TenantAppLogCoreRsc(Context context) {
        super(context, TenantAppLogEbo.class, TenantAppLogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing independent of the device language, so a locale with
        // its own casing rules, such as Turkish with its dotted i, cannot change the code
        // returned.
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
    
    @Override
    protected String pkToPath(TenantAppLogEbo ebo) {
        // A null entity yields an empty segment rather than throwing.
        if(null==ebo) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // A missing logOid is written as 0, so logOid 42 gives "42/" and an entity without a key
        // gives "0/"; the value is written through intValue().
        sb.append(null==ebo.logOid?0:ebo.logOid.intValue());
        sb.append("/");
        return sb.toString();
    }

    /* =======================
     * [Constructor] 以上建構子
     * =======================
     * [Property Group] 以下property樣板方法
     * ======================= */

    /* =======================
     * [Property Group] 以上property樣板方法
     * =======================
     * [Save Command] 以下儲存對應樣板方法
     * ======================= */
    
    /* =======================
     * [Save Command] 以上儲存對應樣板方法
     * =======================
     * [Delete Command] 以下刪除對應樣板方法
     * ======================= */

    /* =======================
     * [Delete Command] 以上刪除對應樣板方法
     * =======================
     * [Get Command] 以下提取單一資料對應樣板方法
     * ======================= */
    
    /**
     * get one by query bean, return manyOne
     * @param query
     * @return
     */
    public RestResult<TenantAppLogEbo> executeForOneSync(String systemCode, String serviceKey, String sessionToken, TenantAppLogQueryBean query, Ids ids) {
        // Passing the entity Class rather than a TypeReference makes the inherited executeSync
        // read the reply as one TenantAppLogEbo instead of a Page.
        return executeSync(systemCode, serviceKey, sessionToken, query, TenantAppLogEbo.class, ids);
    }
    
    /**
     * async get one by query bean, return manyOne
     * @param callback
     * @param query
     * @return
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<TenantAppLogEbo> callback, String systemCode, String serviceKey, String sessionToken, TenantAppLogQueryBean query, Ids ids) {
        // Async twin of executeForOneSync: it returns a CallWrapper immediately, and the single
        // TenantAppLogEbo arrives through the callback.
        return executeAsync(callback, systemCode, serviceKey, sessionToken, query, TenantAppLogEbo.class, ids);
    }
    
    /* =======================
     * [Get Command] 以上提取單一資料對應樣板方法
     * =======================
     * [List Command] 以下列表對應樣板方法
     * ======================= */
    
    /**
     * @param query
     * @return
     */
    public RestResult<Page<TenantAppLogEbo>> executeSync(String systemCode, String serviceKey, String sessionToken, TenantAppLogQueryBean query, Ids ids) {
        // The anonymous TypeReference subclass keeps the full generic type Page<TenantAppLogEbo>
        // at runtime for Jackson, which a plain Class literal cannot express because of erasure.
        return executeSync(systemCode, serviceKey, sessionToken, query, new TypeReference<Page<TenantAppLogEbo>>() {}, ids);
    }
    
    /**
     * @param callback
     * @param query
     * @return
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<TenantAppLogEbo>> callback, String systemCode, String serviceKey, String sessionToken, TenantAppLogQueryBean query, Ids ids) {
        // Async form of the paged query; the Page reaches the callback, and the returned
        // CallWrapper is the caller's handle on the pending request.
        return executeAsync(callback, systemCode, serviceKey, sessionToken, query, new TypeReference<Page<TenantAppLogEbo>>() {}, ids);
    }
    
    /**
     * @param query
     * @return
     */
    public RestResult<Page<TenantAppLogEbo>> querySync(String systemCode, String serviceKey, String sessionToken, TenantAppLogQueryBean query, Ids ids) {
        // Delegates exactly like executeSync above with the same result type, so the two names are
        // interchangeable.
        return executeSync(systemCode, serviceKey, sessionToken, query, new TypeReference<Page<TenantAppLogEbo>>() {}, ids);
    }
    
    /**
     * @param callback
     * @param query
     * @return
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<TenantAppLogEbo>> callback, String systemCode, String serviceKey, String sessionToken, TenantAppLogQueryBean query, Ids ids) {
        // Same call as executeAsync above, offered under the query name.
        return executeAsync(callback, systemCode, serviceKey, sessionToken, query, new TypeReference<Page<TenantAppLogEbo>>() {}, ids);
    }

    /* =======================
     * [List Command] 以上列表對應樣板方法
     * =======================
     * [Auth Command] 以下權限對應樣板方法
     * ======================= */
    
    /* =======================
     * [Auth Command] 以上權限對應樣板方法
     * =======================
     * [Method Command] 以下自定義方法樣板方法
     * ======================= */
    
    public RestResult<Void> createLogSync(String systemCode, String serviceKey, TenantAppLogCreateLogArgData args, Ids ids) {
        // Unlike the query methods, this takes no session token; the path is built only from the
        // system code, service key and the createLog method name.
        String path = makeResourcePath(systemCode, serviceKey, "createLog");
        // Sends args as the PUT body; the reply is mapped to Void, so callers get only the
        // RestResult wrapper and no entity.
        return getOkHttpClient().put(path, args, Void.class, ids);
    }

    /* =======================
     * [Method Command] 以上自定義方法樣板方法
     * =======================
     * [Owner Property] 以下Owner property樣板方法
     * ======================= */
    
    /**
     * @param userQuery
     * @return
     * @throws Exception
     */
    public RestResult<List<LabelValueBean<String, Integer>>>  getCreateUserList(String systemCode, String serviceKey, UserQueryBean userQuery, SortTypeEnum keySortType, Ids ids) throws Exception {
        // Fetches create-user choices through the inherited foreign-key list helper under the
        // createUsers relation, filtered by userQuery and ordered by keySortType; labels are
        // strings and values integers.
        return getFkListSync(systemCode, serviceKey, "createUsers", userQuery, keySortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }
    
    /**
     * suggestion api call
     * @param keyword
     * @return
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestCreateUserList(String systemCode, String serviceKey, SortTypeEnum keySortType, String keyword, Ids ids) {
        // Suggestion lookups build their own path from the relation name, sort order and keyword,
        // then issue a plain GET instead of going through getFkListSync.
        String path = makeSuggestPath(systemCode, serviceKey, "createUsers", keySortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    
    /**
     * @param appMapQuery
     * @return
     * @throws Exception
     */
    public RestResult<List<LabelValueBean<String, Integer>>>  getAppMapList(String systemCode, String serviceKey, TenantAppMapQueryBean appMapQuery, SortTypeEnum keySortType, Ids ids) throws Exception {
        // Same pattern as getCreateUserList, for the appMaps relation filtered by a
        // TenantAppMapQueryBean.
        return getFkListSync(systemCode, serviceKey, "appMaps", appMapQuery, keySortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }
    
    /**
     * suggestion api call
     * @param keyword
     * @return
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestAppMapList(String systemCode, String serviceKey, SortTypeEnum keySortType, String keyword, Ids ids) {
        // Keyword suggestions for the appMaps relation, using the same path-and-GET scheme as
        // suggestCreateUserList.
        String path = makeSuggestPath(systemCode, serviceKey, "appMaps", keySortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    
    /**
     * @param tenantQuery
     * @return
     * @throws Exception
     */
    public RestResult<List<LabelValueBean<String, Integer>>>  getTenantList(String systemCode, String serviceKey, TenantQueryBean tenantQuery, SortTypeEnum keySortType, Ids ids) throws Exception {
        // Tenant choices under the tenants relation, with Integer values like the other two lists
        // in this class.
        return getFkListSync(systemCode, serviceKey, "tenants", tenantQuery, keySortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }
    
    /**
     * suggestion api call
     * @param keyword
     * @return
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestTenantList(String systemCode, String serviceKey, SortTypeEnum keySortType, String keyword, Ids ids) {
        // Keyword suggestions for tenants, built the same way as the other suggest methods.
        String path = makeSuggestPath(systemCode, serviceKey, "tenants", keySortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    
    /* =======================
     * [Owner Property] 以上Owner property樣板方法
     * =======================
     */
}
