/*
 * Client-side REST resource for personal summary records, built on the generic SdtRsc base with
 * PersonalSummaryEbo as the entity type and PersonalSummaryQueryBean as the query type. The
 * overridden getters give the base class the system code and the URL path pieces, read from
 * Android string resources through the inherited context, and pkToPath turns an entity's key into
 * a path segment. The execute and query methods only choose the response type, a single entity or
 * a Page, and then delegate to the base sync or async call. The lookup methods build a path with a
 * base helper and send a GET through the base OkHttp client.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.data.HrsEmployeeQueryBean;
import com.belvalia.ccn.android.data.PersonalSummaryEbo;
import com.belvalia.ccn.android.data.PersonalSummaryQueryBean;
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
 * The two type parameters fix the entity type and the query type that every inherited request
 * method works with.
 */
public class PersonalSummaryCoreRsc extends SdtRsc<PersonalSummaryEbo, PersonalSummaryQueryBean> {

    public PersonalSummaryCoreRsc(Context context) {
        // The Class objects are passed along with the type parameters because Java erases generics
        // at runtime, so the base class cannot recover these types on its own.
        super(context, PersonalSummaryEbo.class, PersonalSummaryQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // The locale is fixed to Locale.US so the upper-casing does not depend on the device
        // locale; under a Turkish locale, for example, a lowercase i would become a dotted capital
        // İ.
        return context.getString(R.string.ccn_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // The value is read from resources on every call and is not cached, so a change in
        // configuration takes effect on the next request.
        return context.getString(R.string.ccn_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.ccn_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(PersonalSummaryEbo pkObj) {
        if (pkObj == null) {
            return "";
        }

        // Uses the key's own toString, so the key's type decides how it prints in the path.
        String key = pkObj.key != null ? pkObj.key.toString() : "";

        StringBuilder sb = new StringBuilder();
        sb.append(key).append("/");

        return sb.toString();
    }

    /**
     * Passes a plain Class, so the response body is read as one PersonalSummaryEbo rather than as
     * a page of them.
     */
    public RestResult<PersonalSummaryEbo> executeForOneSync(String rscName, String operation,
                                               String restInterface, PersonalSummaryQueryBean param, Ids additionalIds) {
        return executeSync(rscName, operation, restInterface, param, PersonalSummaryEbo.class, additionalIds);
    }

    /**
     * The asynchronous form of executeForOneSync. It returns the CallWrapper at once and hands the
     * single-entity result to the callback.
     */
    public CallWrapper executeForOneAsync(final OkHttpApiCallback<PersonalSummaryEbo> callback, String rscName, String operation,
                     String restInterface, PersonalSummaryQueryBean param, Ids additionalIds) {
        return executeAsync(callback, rscName, operation, restInterface, param, PersonalSummaryEbo.class, additionalIds);
    }

    /**
     * This overload differs from executeForOneSync only in the response type: here the body is
     * read as a Page of entities.
     */
    public RestResult<Page<PersonalSummaryEbo>> executeSync(String rscName, String operation,
                                               String restInterface, PersonalSummaryQueryBean param, Ids additionalIds) {
        // The anonymous TypeReference subclass keeps the full generic type
        // Page<PersonalSummaryEbo>, which no Class object can express, so Jackson can build the
        // page and its elements with the right types.
        TypeReference ref = new TypeReference<Page<PersonalSummaryEbo>>() {};

        return executeSync(rscName, operation, restInterface, param, ref, additionalIds);
    }

    /**
     * The callback variant of the paged executeSync. A new TypeReference is created on each call,
     * for the same reason as in the sync version.
     */
    public CallWrapper executeAsync(final OkHttpApiCallback<Page<PersonalSummaryEbo>> callback,
                                     String rscName, String operation,
                     String restInterface, PersonalSummaryQueryBean param, Ids additionalIds) {
        TypeReference ref = new TypeReference<Page<PersonalSummaryEbo>>() {};

        return executeAsync(callback, rscName, operation, restInterface, param, ref, additionalIds);
    }

    /**
     * The body matches executeSync with the same arguments and calls the same base overload, so
     * both give the same request and the same paged result. The operation and interface arguments
     * decide what the server does.
     */
    public RestResult<Page<PersonalSummaryEbo>> querySync(String rscName, String operation,
                                             String restInterface, PersonalSummaryQueryBean param, Ids additionalIds) {
        TypeReference ref = new TypeReference<Page<PersonalSummaryEbo>>() {};

        return executeSync(rscName, operation, restInterface, param, ref, additionalIds);
    }

    /**
     * This has the same body as the paged executeAsync. The result arrives in the callback as a
     * Page.
     */
    public CallWrapper queryAsync(final OkHttpApiCallback<Page<PersonalSummaryEbo>> callback,
                                   String rscName, String operation,
                     String restInterface, PersonalSummaryQueryBean param, Ids additionalIds) {
        TypeReference ref = new TypeReference<Page<PersonalSummaryEbo>>() {};

        return executeAsync(callback, rscName, operation, restInterface, param, ref, additionalIds);
    }

    //Foreign Keys
    public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String serviceName, String dwebContextPath, HrsEmployeeQueryBean param,
                                                                             SortTypeEnum sortType, Ids ids) throws Exception {
        // Fetches foreign-key choices under the "employees" segment, filtered by the HRS employee
        // query bean and sorted by sortType. The result is a list of LabelValueBean<String,
        // Integer> pairs. It is declared to throw Exception, so callers must handle that.
        return getFkListSync(serviceName, dwebContextPath, "employees", param, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    //Suggestions
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                 String query, Ids ids) {
        // Unlike the execute methods, this builds the URL itself with the base makeSuggestPath
        // helper, using the same "employees" segment as the foreign-key lookup plus the user's
        // query text.
        String path = makeSuggestPath(serviceName, dwebContextPath, "employees", sortType, query);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        // The GET returns its RestResult directly instead of through a callback, so the calling
        // thread waits for the response.
        return getOkHttpClient().get(path, ref, ids);
    }

    //Suggest approvers
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInCreate102M4(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                          String query, Ids additionalIds) throws Exception {
        // Each approver lookup below follows this pattern: a fixed form name, the caller's query
        // and sort go into makeEformSuggestApproverPath, and the decoded list of
        // LabelValueBean<String, Integer> comes back. Note that this helper takes query before
        // sortType, which is the reverse of makeSuggestPath, so the two argument orders must not
        // be swapped.
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnPunchMakeUp", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    /**
     * This uses the same "CcnPunchMakeUp" form name as the create variant above, so for the same
     * arguments it sends an identical request. Only the method name tells the two screens apart.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate102M4(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                          String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnPunchMakeUp", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    /**
     * The path is built from the "CcnPunchAppeal" form name. Apart from that, this matches the
     * punch make-up lookups.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate102M5(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                           String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnPunchAppeal", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    /**
     * The path is built from the "CcnShiftPunchMakeUp" form name, which is a separate form from
     * the plain "CcnPunchMakeUp" one.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchMakeUpInUpdate102M22(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                                 String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnShiftPunchMakeUp", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    /**
     * The path is built from the "CcnShiftPunchAppeal" form name. The query and the sort are
     * passed through unchanged.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchAppealInUpdate102M23(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                                  String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnShiftPunchAppeal", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    /**
     * The path is built from the "CcnShiftBreakMakeUp" form name.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakMakeUpInCreate102M32(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                                String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnShiftBreakMakeUp", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    /**
     * The path is built from the "CcnShiftBreakAppeal" form name.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakAppealInUpdate102M33(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                                 String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnShiftBreakAppeal", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    /**
     * The path is built from the "CcnShiftBreakCancel" form name. This is the last of the
     * shift-specific forms here.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakCancelInUpdate102M34(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                                 String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnShiftBreakCancel", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    /**
     * This and each List or View variant up to the 141 pair all use "CcnPunchMakeUp", so they send
     * the same request for equal arguments. A change to how that form's approvers are looked up
     * must be made consistently across all of them.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList111M2(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                        String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnPunchMakeUp", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView111M3(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                        String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnPunchMakeUp", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate111M4(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                          String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnPunchMakeUp", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList112M2(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                        String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnPunchMakeUp", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView112M3(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                        String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnPunchMakeUp", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList121M2(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                        String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnPunchMakeUp", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView121M3(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                        String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnPunchMakeUp", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList122M2(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                        String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnPunchMakeUp", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView122M3(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                        String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnPunchMakeUp", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList123M2(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                        String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnPunchMakeUp", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView123M3(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                        String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnPunchMakeUp", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList141M2(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                        String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnPunchMakeUp", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView141M3(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                        String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnPunchMakeUp", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    /**
     * This is again the "CcnPunchMakeUp" form, the same request as the other punch make-up
     * approver lookups.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate151M4(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                          String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnPunchMakeUp", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    /**
     * This uses the "CcnPunchAppeal" form name, the same request as the 102M5 appeal lookup.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M5(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                           String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnPunchAppeal", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }

    /**
     * This has the same body as the 151M5 method, so both send the same "CcnPunchAppeal" request
     * for the same arguments.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M6(String serviceName, String dwebContextPath, SortTypeEnum sortType,
                                                                                                           String query, Ids additionalIds) throws Exception {
        String path = makeEformSuggestApproverPath(serviceName, dwebContextPath, "CcnPunchAppeal", query, sortType);

        TypeReference ref = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, ref, additionalIds);
    }
}
