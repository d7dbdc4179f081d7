/*
 * Binds the generic SdtRsc to FileStorageEbo records and FileStorageQueryBean queries for the FMS
 * service. The system code and dweb paths come from string resources, and pkToPath turns a record
 * into the key segment of resource paths. The public methods either wrap inherited execute calls
 * with fixed response types or send PUT requests built by makeResourcePath through the shared
 * OkHttp client. Function code and page id come from the caller, as FMS100MCoreRsc supplies them.
 */
package com.belvalia.fms.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.fms.R;
import com.belvalia.fms.android.data.DuplicateResultData;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.belvalia.fms.android.data.FileStorageForwardArgData;
import com.belvalia.fms.android.data.FileStorageForwardFileArgData;
import com.belvalia.fms.android.data.FileStorageIsDuplicateArgData;
import com.belvalia.fms.android.data.FileStorageQueryBean;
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

public class FileStorageCoreRsc extends SdtRsc<FileStorageEbo, FileStorageQueryBean> {
    public FileStorageCoreRsc(Context context) {
        super(context, FileStorageEbo.class, FileStorageQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps upper-casing the same on every device; in a Turkish locale, for example,
        // a lowercase i would otherwise become a dotted capital.
        return context.getString(R.string.fms_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.fms_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.fms_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(FileStorageEbo fileStorageEbo) {
        if (fileStorageEbo == null)
            return "";
        return new StringBuilder()
                .append(fileStorageEbo.fileOid != null ? fileStorageEbo.fileOid.intValue() : 0).append("/")
                .toString();
    }

    public RestResult<FileStorageEbo> executeForOneSync(String funcCode, String pageId, String action, FileStorageQueryBean data, Ids ids) {
        // Passing FileStorageEbo.class reads the answer as one record instead of a page.
        return executeSync(funcCode, pageId, action, data, FileStorageEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<FileStorageEbo> callback, String funcCode, String pageId, String action, FileStorageQueryBean data, Ids ids) {
        return executeAsync(callback, funcCode, pageId, action, data, FileStorageEbo.class, ids);
    }

    public RestResult<Page<FileStorageEbo>> executeSync(String funcCode, String pageId, String action, FileStorageQueryBean data, Ids ids) {
        // A fresh anonymous TypeReference keeps Page<FileStorageEbo> available at runtime for
        // deserialization.
        return executeSync(funcCode, pageId, action, data, new TypeReference<Page<FileStorageEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<FileStorageEbo>> callback, String funcCode, String pageId, String action, FileStorageQueryBean data, Ids ids) {
        return executeAsync(callback, funcCode, pageId, action, data, new TypeReference<Page<FileStorageEbo>>() {}, ids);
    }

    public RestResult<Page<FileStorageEbo>> querySync(String funcCode, String pageId, String action, FileStorageQueryBean data, Ids ids) {
        // Makes the same call as executeSync; a query differs only by the action string the caller
        // passes.
        return executeSync(funcCode, pageId, action, data, new TypeReference<Page<FileStorageEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<FileStorageEbo>> callback, String funcCode, String pageId, String action, FileStorageQueryBean data, Ids ids) {
        return executeAsync(callback, funcCode, pageId, action, data, new TypeReference<Page<FileStorageEbo>>() {}, ids);
    }

    public RestResult<FileStorageEbo> forwardSync(String funcCode, String pageId, FileStorageEbo data, FileStorageForwardArgData argData, Ids ids) {
        // The record supplies only the key in the path. argData is the PUT body, and the response
        // is read as a FileStorageEbo.
        String path = makeResourcePath(funcCode, pageId, "forward", data);
        return getOkHttpClient().put(path, argData, FileStorageEbo.class, ids);
    }

    public RestResult<Void> forwardFileSync(String funcCode, String pageId, FileStorageForwardFileArgData data, Ids ids) {
        // No record key here: the path has only function code, page id and action, and the result
        // is typed as Void.
        String path = makeResourcePath(funcCode, pageId, "forwardFile");
        return getOkHttpClient().put(path, data, Void.class, ids);
    }

    public RestResult<DuplicateResultData> isDuplicateSync(String funcCode, String pageId, FileStorageIsDuplicateArgData data, Ids ids) {
        String path = makeResourcePath(funcCode, pageId, "isDuplicate");
        // Sends a PUT to a page-scoped path, whereas FMS100MCoreRsc.isDuplicateSync POSTs to a
        // path without a page id.
        return getOkHttpClient().put(path, data, DuplicateResultData.class, ids);
    }

    public RestResult<FileStorageEbo> reportSync(String funcCode, String pageId, FileStorageEbo data, Ids ids) {
        // The record goes both into the path as its key and into the body; helpSync below does the
        // same under action "help".
        String path = makeResourcePath(funcCode, pageId, "report", data);
        return getOkHttpClient().put(path, data, FileStorageEbo.class, ids);
    }

    public RestResult<FileStorageEbo> helpSync(String funcCode, String pageId, FileStorageEbo data, Ids ids) {
        String path = makeResourcePath(funcCode, pageId, "help", data);
        return getOkHttpClient().put(path, data, FileStorageEbo.class, ids);
    }

    public RestResult<UploadFileInfo> uploadStorage(Uri uri, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }

    public String getStoragePath(String defaultFuncCode, FileStorageEbo fileStorageEbo) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadStorage(String defaultFuncCode, FileStorageEbo fileStorageEbo, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }
}
