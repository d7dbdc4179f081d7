/*
 * Client-side REST resource for task records. It binds SdtRsc to SystemTaskEbo and
 * SystemTaskQueryBean and addresses each record by its taskOid segment. The service name and paths
 * come from Android string resources. Alongside the single-record and paged execute and query
 * wrappers, it offers upload, download and URL building for the "images" and "attFiles" fields.
 * Unlike the sub-task and note resources, it has no label/value lookup methods.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.SystemTaskEbo;
import com.belvalia.bdc.android.data.SystemTaskQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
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

public class SystemTaskCoreRsc extends SdtRsc<SystemTaskEbo, SystemTaskQueryBean> {
    public  SystemTaskCoreRsc(Context context) {
        // Supplies the concrete classes that generic erasure would otherwise hide from the base.
        super(context, SystemTaskEbo.class, SystemTaskQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // A fixed Locale.US keeps the service code stable regardless of the device language.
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

    @Override
    protected String pkToPath(SystemTaskEbo ebo) {
        // A null record adds no key segment to the path.
        if (ebo == null) {
            return "";
        }

        // A taskOid of 42 gives "42/". A missing taskOid is written as 0, giving "0/".
        return new StringBuilder()
                .append(ebo.taskOid == null ? 0 : ebo.taskOid.intValue())
                .append("/")
                .toString();
    }

    /**
     * The class literal makes the body decode as one SystemTaskEbo.
     */
    public RestResult<SystemTaskEbo> executeForOneSync(String sessionId, String userId, String accountToken, SystemTaskQueryBean queryBean, Ids params){
        return executeSync(sessionId, userId, accountToken, queryBean, SystemTaskEbo.class, params);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<SystemTaskEbo> apiCallback, String sessionId, String userId, String accountToken, SystemTaskQueryBean queryBean, Ids params){
        return executeAsync(apiCallback, sessionId, userId, accountToken, queryBean, SystemTaskEbo.class, params);
    }

    /**
     * The TypeReference keeps the Page<SystemTaskEbo> type for deserialization.
     */
    public RestResult<Page<SystemTaskEbo>> executeSync(String sessionId, String userId, String accountToken, SystemTaskQueryBean queryBean, Ids params) {
        return executeSync(sessionId, userId, accountToken, queryBean, new TypeReference<Page<SystemTaskEbo>>(){}, params);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<SystemTaskEbo>> apiCallback, String sessionId, String userId, String accountToken, SystemTaskQueryBean queryBean, Ids params) {
        return executeAsync(apiCallback, sessionId, userId, accountToken, queryBean, new TypeReference<Page<SystemTaskEbo>>(){}, params);
    }

    /**
     * Makes the same call as executeSync, so either name may be used.
     */
    public RestResult<Page<SystemTaskEbo>> querySync(String sessionId, String userId, String accountToken, SystemTaskQueryBean queryBean, Ids params) {
        return executeSync(sessionId, userId, accountToken, queryBean, new TypeReference<Page<SystemTaskEbo>>(){}, params);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<SystemTaskEbo>> apiCallback, String sessionId, String userId, String accountToken, SystemTaskQueryBean queryBean, Ids params) {
        return executeAsync(apiCallback, sessionId, userId, accountToken, queryBean, new TypeReference<Page<SystemTaskEbo>>(){}, params);

    }


    /**
     * Sends the content at the Uri to the "images" field, with no session id.
     */
    public RestResult<UploadFileInfo> uploadImages(Uri url, Ids params) {
        return uploadFile(url, "images", params);
    }

    /**
     * Saves the record's image to a local File, and throws RestException on failure.
     */
    public File downloadImages(String sessionId, SystemTaskEbo ebo, Ids params) throws RestException {
        return downloadFile(sessionId, "images", ebo, params);
    }

    /**
     * Returns the URL for the chosen image size without making any request.
     */
    public String getImagesPath(String sessionId, SystemTaskEbo ebo, ImageSizeEnum size) {
        return makeImageDownloadPath(sessionId, "images", ebo, size);
    }


    /**
     * Same upload flow as uploadImages, but for attachments.
     */
    public RestResult<UploadFileInfo> uploadAttFiles(Uri url, Ids params) {
        return uploadFile(url, "attFiles", params);
    }

    /**
     * Downloads the record's attachment to a local File.
     */
    public File downloadAttFiles(String sessionId, SystemTaskEbo ebo, Ids params) throws RestException {
        return downloadFile(sessionId, "attFiles", ebo, params);
    }

    /**
     * Attachments take no size, so this uses the plain download path.
     */
    public String getAttFilesPath(String sessionId, SystemTaskEbo ebo) {
        return makeDownloadPath(sessionId, "attFiles", ebo);
    }

}
