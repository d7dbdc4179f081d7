/*
 * Builds REST calls for employee records on top of the generic SdtRsc base, using the same hooks
 * and service paths as the employee-type resource. pkToPath turns the encoded employee key into a
 * path segment. The request methods choose a result shape and pass function code, page id and
 * action to inherited overloads: a Class for one employee, a TypeReference for a Page of
 * employees, or label/value lists for department lookups and overtime-request approver
 * suggestions. Sync variants return a RestResult; async variants return a CallWrapper and deliver
 * results to the callback.
 */
package com.belvalia.ots.android.resource;

import android.content.Context;

import com.belvalia.ots.R;
import com.belvalia.ots.android.data.HrsDepartmentQueryBean;
import com.belvalia.ots.android.data.HrsEmployeeEbo;
import com.belvalia.ots.android.data.HrsEmployeeQueryBean;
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

public class HrsEmployeeCoreRsc extends SdtRsc<HrsEmployeeEbo, HrsEmployeeQueryBean> {

    public HrsEmployeeCoreRsc(Context context) {
        // The Class objects give the base class the concrete entity and query types at runtime,
        // since erasure drops the generic arguments.
        super(context, HrsEmployeeEbo.class, HrsEmployeeQueryBean.class);
    }

    // ================================================================================
    // URL path manipulation
    // ================================================================================

    @Override
    protected String getSystemCode() { return context.getString(R.string.ots_service_name).toUpperCase(Locale.US); };

