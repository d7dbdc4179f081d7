/*
 * Gives HTTP access to employee records. The constructor binds the generic SdtRsc to EmployeeEbo
 * records and EmployeeQueryBean queries. Three overrides read the system code and two paths from
 * Android string resources, and pkToPath turns an employee's empOid into a path segment. The
 * getOne, execute and query pairs each forward straight to the inherited executeSync or
 * executeAsync and differ only in whether one EmployeeEbo or a Page of them is decoded. Each
 * suggestApprover method builds a path from the fixed key "ErsExpense" plus the caller's start
 * value and sort order, then GETs a list of LabelValueBean pairs.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

import com.belvalia.ers.R;
import com.belvalia.ers.android.data.EmployeeEbo;
import com.belvalia.ers.android.data.EmployeeQueryBean;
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

public class EmployeeCoreRsc extends SdtRsc<EmployeeEbo, EmployeeQueryBean> {
    public EmployeeCoreRsc(Context context) {
        // The two class objects handed to super are the same types as the generic arguments,
        // EmployeeEbo and EmployeeQueryBean.
        super(context, EmployeeEbo.class, EmployeeQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
         // Upper-casing with Locale.US gives the same result on every device; under a Turkish
         // default locale, a lowercase i would turn into a dotted capital İ instead.
         return context.getString(R.string.ers_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // The resource is read again on each call; nothing is cached in this class.
        return context.getString(R.string.ers_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        // Read from string resources the same way as the REST path above.
        return context.getString(R.string.ers_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(EmployeeEbo ebo) {
        // With no record there is no key, so the segment is empty, not "/".
        if (ebo == null) {
            return "";
        }

        int _p0 = 0;

        // A null empOid leaves the default 0, giving "0/"; an empOid of 42 gives "42/". The null
        // check must come first, because unboxing a null wrapper would throw a
        // NullPointerException.
        _p0 = ebo.empOid != null ? ebo.empOid : _p0;
        return _p0 + "/";
    }

    // getOne
    public RestResult<EmployeeEbo> executeForOneSync(final String dataVersion, final String authToken, final String auditInfo, final EmployeeQueryBean queryBean, final Ids ids) {
        // Passing the EmployeeEbo class, not a Page type, selects the inherited overload whose
        // result is typed for a single record; ids passes through unchanged.
        return executeSync(dataVersion, authToken, auditInfo, queryBean, EmployeeEbo.class, ids);
    }

    // getOne
    public CallWrapper executeForOneAsync(final OkHttpApiCallback<EmployeeEbo> callback, final String dataVersion, final String authToken, final String auditInfo, final EmployeeQueryBean queryBean, final Ids ids) {
        // Asynchronous form of executeForOneSync: callback is typed for one EmployeeEbo, and the
        // CallWrapper from the inherited executeAsync is returned to the caller.
        return executeAsync(callback, dataVersion, authToken, auditInfo, queryBean, EmployeeEbo.class, ids);
    }

    // execute
    public RestResult<Page<EmployeeEbo>> executeSync(final String dataVersion, final String authToken, final String auditInfo, final EmployeeQueryBean queryBean, final Ids ids) {
        // The anonymous TypeReference subclass keeps the full Page<EmployeeEbo> type at runtime,
        // which a class literal cannot do because of erasure, so Jackson can decode the page's
        // elements as EmployeeEbo.
        return executeSync(dataVersion, authToken, auditInfo, queryBean, new TypeReference<Page<EmployeeEbo>>() {}, ids);
    }

    // execute
    public CallWrapper executeAsync(final OkHttpApiCallback<Page<EmployeeEbo>> callback, final String dataVersion, final String authToken, final String auditInfo, final EmployeeQueryBean queryBean, final Ids ids) {
        // Same TypeReference approach as executeSync, with the decoded page delivered to callback.
        return executeAsync(callback, dataVersion, authToken, auditInfo, queryBean, new TypeReference<Page<EmployeeEbo>>() {}, ids);
    }

    // query
    public RestResult<Page<EmployeeEbo>> querySync(final String dataVersion, final String authToken, final String auditInfo, final EmployeeQueryBean queryBean, final Ids ids) {
        // Passes the same arguments to the same inherited overload as executeSync, so query and
        // execute behave alike unless one of them is edited.
        return executeSync(dataVersion, authToken, auditInfo, queryBean, new TypeReference<Page<EmployeeEbo>>() {}, ids);
    }

    // query
    public CallWrapper queryAsync(final OkHttpApiCallback<Page<EmployeeEbo>> callback, final String dataVersion, final String authToken, final String auditInfo, final EmployeeQueryBean queryBean, final Ids ids) {
        // Same call as executeAsync above.
        return executeAsync(callback, dataVersion, authToken, auditInfo, queryBean, new TypeReference<Page<EmployeeEbo>>() {}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList101M2(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        // The entity key is always "ErsExpense", whichever screen calls this. Note that start is
        // passed before sortType, the reverse of this method's parameter order.
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        // The empty anonymous subclass records List<LabelValueBean<String, Integer>> at runtime,
        // so the response body is decoded into typed pairs and not into raw maps.
        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        // dataVersion and authToken reach the request only through the path; ids goes to get
        // unchanged. Any exception from building the path or from the GET propagates, as the
        // throws clause allows.
        return getOkHttpClient().get(path, reference, ids);
    }

    /**
     * Body matches the List101M2 variant, so equal arguments produce an identical GET.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView101M3(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(path, reference, ids);
    }

    /**
     * Create variant for 101M; nothing specific to this screen enters the request.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInCreate101M4(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(path, reference, ids);
    }

    /**
     * Update variant for 101M; an edit to the path or type in one copy has to be made in each copy
     * to keep them identical.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate101M5(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(path, reference, ids);
    }

    /**
     * Start of the 102M group; it uses the same "ErsExpense" path, so results match the 101M group
     * for the same inputs.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList102M2(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(path, reference, ids);
    }

    /**
     * View variant for 102M; a new TypeReference instance is created on each call.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView102M3(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(path, reference, ids);
    }

    /**
     * Create variant for 102M; checked exceptions pass straight to the caller.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInCreate102M4(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(path, reference, ids);
    }

    /**
     * First of two Update variants for 102M (M5 and M6); both bodies are the same.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate102M5(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(path, reference, ids);
    }

    /**
     * Second Update variant for 102M; sends the same request as M5.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate102M6(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(path, reference, ids);
    }

    /**
     * The 103M group has only List and View variants.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList103M2(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(path, reference, ids);
    }

    /**
     * View variant for 103M; it returns the RestResult from get as is.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView103M3(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(path, reference, ids);
    }

    /**
     * The 121M group has List, View and Update variants; 121M also appears in the FUNC_CODE of
     * ERSExpenseItem4ERS121MCoreRsc, but this code does not link the two.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList121M2(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(path, reference, ids);
    }

    /**
     * View variant for 121M; sortType is forwarded unchanged.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView121M3(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(path, reference, ids);
    }

    /**
     * Update variant for 121M; this group has no Create variant.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate121M5(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(path, reference, ids);
    }

    /**
     * 122M, like 141M, 142M and 143M below, has only List and View variants.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList122M2(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(path, reference, ids);
    }

    /**
     * View variant for 122M; start is the fourth argument to the path builder.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView122M3(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(path, reference, ids);
    }

    /**
     * List variant for 141M, with the same request as every other suggestApprover method.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList141M2(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(path, reference, ids);
    }

    /**
     * View variant for 141M; identical to its List variant.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView141M3(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(path, reference, ids);
    }

    /**
     * List variant for 142M; each element is typed LabelValueBean<String, Integer>.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList142M2(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(path, reference, ids);
    }

    /**
     * View variant for 142M; ids reaches get unchanged.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView142M3(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(path, reference, ids);
    }

    /**
     * List variant for 143M, the last group.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList143M2(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(path, reference, ids);
    }

    /**
     * View variant for 143M; like the rest, it declares throws Exception, so callers must handle
     * failures from path building and from the GET.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView143M3(String dataVersion, String authToken, SortTypeEnum sortType, String start, Ids ids) throws Exception {
        String path =  makeEformSuggestApproverPath(dataVersion, authToken, "ErsExpense", start, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> reference = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };
        return getOkHttpClient().get(path, reference, ids);
    }
}
