/*
 * Typed REST client for the Cassandra configuration entity, built on the SdtRsc base. It takes its
 * system code and paths from the same string resources as the other clients here. Its usual
 * wrappers hand the base either the entity class for a single result or a TypeReference for a
 * page. Results come back synchronously as a RestResult or asynchronously through a callback and
 * CallWrapper. Unlike the keyed entities, it maps every entity to an empty path segment.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.CassandraCfgEbo;
import com.belvalia.bdc.android.data.CassandraCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class CassandraCfgCoreRsc extends SdtRsc<CassandraCfgEbo, CassandraCfgQueryBean> {
    public CassandraCfgCoreRsc(Context context) {
        super(context, CassandraCfgEbo.class, CassandraCfgQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing independent of the device locale.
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

    public RestResult<CassandraCfgEbo> executeForOneSync(String systemCode, String serviceName, String resourcePath, CassandraCfgQueryBean queryBean, Ids ids) {
        // Passing the entity class makes the base decode the response as one CassandraCfgEbo
        // rather than as a page.
        return this.executeSync(systemCode, serviceName, resourcePath, queryBean, CassandraCfgEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<CassandraCfgEbo> apiResultCallback, String systemCode, String serviceName, String resourcePath, CassandraCfgQueryBean queryBean, Ids ids) {
        return this.executeAsync(apiResultCallback, systemCode, serviceName, resourcePath, queryBean, CassandraCfgEbo.class, ids);
    }

    public RestResult<Page<CassandraCfgEbo>> executeSync(String systemCode, String serviceName, String resourcePath, CassandraCfgQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference keeps the Page<CassandraCfgEbo> generic type available at
        // runtime for decoding.
        return this.executeSync(systemCode, serviceName, resourcePath, queryBean, new TypeReference<Page<CassandraCfgEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<CassandraCfgEbo>> apiResultCallback, String systemCode, String serviceName, String resourcePath, CassandraCfgQueryBean queryBean, Ids ids) {
        return this.executeAsync(apiResultCallback, systemCode, serviceName, resourcePath, queryBean, new TypeReference<Page<CassandraCfgEbo>>(){}, ids);
    }

    public RestResult<Page<CassandraCfgEbo>> querySync(String systemCode, String serviceName, String resourcePath, CassandraCfgQueryBean queryBean, Ids ids) {
        // Same call as executeSync, under a query name.
        return this.executeSync(systemCode, serviceName, resourcePath, queryBean, new TypeReference<Page<CassandraCfgEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<CassandraCfgEbo>> apiResultCallback, String systemCode, String serviceName, String resourcePath, CassandraCfgQueryBean queryBean, Ids ids) {
        return this.executeAsync(apiResultCallback, systemCode, serviceName, resourcePath, queryBean, new TypeReference<Page<CassandraCfgEbo>>(){}, ids);
    }

    @Override
    protected String pkToPath(CassandraCfgEbo ebo) {
        return "";
    }
}
