/*
 * Client for the ItemLog REST resource built on SdtRsc, keyed by the string logUuid. Query methods
 * come in sync and async forms that read one ItemLogEbo or a Page of them. Three named actions
 * build their URL from an action literal and call the client's put with an argument body.
 * listItemLog reads a List of entities, while encodeItemKey and decodeItemId each read a plain
 * String.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.ItemLogDecodeItemIdArgData;
import com.belvalia.bdc.android.data.ItemLogEbo;
import com.belvalia.bdc.android.data.ItemLogEncodeItemKeyArgData;
import com.belvalia.bdc.android.data.ItemLogListItemLogArgData;
import com.belvalia.bdc.android.data.ItemLogQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ItemLogCoreRsc extends SdtRsc<ItemLogEbo, ItemLogQueryBean>{

    public ItemLogCoreRsc(Context context) {
        super(context, ItemLogEbo.class, ItemLogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased code the same on every device locale.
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
    protected String pkToPath(ItemLogEbo pk) {
        if (pk == null) {
            return "";
        }
        return (pk.logUuid != null ? pk.logUuid : "") + "/";
    }

    public RestResult<ItemLogEbo> executeForOneSync(String serviceName, String tenantId, String os,
            ItemLogQueryBean queryBean, Ids ids) {
        // The class literal makes the reply one ItemLogEbo rather than a Page.
        return executeSync(serviceName, tenantId, os, queryBean, ItemLogEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<ItemLogEbo> cb, String serviceName, String tenantId,
            String os, ItemLogQueryBean queryBean, Ids ids) {
        // The entity goes to cb; the inherited executeAsync supplies the CallWrapper.
        return executeAsync(cb, serviceName, tenantId, os, queryBean, ItemLogEbo.class, ids);
    }

    public RestResult<Page<ItemLogEbo>> executeSync(String serviceName, String tenantId, String os,
            ItemLogQueryBean queryBean, Ids ids) {
        // The six arguments pick the inherited TypeReference overload, so there is no recursion.
        // The {} body keeps Page<ItemLogEbo> for Jackson.
        return this.executeSync(serviceName, tenantId, os, queryBean, new TypeReference<Page<ItemLogEbo>>() {
        }, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<ItemLogEbo>> cb, String serviceName, String tenantId,
            String os, ItemLogQueryBean queryBean, Ids ids) {
        // Same as executeSync, with the page delivered to cb.
        return this.executeAsync(cb, serviceName, tenantId, os, queryBean, new TypeReference<Page<ItemLogEbo>>(){}, ids);
    }

    public RestResult<Page<ItemLogEbo>> querySync(String serviceName, String tenantId, String os,
            ItemLogQueryBean queryBean, Ids ids) {
        // Identical call to executeSync above.
        return executeSync(serviceName, tenantId, os, queryBean, new TypeReference<Page<ItemLogEbo>>() {
        }, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<ItemLogEbo>> cb, String serviceName, String tenantId,
            String os, ItemLogQueryBean queryBean, Ids ids) {
        // Identical call to executeAsync above.
        return executeAsync(cb, serviceName, tenantId, os, queryBean, new TypeReference<Page<ItemLogEbo>>(){}, ids);
    } 

    public RestResult<List<ItemLogEbo>> listItemLogSync(String serviceName, String tenantId, ItemLogListItemLogArgData data, Ids ids) {
        String url = makeResourcePath(serviceName,tenantId, "listItemLog");
        // The reply is a List rather than a Page, so an anonymous TypeReference is needed; a class
        // literal cannot carry the ItemLogEbo element type through erasure.
        return getOkHttpClient().put(url, data, new TypeReference<List<ItemLogEbo>>(){}, ids);
    }

    public RestResult<String> encodeItemKeySync(String serviceName, String tenantId, ItemLogEncodeItemKeyArgData data, Ids ids) {
        String url = makeResourcePath(serviceName,tenantId, "encodeItemKey");
        // The argument is the body and the reply is read as a single String.
        return getOkHttpClient().put(url, data, String.class, ids);
    }

    public RestResult<String> decodeItemIdSync(String serviceName, String tenantId, ItemLogDecodeItemIdArgData data, Ids ids) {
        String url = makeResourcePath(serviceName,tenantId, "decodeItemId");
        // Same shape as encodeItemKeySync; only the action literal and argument class differ.
        return getOkHttpClient().put(url, data, String.class, ids);
    }
}
