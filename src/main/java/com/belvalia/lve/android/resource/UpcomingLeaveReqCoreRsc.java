/*
 * Calls the REST service for upcoming leave requests by filling in the hooks of SdtRsc. Three
 * getters read the system code and two paths from Android string resources through the stored
 * context. pkToPath turns an entity's encoded id into a path segment. The public methods are thin
 * typed wrappers over inherited calls: the sync ones return a RestResult directly, and the async
 * ones report through an OkHttpApiCallback and return a CallWrapper. Replies decode into one
 * UpcomingLeaveReqEbo, a Page of them, or lists of LabelValueBean for employee and approver
 * lookups.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

import com.belvalia.lve.R;
import com.belvalia.lve.android.data.HrsEmployeeQueryBean;
import com.belvalia.lve.android.data.UpcomingLeaveReqEbo;
import com.belvalia.lve.android.data.UpcomingLeaveReqQueryBean;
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

public class UpcomingLeaveReqCoreRsc extends SdtRsc<UpcomingLeaveReqEbo, UpcomingLeaveReqQueryBean> {
    /**
     * Hands SdtRsc the entity and query-bean Class objects, because generic type arguments are
     * erased at run time and the base takes them as values instead.
     */
    public UpcomingLeaveReqCoreRsc(Context context) {
        super(context, UpcomingLeaveReqEbo.class, UpcomingLeaveReqQueryBean.class);
    }

    /**
     * Uppercases with Locale.US so the result does not depend on the device locale; under a
     * Turkish default locale, for instance, a lowercase i would become a dotted capital. A
     * resource value of "abc" gives "ABC".
     */
    @Override
    protected String getSystemCode() {
        return context.getString(R.string.lve_service_name).toUpperCase(Locale.US);
    }

    /**
     * Reread through context on every call; nothing is cached in a field.
     */
    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.lve_rest_dweb_path);
    }

    /**
     * Like getRestDwebPath, this is read fresh from resources on each call.
     */
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.lve_service_dweb_context_path);
    }

    /**
     * Builds the key part of an entity path from dataIdEnc alone. dataIdEnc "a1b2" gives "a1b2/",
     * a null dataIdEnc gives just "/", and a null entity gives the empty string with no slash.
     */
    @Override
    protected String pkToPath(UpcomingLeaveReqEbo ebo) {
        if (null == ebo) {
            return "";
        }

        String path = "";

        // The null check keeps the literal text "null" out of the path, but the trailing slash is
        // still appended when the id is missing.
        path += ((null!=ebo.dataIdEnc)?ebo.dataIdEnc:"") + "/";

        return path;
    }

    /**
     * The reply is a single entity, so a plain Class literal is enough for decoding; the paged
     * variants below need a TypeReference instead.
     */
    public RestResult<UpcomingLeaveReqEbo> executeForOneSync(String action, String inputXml, String outType, UpcomingLeaveReqQueryBean inputData, Ids ids) {
        return executeSync(action, inputXml, outType, inputData, UpcomingLeaveReqEbo.class, ids);
    }

    /**
     * Async twin of executeForOneSync; the decoded entity goes to callback, and the CallWrapper
     * comes straight from the inherited executeAsync.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<UpcomingLeaveReqEbo> callback, String action, String inputXml, String outType, UpcomingLeaveReqQueryBean inputData, Ids ids) {
        return executeAsync(callback, action, inputXml, outType, inputData, UpcomingLeaveReqEbo.class, ids);
    }

    /**
     * Passing an anonymous TypeReference subclass instead of a Class lets Jackson keep the full
     * Page<UpcomingLeaveReqEbo> type, which a class literal cannot express because of erasure.
     */
    public RestResult<Page<UpcomingLeaveReqEbo>> executeSync(String action, String inputXml, String outType, UpcomingLeaveReqQueryBean inputData, Ids ids) {
        return executeSync(action, inputXml, outType, inputData, new TypeReference<Page<UpcomingLeaveReqEbo>>(){}, ids);
    }

    /**
     * Same decoding as executeSync, with the result delivered to callback instead of returned.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<UpcomingLeaveReqEbo>> callback, String action, String inputXml, String outType, UpcomingLeaveReqQueryBean inputData, Ids ids) {
        return executeAsync(callback, action, inputXml, outType, inputData, new TypeReference<Page<UpcomingLeaveReqEbo>>(){}, ids);
    }

    /**
     * Makes exactly the same inherited call as executeSync; only the parameter name differs, so
     * the two are interchangeable.
     */
    public RestResult<Page<UpcomingLeaveReqEbo>> querySync(String action, String inputXml, String outType, UpcomingLeaveReqQueryBean queryData, Ids ids) {
        return executeSync(action, inputXml, outType, queryData, new TypeReference<Page<UpcomingLeaveReqEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<UpcomingLeaveReqEbo>> callback, String action, String inputXml, String outType, UpcomingLeaveReqQueryBean queryData, Ids ids) {
        return executeAsync(callback, action, inputXml, outType, queryData, new TypeReference<Page<UpcomingLeaveReqEbo>>(){}, ids);
    }

    /**
     * Fetches employees through the inherited getFkListSync under the key "emps", filtered by
     * queryBean and ordered by sortType. It declares Exception, so callers must handle it.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getEmpList(String action, String inputXml, HrsEmployeeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(action, inputXml, "emps", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Unlike getEmpList, this builds the URL itself with makeSuggestPath from the same "emps" key
     * and the keyword, then sends a GET on the shared OkHttp client. It declares no checked
     * exception.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmpList(String action, String inputXml, SortTypeEnum sortType, String keyword, Ids ids) {
        String path = makeSuggestPath(action, inputXml, "emps", sortType, keyword);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Each of the thirteen suggestApprover4 methods builds its path with
     * makeEformSuggestApproverPath from "LveLeaveReq", keyword and sortType, then sends the same
     * GET. Equal arguments therefore request the same path, and the page code appears only in the
     * method name. This helper takes keyword before sortType, the reverse of makeSuggestPath.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList003M2(String action, String inputXml, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(action, inputXml, "LveLeaveReq", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView003M3(String action, String inputXml, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(action, inputXml, "LveLeaveReq", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList004M2(String action, String inputXml, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(action, inputXml, "LveLeaveReq", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView004M3(String action, String inputXml, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(action, inputXml, "LveLeaveReq", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList101M2(String action, String inputXml, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(action, inputXml, "LveLeaveReq", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView101M3(String action, String inputXml, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(action, inputXml, "LveLeaveReq", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Although it is named for a Create page, its body matches the List and View variants.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInCreate101M4(String action, String inputXml, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(action, inputXml, "LveLeaveReq", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList111M2(String action, String inputXml, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(action, inputXml, "LveLeaveReq", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList112M2(String action, String inputXml, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(action, inputXml, "LveLeaveReq", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList121M2(String action, String inputXml, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(action, inputXml, "LveLeaveReq", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView121M3(String action, String inputXml, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(action, inputXml, "LveLeaveReq", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList131M2(String action, String inputXml, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(action, inputXml, "LveLeaveReq", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * This is the last copy; a change to the approver lookup must be repeated in all thirteen
     * methods.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList132M2(String action, String inputXml, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(action, inputXml, "LveLeaveReq", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

}
