/*
 * Client-side REST resource for EmpImpReqEbo records, built on the shared SdtRsc base. The
 * constructor hands the entity and query-bean classes up to the base, and the overridden hooks
 * supply the system code, the service paths and the per-record path segment. Public methods either
 * fix the decoded result type (a single entity or a Page) and forward to inherited execute calls,
 * or build a path for a named action and send the entity through the client's put call. The
 * reqFile and respFile methods pass those field keys to inherited upload, download and link
 * helpers.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.EmpImpReqEbo;
import com.belvalia.hrs.android.data.EmpImpReqGetLatestArgData;
import com.belvalia.hrs.android.data.EmpImpReqQueryBean;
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

public class EmpImpReqCoreRsc extends SdtRsc<EmpImpReqEbo, EmpImpReqQueryBean> {

    public EmpImpReqCoreRsc(Context context) {
        super(context, EmpImpReqEbo.class, EmpImpReqQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Uppercased with Locale.US so the code stays the same whatever the device locale; under a
        // Turkish locale, for example, a lowercase i would otherwise become a dotted capital.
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
    protected String pkToPath(EmpImpReqEbo ebo) {
        // A null entity yields an empty segment instead of throwing, and a null reqOid yields
        // "0/"; for a reqOid of 42 the result is "42/".
        if (ebo == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ebo.reqOid == null ? 0 : ebo.reqOid).append("/");
        return sb.toString();
    }

    public RestResult<EmpImpReqEbo> executeForOneSync(String host, String subCode, String resourcePath, EmpImpReqQueryBean queryBean, Ids ids) {
        // Passing the class literal makes the reply decode as one EmpImpReqEbo, while the
        // overloads below decode a Page.
        return executeSync(host, subCode, resourcePath, queryBean, EmpImpReqEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpImpReqEbo> callback, String host, String subCode, String resourcePath, EmpImpReqQueryBean queryBean, Ids ids) {
        return executeAsync(callback, host, subCode, resourcePath, queryBean, EmpImpReqEbo.class, ids);
    }

    public RestResult<Page<EmpImpReqEbo>> executeSync(String host, String subCode, String resourcePath, EmpImpReqQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference subclass keeps the generic type Page<EmpImpReqEbo> at
        // runtime so Jackson can decode the paged body; a plain class literal cannot carry the
        // type argument.
        return executeSync(host, subCode, resourcePath, queryBean, new TypeReference<Page<EmpImpReqEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpImpReqEbo>> callback, String host, String subCode, String resourcePath, EmpImpReqQueryBean queryBean, Ids ids) {
        return executeAsync(callback, host, subCode, resourcePath, queryBean, new TypeReference<Page<EmpImpReqEbo>>(){}, ids);
    }

    public RestResult<Page<EmpImpReqEbo>> querySync(String host, String subCode, String resourcePath, EmpImpReqQueryBean queryBean, Ids ids) {
        // Makes exactly the same call as the Page-typed executeSync above, so the two names are
        // interchangeable.
        return executeSync(host, subCode, resourcePath, queryBean, new TypeReference<Page<EmpImpReqEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpImpReqEbo>> callback, String host, String subCode, String resourcePath, EmpImpReqQueryBean queryBean, Ids ids) {
        return executeAsync(callback, host, subCode, resourcePath, queryBean, new TypeReference<Page<EmpImpReqEbo>>(){}, ids);
    }

    public RestResult<EmpImpReqEbo> processSync(String host, String subCode, EmpImpReqEbo input, Ids ids) {
        // The entity goes to makeResourcePath with the action name "process" and is also the put
        // body; processSimple below differs only in the action name.
        String resourcePath = makeResourcePath(host, subCode, "process", input);
        return getOkHttpClient().put(resourcePath, input, EmpImpReqEbo.class, ids);
    }

    public RestResult<EmpImpReqEbo> processSimpleSync(String host, String subCode, EmpImpReqEbo input, Ids ids) {
        String resourcePath = makeResourcePath(host, subCode, "processSimple", input);
        return getOkHttpClient().put(resourcePath, input, EmpImpReqEbo.class, ids);
    }

    public RestResult<EmpImpReqEbo> getLatestSync(String host, String subCode, EmpImpReqGetLatestArgData input, Ids ids) {
        // Unlike process and processSimple, no entity is passed to makeResourcePath here; only the
        // GetLatest argument object travels, as the put body, and the reply decodes as one
        // EmpImpReqEbo.
        String resourcePath = makeResourcePath(host, subCode, "getLatest");
        return getOkHttpClient().put(resourcePath, input, EmpImpReqEbo.class, ids);
    }

    public RestResult<UploadFileInfo> uploadReqFile(Uri uri, Ids ids) {
        // The key "reqFile" selects the field; respFile below follows the same upload, download
        // and link pattern with its own key.
        return uploadFile(uri, "reqFile", ids);
    }

    public File downloadReqFile(String host, EmpImpReqEbo input, Ids ids) throws RestException {
        return downloadFile(host, "reqFile", input, ids);
    }

    public String getReqFilePath(String host, EmpImpReqEbo resourceEbo) {
        return makeDownloadPath(host, "reqFile", resourceEbo);
    }

    public RestResult<UploadFileInfo> uploadRespFile(Uri uri, Ids ids) {
        return uploadFile(uri, "respFile", ids);
    }

    public File downloadRespFile(String host, EmpImpReqEbo input, Ids ids) throws RestException {
        return downloadFile(host, "respFile", input, ids);
    }

    public String getRespFilePath(String host, EmpImpReqEbo resourceEbo) {
        return makeDownloadPath(host, "respFile", resourceEbo);
    }
}
