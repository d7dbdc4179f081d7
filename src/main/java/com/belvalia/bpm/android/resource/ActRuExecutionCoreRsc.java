/*
 * REST client for ActRuExecutionEbo records built on SdtRsc. Android string resources provide the
 * uppercased service name and two paths, and pkToPath renders an entity as its id followed by a
 * slash. The public methods only choose between a single-entity and a Page response type and then
 * pass everything to the inherited executeSync or executeAsync.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

import com.belvalia.bpm.R;
import com.belvalia.bpm.android.data.ActRuExecutionEbo;
import com.belvalia.bpm.android.data.ActRuExecutionQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ActRuExecutionCoreRsc extends SdtRsc<ActRuExecutionEbo, ActRuExecutionQueryBean> {

    public ActRuExecutionCoreRsc(Context context) {
        super(context, ActRuExecutionEbo.class, ActRuExecutionQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US is used so the uppercase form does not depend on the device language.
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
    protected String pkToPath(ActRuExecutionEbo ebo) {
        // A null entity yields "", a null id yields "/", and id "e3" yields "e3/".
        if (ebo == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ebo.id!= null ? ebo.id : "");
        sb.append("/");
        return sb.toString();
    }


    /**
     * With the entity class as the target type, one execution record is returned rather than a
     * page.
     */
    public RestResult<ActRuExecutionEbo> executeForOneSync(String systemCode, String dwebPath, String restResourcePath, ActRuExecutionQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, dwebPath, restResourcePath, queryBean, ActRuExecutionEbo.class, ids);
    }

    /**
     * The single entity is delivered to the callback, and the base call's CallWrapper is returned.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<ActRuExecutionEbo> callback, String systemCode, String dwebPath, String restResourcePath, ActRuExecutionQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, dwebPath, restResourcePath, queryBean, ActRuExecutionEbo.class, ids);
    }

    /**
     * The anonymous TypeReference subclass preserves Page's element type so the response can be
     * bound to it.
     */
    public RestResult<Page<ActRuExecutionEbo>> executeSync(String systemCode, String dwebPath, String restResourcePath, ActRuExecutionQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, dwebPath, restResourcePath, queryBean, new TypeReference<Page<ActRuExecutionEbo>>() {}, ids);
    }
    public CallWrapper executeAsync(OkHttpApiCallback<Page<ActRuExecutionEbo>> callback, String systemCode, String dwebPath, String restResourcePath, ActRuExecutionQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, dwebPath, restResourcePath, queryBean, new TypeReference<Page<ActRuExecutionEbo>>() {}, ids);
    }

    /**
     * Duplicates executeSync; only the name is different.
     */
    public RestResult<Page<ActRuExecutionEbo>> querySync(String systemCode, String dwebPath, String restResourcePath, ActRuExecutionQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, dwebPath, restResourcePath, queryBean, new TypeReference<Page<ActRuExecutionEbo>>() {}, ids);
    }

    /**
     * Duplicates executeAsync; only the name is different.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<ActRuExecutionEbo>> callback, String systemCode, String dwebPath, String restResourcePath, ActRuExecutionQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, dwebPath, restResourcePath, queryBean, new TypeReference<Page<ActRuExecutionEbo>>() {}, ids);
    }

}
