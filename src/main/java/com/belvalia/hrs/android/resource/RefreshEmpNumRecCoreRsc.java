/*
 * Client-side REST accessor for RefreshEmpNumRecEbo records on top of SdtRsc, wired the same way
 * as the other resource classes. The base gets the record and query classes, and the hooks supply
 * the service code, the REST paths and the recOid path segment. The generic execute and query
 * methods forward to inherited overloads, passing a Class to get one record or a TypeReference to
 * get a page. Two further calls each build a named action path, send a PUT with no body, and read
 * back a list of strings.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.RefreshEmpNumRecEbo;
import com.belvalia.hrs.android.data.RefreshEmpNumRecQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class RefreshEmpNumRecCoreRsc extends SdtRsc<RefreshEmpNumRecEbo, RefreshEmpNumRecQueryBean> {
    public RefreshEmpNumRecCoreRsc(Context context) {
        super(context, RefreshEmpNumRecEbo.class, RefreshEmpNumRecQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the uppercase result independent of the device's default locale.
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
    protected String pkToPath(RefreshEmpNumRecEbo refreshEmpNumRec) {
        // A null record gives an empty segment.
        if (refreshEmpNumRec == null)
            return "";

        // A recOid of 7 gives "7/", and a null recOid gives "0/".
        return (refreshEmpNumRec.recOid != null ? refreshEmpNumRec.recOid.intValue() : 0) + "/";
    }

    // Type: S, Name: executeForOneSync, Desc:
    public RestResult<RefreshEmpNumRecEbo> executeForOneSync(String tid, String dwebSid, String contextPath, RefreshEmpNumRecQueryBean queryBean, Ids ids) {
        // The reply is decoded as a single RefreshEmpNumRecEbo because a plain Class is passed.
        return executeSync(tid, dwebSid, contextPath, queryBean, RefreshEmpNumRecEbo.class, ids);
    }

    // Type: A, Name: executeForOneAsync, Desc:
    public CallWrapper executeForOneAsync(OkHttpApiCallback<RefreshEmpNumRecEbo> callback, String tid, String dwebSid, String contextPath, RefreshEmpNumRecQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tid, dwebSid, contextPath, queryBean, RefreshEmpNumRecEbo.class, ids);
    }

    // Type: S, Name: executeSync, Desc:
    public RestResult<Page<RefreshEmpNumRecEbo>> executeSync(String tid, String dwebSid, String contextPath, RefreshEmpNumRecQueryBean queryBean, Ids ids) {
        // The TypeReference keeps Page<RefreshEmpNumRecEbo> as the decode target, a type a Class
        // object cannot express.
        return executeSync(tid, dwebSid, contextPath, queryBean, new TypeReference<Page<RefreshEmpNumRecEbo>>() {}, ids);
    }

    // Type: A, Name: executeAsync, Desc:
    public CallWrapper executeAsync(OkHttpApiCallback<Page<RefreshEmpNumRecEbo>> callback, String tid, String dwebSid, String contextPath, RefreshEmpNumRecQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tid, dwebSid, contextPath, queryBean, new TypeReference<Page<RefreshEmpNumRecEbo>>() {}, ids);
    }

    // Type: S, Name: querySync, Desc:
    public RestResult<Page<RefreshEmpNumRecEbo>> querySync(String tid, String dwebSid, String contextPath, RefreshEmpNumRecQueryBean queryBean, Ids ids) {
        // Makes the same inherited call as executeSync with identical arguments.
        return executeSync(tid, dwebSid, contextPath, queryBean, new TypeReference<Page<RefreshEmpNumRecEbo>>() {}, ids);
    }

    // Type: A, Name: queryAsync, Desc:
    public CallWrapper queryAsync(OkHttpApiCallback<Page<RefreshEmpNumRecEbo>> callback, String tid, String dwebSid, String contextPath, RefreshEmpNumRecQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tid, dwebSid, contextPath, queryBean, new TypeReference<Page<RefreshEmpNumRecEbo>>() {}, ids);
    }

    //Type: S, Name: listTidNeededRefreshSync, Desc:

    public RestResult<List<String>> listTidNeededRefreshSync(String tid, String dwebSid, Ids ids) {
        // The path is built from the action name only, with no record, so no record argument
        // reaches makeResourcePath.
        String path = this.makeResourcePath(tid, dwebSid, "listTidNeededRefresh");
        // A PUT with a null body; the reply is decoded as a plain List of String rather than a
        // Page.
        return this.getOkHttpClient().put(path, null, new TypeReference<List<String>>(){}, ids);
    }

//Type: S, Name: listAllTidWithHrsSync, Desc:
    public RestResult<List<String>> listAllTidWithHrsSync(String tid, String dwebSid, Ids ids) {
        String path = this.makeResourcePath(tid, dwebSid, "listAllTidWithHrs");
        // Same request shape as listTidNeededRefreshSync; only the action name in the path
        // differs.
        return this.getOkHttpClient().put(path, null, new TypeReference<List<String>>(){}, ids);
    }
}
