/*
 * Binds the inherited SdtRsc REST calls to CategoryEbo records and CategoryQueryBean forms. String
 * resources supply the service code and URL segments, and pkToPath maps catOid to the record's
 * path segment. The execute and query methods forward to the inherited calls with the entity or
 * page type filled in. Two extra calls change a category's active state by PUTting the record to a
 * function path.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

import com.cydador.gbs.R;
import com.cydador.gbs.android.data.CategoryEbo;
import com.cydador.gbs.android.data.CategoryQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class CategoryCoreRsc extends SdtRsc<CategoryEbo, CategoryQueryBean> {

    public CategoryCoreRsc(Context context) {
        super(context, CategoryEbo.class, CategoryQueryBean.class);
    }
    
    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing the same whatever the device locale is.
        return context.getString(R.string.gbs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.gbs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.gbs_service_dweb_context_path);
    }
    
    @Override
    protected String pkToPath(CategoryEbo ebo) {
        // A null record gives "", a null catOid gives "0/", and a catOid of 5 gives "5/".
        if (null == ebo) {
            return "";
        }
        return "" +
            (ebo.catOid != null ? ebo.catOid : 0) + "/";
    }

    /**
     * Passes CategoryEbo.class so that a single record, not a page, is expected back.
     */
    public RestResult<CategoryEbo> executeForOneSync(String serviceUriKey,
            String context, String function, CategoryQueryBean form, Ids ids) {
        return executeSync(serviceUriKey, context, function, form,
                CategoryEbo.class, ids);
    }
    
    public CallWrapper executeForOneAsync(
            OkHttpApiCallback<CategoryEbo> callback,
            String serviceUriKey, String context, String function,
            CategoryQueryBean form, Ids ids) {
        return executeAsync(callback, serviceUriKey, context, function, form,
                CategoryEbo.class, ids);
    }
    
    public RestResult<Page<CategoryEbo>> executeSync(String serviceUriKey,
            String context, String function, CategoryQueryBean form, Ids ids) {
        // The anonymous TypeReference keeps the generic Page<CategoryEbo> type for Jackson
        // deserialisation.
        return executeSync(serviceUriKey, context, function, form, 
                new TypeReference<Page<CategoryEbo>>() {}, ids);
    }
    
    public CallWrapper executeAsync(OkHttpApiCallback<Page<CategoryEbo>> callback,
            String serviceUriKey, String context, String function,
            CategoryQueryBean form, Ids ids) {
        return executeAsync(callback, serviceUriKey, context, function, form, 
                new TypeReference<Page<CategoryEbo>>() {}, ids);
    }
    
    /**
     * Identical to executeSync, with the filter filling the function slot.
     */
    public RestResult<Page<CategoryEbo>> querySync(String serviceUriKey,
            String context, String filter, CategoryQueryBean form, Ids ids) {
        return executeSync(serviceUriKey, context, filter, form, 
                new TypeReference<Page<CategoryEbo>>() {}, ids);
    }
    
    public CallWrapper queryAsync(
            OkHttpApiCallback<Page<CategoryEbo>> callback,
            String serviceUriKey, String context, String filter,
            CategoryQueryBean form, Ids ids) {
        return executeAsync(callback, serviceUriKey, context, filter, form, 
                new TypeReference<Page<CategoryEbo>>() {}, ids);
    }
    
    /**
     * Builds the URL from the "deactivate" function and the record, then PUTs the record as the
     * body and reads back a CategoryEbo. The RestResult is returned directly rather than through a
     * callback, so this blocks the calling thread and must not run on the main thread.
     */
    public RestResult<CategoryEbo> deactivateSync(String serviceUriKey, String context, CategoryEbo ebo, Ids ids) {
        String url = makeResourcePath(serviceUriKey, context, "deactivate", ebo);
        return getOkHttpClient().put(url, ebo, CategoryEbo.class, ids);
    }
    
    /**
     * Mirrors deactivateSync with the "activate" function, using the same URL building and the
     * same PUT body.
     */
    public RestResult<CategoryEbo> activateSync(String serviceUriKey, String context, CategoryEbo ebo, Ids ids) {
        String url = makeResourcePath(serviceUriKey, context, "activate", ebo);
        return getOkHttpClient().put(url, ebo, CategoryEbo.class, ids);
    }
}
