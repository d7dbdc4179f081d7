/*
 * Gives Android code typed REST access to FlowDefUploadLog records through the generic SdtRsc
 * base, with the service name and web paths taken from string resources of the given Context.
 * pkToPath keys a record by its logOid. The execute and query methods pass their arguments to the
 * inherited execute calls for either one FlowDefUploadLogEbo or a Page of them, blocking or with a
 * callback. A PUT action deletes a deployment, and three file methods upload, download and give
 * the download path of a flow definition file. All three file methods use the same field key,
 * "flowDefFile".
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bpm.R;
import com.belvalia.bpm.android.data.FlowDefUploadLogDeleteDeploymentArgData;
import com.belvalia.bpm.android.data.FlowDefUploadLogEbo;
import com.belvalia.bpm.android.data.FlowDefUploadLogQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Resource for the table FlowDefUploadLog.
 * 
 */
public class FlowDefUploadLogCoreRsc extends SdtRsc<FlowDefUploadLogEbo, FlowDefUploadLogQueryBean> {
    public FlowDefUploadLogCoreRsc(Context context) {
        // Passes the record and query bean classes for this resource up to the base.
        super(context, FlowDefUploadLogEbo.class, FlowDefUploadLogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so the result does not depend on the device's language.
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
    protected String pkToPath(FlowDefUploadLogEbo pk) {
        if (pk == null) {
            return "";
        }

        // A null logOid is written as 0, so logOid 3 gives "3/" and a missing oid gives "0/"; a
        // null record gives "" through the check above.
        return (pk.logOid != null ? pk.logOid : 0) + "/";
    }

    public RestResult<FlowDefUploadLogEbo> executeForOneSync(String lang, String applicationCode, String resourceOid, FlowDefUploadLogQueryBean queryBean, Ids ids) {
        // FlowDefUploadLogEbo.class asks for a single record as the reply.
        return executeSync(lang, applicationCode, resourceOid, queryBean, FlowDefUploadLogEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<FlowDefUploadLogEbo> callback, String lang, String applicationCode, String resourceOid, FlowDefUploadLogQueryBean queryBean, Ids ids) {
        return executeAsync(callback, lang, applicationCode, resourceOid, queryBean, FlowDefUploadLogEbo.class, ids);
    }

    public RestResult<Page<FlowDefUploadLogEbo>> executeSync(String lang, String applicationCode, String resourceOid, FlowDefUploadLogQueryBean queryBean, Ids ids) {
        // The TypeReference subclass keeps Page<FlowDefUploadLogEbo> whole at run time so the
        // reply is read as a page of records.
        return executeSync(lang, applicationCode, resourceOid, queryBean, new TypeReference<Page<FlowDefUploadLogEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<FlowDefUploadLogEbo>> callback, String lang, String applicationCode, String resourceOid, FlowDefUploadLogQueryBean queryBean, Ids ids) {
        return executeAsync(callback, lang, applicationCode, resourceOid, queryBean, new TypeReference<Page<FlowDefUploadLogEbo>>(){}, ids);
    }

    public RestResult<Page<FlowDefUploadLogEbo>> querySync(String lang, String applicationCode, String resourceOid, FlowDefUploadLogQueryBean queryBean, Ids ids) {
        // Same call, arguments and reply type as executeSync.
        return executeSync(lang, applicationCode, resourceOid, queryBean, new TypeReference<Page<FlowDefUploadLogEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<FlowDefUploadLogEbo>> callback, String lang, String applicationCode, String resourceOid, FlowDefUploadLogQueryBean queryBean, Ids ids) {
        // Same call as executeAsync; the page is handed to the callback.
        return executeAsync(callback, lang, applicationCode, resourceOid, queryBean, new TypeReference<Page<FlowDefUploadLogEbo>>(){}, ids);
    }

        public RestResult<Void> deleteDeploymentSync(String lang, String applicationCode, FlowDefUploadLogDeleteDeploymentArgData data, Ids ids) {
            // The "deleteDeployment" action name selects the sub-path, and the argument data
            // travels as the PUT body.
            String serviceUrl = makeResourcePath(lang, applicationCode, "deleteDeployment");
            // Void.class means the reply carries no typed value, only the outcome of the request.
            return getOkHttpClient().put(serviceUrl, data, Void.class, ids);
        }

    public RestResult<UploadFileInfo> uploadFlowDefFile(Uri uri, Ids ids) {
        // Takes an Android content Uri rather than a File; the "flowDefFile" key must match the
        // one in the download methods below.
        return uploadFile(uri, "flowDefFile", ids);
    }

    public File downloadFlowDefFile(String lang, FlowDefUploadLogEbo ebo, Ids ids) throws RestException {
        // Returns the file itself and signals failure by throwing RestException, not through a
        // RestResult as the other methods here do.
        return downloadFile(lang, "flowDefFile", ebo, ids);
    }

    public String getFlowDefFilePath(String lang, FlowDefUploadLogEbo ebo) {
        // Returns the path from makeDownloadPath for this record and the same "flowDefFile" key,
        // without fetching the File that downloadFlowDefFile returns.
        return makeDownloadPath(lang, "flowDefFile", ebo);
    }
}
