/*
 * Builds REST calls for employee-type records on top of the generic SdtRsc base. The three path
 * getters read the service name and dweb paths from Android string resources, and pkToPath turns a
 * record's encoded key into a path segment; all four override base-class hooks. Each public
 * request method picks a response shape and passes the function code, page id and action to an
 * inherited overload: a Class for one record, a Jackson TypeReference for a Page of records, or a
 * list of label/value pairs for overtime-request approver suggestions. Sync variants return a
 * RestResult, and async variants return a CallWrapper and report through the callback.
 */
package com.belvalia.ots.android.resource;

import android.content.Context;

import com.belvalia.ots.R;
import com.belvalia.ots.android.data.HrsEmpTypeEbo;
import com.belvalia.ots.android.data.HrsEmpTypeQueryBean;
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

public class HrsEmpTypeCoreRsc extends SdtRsc<HrsEmpTypeEbo, HrsEmpTypeQueryBean> {

    public HrsEmpTypeCoreRsc(Context context) {
        // Both Class objects carry the concrete types at runtime, which the generic parameters
        // alone cannot do because of erasure.
        super(context, HrsEmpTypeEbo.class, HrsEmpTypeQueryBean.class);
    }

    // ================================================================================
    // URL path manipulation
    // ================================================================================

    @Override
    protected String getSystemCode() { return context.getString(R.string.ots_service_name).toUpperCase(Locale.US); };

