/*
 * Client-side REST resource for conference log records, built on SdtRsc with ConferenceLogEbo as
 * the entity type and ConferenceLogQueryBean as the query type. Overrides supply a system code and
 * two web paths from Android string resources, plus a path segment that identifies one record by
 * logOid. Each public method hands off to an inherited executeSync or executeAsync overload.
 * Passing a Class gets a single entity back, and passing a TypeReference gets a page.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.ConferenceLogEbo;
import com.belvalia.bdd.api.android.data.ConferenceLogQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ConferenceLogCoreRsc extends SdtRsc<ConferenceLogEbo, ConferenceLogQueryBean> {

    public ConferenceLogCoreRsc(Context context) {
        super(context, ConferenceLogEbo.class, ConferenceLogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the result independent of the device's default locale; under a Turkish
        // default, for example, a lowercase i would uppercase to a dotted capital instead of I.
        return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
    }
    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdd_rest_dweb_path);
    }
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdd_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(ConferenceLogEbo ebo) {
        // A null entity yields an empty segment instead of throwing.
        if(ebo == null) {
            return "";
        }
        // A null logOid becomes 0, so logOid 42 gives "42/" and a null key gives "0/"; the
        // trailing slash is appended in both cases.
        return ""+(ebo.logOid != null ? ebo.logOid:0)+"/";
    }

    /**
     * Passing ConferenceLogEbo.class selects the inherited overload that decodes a single entity
     * instead of a page.
     */
    public RestResult<ConferenceLogEbo> executeForOneSync(String appId, String targetEntity, String method, ConferenceLogQueryBean queryBean, Ids ids) {
        return executeSync(appId, targetEntity, method, queryBean, ConferenceLogEbo.class, ids);            
    }
    public CallWrapper executeForOneAsync(OkHttpApiCallback<ConferenceLogEbo> apiCallback, String appId, String targetEntity, String method, ConferenceLogQueryBean queryBean, Ids ids) {
        return executeAsync(apiCallback, appId, targetEntity, method, queryBean, ConferenceLogEbo.class, ids);            
    }
    public RestResult<Page<ConferenceLogEbo>> executeSync(String appId, String targetEntity, String method, ConferenceLogQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference subclass keeps Page<ConferenceLogEbo> at runtime, so Jackson
        // can decode the page's elements as entities.
        return executeSync(appId, targetEntity, method, queryBean, new TypeReference<Page<ConferenceLogEbo>>() {}, ids);            
    }
    public CallWrapper executeAsync(OkHttpApiCallback<Page<ConferenceLogEbo>> apiCallback, String appId, String targetEntity, String method, ConferenceLogQueryBean queryBean, Ids ids) {
        return executeAsync(apiCallback, appId, targetEntity, method, queryBean, new TypeReference<Page<ConferenceLogEbo>>() {}, ids);            
    }
    /**
     * Makes exactly the same call as the paged executeSync above.
     */
    public RestResult<Page<ConferenceLogEbo>> querySync(String appId, String targetEntity, String method, ConferenceLogQueryBean queryBean, Ids ids) {
        return executeSync(appId, targetEntity, method, queryBean, new TypeReference<Page<ConferenceLogEbo>>() {}, ids);            
    }
    public CallWrapper queryAsync(OkHttpApiCallback<Page<ConferenceLogEbo>> apiCallback, String appId, String targetEntity, String method, ConferenceLogQueryBean queryBean, Ids ids) {
        return executeAsync(apiCallback, appId, targetEntity, method, queryBean, new TypeReference<Page<ConferenceLogEbo>>() {}, ids);            
    }
}
