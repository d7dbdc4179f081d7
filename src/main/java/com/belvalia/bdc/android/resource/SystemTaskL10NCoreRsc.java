package com.belvalia.bdc.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdc.android.data.SystemTaskL10NEbo;
import com.belvalia.bdc.android.data.SystemTaskL10NQueryBean;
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

/**
 * REST resource for SystemTaskL10NEbo records. It fixes the service name, the paths and the
 * primary-key path segment that the SdtRsc base uses to build URLs.
 */
public class SystemTaskL10NCoreRsc extends SdtRsc<SystemTaskL10NEbo, SystemTaskL10NQueryBean> {
    public SystemTaskL10NCoreRsc(Context context) {
        super(context, SystemTaskL10NEbo.class, SystemTaskL10NQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // The service name is upper-cased with Locale.US, so the system code does not change with
        // the device locale. For example, under a Turkish locale an "i" would otherwise become a
        // dotted capital I.
        return context.getString(com.belvalia.bdc.R.string.bdc_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(com.belvalia.bdc.R.string.bdc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.bdc.R.string.bdc_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(SystemTaskL10NEbo data) {
        if ( data == null )
        {
            return "";
        }

        StringBuilder pkPartPathSb = new StringBuilder();
        // Zero stands in for a missing key here, so a record without a localeOid addresses oid 0
        // rather than failing.
        pkPartPathSb.append(data.localeOid == null ? 0 : data.localeOid).append("/");
        return pkPartPathSb.toString();
    }

    /**
     * Get a SystemTaskL10NEbo synchronously
     *
     * @param ownerId The ownerId
     * @param boName The business object name
     * @param subId The subId
     * @param query The SystemTaskL10NQueryBean
     * @param ids The Ids
     * @return The RestResult
     */
    public RestResult<SystemTaskL10NEbo> executeForOneSync(String ownerId, String boName, String subId,
                SystemTaskL10NQueryBean query, Ids ids) {
        // Passing the single-object class makes the base decode the response as one
        // SystemTaskL10NEbo instead of a Page.
        return executeSync(ownerId, boName, subId, query, SystemTaskL10NEbo.class, ids);
    }

    /**
     * Get a SystemTaskL10NEbo asynchronously
     *
     * @param callback The callback that will run on response received
     * @param ownerId The ownerId
     * @param boName The business object name
     * @param subId The subId
     * @param query The SystemTaskL10NQueryBean
     * @param ids The Ids
     * @return The call context
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<SystemTaskL10NEbo> callback,
                String ownerId, String boName, String subId, SystemTaskL10NQueryBean query, Ids ids) {
        return executeAsync(callback, ownerId, boName, subId, query, SystemTaskL10NEbo.class, ids);
    }

    /**
     * Get a list of SystemTaskL10NEbo synchronously
     *
     * @param ownerId The ownerId
     * @param boName The business object name
     * @param subId The subId
     * @param query The SystemTaskL10NQueryBean
     * @param ids The Ids
     * @return The RestResult
     */
    public RestResult<Page<SystemTaskL10NEbo>> executeSync(String ownerId, String boName, String subId,
        SystemTaskL10NQueryBean query, Ids ids) {
        // The anonymous TypeReference subclass keeps the generic Page<SystemTaskL10NEbo> type at
        // runtime, so Jackson can decode the page element type.
        return executeSync(ownerId, boName, subId, query,
            new TypeReference<Page<SystemTaskL10NEbo>>() {}, ids);
    }

    /**
     * Get a list of SystemTaskL10NEbo asynchronously
     *
     * @param callback The callback that will run on response received
     * @param ownerId The ownerId
     * @param boName The business object name
     * @param subId The subId
     * @param query The SystemTaskL10NQueryBean
     * @param ids The Ids
     * @return The call context
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<SystemTaskL10NEbo>> callback,
                    String ownerId, String boName, String subId, SystemTaskL10NQueryBean query, Ids ids) {
        return executeAsync(callback, ownerId, boName, subId, query,
            new TypeReference<Page<SystemTaskL10NEbo>>() {}, ids);
    }

    /**
     * Query a list of SystemTaskL10NEbo synchronously
     *
     * @param ownerId The ownerId
     * @param boName The business object name
     * @param subId The subId
     * @param query The SystemTaskL10NQueryBean
     * @param ids The Ids
     * @return The RestResult
     */
    public RestResult<Page<SystemTaskL10NEbo>> querySync(String ownerId, String boName, String subId,
        SystemTaskL10NQueryBean query, Ids ids) {
        // This is the same call as executeSync. The query and execute variants differ only in
        // name.
        return executeSync(ownerId, boName, subId, query,
                        new TypeReference<Page<SystemTaskL10NEbo>>() {}, ids);
    }

    /**
     * Query a list of SystemTaskL10NEbo asynchronously
     *
     * @param callback The callback that will run on response received
     * @param ownerId The ownerId
     * @param boName The business object name
     * @param subId The subId
     * @param query The SystemTaskL10NQueryBean
     * @param ids The Ids
     * @return The call context
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<SystemTaskL10NEbo>> callback,
                String ownerId, String boName, String subId, SystemTaskL10NQueryBean query, Ids ids) {
        return executeAsync(callback, ownerId, boName, subId, query,
                        new TypeReference<Page<SystemTaskL10NEbo>>() {}, ids);
    }

    /**
     * Upload file - images
     *
     * @param file The file to upload
     * @param ids The Ids
     * @return The upload file info
     */
    public RestResult<UploadFileInfo> uploadImages(Uri file, Ids ids) {
        // "images" is the attachment field name that the base puts into the upload path. It must
        // match the field name used in downloadImages and getImagesPath.
        return uploadFile(file, "images", ids);
    }

    /**
     * Download/open file - images
     *
     * @param user The user oid
     * @param data The SystemTaskL10NEbo
     * @param ids The ids
     * @return The file
     */
    public File downloadImages(String user, SystemTaskL10NEbo data, Ids ids) throws RestException {
        return downloadFile(user, "images", data, ids);
    }

    /**
     * Get the file path - images
     *
     * @param user The user oid
     * @param data The SystemTaskL10NEbo
     * @param imageSize The image size
     */
    public String getImagesPath(String user, SystemTaskL10NEbo data, ImageSizeEnum imageSize) {
        // This builds the URL only and makes no request. The imageSize argument picks which size
        // variant the path points at.
        return makeImageDownloadPath(user, "images", data, imageSize);
    }

    /**
     * Upload file - attFiles
     *
     * @param file The file to upload
     * @param ids The Ids
     * @return The upload file info
     */
    public RestResult<UploadFileInfo> uploadAttFiles(Uri file, Ids ids) {
        // "attFiles" names the attachment field and must match downloadAttFiles and
        // getAttFilesPath.
        return uploadFile(file, "attFiles", ids);
    }

    /**
     * Download/open file - attFiles
     *
     * @param user The user oid
     * @param data The SystemTaskL10NEbo
     * @param ids The ids
     * @return The file
     */
    public File downloadAttFiles(String user, SystemTaskL10NEbo data, Ids ids) throws RestException {
        return downloadFile(user, "attFiles", data, ids);
    }

    /**
     * Get the file path - attFiles
     *
     * @param user The user oid
     * @param data The SystemTaskL10NEbo
     */
    public String getAttFilesPath(String user, SystemTaskL10NEbo data) {
        // Unlike images, no size is passed here, so the plain download path is used.
        return makeDownloadPath(user, "attFiles", data);
    }

    /**
     * Get taskList list
     *
     * @param user The user
     * @param boName The business object name
     * @param query The task list criteria
     * @param sortType The sortType
     * @param ids The ids
     * @return The RestResult
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getTaskList(String user,
        String boName, SystemTaskQueryBean query, SortTypeEnum sortType, Ids ids) throws Exception {
        // Fetches label/value choices for the "tasks" foreign key synchronously. Any failure from
        // the base call is passed up as Exception.
        return getFkListSync(user, boName, "tasks", query, sortType,
            new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Load suggested taskList data synchronously
     *
     * @param user The user
     * @param boName The business object name
     * @param sortType The sortType
     * @param query The search keyword
     * @param ids The Ids
     * @return The RestResult
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestTaskList(String user, String boName,
        SortTypeEnum sortType, String query, Ids ids) {
        // Builds the suggest URL for the "tasks" field with the keyword and sort order. The GET is
        // then sent directly through the OkHttp client rather than through a base helper.
        String resPath = makeSuggestPath(user, boName, "tasks", sortType, query);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef
            = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resPath, typeRef, ids);
    }
}
