/*
 * Client-side REST resource for department records. It binds the generic SdtRsc base to
 * DepartmentEbo and DepartmentQueryBean, and reads the system code and two path settings from
 * Android string resources. It also turns a department's depOid into a path segment. The public
 * methods are thin wrappers: each picks the response shape (a single DepartmentEbo, a Page of
 * them, or a label/value list) and hands the request to inherited methods. The approver-suggestion
 * methods all build the same request for the ErsExpense entity and differ only in name, so only
 * the caller's actionType, pageId, sortType and keyword change what is sent.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

import com.belvalia.ers.android.data.DepartmentEbo;
import com.belvalia.ers.android.data.DepartmentQueryBean;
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
 * The generic arguments fix the entity and query-bean types for every inherited call, and the
 * class objects passed in the constructor carry the same two types at runtime.
 */
public class DepartmentCoreRsc extends SdtRsc<DepartmentEbo, DepartmentQueryBean> {

    /**
     * The three getters below dereference the inherited context field to resolve string resources,
     * so the Context given here must be non-null before any of them runs.
     */
    public DepartmentCoreRsc(Context context) {
        super(context, DepartmentEbo.class, DepartmentQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cases with Locale.US so the result does not depend on the device locale; under a
        // Turkish locale, for example, a lowercase i would otherwise become a dotted capital İ.
        return context.getString(com.belvalia.ers.R.string.ers_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Resolved from the string resource on every call; nothing is cached in this class.
        return context.getString(com.belvalia.ers.R.string.ers_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.ers.R.string.ers_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(DepartmentEbo departmentEbo) {
        // Returns an empty segment for a null entity and "0/" when depOid is null; otherwise it
        // returns the numeric id plus a trailing slash, so a depOid of 42 gives "42/". A null
        // depOid and a real id of 0 therefore produce the same path.
        return departmentEbo == null ? "" :
                new StringBuilder()
                  .append(departmentEbo.depOid != null ? departmentEbo.depOid.intValue() : 0)
                  
                .append("/")
                .toString();
    }

    public RestResult<DepartmentEbo> executeForOneSync(String actionType, String pageId, String actionUri, DepartmentQueryBean departmentQueryBean, Ids ids) {
        // Passing DepartmentEbo.class selects the inherited overload that decodes the response as
        // one object rather than as a page.
        return executeSync(actionType, pageId, actionUri, departmentQueryBean, DepartmentEbo.class, ids);
    }
    
    public CallWrapper executeForOneAsync(OkHttpApiCallback<DepartmentEbo> okHttpApiCallback, String actionType, String pageId, String actionUri, DepartmentQueryBean departmentQueryBean, Ids ids) {
        // Asynchronous form of executeForOneSync: it returns the inherited CallWrapper at once,
        // and the single DepartmentEbo is delivered to okHttpApiCallback.
        return executeAsync(okHttpApiCallback, actionType, pageId, actionUri, departmentQueryBean, DepartmentEbo.class, ids);
    }

    public RestResult<Page<DepartmentEbo>> executeSync(String actionType, String pageId, String actionUri, DepartmentQueryBean departmentQueryBean, Ids ids) {
        // Six arguments with a TypeReference resolve to the inherited overload, not back to this
        // five-argument method, so there is no recursion. The anonymous TypeReference subclass
        // keeps the full Page<DepartmentEbo> generic type, which a plain Class object would lose
        // to erasure.
        return executeSync(actionType, pageId, actionUri, departmentQueryBean, new TypeReference<Page<DepartmentEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<DepartmentEbo>> okHttpApiCallback, String actionType, String pageId, String actionUri, DepartmentQueryBean departmentQueryBean, Ids ids) {
        // Makes the same overload choice as executeSync above, but the page is handed to the
        // callback instead of being returned.
        return executeAsync(okHttpApiCallback, actionType, pageId, actionUri, departmentQueryBean, new TypeReference<Page<DepartmentEbo>>() {}, ids);
    }

    public RestResult<Page<DepartmentEbo>> querySync(String actionType, String pageId, String actionUri, DepartmentQueryBean departmentQueryBean, Ids ids) {
        // Makes exactly the same inherited call as the five-argument executeSync, so both names
        // give the same Page result for the same arguments.
        return executeSync(actionType, pageId, actionUri, departmentQueryBean, new TypeReference<Page<DepartmentEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<DepartmentEbo>> okHttpApiCallback, String actionType, String pageId, String actionUri, DepartmentQueryBean departmentQueryBean, Ids ids) {
        // Identical to the inherited call made by executeAsync.
        return executeAsync(okHttpApiCallback, actionType, pageId, actionUri, departmentQueryBean, new TypeReference<Page<DepartmentEbo>>() {}, ids);
    }

    /**
     * Returns approver suggestions as label/value pairs with String labels and Integer values.
     * Unlike the execute methods, it builds its own path and issues a GET through the inherited
     * HTTP client, and it declares Exception, so failures from path building or the request can
     * propagate to the caller.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList101M2(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        // The entity name is fixed to ErsExpense; keyword and sortType are passed unchanged to the
        // inherited path builder.
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        // An anonymous subclass is used so the nested generic element type is still visible at
        // runtime when the response is decoded.
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // The ids argument goes to the GET unchanged.
        return getOkHttpClient().get(path, typeRef, ids);
    }

    /**
     * Sends the same request as the List101M2 variant; only the method name differs, so the page
     * context comes entirely from the pageId argument.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView101M3(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInCreate101M4(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate101M5(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    /**
     * The 102 variants repeat the same body; nothing in them depends on the 102 in the name.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList102M2(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView102M3(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInCreate102M4(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate102M5(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    /**
     * Update102M6 builds the identical ErsExpense request as well; the M6 suffix has no effect
     * inside this class.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate102M6(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList103M2(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView103M3(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    /**
     * The 121 variants follow the same pattern: sortType comes from the caller, and no default
     * sort or page filter is applied here.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList121M2(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView121M3(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate121M5(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList122M2(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView122M3(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    /**
     * The 141 variants are likewise identical GET requests, with only actionType, pageId, sortType
     * and keyword varying per call.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList141M2(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView141M3(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList142M2(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView142M3(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList143M2(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    /**
     * This is the last variant. Another one would take the same shape, with the fixed ErsExpense
     * name and the same TypeReference.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView143M3(String actionType, String pageId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(actionType, pageId, "ErsExpense", keyword, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }
}
