/*
 * Client side of the job title REST resource. The constructor hands the entity and query bean
 * classes to SdtRsc, and three overrides read the service code and path roots from string
 * resources. pkToPath turns an entity into its key segment. The query methods forward to inherited
 * execute overloads, asking for either one entity or a Page of them. The action methods build a
 * path from an action name and send a blocking PUT through the inherited OkHttp client. tenantId,
 * callerId and ids pass through every call unchanged.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.JobTitleEbo;
import com.belvalia.hrs.android.data.JobTitleQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class JobTitleCoreRsc extends SdtRsc<JobTitleEbo, JobTitleQueryBean> {
    public JobTitleCoreRsc(Context context) {
        super(context, JobTitleEbo.class, JobTitleQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US gives the same code on every device; a default-locale
        // upper-case can change letters such as i under a Turkish locale.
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
    protected String pkToPath(JobTitleEbo ebo) {
        // A null entity adds no key segment. Otherwise the key is followed by a slash, and a
        // missing key becomes 0, so a key of 42 gives "42/" and a null key gives "0/".
        if (ebo == null) {
            return "";
        } else {
            return ( ebo.jobTitleOidEnc != null ? ebo.jobTitleOidEnc : 0 ) + "/";
        }
    }

    /**
     * The class literal makes the inherited call read the reply as a single JobTitleEbo rather
     * than a page.
     */
    public RestResult<JobTitleEbo> executeForOneSync(String tenantId, String callerId, String extraPath, JobTitleQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, callerId, extraPath, queryBean, JobTitleEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<JobTitleEbo> cb, String tenantId, String callerId, String extraPath, JobTitleQueryBean queryBean, Ids ids) {
        return executeAsync(cb, tenantId, callerId, extraPath, queryBean, JobTitleEbo.class, ids);
    }

    /**
     * The anonymous TypeReference subclass keeps the generic Page<JobTitleEbo> type at runtime,
     * which a class literal cannot carry, so Jackson can read the reply as a page of entities.
     */
    public RestResult<Page<JobTitleEbo>> executeSync(String tenantId, String callerId, String extraPath, JobTitleQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, callerId, extraPath, queryBean, new TypeReference<Page<JobTitleEbo>>() { }, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<JobTitleEbo>> cb, String tenantId, String callerId, String extraPath, JobTitleQueryBean queryBean, Ids ids) {
        return executeAsync(cb, tenantId, callerId, extraPath, queryBean, new TypeReference<Page<JobTitleEbo>>() { }, ids);
    }

    /**
     * Sends the same call and reads the same page type as executeSync; only the name differs, and
     * the same holds for queryAsync and executeAsync.
     */
    public RestResult<Page<JobTitleEbo>> querySync(String tenantId, String callerId, String extraPath, JobTitleQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, callerId, extraPath, queryBean, new TypeReference<Page<JobTitleEbo>>() { }, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<JobTitleEbo>> cb, String tenantId, String callerId, String extraPath, JobTitleQueryBean queryBean, Ids ids) {
        return executeAsync(cb, tenantId, callerId, extraPath, queryBean, new TypeReference<Page<JobTitleEbo>>() { }, ids);
    }

    /**
     * Blocking PUT with a null body and no entity in the path; the reply is read as Void, so no
     * entity comes back.
     */
    public RestResult<Void> skipSync(String tenantId, String callerId, Ids ids) {
        String path = makeResourcePath(tenantId, callerId, "skip");

        return getOkHttpClient().put(path, (Void)null, Void.class, ids);
    }

    /**
     * The entity goes into path building and is also sent as the PUT body; the reply is read back
     * as a JobTitleEbo.
     */
    public RestResult<JobTitleEbo> refreshEmpNumSync(String tenantId, String callerId, JobTitleEbo ebo, Ids ids) {
        String path = makeResourcePath(tenantId, callerId, "refreshEmpNum", ebo);

        return getOkHttpClient().put(path, ebo, JobTitleEbo.class, ids);
    }

    /**
     * Works on the whole list rather than one entity: no entity in the path, a null body and a
     * Void reply.
     */
    public RestResult<Void> refreshListEmpNumSync(String tenantId, String callerId, Ids ids) {
        String path = makeResourcePath(tenantId, callerId, "refreshListEmpNum");

        return getOkHttpClient().put(path, (Void)null, Void.class, ids);
    }

    /**
     * activateSync, deactivateSync and emptyConfirmSync differ only in the action name; each sends
     * the entity and returns the entity the server replies with.
     */
    public RestResult<JobTitleEbo> activateSync(String tenantId, String callerId, JobTitleEbo ebo, Ids ids) {
        String path = makeResourcePath(tenantId, callerId, "activate", ebo);

        return getOkHttpClient().put(path, ebo, JobTitleEbo.class, ids);
    }

    public RestResult<JobTitleEbo> deactivateSync(String tenantId, String callerId, JobTitleEbo ebo, Ids ids) {
        String path = makeResourcePath(tenantId, callerId, "deactivate", ebo);

        return getOkHttpClient().put(path, ebo, JobTitleEbo.class, ids);
    }

    public RestResult<JobTitleEbo> emptyConfirmSync(String tenantId, String callerId, JobTitleEbo ebo, Ids ids) {
        String path = makeResourcePath(tenantId, callerId, "emptyConfirm", ebo);

        return getOkHttpClient().put(path, ebo, JobTitleEbo.class, ids);
    }

    /**
     * Fetches the list with a body-less PUT rather than a GET, and the List type reference reads
     * the reply as a plain list, not a Page.
     */
    public RestResult<List<JobTitleEbo>> listActiveSync(String tenantId, String callerId, Ids ids) {
        String path = makeResourcePath(tenantId, callerId, "listActive");

        return getOkHttpClient().put(path, (Void)null, new TypeReference<List<JobTitleEbo>>() { }, ids);
    }

}
