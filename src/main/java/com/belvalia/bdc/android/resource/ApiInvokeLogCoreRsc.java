/*
 * Typed REST client for API invoke log entries, built on the SdtRsc base. It takes its system code
 * and paths from string resources and builds key paths from logOid. The execute and query wrappers
 * forward to the base methods, passing a class for single results or a TypeReference for pages.
 * Sync wrappers return a RestResult and async ones return a CallWrapper. checkApiRateSync instead
 * builds its own operation path and sends a PUT directly through the base's HTTP client.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.ApiInvokeLogCheckApiRateArgData;
import com.belvalia.bdc.android.data.ApiInvokeLogEbo;
import com.belvalia.bdc.android.data.ApiInvokeLogQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ApiInvokeLogCoreRsc extends SdtRsc<ApiInvokeLogEbo, ApiInvokeLogQueryBean> {
    public ApiInvokeLogCoreRsc(Context context) {
        super(context, ApiInvokeLogEbo.class, ApiInvokeLogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US, so the system code stays the same whatever the device locale
        // is.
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
    protected String pkToPath(ApiInvokeLogEbo ebo) {
        // A null ebo gives an empty segment and a null logOid gives "0/"; a logOid of 7 gives
        // "7/".
        if (ebo == null)
            return "";

        return (ebo.logOid != null ? ebo.logOid.intValue() : 0) + "/";
    }

    public RestResult<ApiInvokeLogEbo> executeForOneSync(String systemCode, String serviceName, String resourcePath, ApiInvokeLogQueryBean queryBean, Ids ids) {
        return this.executeSync(systemCode, serviceName, resourcePath, queryBean, ApiInvokeLogEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<ApiInvokeLogEbo> apiResultCallback, String systemCode, String serviceName, String resourcePath, ApiInvokeLogQueryBean queryBean, Ids ids) {
        return this.executeAsync(apiResultCallback, systemCode, serviceName, resourcePath, queryBean, ApiInvokeLogEbo.class, ids);
    }

    public RestResult<Page<ApiInvokeLogEbo>> executeSync(String systemCode, String serviceName, String resourcePath, ApiInvokeLogQueryBean queryBean, Ids ids) {
        // The TypeReference subclass carries the generic Page<ApiInvokeLogEbo> type at runtime, so
        // the response can be decoded as a page of entries.
        return this.executeSync(systemCode, serviceName, resourcePath, queryBean, new TypeReference<Page<ApiInvokeLogEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<ApiInvokeLogEbo>> apiResultCallback, String systemCode, String serviceName, String resourcePath, ApiInvokeLogQueryBean queryBean, Ids ids) {
        return this.executeAsync(apiResultCallback, systemCode, serviceName, resourcePath, queryBean, new TypeReference<Page<ApiInvokeLogEbo>>(){}, ids);
    }

    /**
     * Issues the same call as executeSync.
     */
    public RestResult<Page<ApiInvokeLogEbo>> querySync(String systemCode, String serviceName, String resourcePath, ApiInvokeLogQueryBean queryBean, Ids ids) {
        return this.executeSync(systemCode, serviceName, resourcePath, queryBean, new TypeReference<Page<ApiInvokeLogEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<ApiInvokeLogEbo>> apiResultCallback, String systemCode, String serviceName, String resourcePath, ApiInvokeLogQueryBean queryBean, Ids ids) {
        return this.executeAsync(apiResultCallback, systemCode, serviceName, resourcePath, queryBean, new TypeReference<Page<ApiInvokeLogEbo>>(){}, ids);
    }

    public RestResult<Void> checkApiRateSync(String systemCode, String serviceName, ApiInvokeLogCheckApiRateArgData argData, Ids ids) {
        // makeResourcePath combines the given system code and service name with the fixed
        // operation name checkApiRate.
        String resourcePath = makeResourcePath(systemCode, serviceName, "checkApiRate");

        // Void.class means the RestResult carries no decoded value, only the outcome of the call.
        return getOkHttpClient().put(resourcePath, argData, Void.class, ids);
    }
}
