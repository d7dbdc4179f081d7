package com.belvalia.bdc.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdc.android.data.MixUrlPreviewData;
import com.belvalia.bdc.android.data.UrlPreviewEbo;
import com.belvalia.bdc.android.data.UrlPreviewGetPreviewdT3FilesArgData;
import com.belvalia.bdc.android.data.UrlPreviewGetUrlPreviewFilesArgData;
import com.belvalia.bdc.android.data.UrlPreviewQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.T3File;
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
 * REST resource for UrlPreviewEbo records, keyed by previewOid. It also exposes preview-file
 * actions sent as PUT.
 */
public class UrlPreviewCoreRsc extends SdtRsc<UrlPreviewEbo, UrlPreviewQueryBean> {
    public UrlPreviewCoreRsc(Context context) {
        super(context, UrlPreviewEbo.class, UrlPreviewQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased system code the same across device locales.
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
    protected String pkToPath(UrlPreviewEbo data) {
        if ( data == null )
        {
            return "";
        }

        StringBuilder pkPartPathSb = new StringBuilder();
        pkPartPathSb.append(data.previewOid == null ? 0 : data.previewOid).append("/");
        return pkPartPathSb.toString();
    }

    /**
     * Get a UrlPreviewEbo synchronously
     *
     * @param ownerId The ownerId
     * @param boName The business object name
     * @param subId The subId
     * @param query The UrlPreviewQueryBean
     * @param ids The Ids
     * @return The RestResult
     */
    public RestResult<UrlPreviewEbo> executeForOneSync(String ownerId, String boName, String subId,
                UrlPreviewQueryBean query, Ids ids) {
        // The single-object class makes the response decode as one UrlPreviewEbo.
        return executeSync(ownerId, boName, subId, query, UrlPreviewEbo.class, ids);
    }

    /**
     * Get a UrlPreviewEbo asynchronously
     *
     * @param callback The callback that will run on response received
     * @param ownerId The ownerId
     * @param boName The business object name
     * @param subId The subId
     * @param query The UrlPreviewQueryBean
     * @param ids The Ids
     * @return The call context
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<UrlPreviewEbo> callback,
                String ownerId, String boName, String subId, UrlPreviewQueryBean query, Ids ids) {
        return executeAsync(callback, ownerId, boName, subId, query, UrlPreviewEbo.class, ids);
    }

    /**
     * Get a list of UrlPreviewEbo synchronously
     *
     * @param ownerId The ownerId
     * @param boName The business object name
     * @param subId The subId
     * @param query The UrlPreviewQueryBean
     * @param ids The Ids
     * @return The RestResult
     */
    public RestResult<Page<UrlPreviewEbo>> executeSync(String ownerId, String boName, String subId,
        UrlPreviewQueryBean query, Ids ids) {
        // The TypeReference keeps the generic Page<UrlPreviewEbo> type for Jackson at runtime.
        return executeSync(ownerId, boName, subId, query,
            new TypeReference<Page<UrlPreviewEbo>>() {}, ids);
    }

    /**
     * Get a list of UrlPreviewEbo asynchronously
     *
     * @param callback The callback that will run on response received
     * @param ownerId The ownerId
     * @param boName The business object name
     * @param subId The subId
     * @param query The UrlPreviewQueryBean
     * @param ids The Ids
     * @return The call context
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<UrlPreviewEbo>> callback,
                    String ownerId, String boName, String subId, UrlPreviewQueryBean query, Ids ids) {
        return executeAsync(callback, ownerId, boName, subId, query,
            new TypeReference<Page<UrlPreviewEbo>>() {}, ids);
    }

    /**
     * Query a list of UrlPreviewEbo synchronously
     *
     * @param ownerId The ownerId
     * @param boName The business object name
     * @param subId The subId
     * @param query The UrlPreviewQueryBean
     * @param ids The Ids
     * @return The RestResult
     */
    public RestResult<Page<UrlPreviewEbo>> querySync(String ownerId, String boName, String subId,
        UrlPreviewQueryBean query, Ids ids) {
        return executeSync(ownerId, boName, subId, query,
                        new TypeReference<Page<UrlPreviewEbo>>() {}, ids);
    }

    /**
     * Query a list of UrlPreviewEbo asynchronously
     *
     * @param callback The callback that will run on response received
     * @param ownerId The ownerId
     * @param boName The business object name
     * @param subId The subId
     * @param query The UrlPreviewQueryBean
     * @param ids The Ids
     * @return The call context
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<UrlPreviewEbo>> callback,
                String ownerId, String boName, String subId, UrlPreviewQueryBean query, Ids ids) {
        return executeAsync(callback, ownerId, boName, subId, query,
                        new TypeReference<Page<UrlPreviewEbo>>() {}, ids);
    }

    /**
     * getUrlPreviewFiles()
     *
     * @param user The user
     * @param boName The business object name
     * @param data The UrlPreviewGetUrlPreviewFilesArgData
     * @param ids The ids
     * @return The RestResult
     */
    public RestResult<List<T3File>> getUrlPreviewFilesSync(String user, String boName, UrlPreviewGetUrlPreviewFilesArgData data, Ids ids) {
        // This is a PUT even though it only reads. The argument data travels as the request body,
        // and the response decodes to a list of T3File.
        String resPath = makeResourcePath(user, boName, "getUrlPreviewFiles");
        return getOkHttpClient().put(resPath, data, new TypeReference<List<T3File>>() {}, ids);
    }

    /**
     * getPreviewdT3Files()
     *
     * @param user The user
     * @param boName The business object name
     * @param data The UrlPreviewGetPreviewdT3FilesArgData
     * @param ids The ids
     * @return The RestResult
     */
    public RestResult<List<MixUrlPreviewData>> getPreviewdT3FilesSync(String user, String boName, UrlPreviewGetPreviewdT3FilesArgData data, Ids ids) {
        // Same pattern as above, but the response decodes to MixUrlPreviewData entries.
        String resPath = makeResourcePath(user, boName, "getPreviewdT3Files");
        return getOkHttpClient().put(resPath, data, new TypeReference<List<MixUrlPreviewData>>() {}, ids);
    }

    /**
     * expire()
     *
     * @param user The user
     * @param boName The business object name
     * @param ids The Ids
     * @return The RestResult
     */
    public RestResult<Void> expireSync(String user, String boName, Ids ids) {
        String resPath = makeResourcePath(user, boName, "expire");
        // The PUT carries no body, so null is passed as the data. Void.class means no response
        // payload is decoded.
        return getOkHttpClient().put(resPath, null, Void.class, ids);
    }

    /**
     * Upload file - previewFile
     *
     * @param file The file to upload
     * @param ids The Ids
     * @return The upload file info
     */
    public RestResult<UploadFileInfo> uploadPreviewFile(Uri file, Ids ids) {
        // Always throws, so callers must not use preview-file upload.
        throw new UnsupportedOperationException("TBD");
    }

    /**
     * Get the file path - previewFile
     *
     * @param user The user oid
     * @param data The UrlPreviewEbo
     */
    public String getPreviewFilePath(String user, UrlPreviewEbo data) {
        // Always throws. No path is produced for preview files.
        throw new UnsupportedOperationException("TBD");
    }

    /**
     * Download/open file - previewFile
     *
     * @param user The user oid
     * @param data The UrlPreviewEbo
     * @param ids The ids
     * @return The file
     */
    public File downloadPreviewFile(String user, UrlPreviewEbo data, Ids ids) throws RestException {
        // Always throws. Preview files cannot be downloaded through this class.
        throw new UnsupportedOperationException("TBD");
    }
}
