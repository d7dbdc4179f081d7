/*
 * Gives Android code typed, read-only REST access to OrphanEformFromCcn records through the
 * generic SdtRsc base; it declares no write or file methods of its own. The service name and both
 * web paths are read from string resources of the Context given at construction, and pkToPath keys
 * a record by its eformOid. Each public method passes language, application code, resource oid,
 * query bean and Ids to the inherited execute calls. It asks for either one OrphanEformFromCcnEbo
 * or a Page of them, blocking or with a callback.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

import com.belvalia.bpm.R;
import com.belvalia.bpm.android.data.OrphanEformFromCcnEbo;
import com.belvalia.bpm.android.data.OrphanEformFromCcnQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Resource for the table OrphanEformFromCcn.
 * 
 */
public class OrphanEformFromCcnCoreRsc extends SdtRsc<OrphanEformFromCcnEbo, OrphanEformFromCcnQueryBean> {
    public OrphanEformFromCcnCoreRsc(Context context) {
        // Hands the OrphanEformFromCcn record and query bean classes to the base.
        super(context, OrphanEformFromCcnEbo.class, OrphanEformFromCcnQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US makes the upper-casing the same whatever language the device uses.
        return context.getString(R.string.bpm_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bpm_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bpm_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(OrphanEformFromCcnEbo pk) {
        if (pk == null) {
            return "";
        }

        // Keyed by eformOid, with null read as 0: eformOid 21 gives "21/", a missing oid gives
        // "0/", and a null record gives "" through the check above.
        return (pk.eformOid != null ? pk.eformOid : 0) + "/";
    }

    public RestResult<OrphanEformFromCcnEbo> executeForOneSync(String lang, String applicationCode, String resourceOid, OrphanEformFromCcnQueryBean queryBean, Ids ids) {
        // The class literal selects a single OrphanEformFromCcnEbo as the reply.
        return executeSync(lang, applicationCode, resourceOid, queryBean, OrphanEformFromCcnEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<OrphanEformFromCcnEbo> callback, String lang, String applicationCode, String resourceOid, OrphanEformFromCcnQueryBean queryBean, Ids ids) {
        return executeAsync(callback, lang, applicationCode, resourceOid, queryBean, OrphanEformFromCcnEbo.class, ids);
    }

    public RestResult<Page<OrphanEformFromCcnEbo>> executeSync(String lang, String applicationCode, String resourceOid, OrphanEformFromCcnQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference keeps the Page<OrphanEformFromCcnEbo> type at run time for
        // reading the reply.
        return executeSync(lang, applicationCode, resourceOid, queryBean, new TypeReference<Page<OrphanEformFromCcnEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<OrphanEformFromCcnEbo>> callback, String lang, String applicationCode, String resourceOid, OrphanEformFromCcnQueryBean queryBean, Ids ids) {
        return executeAsync(callback, lang, applicationCode, resourceOid, queryBean, new TypeReference<Page<OrphanEformFromCcnEbo>>(){}, ids);
    }

    public RestResult<Page<OrphanEformFromCcnEbo>> querySync(String lang, String applicationCode, String resourceOid, OrphanEformFromCcnQueryBean queryBean, Ids ids) {
        // Same call, arguments and reply type as executeSync.
        return executeSync(lang, applicationCode, resourceOid, queryBean, new TypeReference<Page<OrphanEformFromCcnEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<OrphanEformFromCcnEbo>> callback, String lang, String applicationCode, String resourceOid, OrphanEformFromCcnQueryBean queryBean, Ids ids) {
        // Same call as executeAsync; the callback receives the page.
        return executeAsync(callback, lang, applicationCode, resourceOid, queryBean, new TypeReference<Page<OrphanEformFromCcnEbo>>(){}, ids);
    }

}
