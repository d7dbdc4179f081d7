/*
 * Client for the FeedbackCfg REST resource built on SdtRsc, using the same string-resource system
 * code and paths as the sibling resources. It offers only the query methods, with no named
 * actions. These are sync and async variants that read either one FeedbackCfgEbo or a Page of
 * them.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.FeedbackCfgEbo;
import com.belvalia.bdc.android.data.FeedbackCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class FeedbackCfgCoreRsc extends SdtRsc<FeedbackCfgEbo, FeedbackCfgQueryBean>{

    public FeedbackCfgCoreRsc(Context context) {
        super(context, FeedbackCfgEbo.class, FeedbackCfgQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased code independent of the device locale.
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
    protected String pkToPath(FeedbackCfgEbo pk) {
        if (pk == null) {
            return "";
        }
        return "";
    }

    public RestResult<FeedbackCfgEbo> executeForOneSync(String serviceName, String tenantId, String os,
            FeedbackCfgQueryBean queryBean, Ids ids) {
        // The class literal makes the reply one FeedbackCfgEbo rather than a Page.
        return executeSync(serviceName, tenantId, os, queryBean, FeedbackCfgEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<FeedbackCfgEbo> cb, String serviceName, String tenantId,
            String os, FeedbackCfgQueryBean queryBean, Ids ids) {
        // The single entity goes to cb; the inherited executeAsync supplies the returned
        // CallWrapper.
        return executeAsync(cb, serviceName, tenantId, os, queryBean, FeedbackCfgEbo.class, ids);
    }

    public RestResult<Page<FeedbackCfgEbo>> executeSync(String serviceName, String tenantId, String os,
            FeedbackCfgQueryBean queryBean, Ids ids) {
        // The six arguments select the inherited TypeReference overload, so there is no recursion.
        // The {} body keeps Page<FeedbackCfgEbo> available to Jackson at runtime.
        return this.executeSync(serviceName, tenantId, os, queryBean, new TypeReference<Page<FeedbackCfgEbo>>() {
        }, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<FeedbackCfgEbo>> cb, String serviceName, String tenantId,
            String os, FeedbackCfgQueryBean queryBean, Ids ids) {
        // Same overload choice as executeSync, with the page delivered to cb.
        return this.executeAsync(cb, serviceName, tenantId, os, queryBean, new TypeReference<Page<FeedbackCfgEbo>>(){}, ids);
    }

    public RestResult<Page<FeedbackCfgEbo>> querySync(String serviceName, String tenantId, String os,
            FeedbackCfgQueryBean queryBean, Ids ids) {
        // Identical call to executeSync above.
        return executeSync(serviceName, tenantId, os, queryBean, new TypeReference<Page<FeedbackCfgEbo>>() {
        }, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<FeedbackCfgEbo>> cb, String serviceName, String tenantId,
            String os, FeedbackCfgQueryBean queryBean, Ids ids) {
        // Identical call to executeAsync above.
        return executeAsync(cb, serviceName, tenantId, os, queryBean, new TypeReference<Page<FeedbackCfgEbo>>(){}, ids);
    } 

}
