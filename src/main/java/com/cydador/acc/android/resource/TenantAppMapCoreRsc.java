/*
 * Client for a remote tenant-to-app mapping resource that follows the same SdtRsc pattern as the
 * log client. String resources give the service name and paths, pkToPath turns mapOid into a path
 * segment, and queries come in sync and async pairs. Most of the code is remote commands, all sent
 * as PUT on the shared OkHttp client. Commands taking an ArgData object build the path from the
 * method name alone and send the args. Commands taking a TenantAppMapEbo also pass that entity to
 * makeResourcePath and send it as the body, getting a TenantAppMapEbo back. Foreign-key lookups
 * list apps and tenants.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.AppQueryBean;
import com.cydador.acc.android.data.TenantAppMapAddArgData;
import com.cydador.acc.android.data.TenantAppMapCreateDefaultForAllArgData;
import com.cydador.acc.android.data.TenantAppMapEbo;
import com.cydador.acc.android.data.TenantAppMapEnableAppsArgData;
import com.cydador.acc.android.data.TenantAppMapEnableTenantAppArgData;
import com.cydador.acc.android.data.TenantAppMapForceRetrySchemaByAppKeyArgData;
import com.cydador.acc.android.data.TenantAppMapMarkUndeleteByAppKeyArgData;
import com.cydador.acc.android.data.TenantAppMapNotifySucceedByAppKeyArgData;
import com.cydador.acc.android.data.TenantAppMapQueryBean;
import com.cydador.acc.android.data.TenantAppMapStaticInitDbArgData;
import com.cydador.acc.android.data.TenantAppMapUninstallTenantAppArgData;
import com.cydador.acc.android.data.TenantAppMapUserCreateArgData;
import com.cydador.acc.android.data.TenantAppMapUserCreateByTidArgData;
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

/**
 * The generic arguments fix TenantAppMapEbo and TenantAppMapQueryBean as the types the inherited
 * helpers work with; the Class objects passed to super must match them.
 */
