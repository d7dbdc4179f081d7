/*
 * Client-side REST wrapper for client log records. It mirrors the other resource classes: it reads
 * the service code and web paths from resources for the SdtRsc base, maps logOid to a URL segment,
 * and exposes typed single, paged and query calls in sync and async forms. A PUT action under the
 * owner path uploads log data given as an argument object.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.ClientLogEbo;
import com.belvalia.bdd.api.android.data.ClientLogQueryBean;
import com.belvalia.bdd.api.android.data.ClientLogUploadLogArgData;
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

public class ClientLogCoreRsc extends SdtRsc<ClientLogEbo, ClientLogQueryBean> {

    public ClientLogCoreRsc(Context context) {
        super(context, ClientLogEbo.class, ClientLogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Uppercased with Locale.US so the result does not vary with the device locale.
        return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdd_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdd_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(ClientLogEbo dto) {
        if (dto == null) {
            return "";
        }

        return (dto.logOid == null ? 0 : dto.logOid.intValue()) + "/";
    }

    /**
     * The plain ClientLogEbo class makes the base decode a single record instead of a page.
     */
    public RestResult<ClientLogEbo> executeForOneSync(String pathOwnerType, String pathOwnerId, String pathActionCode, ClientLogQueryBean queryBean, Ids pathValues) {
        return executeSync(pathOwnerType, pathOwnerId, pathActionCode, queryBean, ClientLogEbo.class, pathValues);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<ClientLogEbo> callback, String pathOwnerType, String pathOwnerId, String pathActionCode, ClientLogQueryBean queryBean, Ids pathValues) {
        return executeAsync(callback, pathOwnerType, pathOwnerId, pathActionCode, queryBean, ClientLogEbo.class, pathValues);
    }

    /**
     * The anonymous TypeReference subclass keeps the generic Page type at runtime for Jackson.
     */
    public RestResult<Page<ClientLogEbo>> executeSync(String pathOwnerType, String pathOwnerId, String pathActionCode, ClientLogQueryBean queryBean, Ids pathValues) {
        return executeSync(pathOwnerType, pathOwnerId, pathActionCode, queryBean, new TypeReference<Page<ClientLogEbo>>() {}, pathValues);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<ClientLogEbo>> callback, String pathOwnerType, String pathOwnerId, String pathActionCode, ClientLogQueryBean queryBean, Ids pathValues) {
        return executeAsync(callback, pathOwnerType, pathOwnerId, pathActionCode, queryBean, new TypeReference<Page<ClientLogEbo>>() {}, pathValues);
    }

    /**
     * Builds the same call as executeSync with the same arguments.
     */
    public RestResult<Page<ClientLogEbo>> querySync(String pathOwnerType, String pathOwnerId, String pathActionCode, ClientLogQueryBean queryBean, Ids pathValues) {
        return executeSync(pathOwnerType, pathOwnerId, pathActionCode, queryBean, new TypeReference<Page<ClientLogEbo>>() {}, pathValues);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<ClientLogEbo>> callback, String pathOwnerType, String pathOwnerId, String pathActionCode, ClientLogQueryBean queryBean, Ids pathValues) {
        return executeAsync(callback, pathOwnerType, pathOwnerId, pathActionCode, queryBean, new TypeReference<Page<ClientLogEbo>>() {}, pathValues);
    }
    public RestResult<Void> uploadLogSync(String pathOwnerType, String pathOwnerId, ClientLogUploadLogArgData arg, Ids pathValues) {
        // The action name "uploadLog" becomes the last path part, and arg is sent as the PUT body;
        // nothing is decoded from the reply.
        String resourcePath = makeResourcePath(pathOwnerType, pathOwnerId, "uploadLog");
        return getOkHttpClient().put(resourcePath, arg, Void.class, pathValues);
    }
    public RestResult<UploadFileInfo> uploadLogFile(Uri fileUri, Ids pathValues) {
        throw new UnsupportedOperationException("TBD");
    }
    public String getLogFilePath(String pathOwnerType, ClientLogEbo dto) {
        throw new UnsupportedOperationException("TBD");
    }
    public File downloadLogFile(String pathOwnerType, ClientLogEbo dto, Ids pathValues) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }
}
