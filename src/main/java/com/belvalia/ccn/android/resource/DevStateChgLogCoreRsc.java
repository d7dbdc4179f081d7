/*
 * Talks to a REST service for device state change log records by filling in the hooks of the
 * generic SdtRsc base. The base class gets its system code and path pieces from Android string
 * resources and its record path segment from the record's logOid. Typed wrappers send one request
 * either synchronously, returning a RestResult, or asynchronously through a callback and
 * CallWrapper. The wrappers decode the reply as one record, a Page of records, or a label/value
 * list. The face-device and approver lookups build a URL with base helpers and GET it through the
 * shared OkHttp client. The only state used is the context field that the base class holds.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.DevStateChgLogEbo;
import com.belvalia.ccn.android.data.DevStateChgLogQueryBean;
import com.belvalia.ccn.android.data.FaceDeviceQueryBean;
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

/**
 * Binds SdtRsc to DevStateChgLogEbo records filtered by DevStateChgLogQueryBean, so every
 * inherited call is typed to these two classes.
 */
public class DevStateChgLogCoreRsc
extends SdtRsc<DevStateChgLogEbo, DevStateChgLogQueryBean> {

    /**
     * Passes the record and query-bean classes along with the Context, because generic erasure
     * leaves the base no other way to obtain them at runtime.
     */
    public DevStateChgLogCoreRsc(Context context) {
        super(context, DevStateChgLogEbo.class, DevStateChgLogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cases with Locale.US so the code does not depend on the device language; under a
        // Turkish locale, for example, a plain toUpperCase would turn "i" into a dotted capital I.
        return context.getString(com.belvalia.ccn.R.string.ccn_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Read from resources on each call, so the path is changed in the string resources and not
        // here.
        return context.getString(com.belvalia.ccn.R.string.ccn_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        // Like the other path hooks, this looks the value up through context, so the resource must
        // exist or getString throws Resources.NotFoundException.
        return context.getString(com.belvalia.ccn.R.string.ccn_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(DevStateChgLogEbo devStateChgLogEbo) {
        // A null record yields an empty segment rather than a NullPointerException, so the request
        // addresses the collection path without an id.
        if(devStateChgLogEbo == null) return "";

        StringBuilder path = new StringBuilder();
        final Integer pkVal = devStateChgLogEbo.logOid;
        // A record whose logOid is still null, for example one not yet saved, is addressed as id
        // 0.
        final Integer primaryKey = pkVal != null ? pkVal : 0;
        // Gives the id followed by a slash: logOid 42 becomes "42/", and a null logOid becomes
        // "0/".
        return path.append(primaryKey).append("/").toString();
    }

    /**
     * Passes the single-record Class to the base overload, so the reply is decoded as one
     * DevStateChgLogEbo rather than a page.
     */
    public RestResult<DevStateChgLogEbo> executeForOneSync(String dwebUrl, String dwebPath, String path, DevStateChgLogQueryBean queryBean, Ids ids) {
        return executeSync(dwebUrl, dwebPath, path, queryBean, DevStateChgLogEbo.class, ids);
    }

    /**
     * The asynchronous form of executeForOneSync: it returns at once with a CallWrapper, and the
     * decoded single record arrives through the callback.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<DevStateChgLogEbo> callback, String dwebUrl, String dwebPath, String path, DevStateChgLogQueryBean queryBean, Ids ids) {
        return executeAsync(callback, dwebUrl, dwebPath, path, queryBean, DevStateChgLogEbo.class, ids);
    }

    public RestResult<Page<DevStateChgLogEbo>> executeSync(String dwebUrl, String dwebPath, String path, DevStateChgLogQueryBean queryBean, Ids ids) {
        // The empty anonymous subclass records the full generic type Page<DevStateChgLogEbo>,
        // which a Class literal cannot express because of erasure, so Jackson can decode the
        // nested records.
        TypeReference<Page<DevStateChgLogEbo>> typeReference = new TypeReference<Page<DevStateChgLogEbo>>() {};
        // Has six arguments ending in a TypeReference, so it resolves to the inherited overload
        // and does not recurse into this five-argument method.
        return this.executeSync(dwebUrl, dwebPath, path, queryBean, typeReference, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<DevStateChgLogEbo>> callback, String dwebUrl, String dwebPath, String path, DevStateChgLogQueryBean queryBean, Ids ids) {
        // A new TypeReference is built on each call; it holds no state, so sharing one instance
        // would behave the same.
        TypeReference<Page<DevStateChgLogEbo>> typeReference = new TypeReference<Page<DevStateChgLogEbo>>() {};
        return this.executeAsync(callback, dwebUrl, dwebPath, path, queryBean, typeReference, ids);
    }

    /**
     * Sends exactly the same request as the paged executeSync: same arguments, same decoding type.
     */
    public RestResult<Page<DevStateChgLogEbo>> querySync(String dwebUrl, String dwebPath, String path, DevStateChgLogQueryBean queryBean, Ids ids) {
        return executeSync(dwebUrl, dwebPath, path, queryBean, new TypeReference<Page<DevStateChgLogEbo>>() {}, ids);
    }

    /**
     * The callback counterpart of querySync, identical in effect to the paged executeAsync.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<DevStateChgLogEbo>> callback, String dwebUrl, String dwebPath, String path, DevStateChgLogQueryBean queryBean, Ids ids) {
        return executeAsync(callback, dwebUrl, dwebPath, path, queryBean, new TypeReference<Page<DevStateChgLogEbo>>() {}, ids);
    }

    /**
     * Fetches the label/value choices for the face-device foreign key by passing the fixed
     * "faceDevices" segment, the caller's filter bean and the sort order to the base
     * getFkListSync; each entry pairs a String label with an Integer value.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getFaceDeviceList(String dwebUrl, String dwebPath, FaceDeviceQueryBean fkQueryBean, final SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(dwebUrl, dwebPath, "faceDevices", fkQueryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestFaceDeviceList(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) {
        // The suggestion URL is built from the base URL, the path, the "faceDevices" segment, the
        // sort order and the free-text filter.
        String path = makeSuggestPath(dwebUrl, dwebPath, "faceDevices", sortType, filter);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // Calls the shared OkHttp client directly and skips the execute helpers, so the URL from
        // makeSuggestPath is sent as it is, with no query bean.
        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Each suggestApprover4 method below differs only in the form name it passes; filter comes
     * before sortType here, the opposite of the makeSuggestPath order.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInCreate102M4(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        // "CcnPunchMakeUp" is used by many of the methods below, and they all send identical
        // requests whatever their suffix.
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnPunchMakeUp", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate102M4(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnPunchMakeUp", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Uses "CcnPunchAppeal", so the approvers offered come from a different form than in the
     * make-up lookups above.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate102M5(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnPunchAppeal", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * "CcnShiftPunchMakeUp" is only reached through this method.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchMakeUpInUpdate102M22(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnShiftPunchMakeUp", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Same request shape as the punch appeal lookups, but for the "CcnShiftPunchAppeal" form.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchAppealInUpdate102M23(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnShiftPunchAppeal", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * The first of three methods for the shift-break forms; they differ only in the form name.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakMakeUpInCreate102M32(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnShiftBreakMakeUp", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Uses "CcnShiftBreakAppeal"; the approver list is decoded as String labels with Integer
     * values.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakAppealInUpdate102M33(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnShiftBreakAppeal", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Uses "CcnShiftBreakCancel", the only cancel form among these lookups.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakCancelInUpdate102M34(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnShiftBreakCancel", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * From here on, the list, view and update variants for "CcnPunchMakeUp" send the same request
     * as the method at the top of this group.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList111M2(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnPunchMakeUp", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView111M3(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnPunchMakeUp", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Same request as suggestApprover4CcnPunchMakeUpInUpdate102M4; only the method name differs.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate111M4(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnPunchMakeUp", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList112M2(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnPunchMakeUp", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView112M3(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnPunchMakeUp", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Like its neighbours, this declares throws Exception, so callers must catch it even though
     * the path is built the same way as in the suggestion method above.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList121M2(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnPunchMakeUp", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView121M3(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnPunchMakeUp", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList122M2(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnPunchMakeUp", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView122M3(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnPunchMakeUp", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList123M2(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnPunchMakeUp", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView123M3(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnPunchMakeUp", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Each call builds a fresh path, so the sort order and filter are never cached between calls.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList141M2(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnPunchMakeUp", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView141M3(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnPunchMakeUp", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate151M4(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnPunchMakeUp", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Uses "CcnPunchAppeal" again, and sends the same request as
     * suggestApprover4CcnPunchAppealInUpdate102M5.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M5(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnPunchAppeal", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Sends the same request as the M5 method above it, so a caller gets the same approver list
     * from either.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M6(String dwebUrl, String dwebPath, final SortTypeEnum sortType, final String filter, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(dwebUrl, dwebPath, "CcnPunchAppeal", filter, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeReference, ids);
    }
}
