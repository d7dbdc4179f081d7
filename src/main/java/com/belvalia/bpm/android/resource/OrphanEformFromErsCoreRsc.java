/*
 * Gives Android code typed, read-only REST access to OrphanEformFromErs records through the
 * generic SdtRsc base; no write or file methods are declared here. The Context given at
 * construction supplies the service name and both web paths from string resources, and pkToPath
 * keys a record by its eformOid. The public methods hand their arguments to the inherited execute
 * calls and name the reply type they want. That type is one OrphanEformFromErsEbo or a Page of
 * them, and each call comes in a blocking form and a callback form.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

import com.belvalia.bpm.R;
import com.belvalia.bpm.android.data.OrphanEformFromErsEbo;
import com.belvalia.bpm.android.data.OrphanEformFromErsQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Resource for the table OrphanEformFromErs.
 * 
 */
public class OrphanEformFromErsCoreRsc extends SdtRsc<OrphanEformFromErsEbo, OrphanEformFromErsQueryBean> {
    public OrphanEformFromErsCoreRsc(Context context) {
        // Tells the base which record and query bean classes this resource uses.
        super(context, OrphanEformFromErsEbo.class, OrphanEformFromErsQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so devices in any language produce the same code.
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
    protected String pkToPath(OrphanEformFromErsEbo pk) {
        if (pk == null) {
            return "";
        }

        // Null eformOid is sent as 0: eformOid 4 gives "4/", a missing oid gives "0/", and a null
        // record gives "" through the check above.
        return (pk.eformOid != null ? pk.eformOid : 0) + "/";
    }

    public RestResult<OrphanEformFromErsEbo> executeForOneSync(String lang, String applicationCode, String resourceOid, OrphanEformFromErsQueryBean queryBean, Ids ids) {
        // OrphanEformFromErsEbo.class asks for one record rather than a page.
        return executeSync(lang, applicationCode, resourceOid, queryBean, OrphanEformFromErsEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<OrphanEformFromErsEbo> callback, String lang, String applicationCode, String resourceOid, OrphanEformFromErsQueryBean queryBean, Ids ids) {
        return executeAsync(callback, lang, applicationCode, resourceOid, queryBean, OrphanEformFromErsEbo.class, ids);
    }

    public RestResult<Page<OrphanEformFromErsEbo>> executeSync(String lang, String applicationCode, String resourceOid, OrphanEformFromErsQueryBean queryBean, Ids ids) {
        // The TypeReference subclass carries the generic page type, which a class literal would
        // lose, to the JSON reader.
        return executeSync(lang, applicationCode, resourceOid, queryBean, new TypeReference<Page<OrphanEformFromErsEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<OrphanEformFromErsEbo>> callback, String lang, String applicationCode, String resourceOid, OrphanEformFromErsQueryBean queryBean, Ids ids) {
        return executeAsync(callback, lang, applicationCode, resourceOid, queryBean, new TypeReference<Page<OrphanEformFromErsEbo>>(){}, ids);
    }

    public RestResult<Page<OrphanEformFromErsEbo>> querySync(String lang, String applicationCode, String resourceOid, OrphanEformFromErsQueryBean queryBean, Ids ids) {
        // Same call, arguments and reply type as executeSync.
        return executeSync(lang, applicationCode, resourceOid, queryBean, new TypeReference<Page<OrphanEformFromErsEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<OrphanEformFromErsEbo>> callback, String lang, String applicationCode, String resourceOid, OrphanEformFromErsQueryBean queryBean, Ids ids) {
        // Same call as executeAsync; the CallWrapper comes back at once and the page reaches the
        // callback.
        return executeAsync(callback, lang, applicationCode, resourceOid, queryBean, new TypeReference<Page<OrphanEformFromErsEbo>>(){}, ids);
    }

}