    @Override
    protected String getRestDwebPath() {
        // Read from string resources on every call, so the value is resolved against the Context's
        // current configuration.
        return context.getString(R.string.ots_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        // Context path for the service, read from string resources on every call.
        return context.getString(R.string.ots_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(HrsEmployeeEbo bean) {
        if(bean == null) {
            // A null bean yields an empty segment instead of a NullPointerException.
            return "";
        }
        // A missing encoded key falls back to 0, and a slash is always appended: key K gives "K/",
        // and a null key gives "0/".
        return new StringBuilder().append(bean.empOidEnc != null ? bean.empOidEnc : 0).append("/").toString();
    }

    // Single
    public RestResult<HrsEmployeeEbo> executeForOneSync(String adoptedFuncCode, String pageId, String action, HrsEmployeeQueryBean param, Ids ids) {
        // The HrsEmployeeEbo Class argument selects the inherited overload that parses one record,
        // not a page.
        return executeSync(adoptedFuncCode, pageId, action, param, HrsEmployeeEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<HrsEmployeeEbo> cb, String adoptedFuncCode, String pageId, String action, HrsEmployeeQueryBean param, Ids ids) {
        // Async form of executeForOneSync: the parsed employee goes to cb, and the base call's
        // CallWrapper is returned.
        return executeAsync(cb, adoptedFuncCode, pageId, action, param, HrsEmployeeEbo.class, ids);
    }

    // Search
    public RestResult<Page<HrsEmployeeEbo>> executeSync(String adoptedFuncCode, String pageId, String action, HrsEmployeeQueryBean param, Ids ids) {
        // The anonymous TypeReference subclass keeps Page<HrsEmployeeEbo> at runtime, so Jackson
        // can build the nested generic result.
        TypeReference<Page<HrsEmployeeEbo>> typeRef = new TypeReference<Page<HrsEmployeeEbo>>(){};
        // Not recursive: the TypeReference argument matches the inherited overload with one more
        // parameter.
        return executeSync(adoptedFuncCode, pageId, action, param, typeRef, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<HrsEmployeeEbo>> cb, String adoptedFuncCode, String pageId, String action, HrsEmployeeQueryBean param, Ids ids) {
        TypeReference<Page<HrsEmployeeEbo>> typeRef = new TypeReference<Page<HrsEmployeeEbo>>(){};
        // Same overload choice as executeSync, but the page is delivered to cb.
        return executeAsync(cb, adoptedFuncCode, pageId, action, param, typeRef, ids);
    }

    public RestResult<Page<HrsEmployeeEbo>> querySync(String adoptedFuncCode, String pageId, String action, HrsEmployeeQueryBean param, Ids ids) {
        // Identical delegation to executeSync, so both send the same request for the same inputs.
        TypeReference<Page<HrsEmployeeEbo>> typeRef = new TypeReference<Page<HrsEmployeeEbo>>(){};
        return executeSync(adoptedFuncCode, pageId, action, param, typeRef, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<HrsEmployeeEbo>> cb, String adoptedFuncCode, String pageId, String action, HrsEmployeeQueryBean param, Ids ids) {
        // Mirrors executeAsync, with the same inherited overload and TypeReference.
        TypeReference<Page<HrsEmployeeEbo>> typeRef = new TypeReference<Page<HrsEmployeeEbo>>(){};
        return executeAsync(cb, adoptedFuncCode, pageId, action, param, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getDepList(String adoptedFuncCode, String pageId, HrsDepartmentQueryBean param, SortTypeEnum sort, Ids ids) throws Exception {
        // Department choices come from the inherited foreign-key list call under the "deps" key.
        // It is filtered by a department query bean, not an employee one.
        return getFkListSync(adoptedFuncCode, pageId, "deps", param, sort, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestDepList(String adoptedFuncCode, String pageId, SortTypeEnum sort, String keyword, Ids ids) {

        // makeSuggestPath takes sort before keyword, the reverse of makeEformSuggestApproverPath
        // below, so keep the argument order when editing either call.
        String path = makeSuggestPath(adoptedFuncCode, pageId, "deps", sort, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // A direct GET through the HTTP client. Unlike getDepList, no query bean is sent, only the
        // keyword and sort in the path.
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInList101M2(String adoptedFuncCode, String pageId, SortTypeEnum sort, String keyword,
                                                                                                    Ids ids) throws Exception{

        // The form name is fixed to OvertimeReq. Only adoptedFuncCode, pageId, keyword and sort
        // vary between calls.
        String path = makeEformSuggestApproverPath(adoptedFuncCode, pageId, "OvertimeReq", keyword, sort);
        // Each suggested approver is read as a LabelValueBean with a String label and an Integer
        // value.
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // Skips the execute overloads and returns the parsed RestResult of the GET directly.
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInView101M3(String adoptedFuncCode, String pageId, SortTypeEnum sort, String keyword,
                                                                                                    Ids ids) throws Exception{

        // Same body as suggestApprover4OvertimeReqInList101M2. The pageId argument, not the method
        // name, reaches the path.
        String path = makeEformSuggestApproverPath(adoptedFuncCode, pageId, "OvertimeReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInCreate101M4(String adoptedFuncCode, String pageId, SortTypeEnum sort, String keyword,
                                                                                                      Ids ids) throws Exception{

        // Same OvertimeReq approver path and parsing as the sibling methods.
        String path = makeEformSuggestApproverPath(adoptedFuncCode, pageId, "OvertimeReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInList121M2(String adoptedFuncCode, String pageId, SortTypeEnum sort, String keyword,
                                                                                                    Ids ids) throws Exception{

        // Identical suggestion request, built from the caller's function code and page id.
        String path = makeEformSuggestApproverPath(adoptedFuncCode, pageId, "OvertimeReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInView121M3(String adoptedFuncCode, String pageId, SortTypeEnum sort, String keyword,
                                                                                                    Ids ids) throws Exception{

        // Same GET and result type as the other approver suggestions.
        String path = makeEformSuggestApproverPath(adoptedFuncCode, pageId, "OvertimeReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInUpdate121M12(String adoptedFuncCode, String pageId, SortTypeEnum sort, String keyword,
                                                                                                       Ids ids) throws Exception{

        // Matches the other copies. A change to one body is not picked up by the rest.
        String path = makeEformSuggestApproverPath(adoptedFuncCode, pageId, "OvertimeReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInList131M2(String adoptedFuncCode, String pageId, SortTypeEnum sort, String keyword,
                                                                                                    Ids ids) throws Exception{

        // Same path builder, with keyword passed before sort.
        String path = makeEformSuggestApproverPath(adoptedFuncCode, pageId, "OvertimeReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInView131M3(String adoptedFuncCode, String pageId, SortTypeEnum sort, String keyword,
                                                                                                    Ids ids) throws Exception{

        // Same OvertimeReq suggestion request as its siblings.
        String path = makeEformSuggestApproverPath(adoptedFuncCode, pageId, "OvertimeReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInList141M2(String adoptedFuncCode, String pageId, SortTypeEnum sort, String keyword,
                                                                                                    Ids ids) throws Exception{

        // Same path and GET as the other approver suggestions.
        String path = makeEformSuggestApproverPath(adoptedFuncCode, pageId, "OvertimeReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInView141M3(String adoptedFuncCode, String pageId, SortTypeEnum sort, String keyword,
                                                                                                    Ids ids) throws Exception{

        // Last copy of the identical approver-suggestion body. Keep it in step with the others.
        String path = makeEformSuggestApproverPath(adoptedFuncCode, pageId, "OvertimeReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }
}