    @Override
    protected String getRestDwebPath() {
        // Read from resources on every call, so the value is resolved against the Context's
        // current configuration.
        return context.getString(R.string.ots_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.ots_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(HrsEmpTypeEbo bean) {
        // A null bean gives an empty segment instead of a NullPointerException.
        if(bean == null) {
            return "";
        }
        // A missing encoded key falls back to 0, and a trailing slash is always added: key K gives
        // "K/", and a null key gives "0/".
        return new StringBuilder().append(bean.empTypeOidEnc != null ? bean.empTypeOidEnc : 0).append("/").toString();
    }

    public RestResult<HrsEmpTypeEbo> executeForOneSync(String adoptedFuncCode, String pageId, String action, HrsEmpTypeQueryBean param, Ids ids) {
        // Passing the entity Class, not a TypeReference, selects the inherited overload that reads
        // a single HrsEmpTypeEbo instead of a page.
        return executeSync(adoptedFuncCode, pageId, action, param, HrsEmpTypeEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<HrsEmpTypeEbo> cb, String adoptedFuncCode, String pageId, String action, HrsEmpTypeQueryBean param, Ids ids) {
        // Same request as executeForOneSync, but the result goes to cb, and the CallWrapper from
        // the base call is handed back.
        return executeAsync(cb, adoptedFuncCode, pageId, action, param, HrsEmpTypeEbo.class, ids);
    }

    public RestResult<Page<HrsEmpTypeEbo>> executeSync(String adoptedFuncCode, String pageId, String action, HrsEmpTypeQueryBean param, Ids ids) {
        // The anonymous subclass keeps the Page<HrsEmpTypeEbo> type argument at runtime, so
        // Jackson can deserialize the nested generic type.
        TypeReference<Page<HrsEmpTypeEbo>> typeRef = new TypeReference<Page<HrsEmpTypeEbo>>(){};
        // This is not recursion: the TypeReference argument resolves to the inherited overload
        // with one more parameter.
        return executeSync(adoptedFuncCode, pageId, action, param, typeRef, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<HrsEmpTypeEbo>> cb, String adoptedFuncCode, String pageId, String action, HrsEmpTypeQueryBean param, Ids ids) {
        // A fresh TypeReference is built on each call, so no state is shared between requests.
        TypeReference<Page<HrsEmpTypeEbo>> typeRef = new TypeReference<Page<HrsEmpTypeEbo>>(){};
        return executeAsync(cb, adoptedFuncCode, pageId, action, param, typeRef, ids);
    }

    public RestResult<Page<HrsEmpTypeEbo>> querySync(String adoptedFuncCode, String pageId, String action, HrsEmpTypeQueryBean param, Ids ids) {
        // Same delegation and arguments as executeSync, so both methods send the same request for
        // the same inputs.
        TypeReference<Page<HrsEmpTypeEbo>> typeRef = new TypeReference<Page<HrsEmpTypeEbo>>(){};
        return executeSync(adoptedFuncCode, pageId, action, param, typeRef, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<HrsEmpTypeEbo>> cb, String adoptedFuncCode, String pageId, String action, HrsEmpTypeQueryBean param, Ids ids) {
        // Mirrors executeAsync: the same inherited overload with the same TypeReference.
        TypeReference<Page<HrsEmpTypeEbo>> typeRef = new TypeReference<Page<HrsEmpTypeEbo>>(){};
        return executeAsync(cb, adoptedFuncCode, pageId, action, param, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInList101M2(String adoptedFuncCode, String pageId, SortTypeEnum sort, String keyword,
                                                                                                    Ids ids) throws Exception{

        // The form name is fixed to OvertimeReq. Only adoptedFuncCode, pageId, keyword and sort
        // vary between calls, and keyword is passed before sort.
        String path = makeEformSuggestApproverPath(adoptedFuncCode, pageId, "OvertimeReq", keyword, sort);
        // Each suggestion is read as a LabelValueBean with a String label and an Integer value.
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // Goes straight to the HTTP client with a GET, skipping the execute overloads, and returns
        // the parsed RestResult directly.
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInView101M3(String adoptedFuncCode, String pageId, SortTypeEnum sort, String keyword,
                                                                                                    Ids ids) throws Exception{

        // Body matches suggestApprover4OvertimeReqInList101M2. The method name does not change the
        // request; the pageId argument is what reaches the path.
        String path = makeEformSuggestApproverPath(adoptedFuncCode, pageId, "OvertimeReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInCreate101M4(String adoptedFuncCode, String pageId, SortTypeEnum sort, String keyword,
                                                                                                      Ids ids) throws Exception{

        // Same path and parsing as the other approver suggestions. Callers pick the page through
        // pageId, not through the method chosen.
        String path = makeEformSuggestApproverPath(adoptedFuncCode, pageId, "OvertimeReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInList121M2(String adoptedFuncCode, String pageId, SortTypeEnum sort, String keyword,
                                                                                                    Ids ids) throws Exception{

        // Same OvertimeReq suggestion request, built from the caller's function code and page id.
        String path = makeEformSuggestApproverPath(adoptedFuncCode, pageId, "OvertimeReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInView121M3(String adoptedFuncCode, String pageId, SortTypeEnum sort, String keyword,
                                                                                                    Ids ids) throws Exception{

        // Same request as the other approver suggestions, with the same types and GET call.
        String path = makeEformSuggestApproverPath(adoptedFuncCode, pageId, "OvertimeReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInUpdate121M12(String adoptedFuncCode, String pageId, SortTypeEnum sort, String keyword,
                                                                                                       Ids ids) throws Exception{

        // Identical to the sibling suggestion methods. A change to one body is not picked up by
        // the others.
        String path = makeEformSuggestApproverPath(adoptedFuncCode, pageId, "OvertimeReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInList131M2(String adoptedFuncCode, String pageId, SortTypeEnum sort, String keyword,
                                                                                                    Ids ids) throws Exception{

        // Same OvertimeReq approver path, built with keyword before sort.
        String path = makeEformSuggestApproverPath(adoptedFuncCode, pageId, "OvertimeReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInView131M3(String adoptedFuncCode, String pageId, SortTypeEnum sort, String keyword,
                                                                                                    Ids ids) throws Exception{

        // Same request and result type as the other suggestion methods.
        String path = makeEformSuggestApproverPath(adoptedFuncCode, pageId, "OvertimeReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInList141M2(String adoptedFuncCode, String pageId, SortTypeEnum sort, String keyword,
                                                                                                    Ids ids) throws Exception{

        // Same path builder and GET as the sibling methods.
        String path = makeEformSuggestApproverPath(adoptedFuncCode, pageId, "OvertimeReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInView141M3(String adoptedFuncCode, String pageId, SortTypeEnum sort, String keyword,
                                                                                                    Ids ids) throws Exception{

        // Last copy of the identical approver-suggestion body. Keep it in step with the others
        // when changing one.
        String path = makeEformSuggestApproverPath(adoptedFuncCode, pageId, "OvertimeReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

}