public class TenantAppMapCoreRsc extends SdtRsc<TenantAppMapEbo, TenantAppMapQueryBean> {
    public TenantAppMapCoreRsc(Context context) {
        super(context, TenantAppMapEbo.class, TenantAppMapQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US makes the upper-cased system code independent of the device language; under a
        // Turkish locale, for example, i would otherwise upper-case to a dotted capital.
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
    protected String pkToPath(TenantAppMapEbo ebo) {
        // A null entity yields an empty segment rather than throwing.
        if(null==ebo) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // A null mapOid is written as 0, so mapOid 7 gives "7/" and a key-less entity gives "0/";
        // the value goes through intValue().
        sb.append(null==ebo.mapOid?0:ebo.mapOid.intValue());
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
    public RestResult<TenantAppMapEbo> executeForOneSync(String systemCode, String serviceKey, String sessionToken, TenantAppMapQueryBean query, Ids ids) {
        // Passing the entity Class means the reply is read as a single TenantAppMapEbo, not as a
        // page.
        return executeSync(systemCode, serviceKey, sessionToken, query, TenantAppMapEbo.class, ids);
    }
    
    /**
     * async get one by query bean, return manyOne
     * @param callback
     * @param query
     * @return
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<TenantAppMapEbo> callback, String systemCode, String serviceKey, String sessionToken, TenantAppMapQueryBean query, Ids ids) {
        // Async single-entity fetch; the result goes to the callback, and the CallWrapper is the
        // handle on the pending request.
        return executeAsync(callback, systemCode, serviceKey, sessionToken, query, TenantAppMapEbo.class, ids);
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
    public RestResult<Page<TenantAppMapEbo>> executeSync(String systemCode, String serviceKey, String sessionToken, TenantAppMapQueryBean query, Ids ids) {
        // The TypeReference subclass carries Page<TenantAppMapEbo> past erasure, so Jackson can
        // build the page with typed entities.
        return executeSync(systemCode, serviceKey, sessionToken, query, new TypeReference<Page<TenantAppMapEbo>>() {}, ids);
    }
    
    /**
     * @param callback
     * @param query
     * @return
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<TenantAppMapEbo>> callback, String systemCode, String serviceKey, String sessionToken, TenantAppMapQueryBean query, Ids ids) {
        // Async paged query; the Page is delivered to the callback rather than returned.
        return executeAsync(callback, systemCode, serviceKey, sessionToken, query, new TypeReference<Page<TenantAppMapEbo>>() {}, ids);
    }
    
    /**
     * @param query
     * @return
     */
    public RestResult<Page<TenantAppMapEbo>> querySync(String systemCode, String serviceKey, String sessionToken, TenantAppMapQueryBean query, Ids ids) {
        // Delegates exactly like executeSync above with the same result type, so the two names are
        // interchangeable.
        return executeSync(systemCode, serviceKey, sessionToken, query, new TypeReference<Page<TenantAppMapEbo>>() {}, ids);
    }
    
    /**
     * @param callback
     * @param query
     * @return
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<TenantAppMapEbo>> callback, String systemCode, String serviceKey, String sessionToken, TenantAppMapQueryBean query, Ids ids) {
        // Same call as executeAsync above, offered under the query name.
        return executeAsync(callback, systemCode, serviceKey, sessionToken, query, new TypeReference<Page<TenantAppMapEbo>>() {}, ids);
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
    
    public RestResult<TenantAppMapEbo> userCreateSync(String systemCode, String serviceKey, TenantAppMapUserCreateArgData args, Ids ids) {
        // Arg-based command: the path comes from the method name only, with no entity key, and no
        // session token is taken.
        String path = makeResourcePath(systemCode, serviceKey, "userCreate");
        // Unlike most arg-based commands here, the reply is read as a TenantAppMapEbo rather than
        // Void.
        return getOkHttpClient().put(path, args, TenantAppMapEbo.class, ids);
    }

    /**
     * Same shape as userCreateSync, with its own method name and argument type, and it also
     * returns a TenantAppMapEbo.
     */
    public RestResult<TenantAppMapEbo> userCreateByTidSync(String systemCode, String serviceKey, TenantAppMapUserCreateByTidArgData args, Ids ids) {
        String path = makeResourcePath(systemCode, serviceKey, "userCreateByTid");
        return getOkHttpClient().put(path, args, TenantAppMapEbo.class, ids);
    }

    /**
     * Arg-based command whose reply is mapped to Void; every by-app-key command in this class
     * takes an args object rather than an entity.
     */
    public RestResult<Void> forceRetrySchemaByAppKeySync(String systemCode, String serviceKey, TenantAppMapForceRetrySchemaByAppKeyArgData args, Ids ids) {
        String path = makeResourcePath(systemCode, serviceKey, "forceRetrySchemaByAppKey");
        return getOkHttpClient().put(path, args, Void.class, ids);
    }

    /**
     * Entity-based command: the ebo goes both to the path builder and into the PUT body, and the
     * reply is read back as a TenantAppMapEbo. The schema, notify, mark, initDb, enableApp and
     * disableApp commands that take an entity follow this same shape with a different method name.
     */
    public RestResult<TenantAppMapEbo> retrySchemaSync(String systemCode, String serviceKey, TenantAppMapEbo ebo, Ids ids) {
        String path = makeResourcePath(systemCode, serviceKey, "retrySchema", ebo);
        return getOkHttpClient().put(path, ebo, TenantAppMapEbo.class, ids);
    }

    /**
     * Entity-based command, shaped like retrySchemaSync, under the schemaSucceed method name.
     */
    public RestResult<TenantAppMapEbo> schemaSucceedSync(String systemCode, String serviceKey, TenantAppMapEbo ebo, Ids ids) {
        String path = makeResourcePath(systemCode, serviceKey, "schemaSucceed", ebo);
        return getOkHttpClient().put(path, ebo, TenantAppMapEbo.class, ids);
    }

    /**
     * Entity-based command, shaped like retrySchemaSync, under the schemaFail method name.
     */
    public RestResult<TenantAppMapEbo> schemaFailSync(String systemCode, String serviceKey, TenantAppMapEbo ebo, Ids ids) {
        String path = makeResourcePath(systemCode, serviceKey, "schemaFail", ebo);
        return getOkHttpClient().put(path, ebo, TenantAppMapEbo.class, ids);
    }

    /**
     * Arg-based counterpart of notifySucceedSync below: it takes its own args object instead of an
     * entity, and the reply is mapped to Void.
     */
    public RestResult<Void> notifySucceedByAppKeySync(String systemCode, String serviceKey, TenantAppMapNotifySucceedByAppKeyArgData args, Ids ids) {
        String path = makeResourcePath(systemCode, serviceKey, "notifySucceedByAppKey");
        return getOkHttpClient().put(path, args, Void.class, ids);
    }

    /**
     * Entity-based command; the ebo is both the path input and the body.
     */
    public RestResult<TenantAppMapEbo> notifySucceedSync(String systemCode, String serviceKey, TenantAppMapEbo ebo, Ids ids) {
        String path = makeResourcePath(systemCode, serviceKey, "notifySucceed", ebo);
        return getOkHttpClient().put(path, ebo, TenantAppMapEbo.class, ids);
    }

    /**
     * Entity-based command; the ebo is both the path input and the body.
     */
    public RestResult<TenantAppMapEbo> notifyFailSync(String systemCode, String serviceKey, TenantAppMapEbo ebo, Ids ids) {
        String path = makeResourcePath(systemCode, serviceKey, "notifyFail", ebo);
        return getOkHttpClient().put(path, ebo, TenantAppMapEbo.class, ids);
    }

    /**
     * Entity-based command; it sends the whole entity and returns a TenantAppMapEbo.
     */
    public RestResult<TenantAppMapEbo> markDeleteSync(String systemCode, String serviceKey, TenantAppMapEbo ebo, Ids ids) {
        String path = makeResourcePath(systemCode, serviceKey, "markDelete", ebo);
        return getOkHttpClient().put(path, ebo, TenantAppMapEbo.class, ids);
    }

    /**
     * Entity-based command; it sends the whole entity and returns a TenantAppMapEbo.
     */
    public RestResult<TenantAppMapEbo> markUndeleteSync(String systemCode, String serviceKey, TenantAppMapEbo ebo, Ids ids) {
        String path = makeResourcePath(systemCode, serviceKey, "markUndelete", ebo);
        return getOkHttpClient().put(path, ebo, TenantAppMapEbo.class, ids);
    }

    /**
     * Arg-based, unlike markUndeleteSync just above, and its reply is mapped to Void instead of an
     * entity.
     */
    public RestResult<Void> markUndeleteByAppKeySync(String systemCode, String serviceKey, TenantAppMapMarkUndeleteByAppKeyArgData args, Ids ids) {
        String path = makeResourcePath(systemCode, serviceKey, "markUndeleteByAppKey");
        return getOkHttpClient().put(path, args, Void.class, ids);
    }

    /**
     * Arg-based command with a Void reply.
     */
    public RestResult<Void> uninstallTenantAppSync(String systemCode, String serviceKey, TenantAppMapUninstallTenantAppArgData args, Ids ids) {
        String path = makeResourcePath(systemCode, serviceKey, "uninstallTenantApp");
        return getOkHttpClient().put(path, args, Void.class, ids);
    }

    /**
     * Entity-based initDb; compare staticInitDbSync below, which takes args instead of an entity.
     */
    public RestResult<TenantAppMapEbo> initDbSync(String systemCode, String serviceKey, TenantAppMapEbo ebo, Ids ids) {
        String path = makeResourcePath(systemCode, serviceKey, "initDb", ebo);
        return getOkHttpClient().put(path, ebo, TenantAppMapEbo.class, ids);
    }

    /**
     * The only command in this class whose reply is read as a Boolean.
     */
    public RestResult<Boolean> staticInitDbSync(String systemCode, String serviceKey, TenantAppMapStaticInitDbArgData args, Ids ids) {
        String path = makeResourcePath(systemCode, serviceKey, "staticInitDb");
        return getOkHttpClient().put(path, args, Boolean.class, ids);
    }

    /**
     * Arg-based with a Void reply; enableTenantApp and enableApps take args, while enableApp and
     * disableApp below take an entity.
     */
    public RestResult<Void> enableTenantAppSync(String systemCode, String serviceKey, TenantAppMapEnableTenantAppArgData args, Ids ids) {
        String path = makeResourcePath(systemCode, serviceKey, "enableTenantApp");
        return getOkHttpClient().put(path, args, Void.class, ids);
    }

    /**
     * Arg-based with a Void reply.
     */
    public RestResult<Void> enableAppsSync(String systemCode, String serviceKey, TenantAppMapEnableAppsArgData args, Ids ids) {
        String path = makeResourcePath(systemCode, serviceKey, "enableApps");
        return getOkHttpClient().put(path, args, Void.class, ids);
    }

    /**
     * Entity-based command; the ebo is both the path input and the body, and a TenantAppMapEbo
     * comes back.
     */
    public RestResult<TenantAppMapEbo> enableAppSync(String systemCode, String serviceKey, TenantAppMapEbo ebo, Ids ids) {
        String path = makeResourcePath(systemCode, serviceKey, "enableApp", ebo);
        return getOkHttpClient().put(path, ebo, TenantAppMapEbo.class, ids);
    }

    /**
     * Entity-based command; the ebo is both the path input and the body, and a TenantAppMapEbo
     * comes back.
     */
    public RestResult<TenantAppMapEbo> disableAppSync(String systemCode, String serviceKey, TenantAppMapEbo ebo, Ids ids) {
        String path = makeResourcePath(systemCode, serviceKey, "disableApp", ebo);
        return getOkHttpClient().put(path, ebo, TenantAppMapEbo.class, ids);
    }

    /**
     * Arg-based with a Void reply.
     */
    public RestResult<Void> createDefaultForAllSync(String systemCode, String serviceKey, TenantAppMapCreateDefaultForAllArgData args, Ids ids) {
        String path = makeResourcePath(systemCode, serviceKey, "createDefaultForAll");
        return getOkHttpClient().put(path, args, Void.class, ids);
    }

    /**
     * Arg-based with a Void reply; the path uses the plain method name add.
     */
    public RestResult<Void> addSync(String systemCode, String serviceKey, TenantAppMapAddArgData args, Ids ids) {
        String path = makeResourcePath(systemCode, serviceKey, "add");
        return getOkHttpClient().put(path, args, Void.class, ids);
    }

    /* =======================
     * [Method Command] 以上自定義方法樣板方法
     * =======================
     * [Owner Property] 以下Owner property樣板方法
     * ======================= */
    
    /**
     * @param appQuery
     * @return
     * @throws Exception 
     */
    public RestResult<List<LabelValueBean<String, String>>>  getAppList(String systemCode, String serviceKey, AppQueryBean appQuery, SortTypeEnum keySortType, Ids ids) throws Exception {
        // Fetches app choices through the inherited foreign-key list helper under the apps
        // relation; values are typed String here, unlike the Integer values of the tenant list.
        return getFkListSync(systemCode, serviceKey, "apps", appQuery, keySortType, new TypeReference<List<LabelValueBean<String, String>>>() {}, ids);
    }
    
    /**
     * suggestion api call
     * @param keyword
     * @return
     */
    public RestResult<List<LabelValueBean<String, String>>> suggestAppList(String systemCode, String serviceKey, SortTypeEnum keySortType, String keyword, Ids ids) {
        // The suggestion path is built from the relation name, sort order and keyword, then
        // fetched with a plain GET on the shared client instead of getFkListSync.
        String path = makeSuggestPath(systemCode, serviceKey, "apps", keySortType, keyword);
        TypeReference<List<LabelValueBean<String, String>>> typeReference = new TypeReference<List<LabelValueBean<String, String>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    
    /**
     * @param tenantQuery
     * @return
     * @throws Exception 
     */
    public RestResult<List<LabelValueBean<String, Integer>>>  getTenantList(String systemCode, String serviceKey, TenantQueryBean tenantQuery, SortTypeEnum keySortType, Ids ids) throws Exception {
        // Tenant choices under the tenants relation, filtered by tenantQuery and ordered by
        // keySortType, with Integer values.
        return getFkListSync(systemCode, serviceKey, "tenants", tenantQuery, keySortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }
    
    /**
     * suggestion api call
     * @param keyword
     * @return
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestTenantList(String systemCode, String serviceKey, SortTypeEnum keySortType, String keyword, Ids ids) {
        // Keyword suggestions for tenants, built the same way as suggestAppList.
        String path = makeSuggestPath(systemCode, serviceKey, "tenants", keySortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    
    /* =======================
     * [Owner Property] 以上Owner property樣板方法
     * =======================
     */
}
