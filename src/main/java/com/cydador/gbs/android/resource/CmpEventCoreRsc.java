/*
 * Binds the inherited SdtRsc REST calls to CmpEventEbo records and CmpEventQueryBean forms. String
 * resources supply the service code and URL segments, and pkToPath builds a two-part key from
 * tenant and event. The remaining methods forward to the inherited executeSync and executeAsync
 * with either a single-record Class or a Page TypeReference.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

import com.cydador.gbs.R;
import com.cydador.gbs.android.data.CmpEventEbo;
import com.cydador.gbs.android.data.CmpEventQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class CmpEventCoreRsc extends SdtRsc<CmpEventEbo, CmpEventQueryBean> {

    public CmpEventCoreRsc(Context context) {
        super(context, CmpEventEbo.class, CmpEventQueryBean.class);
    }
    
    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so that every device yields the same code.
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
    protected String pkToPath(CmpEventEbo ebo) {
        // The key has two segments: a tenantId of "t1" with an eventOid of 7 gives "t1/7/". A null
        // tenantId leaves the first segment empty, as in "/7/", and a null eventOid becomes 0.
        if (null == ebo) {
            return "";
        }
        return "" +
            (ebo.tenantId != null ? ebo.tenantId : "") + "/" +
            (ebo.eventOid != null ? ebo.eventOid : 0) + "/";
    }

    /**
     * CmpEventEbo.class asks for one record instead of a page.
     */
    public RestResult<CmpEventEbo> executeForOneSync(String serviceUriKey,
            String context, String function, CmpEventQueryBean form, Ids ids) {
        return executeSync(serviceUriKey, context, function, form,
                CmpEventEbo.class, ids);
    }
    
    /**
     * The callback receives a single CmpEventEbo rather than a page.
     */
    public CallWrapper executeForOneAsync(
            OkHttpApiCallback<CmpEventEbo> callback,
            String serviceUriKey, String context, String function,
            CmpEventQueryBean form, Ids ids) {
        return executeAsync(callback, serviceUriKey, context, function, form,
                CmpEventEbo.class, ids);
    }
    
    /**
     * The anonymous TypeReference keeps Page<CmpEventEbo> visible at runtime.
     */
    public RestResult<Page<CmpEventEbo>> executeSync(String serviceUriKey,
            String context, String function, CmpEventQueryBean form, Ids ids) {
        return executeSync(serviceUriKey, context, function, form, 
                new TypeReference<Page<CmpEventEbo>>() {}, ids);
    }
    
    public CallWrapper executeAsync(OkHttpApiCallback<Page<CmpEventEbo>> callback,
            String serviceUriKey, String context, String function,
            CmpEventQueryBean form, Ids ids) {
        return executeAsync(callback, serviceUriKey, context, function, form, 
                new TypeReference<Page<CmpEventEbo>>() {}, ids);
    }
    
    /**
     * Makes the same call as executeSync, with the filter in the place of the function name.
     */
    public RestResult<Page<CmpEventEbo>> querySync(String serviceUriKey,
            String context, String filter, CmpEventQueryBean form, Ids ids) {
        return executeSync(serviceUriKey, context, filter, form, 
                new TypeReference<Page<CmpEventEbo>>() {}, ids);
    }
    
    /**
     * Async counterpart of querySync. Results go to the callback, and the CallWrapper from
     * executeAsync is returned unchanged.
     */
    public CallWrapper queryAsync(
            OkHttpApiCallback<Page<CmpEventEbo>> callback,
            String serviceUriKey, String context, String filter,
            CmpEventQueryBean form, Ids ids) {
        return executeAsync(callback, serviceUriKey, context, filter, form, 
                new TypeReference<Page<CmpEventEbo>>() {}, ids);
    }
}
