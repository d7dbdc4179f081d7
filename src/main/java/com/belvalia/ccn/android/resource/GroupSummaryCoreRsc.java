/*
 * REST client resource for GroupSummaryEbo records, built on the inherited SdtRsc request
 * machinery with settings read from Android string resources. Single-record and paged calls all
 * forward to the base class's executeSync or executeAsync. They differ only in whether the
 * response is decoded through a plain Class or through a TypeReference for a Page of
 * GroupSummaryEbo. Each suggestApprover4 method builds a path with makeEformSuggestApproverPath
 * from the company and user id strings, a fixed form name, the oid and the sort type. It then
 * issues a GET through getOkHttpClient(), decoding a list of LabelValueBean pairs. The only shared
 * state the shown code touches is the inherited context, which the three setting overrides read.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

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
 * Binds SdtRsc to GroupSummaryEbo as the record type and GroupSummaryQueryBean as the query type,
 * so every inherited typed call works on these two classes.
 */
public class GroupSummaryCoreRsc extends SdtRsc<com.belvalia.ccn.android.data.GroupSummaryEbo, com.belvalia.ccn.android.data.GroupSummaryQueryBean> {

    /**
     * The Class objects passed here are the only runtime record of the two type parameters that
     * this class hands its parent, since Java erases generics at runtime.
     */
    public GroupSummaryCoreRsc(Context context) {
        super(context
        , com.belvalia.ccn.android.data.GroupSummaryEbo.class
        , com.belvalia.ccn.android.data.GroupSummaryQueryBean.class
        );
    }

    /**
     * The system code is the ccn_service_name string resource upper-cased, so it follows whatever
     * that resource holds in the current configuration.
     */
    @Override
    protected String getSystemCode() {
        // Locale.US fixes the case mapping, so the code does not change with the device locale;
        // under a Turkish default locale, a lowercase i would otherwise map to a dotted capital.
        return context.getString(com.belvalia.ccn.R.string.ccn_service_name).toUpperCase(Locale.US);
    }

    /**
     * Returns the ccn_rest_dweb_path resource unchanged, with no trimming or slash handling, so
     * the resource text must already be in the form the base class expects.
     */
    @Override
    protected String getRestDwebPath() {
        return context.getString(com.belvalia.ccn.R.string.ccn_rest_dweb_path);
    }

