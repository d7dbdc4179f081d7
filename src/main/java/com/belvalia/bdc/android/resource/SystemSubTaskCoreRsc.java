/*
 * Client-side REST resource for sub-task records. It binds SdtRsc to SystemSubTaskEbo and
 * SystemSubTaskQueryBean and takes its service name and paths from Android string resources. Each
 * record is addressed by its subTaskOid segment. Besides the execute and query wrappers, it
 * exposes upload, download and URL-building calls for two file fields, "images" and "attFiles". It
 * also exposes lookups of parent tasks as label/value pairs. Every call goes through helpers
 * inherited from the base, so this class chooses only the types, field names and path segments.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.SystemSubTaskEbo;
import com.belvalia.bdc.android.data.SystemSubTaskQueryBean;
import com.belvalia.bdc.android.data.SystemTaskQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class SystemSubTaskCoreRsc extends SdtRsc<SystemSubTaskEbo, SystemSubTaskQueryBean> {
    public  SystemSubTaskCoreRsc(Context context) {
        // Both class objects go to the base so that it can work with the concrete types despite
        // erasure.
        super(context, SystemSubTaskEbo.class, SystemSubTaskQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cases with a fixed Locale.US, so the code does not change with the device
        // language.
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
    protected String pkToPath(SystemSubTaskEbo ebo) {
        // A null record yields an empty key segment.
        if (ebo == null) {
            return "";
        }

        // A subTaskOid of 7 gives "7/". A null subTaskOid is written as 0, giving "0/".
        return new StringBuilder()
                .append(ebo.subTaskOid == null ? 0 : ebo.subTaskOid.intValue())
                .append("/")
                .toString();
    }

    /**
     * The class literal selects decoding into one SystemSubTaskEbo.
     */
    public RestResult<SystemSubTaskEbo> executeForOneSync(String sessionId, String userId, String accountToken, SystemSubTaskQueryBean queryBean, Ids params){
        return executeSync(sessionId, userId, accountToken, queryBean, SystemSubTaskEbo.class, params);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<SystemSubTaskEbo> apiCallback, String sessionId, String userId, String accountToken, SystemSubTaskQueryBean queryBean, Ids params){
        return executeAsync(apiCallback, sessionId, userId, accountToken, queryBean, SystemSubTaskEbo.class, params);
    }

    /**
     * Decodes into a Page through a TypeReference, because a class literal cannot carry the
     * generic argument.
     */
    public RestResult<Page<SystemSubTaskEbo>> executeSync(String sessionId, String userId, String accountToken, SystemSubTaskQueryBean queryBean, Ids params) {
        return executeSync(sessionId, userId, accountToken, queryBean, new TypeReference<Page<SystemSubTaskEbo>>(){}, params);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<SystemSubTaskEbo>> apiCallback, String sessionId, String userId, String accountToken, SystemSubTaskQueryBean queryBean, Ids params) {
        return executeAsync(apiCallback, sessionId, userId, accountToken, queryBean, new TypeReference<Page<SystemSubTaskEbo>>(){}, params);
    }

    /**
     * Identical to executeSync, with the same arguments and the same result type.
     */
    public RestResult<Page<SystemSubTaskEbo>> querySync(String sessionId, String userId, String accountToken, SystemSubTaskQueryBean queryBean, Ids params) {
        return executeSync(sessionId, userId, accountToken, queryBean, new TypeReference<Page<SystemSubTaskEbo>>(){}, params);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<SystemSubTaskEbo>> apiCallback, String sessionId, String userId, String accountToken, SystemSubTaskQueryBean queryBean, Ids params) {
        return executeAsync(apiCallback, sessionId, userId, accountToken, queryBean, new TypeReference<Page<SystemSubTaskEbo>>(){}, params);

    }


    /**
     * Uploads the content at the given Uri to the "images" field. Unlike the download calls, it
     * takes no session id.
     */
    public RestResult<UploadFileInfo> uploadImages(Uri url, Ids params) {
        return uploadFile(url, "images", params);
    }

    /**
     * Downloads the image stored on the given record to a local File, and throws RestException
     * when the request fails.
     */
    public File downloadImages(String sessionId, SystemSubTaskEbo ebo, Ids params) throws RestException {
        return downloadFile(sessionId, "images", ebo, params);
    }

    /**
     * Only builds a URL string for the requested image size and makes no request, so the caller
     * can hand it to an image loader.
     */
    public String getImagesPath(String sessionId, SystemSubTaskEbo ebo, ImageSizeEnum size) {
        return makeImageDownloadPath(sessionId, "images", ebo, size);
    }


    /**
     * Same upload flow as uploadImages, but for the "attFiles" field.
     */
    public RestResult<UploadFileInfo> uploadAttFiles(Uri url, Ids params) {
        return uploadFile(url, "attFiles", params);
    }

    /**
     * Returns the attachment as a local File, and fails with RestException.
     */
    public File downloadAttFiles(String sessionId, SystemSubTaskEbo ebo, Ids params) throws RestException {
        return downloadFile(sessionId, "attFiles", ebo, params);
    }

    /**
     * Attachments have no size variant, so this uses the plain download path builder.
     */
    public String getAttFilesPath(String sessionId, SystemSubTaskEbo ebo) {
        return makeDownloadPath(sessionId, "attFiles", ebo);
    }

    /**
     * Lists candidate parent tasks as label/value pairs, filtered by a task query bean and ordered
     * by sortBy.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getTaskList(String sessionId, String userId, SystemTaskQueryBean queryBean, com.ralvovo.ama.data.SortTypeEnum sortBy, Ids params) throws Exception {
        return getFkListSync(sessionId, userId, "tasks", queryBean, sortBy, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, params);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestTaskList(String sessionId, String userId, com.ralvovo.ama.data.SortTypeEnum sortBy, String input, Ids params) {
        // The typed input is passed into the suggest path, so each keystroke-driven lookup is a
        // fresh GET.
        String path = makeSuggestPath(sessionId, userId, "tasks", sortBy, input);
        TypeReference<List<LabelValueBean<String, Integer>>> valueTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // Blocks until the response is decoded, so callers need a background thread.
        return getOkHttpClient().get(path, valueTypeRef, params);
    }

}
