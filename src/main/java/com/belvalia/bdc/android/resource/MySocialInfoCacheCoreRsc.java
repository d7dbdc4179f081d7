/*
 * Client-side resource for the social-info cache entity, built on the SdtRsc base class, which it
 * parameterizes with the entity and query bean classes. The overrides read service naming and path
 * pieces from Android string resources and turn the entity's two key fields into a path fragment.
 * Query calls pass straight through to the inherited executeSync and executeAsync, each choosing
 * either a single-entity or a paged result type. Every cache operation builds a path from uid, did
 * and its operation name with makeResourcePath, then sends it with the client's put method,
 * carrying an argument object or a null body and passing parentIds through untouched.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.android.data.MySocialInfoCacheEbo;
import com.belvalia.bdc.android.data.MySocialInfoCacheForceDeleteArgData;
import com.belvalia.bdc.android.data.MySocialInfoCacheGetCacheArgData;
import com.belvalia.bdc.android.data.MySocialInfoCacheInvalidateArgData;
import com.belvalia.bdc.android.data.MySocialInfoCachePutCacheArgData;
import com.belvalia.bdc.android.data.MySocialInfoCacheQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class MySocialInfoCacheCoreRsc extends SdtRsc<MySocialInfoCacheEbo, MySocialInfoCacheQueryBean> {
    public MySocialInfoCacheCoreRsc(Context context) {
        // Hands the entity and query bean classes to the base constructor, because the generic
        // type parameters are erased at runtime.
        super(context, MySocialInfoCacheEbo.class, MySocialInfoCacheQueryBean.class);
    }
    
    @Override
    protected String getSystemCode() {
        // Locale.US keeps the uppercasing independent of the device locale; under a Turkish
        // default, for instance, a lowercase i would become a dotted capital instead of a plain I.
        return context.getString(com.belvalia.bdc.R.string.bdc_service_name).toUpperCase(Locale.US);
    }
    
    @Override
    protected String getRestDwebPath() {
        return context.getString(com.belvalia.bdc.R.string.bdc_rest_dweb_path);
    }
    
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.bdc.R.string.bdc_service_dweb_context_path);
    }
    
    @Override
    protected String pkToPath(MySocialInfoCacheEbo ebo) {
        // A null entity yields an empty fragment instead of throwing.
        if (ebo == null) {
            return "";
        }
        
        // Joins the two key fields, each followed by a slash, and turns a null field into an empty
        // segment: uid "a" with did "b" gives "a/b/", while a null uid with did "b" gives "/b/".
        return "" + (null != ebo.uid ? ebo.uid : "") + "/" + (null != ebo.did ? ebo.did : "") + "/";
    }
    
    public RestResult<MySocialInfoCacheEbo> executeForOneSync(String uid, String did, String targetUid, MySocialInfoCacheQueryBean queryBean, Ids parentIds) {
        // Passing a plain Class asks the base for one entity as the result, unlike the paged
        // overloads below that take the same arguments.
        return executeSync(uid, did, targetUid, queryBean, MySocialInfoCacheEbo.class, parentIds);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<MySocialInfoCacheEbo> cb, String uid, String did, String targetUid, MySocialInfoCacheQueryBean queryBean, Ids parentIds) {
        return executeAsync(cb, uid, did, targetUid, queryBean, MySocialInfoCacheEbo.class, parentIds);
    }

    public RestResult<Page<MySocialInfoCacheEbo>> executeSync(String uid, String did, String targetUid, MySocialInfoCacheQueryBean queryBean, Ids parentIds) {
        // The anonymous TypeReference subclass keeps the full Page<MySocialInfoCacheEbo> type
        // visible to Jackson, which a Class literal cannot express after erasure.
        return executeSync(uid, did, targetUid, queryBean, new TypeReference<Page<MySocialInfoCacheEbo>>(){}, parentIds);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<MySocialInfoCacheEbo>> cb, String uid, String did, String targetUid, MySocialInfoCacheQueryBean queryBean, Ids parentIds) {
        return executeAsync(cb, uid, did, targetUid, queryBean, new TypeReference<Page<MySocialInfoCacheEbo>>(){}, parentIds);
    }

    public RestResult<Page<MySocialInfoCacheEbo>> querySync(String uid, String did, String targetUid, MySocialInfoCacheQueryBean queryBean, Ids parentIds) {
        // Makes exactly the same call as executeSync above, and queryAsync likewise matches
        // executeAsync.
        return executeSync(uid, did, targetUid, queryBean, new TypeReference<Page<MySocialInfoCacheEbo>>(){}, parentIds);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<MySocialInfoCacheEbo>> cb, String uid, String did, String targetUid, MySocialInfoCacheQueryBean queryBean, Ids parentIds) {
        return executeAsync(cb, uid, did, targetUid, queryBean, new TypeReference<Page<MySocialInfoCacheEbo>>(){}, parentIds);
    }

    public RestResult<Void> putCacheSync(String uid, String did, MySocialInfoCachePutCacheArgData arg, Ids parentIds) {
        // The operation name is the last argument to makeResourcePath; the argument object becomes
        // the request body, and Void is the declared result type.
        String path = makeResourcePath(uid, did, "putCache");
        
        return getOkHttpClient().put(path, arg, Void.class, parentIds);
    }

    public RestResult<String> getCacheSync(String uid, String did, MySocialInfoCacheGetCacheArgData arg, Ids parentIds) {
        String path = makeResourcePath(uid, did, "getCache");
        
        // Unlike the other cache operations, this one declares a String result, though it is still
        // sent through put with its argument object.
        return getOkHttpClient().put(path, arg, String.class, parentIds);
    }

    public RestResult<Void> invalidateSync(String uid, String did, MySocialInfoCacheInvalidateArgData arg, Ids parentIds) {
        String path = makeResourcePath(uid, did, "invalidate");
        
        return getOkHttpClient().put(path, arg, Void.class, parentIds);
    }

    public RestResult<Void> clearAllSync(String uid, String did, Ids parentIds) {
        String path = makeResourcePath(uid, did, "clearAll");
        
        // clearAll has no argument class, so null is passed as the body.
        return getOkHttpClient().put(path, null, Void.class, parentIds);
    }

    public RestResult<Void> forceDeleteSync(String uid, String did, MySocialInfoCacheForceDeleteArgData arg, Ids parentIds) {
        String path = makeResourcePath(uid, did, "forceDelete");
        
        return getOkHttpClient().put(path, arg, Void.class, parentIds);
    }

    public RestResult<Void> asyncRebuildAllSync(String uid, String did, Ids parentIds) {
        String path = makeResourcePath(uid, did, "asyncRebuildAll");
        
        // Same shape as clearAll, with a null body and a Void result; asyncRebuildAll and
        // rebuildAll differ only in the operation name in the path.
        return getOkHttpClient().put(path, null, Void.class, parentIds);
    }

    public RestResult<Void> rebuildAllSync(String uid, String did, Ids parentIds) {
        String path = makeResourcePath(uid, did, "rebuildAll");
        
        return getOkHttpClient().put(path, null, Void.class, parentIds);
    }

}
