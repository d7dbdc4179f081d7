/*
 * Builds REST calls for search configuration records and offers only the standard query calls.
 * These return one entity or a page, synchronously or through a callback, by passing different
 * result types to the inherited execute methods. The service name and paths come from shared
 * string resources, and no primary key ever enters the resource path.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.ElasticSearchCfgEbo;
import com.belvalia.bdc.android.data.ElasticSearchCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ElasticSearchCfgCoreRsc extends SdtRsc<ElasticSearchCfgEbo, ElasticSearchCfgQueryBean> {
    public ElasticSearchCfgCoreRsc(Context context) {
        super(context, ElasticSearchCfgEbo.class, ElasticSearchCfgQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US avoids locale-dependent results, such as the Turkish dotted
        // capital I.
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

    //region query
    public RestResult<ElasticSearchCfgEbo> executeForOneSync(String userOid, String team, String acceptLan, ElasticSearchCfgQueryBean queryBean, Ids pks) {
        // ElasticSearchCfgEbo.class requests one entity instead of a page.
        return executeSync(userOid, team, acceptLan, queryBean, ElasticSearchCfgEbo.class, pks);
    }
    public CallWrapper executeForOneAsync(OkHttpApiCallback<ElasticSearchCfgEbo> callback, String userOid, String team, String acceptLan, ElasticSearchCfgQueryBean queryBean, Ids pks) {
        return executeAsync(callback, userOid, team, acceptLan, queryBean, ElasticSearchCfgEbo.class, pks);
    }

    public RestResult<Page<ElasticSearchCfgEbo>> executeSync(String userOid, String team, String acceptLan, ElasticSearchCfgQueryBean queryBean, Ids pks) {
        // The TypeReference subclass keeps Page<ElasticSearchCfgEbo> past erasure, so the response
        // decodes into typed page items.
        return executeSync(userOid, team, acceptLan, queryBean, new TypeReference<Page<ElasticSearchCfgEbo>>() {}, pks);
    }
    public CallWrapper executeAsync(OkHttpApiCallback<Page<ElasticSearchCfgEbo>> callback, String userOid, String team, String acceptLan, ElasticSearchCfgQueryBean queryBean, Ids pks) {
        return executeAsync(callback, userOid, team, acceptLan, queryBean, new TypeReference<Page<ElasticSearchCfgEbo>>() {}, pks);
    }

    public RestResult<Page<ElasticSearchCfgEbo>> querySync(String userOid, String team, String acceptLan, ElasticSearchCfgQueryBean queryBean, Ids pks) {
        // Sends the same request as executeSync; either name may be used.
        return executeSync(userOid, team, acceptLan, queryBean, new TypeReference<Page<ElasticSearchCfgEbo>>() {}, pks);
    }
    public CallWrapper queryAsync(OkHttpApiCallback<Page<ElasticSearchCfgEbo>> callback, String userOid, String team, String acceptLan, ElasticSearchCfgQueryBean queryBean, Ids pks) {
        // Asynchronous form of querySync; the page arrives through the callback.
        return executeAsync(callback, userOid, team, acceptLan, queryBean, new TypeReference<Page<ElasticSearchCfgEbo>>() {}, pks);
    }
    //endregion query

    @Override
    protected String pkToPath(ElasticSearchCfgEbo ebo) {
        // Always returns an empty string, whatever the ebo holds and even for null, so no key
        // segment is ever added for a configuration record.
        return "";
    }
}
