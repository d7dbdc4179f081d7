/*
 * Gives Android code typed access to the employee REST resource on top of SdtRsc, which performs
 * the HTTP calls. The class fills in the base hooks for the system code, the paths and the
 * per-record key. It wraps the base's execute, foreign-key list and suggestion calls with the
 * exact Java types the responses must be read into. Department choices and leave-request approver
 * suggestions are also reached from here, using the same path builders and client as the
 * department resource.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.lve.R;
import com.belvalia.lve.android.data.HrsDepartmentQueryBean;
import com.belvalia.lve.android.data.HrsEmployeeEbo;
import com.belvalia.lve.android.data.HrsEmployeeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Binds the base to HrsEmployeeEbo records queried with HrsEmployeeQueryBean. Both Class objects
 * go to the base constructor because generic arguments are not available at runtime.
 */
public class HrsEmployeeCoreRsc extends SdtRsc<HrsEmployeeEbo, HrsEmployeeQueryBean> {
    public HrsEmployeeCoreRsc(Context context) {
        super(context, HrsEmployeeEbo.class, HrsEmployeeQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so the system code is the same on every device. With a
        // Turkish default locale, for example, "i" would otherwise map to "İ".
        final String ret = context.getString(R.string.lve_service_name).toUpperCase(Locale.US);

        return ret;
    }

    @Override
    protected String getRestDwebPath() {
        // Taken from string resources on every call, with no caching.
        final String ret = context.getString(R.string.lve_rest_dweb_path);

        return ret;
    }

    @Override
    protected String getServiceDwebContextPath() {
        // Same as the REST path: the context path is read from string resources each time.
        final String ret = context.getString(R.string.lve_service_dweb_context_path);

        return ret;
    }

    @Override
    protected String pkToPath(final HrsEmployeeEbo ebo) {
        // A null record gives an empty key, so no id segment or slash is appended.
        if (ebo == null) {
            return "";
        }

        // The key is the empSidEnc value with a slash appended. For example, "k7" becomes "k7/". A
        // null empOidEnc falls back to 0, giving "0/".
        final String ret = (ebo.empOidEnc != null ? ebo.empOidEnc : 0) + "/";

        return ret;
    }

    /**
     * Passing HrsEmployeeEbo.class makes the base read a single record. The page methods below
     * pass a TypeReference, and that is what selects the other overload.
     */
    public RestResult<HrsEmployeeEbo> executeForOneSync(String sysCode, String dwebPath, String operation, final HrsEmployeeQueryBean bean, Ids ids) {
        return executeSync(sysCode, dwebPath, operation, bean, HrsEmployeeEbo.class, ids);
    }

    /**
     * Asynchronous single-record form. The callback is typed for one HrsEmployeeEbo, and the
     * base's CallWrapper is returned to the caller.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<HrsEmployeeEbo> callback, String sysCode, String dwebPath, String operation, final HrsEmployeeQueryBean bean, Ids ids) {
        return executeAsync(callback, sysCode, dwebPath, operation, bean, HrsEmployeeEbo.class, ids);
    }

    public RestResult<Page<HrsEmployeeEbo>> executeSync(String sysCode, String dwebPath, String operation, final HrsEmployeeQueryBean bean, Ids ids) {
        // An empty anonymous TypeReference subclass records Page<HrsEmployeeEbo> with its type
        // argument intact, so Jackson can read a page of employees rather than raw maps.
        return executeSync(sysCode, dwebPath, operation, bean, new TypeReference<Page<HrsEmployeeEbo>>() {}, ids);
    }

    /**
     * Same as the synchronous page call, but the result is delivered to callback instead of being
     * returned.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<HrsEmployeeEbo>> callback, String sysCode, String dwebPath, String operation, final HrsEmployeeQueryBean bean, Ids ids) {
        return executeAsync(callback, sysCode, dwebPath, operation, bean, new TypeReference<Page<HrsEmployeeEbo>>() {}, ids);
    }

    /**
     * Runs the given operation and returns a page of employees.
     * @param dwebPath path portion of the current dweb that invokes this
     * @param operation operation name
     * @param bean the query bean
     */
    public RestResult<Page<HrsEmployeeEbo>> querySync(String sysCode, String dwebPath, String operation, final HrsEmployeeQueryBean bean, Ids ids) {
        // Issues exactly the same base call as executeSync above, so the two names are
        // interchangeable.
        return executeSync(sysCode, dwebPath, operation, bean, new TypeReference<Page<HrsEmployeeEbo>>() {}, ids);
    }

    /**
     * Asynchronous counterpart of querySync, identical to executeAsync above.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<HrsEmployeeEbo>> callback, String sysCode, String dwebPath, String operation, final HrsEmployeeQueryBean bean, Ids ids) {
        return executeAsync(callback, sysCode, dwebPath, operation, bean, new TypeReference<Page<HrsEmployeeEbo>>() {}, ids);
    }

    public RestResult<UploadFileInfo> uploadEmpPhoto(Uri uri, Ids ids) {

        throw new UnsupportedOperationException("TBD");
    }

    public String getEmpPhotoPath(String sysCode, HrsEmployeeEbo ebo) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadEmpPhoto(String sysCode, HrsEmployeeEbo ebo, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

    /**
     * Choices for the "deps" relation. The filter is an HrsDepartmentQueryBean, not this
     * resource's HrsEmployeeQueryBean, and results come back as LabelValueBean<String, Integer>
     * entries.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getDepList(String sysCode, String dwebPath, HrsDepartmentQueryBean queryBean, SortTypeEnum sort, Ids ids) throws Exception {
        return getFkListSync(sysCode, dwebPath, "deps", queryBean, sort,new TypeReference<List<LabelValueBean<String, Integer>>>() {},ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestDepList(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) {
        // Builds the suggestion URL from "deps" with sort before keyword. This order differs from
        // the approver path builder below, which takes keyword first.
        String apiPath = this.makeSuggestPath(sysCode, dwebPath, "deps", sort, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // Blocking GET on the base's shared client; typeRef tells it what list type to produce
        // inside the RestResult.
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    /**
     * Approver suggestions for the "LveLeaveReq" form. All thirteen approver methods here run this
     * same body, and they match the department resource's methods of the same names.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList003M2(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    /**
     * Same request as the List003M2 variant; only the caller's sysCode, dwebPath, keyword and sort
     * vary the URL.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView003M3(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList004M2(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView004M3(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    /**
     * Each variant creates its own TypeReference instance, and none delegates to a shared helper.
     * A change to the request must therefore be repeated in every one.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList101M2(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView101M3(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    /**
     * The Create variant produces the same path as the List and View ones; the calling screen is
     * identified only through the dwebPath passed in.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInCreate101M4(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList111M2(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList112M2(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    /**
     * Returns the client's RestResult as is, with no filtering or mapping of the suggestions here.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList121M2(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView121M3(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList131M2(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    /**
     * Final approver variant. Its throws Exception clause forces callers to handle a checked
     * exception, even though no statement in this body throws one directly.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList132M2(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }

}
