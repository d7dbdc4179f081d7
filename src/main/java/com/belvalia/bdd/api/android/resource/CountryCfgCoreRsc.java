/*
 * REST resource for country configuration records on SdtRsc, keyed by cfgOid. Besides the generic
 * execute and query calls, it sends named actions as PUT requests. For each action,
 * makeResourcePath builds a path from zone, login user and action name, and getOkHttpClient().put
 * sends the body. The reply is then decoded into the given class or TypeReference. Actions that
 * take an entity also pass it to makeResourcePath; the two all-users actions and
 * createAllDefaultBizGrps do not.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.CountryCfgCleanupAllIdleUsersArgData;
import com.belvalia.bdd.api.android.data.CountryCfgCleanupIdleUsersArgData;
import com.belvalia.bdd.api.android.data.CountryCfgEbo;
import com.belvalia.bdd.api.android.data.CountryCfgGetAllIdleUsersArgData;
import com.belvalia.bdd.api.android.data.CountryCfgGetIdleUsersArgData;
import com.belvalia.bdd.api.android.data.CountryCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

public class CountryCfgCoreRsc extends SdtRsc<CountryCfgEbo, CountryCfgQueryBean> {

    public CountryCfgCoreRsc(Context context) {
        super(context, CountryCfgEbo.class, CountryCfgQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US makes uppercasing independent of the device locale, so the code is the same on
        // every phone.
        return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
    }
    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdd_rest_dweb_path);
    }
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdd_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(CountryCfgEbo ebo) {
        // A null entity produces an empty key segment.
        if(ebo == null) {
            return "";
        }
        // A null cfgOid is written as 0: cfgOid 15 gives "15/", null gives "0/".
        return ""+(ebo.cfgOid != null ? ebo.cfgOid:0)+"/";
    }

    public RestResult<CountryCfgEbo> executeForOneSync(String appId, String targetEntity, String method, CountryCfgQueryBean queryBean, Ids ids) {
        // The class literal selects the inherited overload that decodes one CountryCfgEbo instead
        // of a page.
        return executeSync(appId, targetEntity, method, queryBean, CountryCfgEbo.class, ids);            
    }
    public CallWrapper executeForOneAsync(OkHttpApiCallback<CountryCfgEbo> apiCallback, String appId, String targetEntity, String method, CountryCfgQueryBean queryBean, Ids ids) {
        return executeAsync(apiCallback, appId, targetEntity, method, queryBean, CountryCfgEbo.class, ids);            
    }
    public RestResult<Page<CountryCfgEbo>> executeSync(String appId, String targetEntity, String method, CountryCfgQueryBean queryBean, Ids ids) {
        // The TypeReference subclass carries Page<CountryCfgEbo> so Jackson can decode a typed
        // page.
        return executeSync(appId, targetEntity, method, queryBean, new TypeReference<Page<CountryCfgEbo>>() {}, ids);            
    }
    public CallWrapper executeAsync(OkHttpApiCallback<Page<CountryCfgEbo>> apiCallback, String appId, String targetEntity, String method, CountryCfgQueryBean queryBean, Ids ids) {
        return executeAsync(apiCallback, appId, targetEntity, method, queryBean, new TypeReference<Page<CountryCfgEbo>>() {}, ids);            
    }
    public RestResult<Page<CountryCfgEbo>> querySync(String appId, String targetEntity, String method, CountryCfgQueryBean queryBean, Ids ids) {
        // Same inherited call as the paged executeSync above.
        return executeSync(appId, targetEntity, method, queryBean, new TypeReference<Page<CountryCfgEbo>>() {}, ids);            
    }
    public CallWrapper queryAsync(OkHttpApiCallback<Page<CountryCfgEbo>> apiCallback, String appId, String targetEntity, String method, CountryCfgQueryBean queryBean, Ids ids) {
        return executeAsync(apiCallback, appId, targetEntity, method, queryBean, new TypeReference<Page<CountryCfgEbo>>() {}, ids);            
    }
    
    /**
     * The entity is both passed to makeResourcePath and sent as the PUT body, and the reply
     * decodes to one CountryCfgEbo.
     */
    public RestResult<CountryCfgEbo> createDefaultDemoDomainSync(String zoneId, String loginUserId, CountryCfgEbo ebo, Ids ids) {
        String resourcePath = makeResourcePath(zoneId, loginUserId, "createDefaultDemoDomain", ebo);
        return getOkHttpClient().put(resourcePath, ebo, CountryCfgEbo.class, ids);
    }
    /**
     * No entity and a null body are sent, so only the path names the action; Void.class means no
     * response value is read.
     */
    public RestResult<Void> createAllDefaultBizGrpsSync(String zoneId, String loginUserId, Ids ids) {
        String resourcePath = makeResourcePath(zoneId, loginUserId, "createAllDefaultBizGrps");
        return getOkHttpClient().put(resourcePath, null, Void.class, ids);
    }
    /**
     * No entity is given to makeResourcePath here; the TypeReference lets Jackson decode a map
     * from string keys to lists of strings.
     */
    public RestResult<Map<String,List<String>>> getAllIdleUsersSync(String zoneId, String loginUserId, CountryCfgGetAllIdleUsersArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(zoneId, loginUserId, "getAllIdleUsers");
        return getOkHttpClient().put(resourcePath, argData, new TypeReference<Map<String,List<String>>>() {}, ids);
    }
    /**
     * Unlike createDefaultDemoDomainSync, the body is argData rather than the entity, which is
     * used only to build the path.
     */
    public RestResult<CountryCfgEbo> getIdleUsersSync(String zoneId, String loginUserId, CountryCfgEbo ebo, CountryCfgGetIdleUsersArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(zoneId, loginUserId, "getIdleUsers", ebo);
        return getOkHttpClient().put(resourcePath, argData, CountryCfgEbo.class, ids);
    }
    public RestResult<Map<String,List<String>>> cleanupAllIdleUsersSync(String zoneId, String loginUserId, CountryCfgCleanupAllIdleUsersArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(zoneId, loginUserId, "cleanupAllIdleUsers");
        // Same shape as getAllIdleUsersSync, differing only in action name and argument type.
        return getOkHttpClient().put(resourcePath, argData, new TypeReference<Map<String,List<String>>>() {}, ids);
    }
    public RestResult<CountryCfgEbo> cleanupIdleUsersSync(String zoneId, String loginUserId, CountryCfgEbo ebo, CountryCfgCleanupIdleUsersArgData argData, Ids ids) {
        // Per-record counterpart of cleanupAllIdleUsersSync: the entity goes to makeResourcePath
        // and argData is the PUT body.
        String resourcePath = makeResourcePath(zoneId, loginUserId, "cleanupIdleUsers", ebo);
        return getOkHttpClient().put(resourcePath, argData, CountryCfgEbo.class, ids);
    }
}
