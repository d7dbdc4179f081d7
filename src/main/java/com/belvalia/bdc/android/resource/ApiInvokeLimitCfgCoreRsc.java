/*
 * Typed REST client for the API invoke limit configuration entity, built on the generic SdtRsc
 * base. It gives the base a system code and paths read from Android string resources, plus a rule
 * that turns one entity's key into a path segment. The public wrappers forward to the base execute
 * methods. They pass the entity class when one object comes back and a TypeReference when a page
 * comes back. Sync variants return a RestResult, while async variants return a CallWrapper and
 * report through the callback.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.ApiInvokeLimitCfgEbo;
import com.belvalia.bdc.android.data.ApiInvokeLimitCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ApiInvokeLimitCfgCoreRsc extends SdtRsc<ApiInvokeLimitCfgEbo, ApiInvokeLimitCfgQueryBean> {
    public ApiInvokeLimitCfgCoreRsc(Context context) {
        super(context, ApiInvokeLimitCfgEbo.class, ApiInvokeLimitCfgQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US fixes the case mapping, so the code does not change with the device locale, as
        // the letter i would under a Turkish locale.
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
    protected String pkToPath(ApiInvokeLimitCfgEbo ebo) {
        if (ebo == null)
            return "";

        return (ebo.cfgOid != null ? ebo.cfgOid.intValue() : 0) + "/";
    }

    public RestResult<ApiInvokeLimitCfgEbo> executeForOneSync(String systemCode, String serviceName, String resourcePath, ApiInvokeLimitCfgQueryBean queryBean, Ids ids) {
        return this.executeSync(systemCode, serviceName, resourcePath, queryBean, ApiInvokeLimitCfgEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<ApiInvokeLimitCfgEbo> apiResultCallback, String systemCode, String serviceName, String resourcePath, ApiInvokeLimitCfgQueryBean queryBean, Ids ids) {
        return this.executeAsync(apiResultCallback, systemCode, serviceName, resourcePath, queryBean, ApiInvokeLimitCfgEbo.class, ids);
    }

    public RestResult<Page<ApiInvokeLimitCfgEbo>> executeSync(String systemCode, String serviceName, String resourcePath, ApiInvokeLimitCfgQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference subclass keeps the full Page<ApiInvokeLimitCfgEbo> type at
        // runtime, which a plain Class object cannot carry.
        return this.executeSync(systemCode, serviceName, resourcePath, queryBean, new TypeReference<Page<ApiInvokeLimitCfgEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<ApiInvokeLimitCfgEbo>> apiResultCallback, String systemCode, String serviceName, String resourcePath, ApiInvokeLimitCfgQueryBean queryBean, Ids ids) {
        return this.executeAsync(apiResultCallback, systemCode, serviceName, resourcePath, queryBean, new TypeReference<Page<ApiInvokeLimitCfgEbo>>(){}, ids);
    }

    /**
     * Makes exactly the same call as executeSync.
     */
    public RestResult<Page<ApiInvokeLimitCfgEbo>> querySync(String systemCode, String serviceName, String resourcePath, ApiInvokeLimitCfgQueryBean queryBean, Ids ids) {
        return this.executeSync(systemCode, serviceName, resourcePath, queryBean, new TypeReference<Page<ApiInvokeLimitCfgEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<ApiInvokeLimitCfgEbo>> apiResultCallback, String systemCode, String serviceName, String resourcePath, ApiInvokeLimitCfgQueryBean queryBean, Ids ids) {
        return this.executeAsync(apiResultCallback, systemCode, serviceName, resourcePath, queryBean, new TypeReference<Page<ApiInvokeLimitCfgEbo>>(){}, ids);
    }
}
