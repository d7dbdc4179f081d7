/*
 * Client-side REST accessor for ShiftTypeEbo records on top of SdtRsc. The base is given the
 * record and query classes, and the overridden hooks provide the service code, the REST paths and
 * the shiftTypeOid path segment. The generic execute and query methods forward to inherited
 * overloads, using a Class for a single record or a TypeReference for a page. The remaining calls
 * build a named action path and send a PUT whose body varies by call: nothing, an argument object,
 * or the record itself. Their replies are decoded as either a list or one record.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.ShiftTypeEbo;
import com.belvalia.hrs.android.data.ShiftTypeListMemberShiftTypeArgData;
import com.belvalia.hrs.android.data.ShiftTypeNotifyChangedArgData;
import com.belvalia.hrs.android.data.ShiftTypeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ShiftTypeCoreRsc extends SdtRsc<ShiftTypeEbo, ShiftTypeQueryBean> {
    public ShiftTypeCoreRsc(Context context) {
        super(context, ShiftTypeEbo.class, ShiftTypeQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the code stable across device locales.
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
    protected String pkToPath(ShiftTypeEbo shiftType) {
        if (shiftType == null)
            return "";

        // A shiftTypeOid of 3 gives "3/", a null id gives "0/", and a null shiftType (checked
        // above) gives an empty string.
        return (shiftType.shiftTypeOid != null ? shiftType.shiftTypeOid.intValue() : 0) + "/";
    }

    // Type: S, Name: executeForOneSync, Desc:
    public RestResult<ShiftTypeEbo> executeForOneSync(String tid, String dwebSid, String contextPath, ShiftTypeQueryBean queryBean, Ids ids) {
        // The reply is decoded as a single ShiftTypeEbo because a plain Class is passed.
        return executeSync(tid, dwebSid, contextPath, queryBean, ShiftTypeEbo.class, ids);
    }

    // Type: A, Name: executeForOneAsync, Desc:
    public CallWrapper executeForOneAsync(OkHttpApiCallback<ShiftTypeEbo> callback, String tid, String dwebSid, String contextPath, ShiftTypeQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tid, dwebSid, contextPath, queryBean, ShiftTypeEbo.class, ids);
    }

    // Type: S, Name: executeSync, Desc:
    public RestResult<Page<ShiftTypeEbo>> executeSync(String tid, String dwebSid, String contextPath, ShiftTypeQueryBean queryBean, Ids ids) {
        // The TypeReference carries Page<ShiftTypeEbo> as the decode target, a generic type a
        // Class object cannot hold.
        return executeSync(tid, dwebSid, contextPath, queryBean, new TypeReference<Page<ShiftTypeEbo>>() {}, ids);
    }

    // Type: A, Name: executeAsync, Desc:
    public CallWrapper executeAsync(OkHttpApiCallback<Page<ShiftTypeEbo>> callback, String tid, String dwebSid, String contextPath, ShiftTypeQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tid, dwebSid, contextPath, queryBean, new TypeReference<Page<ShiftTypeEbo>>() {}, ids);
    }

    // Type: S, Name: querySync, Desc:
    public RestResult<Page<ShiftTypeEbo>> querySync(String tid, String dwebSid, String contextPath, ShiftTypeQueryBean queryBean, Ids ids) {
        // Makes the same inherited call as executeSync with identical arguments.
        return executeSync(tid, dwebSid, contextPath, queryBean, new TypeReference<Page<ShiftTypeEbo>>() {}, ids);
    }

    // Type: A, Name: queryAsync, Desc:
    public CallWrapper queryAsync(OkHttpApiCallback<Page<ShiftTypeEbo>> callback, String tid, String dwebSid, String contextPath, ShiftTypeQueryBean queryBean, Ids ids) {
        // Makes the same inherited call as executeAsync; the page is delivered to callback.
        return executeAsync(callback, tid, dwebSid, contextPath, queryBean, new TypeReference<Page<ShiftTypeEbo>>() {}, ids);
    }

    // Type: S, Name: listAllShiftTypeSync, Desc: list all records
    public RestResult<List<ShiftTypeEbo>> listAllShiftTypeSync(String tid, String dwebSid, Ids ids) {
        // The action path has no record part.
        String path = this.makeResourcePath(tid, dwebSid, "listAllShiftType");
        // A PUT with a null body, with the reply read as a plain List of ShiftTypeEbo rather than
        // a Page.
        return this.getOkHttpClient().put(path, null, new TypeReference<List<ShiftTypeEbo>>(){}, ids);
    }

    // Type: S, Name: listMemberShiftTypeSync, Desc:
    public RestResult<List<ShiftTypeEbo>> listMemberShiftTypeSync(String tid, String dwebSid, ShiftTypeListMemberShiftTypeArgData dataAb, Ids ids) {
        String path = this.makeResourcePath(tid, dwebSid, "listMemberShiftType");
        // Here the argument object dataAb is the PUT body; the reply is decoded the same way as in
        // listAllShiftTypeSync.
        return this.getOkHttpClient().put(path, dataAb, new TypeReference<List<ShiftTypeEbo>>(){}, ids);
    }

    // Type: S, Name: notifyChangedSync, Desc:
    public RestResult<ShiftTypeEbo> notifyChangedSync(String tid, String dwebSid, ShiftTypeEbo dataEbo, ShiftTypeNotifyChangedArgData dataAb, Ids ids) {
        // The record is used only to build the path and is not sent as the body.
        String path = this.makeResourcePath(tid, dwebSid, "notifyChanged", dataEbo);
        // The body is dataAb rather than the record, and the reply is decoded as one ShiftTypeEbo.
        return this.getOkHttpClient().put(path, dataAb, ShiftTypeEbo.class, ids);
    }

    // Type: S, Name: markDeleteSync, Desc: Mark a record as deleted
    public RestResult<ShiftTypeEbo> markDeleteSync(String tid, String dwebSid, ShiftTypeEbo dataEbo, Ids ids) {
        String path = this.makeResourcePath(tid, dwebSid, "markDelete", dataEbo);
        // Unlike notifyChangedSync, the record itself is the PUT body, and the reply comes back as
        // the record type.
        return this.getOkHttpClient().put(path, dataEbo, ShiftTypeEbo.class, ids);
    }

    // Type: S, Name: markUndeleteSync, Desc: Undelete an already deleted data
    public RestResult<ShiftTypeEbo> markUndeleteSync(String tid, String dwebSid, ShiftTypeEbo dataEbo, Ids ids) {
        String path = this.makeResourcePath(tid, dwebSid, "markUndelete", dataEbo);
        // Same request shape as markDeleteSync; only the action name differs.
        return this.getOkHttpClient().put(path, dataEbo, ShiftTypeEbo.class, ids);
    }

}
