/*
 * Gives Android code typed REST access to clock punch asynchronous request records, built on the
 * inherited SdtRsc request machinery. The superclass is given the context, the entity and query
 * bean classes, a system code, two paths read from string resources and a key path segment. The
 * fetch methods pass a Class or a Jackson TypeReference to the inherited execute overloads, which
 * choose how the reply body is decoded. The two retry methods send PUT requests directly through
 * the inherited HTTP client. The many suggestApprover methods issue the same GET pattern for a
 * named e-form. Apart from the inherited context, no state is kept here.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.data.ClockPunchAsyncReqEbo;
import com.belvalia.ccn.android.data.ClockPunchAsyncReqQueryBean;
import com.belvalia.ccn.android.data.ClockPunchAsyncReqRetryByDayTypeArgData;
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

public class ClockPunchAsyncReqCoreRsc extends SdtRsc<ClockPunchAsyncReqEbo, ClockPunchAsyncReqQueryBean> {

    /**
     * Hands the entity and query bean classes to the superclass, together with the context that
     * the resource-string lookups below read from.
     */
    public ClockPunchAsyncReqCoreRsc(Context context) {
        super(context, ClockPunchAsyncReqEbo.class, ClockPunchAsyncReqQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing the same on every device; under a Turkish default
        // locale, for example, a lowercase i would become a dotted capital İ and change the code.
        return context.getString(R.string.ccn_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Read from string resources on each call and not cached, so the value always matches the
        // current resource configuration.
        return context.getString(R.string.ccn_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        // Like the path above, looked up fresh from resources on every call.
        return context.getString(R.string.ccn_service_dweb_context_path);
    }

    /**
     * Builds the key segment of a path. A null entity gives an empty string. A null reqOid gives
     * "0/". A reqOid of 17 gives "17/". When an entity is present, the segment always ends with a
     * slash.
     */
    protected String pkToPath(ClockPunchAsyncReqEbo ebo) {
        if(ebo == null)
            return "";

        return (ebo.reqOid != null ? ebo.reqOid : 0) + "/";
    }

    /**
     * Asks for a single entity, so a plain Class is enough for decoding. The criteria and ids are
     * passed through unchanged.
     */
    public RestResult<ClockPunchAsyncReqEbo> executeForOneSync(String systemCode, String dwebPath, String resource,
            ClockPunchAsyncReqQueryBean criteria, Ids ids) {

        return executeSync(systemCode, dwebPath, resource, criteria, ClockPunchAsyncReqEbo.class, ids);
    }

    /**
     * Async form of the single-entity call. It returns the inherited call handle, and the callback
     * is typed to receive one decoded entity.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<ClockPunchAsyncReqEbo> cb, String systemCode, String dwebPath,
            String resource, ClockPunchAsyncReqQueryBean criteria, Ids ids) {

        return executeAsync(cb, systemCode, dwebPath, resource, criteria, ClockPunchAsyncReqEbo.class, ids);
    }

    /**
     * Has the same name as the inherited method but a different parameter list. Passing a
     * TypeReference picks the inherited overload that decodes into Page<ClockPunchAsyncReqEbo>. An
     * anonymous subclass is needed because erasure leaves no Class that can express the
     * parameterized page type.
     */
    public RestResult<Page<ClockPunchAsyncReqEbo>> executeSync(String systemCode, String dwebPath, String resource,
            ClockPunchAsyncReqQueryBean pageCriteria, Ids ids) {

        return executeSync(systemCode, dwebPath, resource, pageCriteria,
            new TypeReference<Page<ClockPunchAsyncReqEbo>>(){}, ids);
    }

    /**
     * Async counterpart of the page call above. The callback is typed to the full Page so that
     * paging data and rows arrive together.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<ClockPunchAsyncReqEbo>> cb, String systemCode, String dwebPath,
            String resource, ClockPunchAsyncReqQueryBean pageCriteria, Ids ids) {

        return executeAsync(cb, systemCode, dwebPath, resource, pageCriteria,
            new TypeReference<Page<ClockPunchAsyncReqEbo>>(){}, ids);
    }

    /**
     * Builds exactly the same call as the page-returning executeSync, so the two give the same
     * result for equal arguments.
     */
    public RestResult<Page<ClockPunchAsyncReqEbo>> querySync(String systemCode, String dwebPath, String resource,
            ClockPunchAsyncReqQueryBean pageCriteria, Ids ids) {

        return executeSync(systemCode, dwebPath, resource, pageCriteria,
                new TypeReference<Page<ClockPunchAsyncReqEbo>>(){}, ids);
    }

    /**
     * Builds the same request as the page-returning executeAsync.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<ClockPunchAsyncReqEbo>> cb, String systemCode, String dwebPath,
            String resource, ClockPunchAsyncReqQueryBean pageCriteria, Ids ids) {

        return executeAsync(cb, systemCode, dwebPath, resource, pageCriteria,
                new TypeReference<Page<ClockPunchAsyncReqEbo>>(){}, ids);
    }

    /**
     * Unlike the execute methods, this takes no resource argument. The path always ends in the
     * fixed "retryByDayType" segment under the given system code and path, the argument data is
     * the PUT body, and the reply is decoded as an Integer.
     */
    public RestResult<Integer> retryByDayTypeSync(String systemCode, String dwebPath,
            ClockPunchAsyncReqRetryByDayTypeArgData data, Ids ids) {

        String path = makeResourcePath(systemCode, dwebPath, "retryByDayType");

        return getOkHttpClient().put(path, data, Integer.class, ids);
    }

    /**
     * The same entity goes both into the path builder and into the PUT body. The reply is decoded
     * back into an entity of the same type.
     */
    public RestResult<ClockPunchAsyncReqEbo> retrySync(String systemCode, String dwebPath, ClockPunchAsyncReqEbo data,
            Ids ids) {

        String path = makeResourcePath(systemCode, dwebPath, "retry", data);

        return getOkHttpClient().put(path, data, ClockPunchAsyncReqEbo.class, ids);
    }

    /**
     * Fetches suggested approvers for the "CcnPunchMakeUp" form and forwards orderBy and the sort
     * direction to the path helper. The anonymous TypeReference keeps the full
     * List<LabelValueBean<String, Integer>> type for decoding, so the result arrives as
     * label/value pairs. Any failure in building or sending the request can propagate as the
     * declared Exception.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInCreate102M4(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnPunchMakeUp", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Sends the same request as the Create variant above; only the method name differs.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate102M4(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnPunchMakeUp", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Uses the same pattern as the make-up calls, but for the "CcnPunchAppeal" form.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate102M5(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnPunchAppeal", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Targets the "CcnShiftPunchMakeUp" form.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchMakeUpInUpdate102M22(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnShiftPunchMakeUp", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Targets the "CcnShiftPunchAppeal" form.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchAppealInUpdate102M23(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnShiftPunchAppeal", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Targets the "CcnShiftBreakMakeUp" form; the path is built only from the form name, orderBy
     * and sort type.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakMakeUpInCreate102M32(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnShiftBreakMakeUp", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Targets the "CcnShiftBreakAppeal" form.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakAppealInUpdate102M33(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnShiftBreakAppeal", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Targets the "CcnShiftBreakCancel" form.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakCancelInUpdate102M34(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnShiftBreakCancel", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * This and each following method through the Update151M4 variant use "CcnPunchMakeUp". For
     * equal arguments they build the same path as the first suggestApprover method.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList111M2(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnPunchMakeUp", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Same request as the List variant just above.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView111M3(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnPunchMakeUp", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate111M4(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnPunchMakeUp", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * The form name and arguments are unchanged, so callers of this name get the same approver
     * list as the earlier make-up calls.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList112M2(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnPunchMakeUp", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView112M3(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnPunchMakeUp", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Again "CcnPunchMakeUp", with orderBy and sort type passed through.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList121M2(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnPunchMakeUp", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView121M3(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnPunchMakeUp", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Again the make-up form; only the method name differs from its neighbours.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList122M2(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnPunchMakeUp", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView122M3(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnPunchMakeUp", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Same GET path and decoding type as the other make-up calls.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList123M2(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnPunchMakeUp", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView123M3(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnPunchMakeUp", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Again the make-up form.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList141M2(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnPunchMakeUp", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView141M3(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnPunchMakeUp", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * The last of the "CcnPunchMakeUp" group; it builds the same path for equal arguments.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate151M4(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnPunchMakeUp", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Returns to the "CcnPunchAppeal" form, so it matches the earlier Update102M5 call for equal
     * arguments.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M5(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnPunchAppeal", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }

    /**
     * Uses the same form as the method just above, so the two return the same list for equal
     * arguments.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M6(String systemCode, String dwebPath,
            SortTypeEnum orderBySortType, String orderBy, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "CcnPunchAppeal", orderBy, orderBySortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, typeReference, ids);
    }
}
