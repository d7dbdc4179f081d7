/*
 * REST client for ActHiProcInstEbo records on top of SdtRsc. The service name and paths come from
 * Android string resources, and pkToPath renders the id as a path segment. The public methods
 * choose a single-entity or Page response type before delegating to the inherited executeSync or
 * executeAsync. goToAppSync adds one PUT call on the "goToApp" resource.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

import com.belvalia.bpm.R;
import com.belvalia.bpm.android.data.ActHiProcInstEbo;
import com.belvalia.bpm.android.data.ActHiProcInstQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ActHiProcInstCoreRsc extends SdtRsc<ActHiProcInstEbo, ActHiProcInstQueryBean> {

    public ActHiProcInstCoreRsc(Context context) {
        super(context, ActHiProcInstEbo.class, ActHiProcInstQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the uppercased code the same whatever the device language.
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
    protected String pkToPath(ActHiProcInstEbo ebo) {
        // A null entity gives "", a null id gives "/", and id "7" gives "7/".
        if (ebo == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ebo.id!= null ? ebo.id : "");
        sb.append("/");
        return sb.toString();
    }


    /**
     * With the entity class as the target type, the result is one object, not a page.
     */
    public RestResult<ActHiProcInstEbo> executeForOneSync(String systemCode, String dwebPath, String restResourcePath, ActHiProcInstQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, dwebPath, restResourcePath, queryBean, ActHiProcInstEbo.class, ids);
    }

    /**
     * The result goes to the callback instead of being returned; the CallWrapper from the base
     * call is handed back.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<ActHiProcInstEbo> callback, String systemCode, String dwebPath, String restResourcePath, ActHiProcInstQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, dwebPath, restResourcePath, queryBean, ActHiProcInstEbo.class, ids);
    }

    /**
     * An anonymous TypeReference subclass is needed so that the generic Page element type survives
     * erasure for Jackson.
     */
    public RestResult<Page<ActHiProcInstEbo>> executeSync(String systemCode, String dwebPath, String restResourcePath, ActHiProcInstQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, dwebPath, restResourcePath, queryBean, new TypeReference<Page<ActHiProcInstEbo>>() {}, ids);
    }
    public CallWrapper executeAsync(OkHttpApiCallback<Page<ActHiProcInstEbo>> callback, String systemCode, String dwebPath, String restResourcePath, ActHiProcInstQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, dwebPath, restResourcePath, queryBean, new TypeReference<Page<ActHiProcInstEbo>>() {}, ids);
    }

    /**
     * Same body as executeSync under another name.
     */
    public RestResult<Page<ActHiProcInstEbo>> querySync(String systemCode, String dwebPath, String restResourcePath, ActHiProcInstQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, dwebPath, restResourcePath, queryBean, new TypeReference<Page<ActHiProcInstEbo>>() {}, ids);
    }

    /**
     * Async twin of querySync, and likewise identical to executeAsync.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<ActHiProcInstEbo>> callback, String systemCode, String dwebPath, String restResourcePath, ActHiProcInstQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, dwebPath, restResourcePath, queryBean, new TypeReference<Page<ActHiProcInstEbo>>() {}, ids);
    }

    public RestResult<ActHiProcInstEbo> goToAppSync(String systemCode, String dwebPath, ActHiProcInstEbo ebo, Ids ids) {
        // The entity is used both to build the path and as the PUT body; the reply is read back as
        // an ActHiProcInstEbo.
        String restResourcePath = makeResourcePath(systemCode, dwebPath, "goToApp", ebo);
        return getOkHttpClient().put(restResourcePath, ebo, ActHiProcInstEbo.class, ids);
    }

}
