/*
 * Client for the ItemDelLog REST resource built on SdtRsc, keyed by the numeric logOid. Query
 * methods come in sync and async forms that read one ItemDelLogEbo or a Page of them. Two lookup
 * actions, getByItemKey and getByItemId, send their argument data through the client's put and
 * read back a single ItemDelLogEbo. They differ only in the action literal and the argument type.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.ItemDelLogEbo;
import com.belvalia.bdc.android.data.ItemDelLogGetByItemIdArgData;
import com.belvalia.bdc.android.data.ItemDelLogGetByItemKeyArgData;
import com.belvalia.bdc.android.data.ItemDelLogQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ItemDelLogCoreRsc extends SdtRsc<ItemDelLogEbo, ItemDelLogQueryBean>{

    public ItemDelLogCoreRsc(Context context) {
        super(context, ItemDelLogEbo.class, ItemDelLogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US makes the upper-casing independent of the device locale.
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
    protected String pkToPath(ItemDelLogEbo pk) {
        if (pk == null) {
            return "";
        }
        return (pk.logOid != null ? pk.logOid.intValue() : 0) + "/";
    }

    public RestResult<ItemDelLogEbo> executeForOneSync(String serviceName, String tenantId, String os,
            ItemDelLogQueryBean queryBean, Ids ids) {
        // The class literal makes the reply one ItemDelLogEbo rather than a Page.
        return executeSync(serviceName, tenantId, os, queryBean, ItemDelLogEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<ItemDelLogEbo> cb, String serviceName, String tenantId,
            String os, ItemDelLogQueryBean queryBean, Ids ids) {
        // The entity goes to cb; the returned CallWrapper comes from the inherited executeAsync.
        return executeAsync(cb, serviceName, tenantId, os, queryBean, ItemDelLogEbo.class, ids);
    }

    public RestResult<Page<ItemDelLogEbo>> executeSync(String serviceName, String tenantId, String os,
            ItemDelLogQueryBean queryBean, Ids ids) {
        // The six arguments resolve to the inherited TypeReference overload, so this does not call
        // itself. The {} body keeps Page<ItemDelLogEbo> for Jackson.
        return this.executeSync(serviceName, tenantId, os, queryBean, new TypeReference<Page<ItemDelLogEbo>>() {
        }, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<ItemDelLogEbo>> cb, String serviceName, String tenantId,
            String os, ItemDelLogQueryBean queryBean, Ids ids) {
        // Same as executeSync, with the page delivered to cb.
        return this.executeAsync(cb, serviceName, tenantId, os, queryBean, new TypeReference<Page<ItemDelLogEbo>>(){}, ids);
    }

    public RestResult<Page<ItemDelLogEbo>> querySync(String serviceName, String tenantId, String os,
            ItemDelLogQueryBean queryBean, Ids ids) {
        // Identical call to executeSync above.
        return executeSync(serviceName, tenantId, os, queryBean, new TypeReference<Page<ItemDelLogEbo>>() {
        }, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<ItemDelLogEbo>> cb, String serviceName, String tenantId,
            String os, ItemDelLogQueryBean queryBean, Ids ids) {
        // Identical call to executeAsync above.
        return executeAsync(cb, serviceName, tenantId, os, queryBean, new TypeReference<Page<ItemDelLogEbo>>(){}, ids);
    } 

    public RestResult<ItemDelLogEbo> getByItemKeySync(String serviceName, String tenantId, ItemDelLogGetByItemKeyArgData data, Ids ids) {
        // Although it is a lookup, it goes through put, with the key argument as the body and one
        // entity as the reply.
        String url = makeResourcePath(serviceName,tenantId, "getByItemKey");
        return getOkHttpClient().put(url, data, ItemDelLogEbo.class, ids);
    }

    public RestResult<ItemDelLogEbo> getByItemIdSync(String serviceName, String tenantId, ItemDelLogGetByItemIdArgData data, Ids ids) {
        // Same shape as getByItemKeySync; only the action literal and argument class change.
        String url = makeResourcePath(serviceName,tenantId, "getByItemId");
        return getOkHttpClient().put(url, data, ItemDelLogEbo.class, ids);
    }
}
