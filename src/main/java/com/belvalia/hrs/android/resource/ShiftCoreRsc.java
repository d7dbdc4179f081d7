/*
 * Client-side REST accessor for ShiftEbo records built on SdtRsc. The constructor gives the base
 * the record and query classes, and the overridden hooks supply the uppercased service code, the
 * REST paths and the shiftOid path segment. The generic execute and query methods forward to
 * inherited overloads. markDeleteSync and markUndeleteSync build an action path from the record,
 * send the record back with a PUT, and decode the reply as a ShiftEbo. The "shiftTypes" lookup
 * list can be read either through a ShiftTypeQueryBean or by keyword suggestion.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.ShiftEbo;
import com.belvalia.hrs.android.data.ShiftQueryBean;
import com.belvalia.hrs.android.data.ShiftTypeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ShiftCoreRsc extends SdtRsc<ShiftEbo, ShiftQueryBean> {
    public ShiftCoreRsc(Context context) {
        super(context, ShiftEbo.class, ShiftQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the code the same whatever the device's default locale is.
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
    protected String pkToPath(ShiftEbo shift) {
        if (shift == null)
            return "";

        // A shiftOid of 15 gives "15/", a null shiftOid gives "0/", and a null shift (checked
        // above) gives an empty string.
        return (shift.shiftOid != null ? shift.shiftOid.intValue() : 0) + "/";
    }

    // Type: S, Name: executeForOneSync, Desc:
    public RestResult<ShiftEbo> executeForOneSync(String tid, String dwebSid, String contextPath, ShiftQueryBean queryBean, Ids ids) {
        // The plain ShiftEbo class makes the base decode one record instead of a page.
        return executeSync(tid, dwebSid, contextPath, queryBean, ShiftEbo.class, ids);
    }

    // Type: A, Name: executeForOneAsync, Desc:
    public CallWrapper executeForOneAsync(OkHttpApiCallback<ShiftEbo> callback, String tid, String dwebSid, String contextPath, ShiftQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tid, dwebSid, contextPath, queryBean, ShiftEbo.class, ids);
    }

    // Type: S, Name: executeSync, Desc:
    public RestResult<Page<ShiftEbo>> executeSync(String tid, String dwebSid, String contextPath, ShiftQueryBean queryBean, Ids ids) {
        // The TypeReference subclass preserves Page<ShiftEbo> for Jackson, which a Class cannot
        // do.
        return executeSync(tid, dwebSid, contextPath, queryBean, new TypeReference<Page<ShiftEbo>>() {}, ids);
    }

    // Type: A, Name: executeAsync, Desc:
    public CallWrapper executeAsync(OkHttpApiCallback<Page<ShiftEbo>> callback, String tid, String dwebSid, String contextPath, ShiftQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tid, dwebSid, contextPath, queryBean, new TypeReference<Page<ShiftEbo>>() {}, ids);
    }

    // Type: S, Name: querySync, Desc:
    public RestResult<Page<ShiftEbo>> querySync(String tid, String dwebSid, String contextPath, ShiftQueryBean queryBean, Ids ids) {
        // Makes the same inherited call as executeSync with identical arguments.
        return executeSync(tid, dwebSid, contextPath, queryBean, new TypeReference<Page<ShiftEbo>>() {}, ids);
    }

    // Type: A, Name: queryAsync, Desc:
    public CallWrapper queryAsync(OkHttpApiCallback<Page<ShiftEbo>> callback, String tid, String dwebSid, String contextPath, ShiftQueryBean queryBean, Ids ids) {
        // Makes the same inherited call as executeAsync; the result arrives through callback.
        return executeAsync(callback, tid, dwebSid, contextPath, queryBean, new TypeReference<Page<ShiftEbo>>() {}, ids);
    }

    // Type: S, Name: markDeleteSync, Desc: Mark a record as deleted
    public RestResult<ShiftEbo> markDeleteSync(String tid, String dwebSid, ShiftEbo dataEbo, Ids ids) {
        // This makeResourcePath overload also receives the record, unlike the action-only form
        // used by plain list calls.
        String path = this.makeResourcePath(tid, dwebSid, "markDelete", dataEbo);
        // The whole record is the PUT body, and the reply is decoded as one ShiftEbo.
        return this.getOkHttpClient().put(path, dataEbo, ShiftEbo.class, ids);
    }

    // Type: S, Name: markUndeleteSync, Desc: Undelete an already deleted data
    public RestResult<ShiftEbo> markUndeleteSync(String tid, String dwebSid, ShiftEbo dataEbo, Ids ids) {
        String path = this.makeResourcePath(tid, dwebSid, "markUndelete", dataEbo);
        // Same request shape as markDeleteSync; only the action name differs.
        return this.getOkHttpClient().put(path, dataEbo, ShiftEbo.class, ids);
    }

    // Type: S, Name: getShiftTypeList, Desc:
    public RestResult<List<LabelValueBean<String, Integer>>> getShiftTypeList(String tid, String dwebSid,
                                                                              ShiftTypeQueryBean queryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {

        // "shiftTypes" names the foreign-key list, and any Exception raised by getFkListSync is
        // passed on to the caller.
        return this.getFkListSync(tid, dwebSid, "shiftTypes", queryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    //    Type: S, Name: suggestShiftTypeList, Desc: suggest shift type list
    public RestResult<List<LabelValueBean<String, Integer>>> suggestShiftTypeList(String tid, String dwebSid,
                                                                                 SortTypeEnum sortTypeEnum, String keyword, Ids ids) {
        // The keyword and sort order go into the path; no query bean is involved.
        String path = this.makeSuggestPath(tid, dwebSid, "shiftTypes", sortTypeEnum, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> resultTypeReference = new TypeReference<List<LabelValueBean<String, Integer>>> () {};
        // A GET that carries only the path, with the reply read as a list of
        // LabelValueBean<String, Integer>.
        return this.getOkHttpClient().get(path, resultTypeReference, ids);
    }

}
