/*
 * REST client for ActHiTaskInstEbo records built on SdtRsc. Android string resources supply the
 * uppercased service name and the two paths, and pkToPath maps an entity to its id segment. The
 * execute and query methods pick a response type, one entity or a Page, and delegate to the
 * inherited sync or async call. goToAppSync sends the entity with a PUT to the "goToApp" resource.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

import com.belvalia.bpm.R;
import com.belvalia.bpm.android.data.ActHiTaskInstEbo;
import com.belvalia.bpm.android.data.ActHiTaskInstQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ActHiTaskInstCoreRsc extends SdtRsc<ActHiTaskInstEbo, ActHiTaskInstQueryBean> {

    public ActHiTaskInstCoreRsc(Context context) {
        super(context, ActHiTaskInstEbo.class, ActHiTaskInstQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US makes the uppercase result independent of the device language.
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
    protected String pkToPath(ActHiTaskInstEbo ebo) {
        // No entity means an empty segment; a null id becomes "/", and id "t1" becomes "t1/".
        if (ebo == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ebo.id!= null ? ebo.id : "");
        sb.append("/");
        return sb.toString();
    }


    /**
     * The entity class tells the inherited call to return one task instance rather than a page.
     */
    public RestResult<ActHiTaskInstEbo> executeForOneSync(String systemCode, String dwebPath, String restResourcePath, ActHiTaskInstQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, dwebPath, restResourcePath, queryBean, ActHiTaskInstEbo.class, ids);
    }

    /**
     * The callback receives the single entity; this method returns the CallWrapper that the base
     * call produces.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<ActHiTaskInstEbo> callback, String systemCode, String dwebPath, String restResourcePath, ActHiTaskInstQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, dwebPath, restResourcePath, queryBean, ActHiTaskInstEbo.class, ids);
    }

    /**
     * The TypeReference must be an anonymous subclass so that Page's element type is kept at
     * runtime.
     */
    public RestResult<Page<ActHiTaskInstEbo>> executeSync(String systemCode, String dwebPath, String restResourcePath, ActHiTaskInstQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, dwebPath, restResourcePath, queryBean, new TypeReference<Page<ActHiTaskInstEbo>>() {}, ids);
    }
    public CallWrapper executeAsync(OkHttpApiCallback<Page<ActHiTaskInstEbo>> callback, String systemCode, String dwebPath, String restResourcePath, ActHiTaskInstQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, dwebPath, restResourcePath, queryBean, new TypeReference<Page<ActHiTaskInstEbo>>() {}, ids);
    }

    /**
     * Same delegation as executeSync; only the name differs.
     */
    public RestResult<Page<ActHiTaskInstEbo>> querySync(String systemCode, String dwebPath, String restResourcePath, ActHiTaskInstQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, dwebPath, restResourcePath, queryBean, new TypeReference<Page<ActHiTaskInstEbo>>() {}, ids);
    }

    /**
     * Same delegation as executeAsync; only the name differs.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<ActHiTaskInstEbo>> callback, String systemCode, String dwebPath, String restResourcePath, ActHiTaskInstQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, dwebPath, restResourcePath, queryBean, new TypeReference<Page<ActHiTaskInstEbo>>() {}, ids);
    }

    public RestResult<ActHiTaskInstEbo> goToAppSync(String systemCode, String dwebPath, ActHiTaskInstEbo ebo, Ids ids) {
        // The ebo goes into building the path and also serves as the PUT body; the response is
        // typed as ActHiTaskInstEbo.
        String restResourcePath = makeResourcePath(systemCode, dwebPath, "goToApp", ebo);
        return getOkHttpClient().put(restResourcePath, ebo, ActHiTaskInstEbo.class, ids);
    }
}
