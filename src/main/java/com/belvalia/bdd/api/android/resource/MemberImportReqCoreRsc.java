package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.android.data.MemberImportReqEbo;
import com.belvalia.bdd.api.android.data.MemberImportReqFailedArgData;
import com.belvalia.bdd.api.android.data.MemberImportReqQueryBean;
import com.belvalia.bdd.api.android.data.MemberImportReqSucceedArgData;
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
 * The class <code>MemberImportReqCoreRsc</code> is the core class for handling resources request.
 *
 */
public class MemberImportReqCoreRsc extends SdtRsc<MemberImportReqEbo, MemberImportReqQueryBean> {
    public MemberImportReqCoreRsc(Context context) {
        super(context, MemberImportReqEbo.class, MemberImportReqQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the system code the same under any device locale.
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
    protected String pkToPath(MemberImportReqEbo ebo) {
        // A null entity gives an empty segment, so the path addresses the collection.
        if (ebo == null) {
            return "";
        }
        // A null reqOid gives "0/", keeping the trailing slash; intValue() truncates ids beyond
        // the int range.
        return ((ebo.reqOid != null) ? ebo.reqOid.intValue() : 0) + "/";
    }

    /**
     * Decodes one MemberImportReqEbo rather than a Page.
     */
    public RestResult<MemberImportReqEbo> executeForOneSync(String authToken, String callCtx, String callCas, MemberImportReqQueryBean queryBean, Ids requestIds) {
        return executeSync(authToken, callCtx, callCas, queryBean, MemberImportReqEbo.class, requestIds);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<MemberImportReqEbo> callback, String authToken, String callCtx, String callCas, MemberImportReqQueryBean queryBean, Ids requestIds) {
        return executeAsync(callback, authToken, callCtx, callCas, queryBean, MemberImportReqEbo.class, requestIds);
    }

    public RestResult<Page<MemberImportReqEbo>> executeSync(String authToken, String callCtx, String callCas, MemberImportReqQueryBean queryBean, Ids requestIds) {
        return executeSync(authToken, callCtx, callCas, queryBean, new TypeReference<Page<MemberImportReqEbo>>() {}, requestIds);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<MemberImportReqEbo>> callback, String authToken, String callCtx, String callCas, MemberImportReqQueryBean queryBean, Ids requestIds) {
        return executeAsync(callback, authToken, callCtx, callCas, queryBean, new TypeReference<Page<MemberImportReqEbo>>() {}, requestIds);
    }

    /**
     * Same call as executeSync, kept under the query name.
     */
    public RestResult<Page<MemberImportReqEbo>> querySync(String authToken, String callCtx, String callCas, MemberImportReqQueryBean queryBean, Ids requestIds) {
        return executeSync(authToken, callCtx, callCas, queryBean, new TypeReference<Page<MemberImportReqEbo>>() {}, requestIds);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<MemberImportReqEbo>> callback, String authToken, String callCtx, String callCas, MemberImportReqQueryBean queryBean, Ids requestIds) {
        return executeAsync(callback, authToken, callCtx, callCas, queryBean, new TypeReference<Page<MemberImportReqEbo>>() {}, requestIds);
    }

    public RestResult<MemberImportReqEbo> retrySync(String authToken, String callCtx, MemberImportReqEbo ebo, Ids requestIds) {
        // Unlike succeed and failed, retry passes the entity so its key is part of the path, then
        // sends it as the body and decodes the updated record.
        String path = makeResourcePath(authToken, callCtx, "retry", ebo);
        return getOkHttpClient().put(path, ebo, MemberImportReqEbo.class, requestIds);
    }

    public RestResult<Void> succeedSync(String authToken, String callCtx, MemberImportReqSucceedArgData data, Ids requestIds) {
        String path = makeResourcePath(authToken, callCtx, "succeed");
        // The reply is not decoded; check the RestResult for failure.
        return getOkHttpClient().put(path, data, Void.class, requestIds);
    }

    public RestResult<Void> failedSync(String authToken, String callCtx, MemberImportReqFailedArgData data, Ids requestIds) {
        String path = makeResourcePath(authToken, callCtx, "failed");
        return getOkHttpClient().put(path, data, Void.class, requestIds);
    }

    /**
     * Every call throws UnsupportedOperationException, and so do the other import file methods.
     */
    public RestResult<UploadFileInfo> uploadImportFile(Uri fileUri, Ids requestIds) {
        throw new UnsupportedOperationException("TBD");
    }

    public String getImportFilePath(String authToken, MemberImportReqEbo ebo) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadImportFile(String authToken, MemberImportReqEbo ebo, Ids requestIds) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

}
