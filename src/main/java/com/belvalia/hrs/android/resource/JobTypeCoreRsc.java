/*
 * Client side of the job type REST resource, built on SdtRsc with the job type entity and query
 * bean classes. String resources supply the service code and path roots, and pkToPath turns an
 * entity's key into a path segment. Query methods hand inherited execute overloads either a class
 * literal for one entity or a Page type reference for a page. Action methods build a path from an
 * action name, optionally with an entity, and send a blocking PUT through the inherited OkHttp
 * client.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.JobTypeEbo;
import com.belvalia.hrs.android.data.JobTypeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class JobTypeCoreRsc extends SdtRsc<JobTypeEbo, JobTypeQueryBean> {
    public JobTypeCoreRsc(Context context) {
        super(context, JobTypeEbo.class, JobTypeQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased service name independent of the device locale.
        return context.getString(R.string.hrs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.hrs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.hrs_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(JobTypeEbo ebo) {
        // Null gives an empty segment; otherwise the key or 0 is followed by "/", so a key of 7
        // yields "7/" and a missing key yields "0/".
        if (ebo == null) {
            return "";
        } else {
            return ( ebo.jobTypeOidEnc != null ? ebo.jobTypeOidEnc : 0 ) + "/";
        }
    }

    /**
     * Reads the reply as one JobTypeEbo instead of a page.
     */
    public RestResult<JobTypeEbo> executeForOneSync(String tenantId, String callerId, String extraPath, JobTypeQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, callerId, extraPath, queryBean, JobTypeEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<JobTypeEbo> cb, String tenantId, String callerId, String extraPath, JobTypeQueryBean queryBean, Ids ids) {
        return executeAsync(cb, tenantId, callerId, extraPath, queryBean, JobTypeEbo.class, ids);
    }

    /**
     * An anonymous TypeReference is needed because Page<JobTypeEbo> is generic and a class literal
     * would lose the element type.
     */
    public RestResult<Page<JobTypeEbo>> executeSync(String tenantId, String callerId, String extraPath, JobTypeQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, callerId, extraPath, queryBean, new TypeReference<Page<JobTypeEbo>>() { }, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<JobTypeEbo>> cb, String tenantId, String callerId, String extraPath, JobTypeQueryBean queryBean, Ids ids) {
        return executeAsync(cb, tenantId, callerId, extraPath, queryBean, new TypeReference<Page<JobTypeEbo>>() { }, ids);
    }

    /**
     * Identical request and reply type to executeSync; queryAsync likewise matches executeAsync.
     */
    public RestResult<Page<JobTypeEbo>> querySync(String tenantId, String callerId, String extraPath, JobTypeQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, callerId, extraPath, queryBean, new TypeReference<Page<JobTypeEbo>>() { }, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<JobTypeEbo>> cb, String tenantId, String callerId, String extraPath, JobTypeQueryBean queryBean, Ids ids) {
        return executeAsync(cb, tenantId, callerId, extraPath, queryBean, new TypeReference<Page<JobTypeEbo>>() { }, ids);
    }

    /**
     * The entity is used for the path and also sent as the PUT body; the reply is read as a
     * JobTypeEbo.
     */
    public RestResult<JobTypeEbo> refreshEmpNumSync(String tenantId, String callerId, JobTypeEbo ebo, Ids ids) {
        String path = makeResourcePath(tenantId, callerId, "refreshEmpNum", ebo);

        return getOkHttpClient().put(path, ebo, JobTypeEbo.class, ids);
    }

    /**
     * The list-wide form: no entity, a null body and a Void reply.
     */
    public RestResult<Void> refreshListEmpNumSync(String tenantId, String callerId, Ids ids) {
        String path = makeResourcePath(tenantId, callerId, "refreshListEmpNum");

        return getOkHttpClient().put(path, (Void)null, Void.class, ids);
    }

    /**
     * activateSync, deactivateSync and emptyConfirmSync share this shape and differ only in the
     * action name.
     */
    public RestResult<JobTypeEbo> activateSync(String tenantId, String callerId, JobTypeEbo ebo, Ids ids) {
        String path = makeResourcePath(tenantId, callerId, "activate", ebo);

        return getOkHttpClient().put(path, ebo, JobTypeEbo.class, ids);
    }

    public RestResult<JobTypeEbo> deactivateSync(String tenantId, String callerId, JobTypeEbo ebo, Ids ids) {
        String path = makeResourcePath(tenantId, callerId, "deactivate", ebo);

        return getOkHttpClient().put(path, ebo, JobTypeEbo.class, ids);
    }

    public RestResult<JobTypeEbo> emptyConfirmSync(String tenantId, String callerId, JobTypeEbo ebo, Ids ids) {
        String path = makeResourcePath(tenantId, callerId, "emptyConfirm", ebo);

        return getOkHttpClient().put(path, ebo, JobTypeEbo.class, ids);
    }

    /**
     * Uses PUT with a null body; the reply is read as a plain List, not a Page.
     */
    public RestResult<List<JobTypeEbo>> listActiveSync(String tenantId, String callerId, Ids ids) {
        String path = makeResourcePath(tenantId, callerId, "listActive");

        return getOkHttpClient().put(path, (Void)null, new TypeReference<List<JobTypeEbo>>() { }, ids);
    }

}