    /**
     * Returns the ccn_service_dweb_context_path resource as stored, read fresh from the context on
     * every call rather than cached.
     */
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.ccn.R.string.ccn_service_dweb_context_path);
    }

    /**
     * Turns a record's key into a path segment with a trailing slash: key "abc" gives "abc/", a
     * null key gives "/", and a null record gives an empty string.
     */
    @Override
    protected String pkToPath(com.belvalia.ccn.android.data.GroupSummaryEbo data) {
        // A null record yields no segment at all, unlike a record with a null key, which still
        // yields the lone slash.
        if (data == null) {
            return "";
        }
        else {
            return new StringBuilder()
                .append(data.key != null ? data.key : "")
                .append("/")
                .toString();
        }
    }
    /**
     * Fetches one record: the Class argument makes the inherited executeSync decode the body as a
     * single GroupSummaryEbo rather than a page.
     */
    public RestResult<com.belvalia.ccn.android.data.GroupSummaryEbo> executeForOneSync(String dwebCompanyIdString, String dwebAppUserIdString, String oid, com.belvalia.ccn.android.data.GroupSummaryQueryBean queryBean, Ids ids) {
        // The overload chosen here is the six-argument inherited one; the public five-argument
        // executeSync below has the same name but a different parameter list.
        return executeSync(dwebCompanyIdString, dwebAppUserIdString, oid, queryBean, com.belvalia.ccn.android.data.GroupSummaryEbo.class, ids);
    }

    /**
     * Asynchronous twin of executeForOneSync: it returns the CallWrapper at once, and the decoded
     * single GroupSummaryEbo arrives through the callback.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<com.belvalia.ccn.android.data.GroupSummaryEbo> callback, String dwebCompanyIdString, String dwebAppUserIdString, String oid, com.belvalia.ccn.android.data.GroupSummaryQueryBean queryBean, Ids ids) {
        return executeAsync(callback, dwebCompanyIdString, dwebAppUserIdString, oid, queryBean, com.belvalia.ccn.android.data.GroupSummaryEbo.class, ids);
    }

    /**
     * Paged fetch: the anonymous TypeReference subclass keeps the full generic type Page of
     * GroupSummaryEbo available to Jackson, which a plain Class cannot express.
     */
    public RestResult<Page<com.belvalia.ccn.android.data.GroupSummaryEbo>> executeSync(String dwebCompanyIdString, String dwebAppUserIdString, String oid, com.belvalia.ccn.android.data.GroupSummaryQueryBean queryBean, Ids ids) {
        // The trailing braces create the anonymous subclass; without them TypeReference cannot be
        // instantiated and the element type would be lost.
        return executeSync(dwebCompanyIdString, dwebAppUserIdString, oid, queryBean, new TypeReference<Page<com.belvalia.ccn.android.data.GroupSummaryEbo>>() {}, ids);
    }

    /**
     * Asynchronous paged fetch with the same TypeReference as executeSync; the callback receives
     * the Page rather than a single record.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<com.belvalia.ccn.android.data.GroupSummaryEbo>> callback, String dwebCompanyIdString, String dwebAppUserIdString, String oid, com.belvalia.ccn.android.data.GroupSummaryQueryBean queryBean, Ids ids) {
        return executeAsync(callback, dwebCompanyIdString, dwebAppUserIdString, oid, queryBean, new TypeReference<Page<com.belvalia.ccn.android.data.GroupSummaryEbo>>() {}, ids);
    }

    /**
     * Issues exactly the same inherited call as the five-argument executeSync, so both return the
     * same kind of result for the same arguments.
     */
    public RestResult<Page<com.belvalia.ccn.android.data.GroupSummaryEbo>> querySync(String dwebCompanyIdString, String dwebAppUserIdString, String oid, com.belvalia.ccn.android.data.GroupSummaryQueryBean queryBean, Ids ids) {
        return executeSync(dwebCompanyIdString, dwebAppUserIdString, oid, queryBean, new TypeReference<Page<com.belvalia.ccn.android.data.GroupSummaryEbo>>() {}, ids);
    }

    /**
     * Same forwarding as the paged executeAsync, kept under a query name; changing one of the two
     * does not change the other.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<com.belvalia.ccn.android.data.GroupSummaryEbo>> callback, String dwebCompanyIdString, String dwebAppUserIdString, String oid, com.belvalia.ccn.android.data.GroupSummaryQueryBean queryBean, Ids ids) {
        return executeAsync(callback, dwebCompanyIdString, dwebAppUserIdString, oid, queryBean, new TypeReference<Page<com.belvalia.ccn.android.data.GroupSummaryEbo>>() {}, ids);
    }

    /**
     * Sends a GET for the CcnPunchMakeUp form; fifteen other methods below pass the same form
     * name, so with equal arguments they all send the identical request.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInCreate102M4(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        // The path depends only on the two id strings, the form name literal, the oid and the sort
        // type; the method name plays no part in it.
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnPunchMakeUp", oid, clientSortType);
        // Anonymous TypeReference so the response decodes as a list of LabelValueBean with String
        // labels and Integer values, keeping both type arguments at runtime.
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        // The GET's RestResult is returned as is, and any exception from building the path or from
        // the call propagates through the throws clause.
        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * Same CcnPunchMakeUp path as the Create variant above; only the method name differs.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate102M4(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnPunchMakeUp", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * Uses the CcnPunchAppeal form name, shared with the two 151 methods near the end.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate102M5(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnPunchAppeal", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * Uses the CcnShiftPunchMakeUp form name, which no other method here passes.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchMakeUpInUpdate102M22(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnShiftPunchMakeUp", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * Uses the CcnShiftPunchAppeal form name, which appears only in this method.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchAppealInUpdate102M23(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnShiftPunchAppeal", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * Uses the CcnShiftBreakMakeUp form name, which appears only in this method.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakMakeUpInCreate102M32(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnShiftBreakMakeUp", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * Uses the CcnShiftBreakAppeal form name, which appears only in this method.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakAppealInUpdate102M33(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnShiftBreakAppeal", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * Uses the CcnShiftBreakCancel form name; it is the last of the five methods with a form name
     * of their own.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakCancelInUpdate102M34(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnShiftBreakCancel", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * Another CcnPunchMakeUp request; the List and View methods from here through 141 all build
     * their path the same way.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList111M2(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnPunchMakeUp", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * Same CcnPunchMakeUp request as the List111M2 method above for equal arguments.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView111M3(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnPunchMakeUp", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * Same CcnPunchMakeUp path again; the oid argument is the only per-record input to the path.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate111M4(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnPunchMakeUp", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * CcnPunchMakeUp request, identical in construction to the 111 methods.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList112M2(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnPunchMakeUp", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * CcnPunchMakeUp request; the sort type passed by the caller goes straight into the path
     * builder.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView112M3(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnPunchMakeUp", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * CcnPunchMakeUp request with the same path and return type as its neighbours.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList121M2(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnPunchMakeUp", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * CcnPunchMakeUp request; it decodes into the same list of label and value pairs.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView121M3(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnPunchMakeUp", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * CcnPunchMakeUp request, built the same way as the 121 methods.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList122M2(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnPunchMakeUp", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * CcnPunchMakeUp request; for equal arguments its result matches the List122M2 method.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView122M3(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnPunchMakeUp", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * CcnPunchMakeUp request sharing the common path builder.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList123M2(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnPunchMakeUp", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * CcnPunchMakeUp request, identical to the List123M2 method for the same arguments.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView123M3(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnPunchMakeUp", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * CcnPunchMakeUp request; like every method here, it declares throws Exception.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList141M2(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnPunchMakeUp", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * CcnPunchMakeUp request, the last of the List and View methods.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView141M3(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnPunchMakeUp", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate151M4(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnPunchMakeUp", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M5(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnPunchAppeal", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * CcnPunchAppeal request, identical to the 151M5 method; it is the last endpoint method in
     * this class.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M6(String dwebCompanyIdString, String dwebAppUserIdString, SortTypeEnum clientSortType, String oid, Ids ids) throws Exception {
        final String path = makeEformSuggestApproverPath(dwebCompanyIdString, dwebAppUserIdString, "CcnPunchAppeal", oid, clientSortType);
        final TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, returnType, ids);
    }
}
