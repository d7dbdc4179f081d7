/*
 * Client for the GroupMemberCache REST resource built on SdtRsc, keyed by the string cacheKey.
 * Query methods come in sync and async forms that read one GroupMemberCacheEbo or a Page of them.
 * Three named actions build their URL from an action literal and call the client's put, each
 * reading a Void reply. Of the three, only forceDelete sends a body.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.GroupMemberCacheEbo;
import com.belvalia.bdc.android.data.GroupMemberCacheForceDeleteArgData;
import com.belvalia.bdc.android.data.GroupMemberCacheQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class GroupMemberCacheCoreRsc extends SdtRsc<GroupMemberCacheEbo, GroupMemberCacheQueryBean>{

    public GroupMemberCacheCoreRsc(Context context) {
        super(context, GroupMemberCacheEbo.class, GroupMemberCacheQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased code the same whatever the device locale.
        return context.getString(R.string.bdc_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdc_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(GroupMemberCacheEbo pk) {
        if (pk == null) {
            return "";
        }
        return (pk.cacheKey != null ? pk.cacheKey : "") + "/";
    }

    public RestResult<GroupMemberCacheEbo> executeForOneSync(String serviceName, String tenantId, String os,
            GroupMemberCacheQueryBean queryBean, Ids ids) {
        // The class literal makes the reply one GroupMemberCacheEbo instead of a Page.
        return executeSync(serviceName, tenantId, os, queryBean, GroupMemberCacheEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<GroupMemberCacheEbo> cb, String serviceName, String tenantId,
            String os, GroupMemberCacheQueryBean queryBean, Ids ids) {
        // The entity goes to cb; the inherited executeAsync supplies the CallWrapper.
        return executeAsync(cb, serviceName, tenantId, os, queryBean, GroupMemberCacheEbo.class, ids);
    }

    public RestResult<Page<GroupMemberCacheEbo>> executeSync(String serviceName, String tenantId, String os,
            GroupMemberCacheQueryBean queryBean, Ids ids) {
        // The six arguments pick the inherited TypeReference overload rather than recursing. The
        // anonymous {} keeps Page<GroupMemberCacheEbo> for Jackson.
        return this.executeSync(serviceName, tenantId, os, queryBean, new TypeReference<Page<GroupMemberCacheEbo>>() {
        }, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<GroupMemberCacheEbo>> cb, String serviceName, String tenantId,
            String os, GroupMemberCacheQueryBean queryBean, Ids ids) {
        // Same as executeSync, with the page delivered to cb.
        return this.executeAsync(cb, serviceName, tenantId, os, queryBean, new TypeReference<Page<GroupMemberCacheEbo>>(){}, ids);
    }

    public RestResult<Page<GroupMemberCacheEbo>> querySync(String serviceName, String tenantId, String os,
            GroupMemberCacheQueryBean queryBean, Ids ids) {
        // Identical call to executeSync above.
        return executeSync(serviceName, tenantId, os, queryBean, new TypeReference<Page<GroupMemberCacheEbo>>() {
        }, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<GroupMemberCacheEbo>> cb, String serviceName, String tenantId,
            String os, GroupMemberCacheQueryBean queryBean, Ids ids) {
        // Identical call to executeAsync above.
        return executeAsync(cb, serviceName, tenantId, os, queryBean, new TypeReference<Page<GroupMemberCacheEbo>>(){}, ids);
    } 

    public RestResult<Void> forceDeleteSync(String serviceName, String tenantId, GroupMemberCacheForceDeleteArgData data, Ids ids) {
        // The forceDelete argument is the body; with Void.class, only the RestResult wrapper
        // matters to callers.
        String url = makeResourcePath(serviceName,tenantId, "forceDelete");
        return getOkHttpClient().put(url, data, Void.class, ids);
    }

    public RestResult<Void> asyncRebuildAllSync(String serviceName, String tenantId, Ids ids) {
        // This differs from rebuildAllSync below only in the action literal. Both send a null body
        // and read Void.
        String url = makeResourcePath(serviceName,tenantId, "asyncRebuildAll");
        return getOkHttpClient().put(url, null, Void.class, ids);
    }

    public RestResult<Void> rebuildAllSync(String serviceName, String tenantId, Ids ids) {
        // Null body; the URL's action literal alone selects this operation.
        String url = makeResourcePath(serviceName,tenantId, "rebuildAll");
        return getOkHttpClient().put(url, null, Void.class, ids);
    }
}
