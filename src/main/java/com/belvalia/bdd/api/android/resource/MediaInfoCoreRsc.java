package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.android.data.MediaInfoEbo;
import com.belvalia.bdd.api.android.data.MediaInfoForwardMediaArgData;
import com.belvalia.bdd.api.android.data.MediaInfoMigrateAllFileNameArgData;
import com.belvalia.bdd.api.android.data.MediaInfoQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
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
 * The class <code>MediaInfoCoreRsc</code> is the core class for handling resources request.
 *
 */
public class MediaInfoCoreRsc extends SdtRsc<MediaInfoEbo, MediaInfoQueryBean> {
    /**
     * Binds this resource to MediaInfoEbo records and MediaInfoQueryBean queries.
     */
    public MediaInfoCoreRsc(Context context) {
        super(context, MediaInfoEbo.class, MediaInfoQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing stable on devices whose default locale changes letter
        // case rules.
        return context.getString(com.belvalia.bdd.api.R.string.bdd_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(com.belvalia.bdd.api.R.string.bdd_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.bdd.api.R.string.bdd_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(MediaInfoEbo ebo) {
        // A null entity yields an empty path segment, so the request targets the collection rather
        // than one record.
        if (ebo == null) {
            return "";
        }
        // A null mediaOid gives "0/", so the path still ends in a slash; intValue() truncates ids
        // beyond the int range.
        return ((ebo.mediaOid != null) ? ebo.mediaOid.intValue() : 0) + "/";
    }

    /**
     * Same query as executeSync but decodes the body as a single MediaInfoEbo instead of a Page.
     */
    public RestResult<MediaInfoEbo> executeForOneSync(String authToken, String callCtx, String callCas, MediaInfoQueryBean queryBean, Ids requestIds) {
        return executeSync(authToken, callCtx, callCas, queryBean, MediaInfoEbo.class, requestIds);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<MediaInfoEbo> callback, String authToken, String callCtx, String callCas, MediaInfoQueryBean queryBean, Ids requestIds) {
        return executeAsync(callback, authToken, callCtx, callCas, queryBean, MediaInfoEbo.class, requestIds);
    }

    public RestResult<Page<MediaInfoEbo>> executeSync(String authToken, String callCtx, String callCas, MediaInfoQueryBean queryBean, Ids requestIds) {
        return executeSync(authToken, callCtx, callCas, queryBean, new TypeReference<Page<MediaInfoEbo>>() {}, requestIds);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<MediaInfoEbo>> callback, String authToken, String callCtx, String callCas, MediaInfoQueryBean queryBean, Ids requestIds) {
        return executeAsync(callback, authToken, callCtx, callCas, queryBean, new TypeReference<Page<MediaInfoEbo>>() {}, requestIds);
    }

    /**
     * Identical to executeSync; both decode a Page of MediaInfoEbo.
     */
    public RestResult<Page<MediaInfoEbo>> querySync(String authToken, String callCtx, String callCas, MediaInfoQueryBean queryBean, Ids requestIds) {
        return executeSync(authToken, callCtx, callCas, queryBean, new TypeReference<Page<MediaInfoEbo>>() {}, requestIds);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<MediaInfoEbo>> callback, String authToken, String callCtx, String callCas, MediaInfoQueryBean queryBean, Ids requestIds) {
        return executeAsync(callback, authToken, callCtx, callCas, queryBean, new TypeReference<Page<MediaInfoEbo>>() {}, requestIds);
    }

    public RestResult<List<String>> forwardMediaSync(String authToken, String callCtx, MediaInfoForwardMediaArgData data, Ids requestIds) {
        // The action name becomes the last path segment; no entity key is added, so the target is
        // the collection.
        String path = makeResourcePath(authToken, callCtx, "forwardMedia");
        return getOkHttpClient().put(path, data, new TypeReference<List<String>>() {}, requestIds);
    }

    public RestResult<Void> migrateAllFileNameSync(String authToken, String callCtx, MediaInfoMigrateAllFileNameArgData data, Ids requestIds) {
        String path = makeResourcePath(authToken, callCtx, "migrateAllFileName");
        // Void.class means the reply body is not decoded; only the RestResult status matters.
        return getOkHttpClient().put(path, data, Void.class, requestIds);
    }

    /**
     * Throws UnsupportedOperationException on every call, as do the other media and image methods
     * below.
     */
    public RestResult<UploadFileInfo> uploadMedia(Uri fileUri, Ids requestIds) {
        throw new UnsupportedOperationException("TBD");
    }

    public String getMediaPath(String authToken, MediaInfoEbo ebo) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadMedia(String authToken, MediaInfoEbo ebo, Ids requestIds) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

    public RestResult<UploadFileInfo> uploadImageMedia(Uri fileUri, Ids requestIds) {
        throw new UnsupportedOperationException("TBD");
    }

    public String getImageMediaPath(String authToken, MediaInfoEbo ebo) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadImageMedia(String authToken, MediaInfoEbo ebo, Ids requestIds) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

    /**
     * "fileSet" names the file field on the server; the upload, download and path methods must all
     * use the same name.
     */
    public RestResult<UploadFileInfo> uploadFileSet(Uri fileUri, Ids requestIds) {
        return uploadFile(fileUri, "fileSet", requestIds);
    }

    public File downloadFileSet(String authToken, MediaInfoEbo ebo, Ids requestIds) throws RestException {
        return downloadFile(authToken, "fileSet", ebo, requestIds);
    }

    public String getFileSetPath(String authToken, MediaInfoEbo ebo) {
        return makeDownloadPath(authToken, "fileSet", ebo);
    }
}
