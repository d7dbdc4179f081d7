/*
 * REST client for overtime-request flow log records, built on the generic SdtRsc base with
 * OtReqFlowLogEbo as the entity and OtReqFlowLogQueryBean as the query type. The three overridden
 * getters read string resources through the Android context so the base class can form service
 * URLs. pkToPath supplies the per-record path segment. The public execute and query methods only
 * choose a result shape, either one record or a Page, and pass it to the inherited executeSync or
 * executeAsync. The remaining methods fetch label/value option lists for overtime request ids and
 * for approvers: each builds a URL with inherited helpers and sends a GET through the inherited
 * OkHttp client.
 */
package com.belvalia.ots.android.resource;

import android.content.Context;

import com.belvalia.ots.R;
import com.belvalia.ots.android.data.OtReqFlowLogEbo;
import com.belvalia.ots.android.data.OtReqFlowLogQueryBean;
import com.belvalia.ots.android.data.OvertimeReqQueryBean;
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

public class OtReqFlowLogCoreRsc extends SdtRsc<OtReqFlowLogEbo, OtReqFlowLogQueryBean> {

    /**
     * Hands the context, the entity class and the query bean class to the base constructor.
     */
    public OtReqFlowLogCoreRsc(Context ctx) {
        super(ctx, OtReqFlowLogEbo.class, OtReqFlowLogQueryBean.class);
    }

    /**
     * Uses Locale.US so the system code does not vary with the device locale; under a Turkish
     * default locale, toUpperCase() would turn i into a dotted capital İ.
     */
    @Override
    protected String getSystemCode() {
        return context.getString(R.string.ots_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.ots_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.ots_service_dweb_context_path);
    }

    /**
     * Builds the record segment from logOidEnc plus a slash. A value V gives "V/", and a null
     * logOidEnc gives "0/". A null record gives an empty string.
     */
    @Override
    protected String pkToPath(OtReqFlowLogEbo ebo) {
        if (ebo == null)
            return "";

        return ((ebo.logOidEnc != null ? ebo.logOidEnc : 0) + "/");
    }

    /**
     * Single-record variant. Passing OtReqFlowLogEbo.class selects the inherited overload that
     * takes a Class, so the result is typed as one record rather than a Page.
     */
    public RestResult<OtReqFlowLogEbo> executeForOneSync(String aliasName
            , String userId, String method
            , OtReqFlowLogQueryBean queryBean
            , Ids params) {

       return executeSync(aliasName
            , userId, method
            , queryBean, OtReqFlowLogEbo.class
            , params);
    }

    /**
     * Asynchronous counterpart of executeForOneSync. The record goes to callback instead of being
     * returned, and the caller gets back the CallWrapper.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<OtReqFlowLogEbo> callback
            , String aliasName, String userId
            , String method
            , OtReqFlowLogQueryBean queryBean
            , Ids params) {

       return executeAsync(callback
            , aliasName, userId
            , method
            , queryBean, OtReqFlowLogEbo.class
            , params);
    }

    /**
     * Paged variant that takes the same arguments as executeForOneSync.
     */
    public RestResult<Page<OtReqFlowLogEbo>> executeSync(String aliasName
            , String userId, String method
            , OtReqFlowLogQueryBean queryBean
            , Ids params) {

       // The anonymous TypeReference subclass keeps the full type Page<OtReqFlowLogEbo> at
       // runtime. A class literal cannot carry it because of erasure, and Jackson needs it to
       // build both the page and its elements.
       return executeSync(aliasName
            , userId, method
            , queryBean, new TypeReference<Page<OtReqFlowLogEbo>>() {}
            , params);
    }

    /**
     * Asynchronous paged variant; the callback receives the Page.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<OtReqFlowLogEbo>> callback
            , String aliasName, String userId
            , String method
            , OtReqFlowLogQueryBean queryBean
            , Ids params) {

       return executeAsync(callback
            , aliasName, userId
            , method
            , queryBean, new TypeReference<Page<OtReqFlowLogEbo>>() {}
            , params);
    }

    /**
     * Sends the same call as executeSync with the same arguments and result type.
     */
    public RestResult<Page<OtReqFlowLogEbo>> querySync(String aliasName
            , String userId, String method
            , OtReqFlowLogQueryBean queryBean
            , Ids params) {

       return executeSync(aliasName
            , userId, method
            , queryBean, new TypeReference<Page<OtReqFlowLogEbo>>() {}
            , params);
    }

    /**
     * Sends the same call as executeAsync, with the Page delivered to callback.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<OtReqFlowLogEbo>> callback
            , String aliasName, String userId
            , String method
            , OtReqFlowLogQueryBean queryBean
            , Ids params) {

       return executeAsync(callback
            , aliasName, userId
            , method
            , queryBean, new TypeReference<Page<OtReqFlowLogEbo>>() {}
            , params);
    }

    /**
     * Loads the option list for the otReqIds foreign-key field through the inherited
     * getFkListSync. It filters with an OvertimeReqQueryBean rather than this resource's own query
     * bean, and each entry holds two Strings.
     */
    public RestResult<List<LabelValueBean<String, String>>> getOtReqIdList(String aliasName
            , String userId, OvertimeReqQueryBean queryBean
            , SortTypeEnum sortType, Ids params) throws Exception {

        return getFkListSync(aliasName
            , userId, "otReqIds"
            , queryBean
            , sortType
            , new TypeReference<List<LabelValueBean<String, String>>>() {}, params);
    }

    /**
     * Type-ahead lookup for the same otReqIds field. makeSuggestPath places the sort order and
     * filter text into the URL, and params travel with the GET.
     */
    public RestResult<List<LabelValueBean<String, String>>> suggestOtReqIdList(String aliasName, String userId
        , SortTypeEnum sortType
        , String filterText, Ids params) {
        String url = makeSuggestPath(aliasName, userId, "otReqIds", sortType, filterText);

        TypeReference<List<LabelValueBean<String, String>>> type = new TypeReference<List<LabelValueBean<String, String>>>() {};

        return getOkHttpClient().get(url, type, params);
    }

    /**
     * Approver suggestions for the OvertimeReq form, with Integer values unlike the String values
     * of the otReqIds lists. makeEformSuggestApproverPath takes filterText before sortType, the
     * reverse of makeSuggestPath's order.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInList101M2(String aliasName
        , String userId, SortTypeEnum sortType, String filterText, Ids params) throws Exception {

        // The form name is fixed, so only aliasName, userId, filterText and sortType change the
        // URL.
        String url = makeEformSuggestApproverPath(aliasName, userId, "OvertimeReq", filterText, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(url, type, params);
    }

    /**
     * Builds exactly the same URL and result type as suggestApprover4OvertimeReqInList101M2; the
     * name suffix does not change the request.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInView101M3(String aliasName
        , String userId, SortTypeEnum sortType, String filterText, Ids params) throws Exception {

        String url = makeEformSuggestApproverPath(aliasName, userId, "OvertimeReq", filterText, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(url, type, params);
    }

    /**
     * Same request as the other approver suggestion methods, despite the Create suffix.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInCreate101M4(String aliasName
        , String userId, SortTypeEnum sortType, String filterText, Ids params) throws Exception {

        String url = makeEformSuggestApproverPath(aliasName, userId, "OvertimeReq", filterText, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(url, type, params);
    }

    /**
     * Same request again; the List121M2 suffix is not passed on.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInList121M2(String aliasName
        , String userId, SortTypeEnum sortType, String filterText, Ids params) throws Exception {

        String url = makeEformSuggestApproverPath(aliasName, userId, "OvertimeReq", filterText, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(url, type, params);
    }

    /**
     * Identical request and Integer-valued result to the methods above.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInView121M3(String aliasName
        , String userId, SortTypeEnum sortType, String filterText, Ids params) throws Exception {

        String url = makeEformSuggestApproverPath(aliasName, userId, "OvertimeReq", filterText, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(url, type, params);
    }

    /**
     * Same OvertimeReq approver request, despite the Update suffix.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInUpdate121M12(String aliasName
        , String userId, SortTypeEnum sortType, String filterText, Ids params) throws Exception {

        String url = makeEformSuggestApproverPath(aliasName, userId, "OvertimeReq", filterText, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(url, type, params);
    }

    /**
     * Same request; nothing in the List131M2 suffix reaches the URL.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInList131M2(String aliasName
        , String userId, SortTypeEnum sortType, String filterText, Ids params) throws Exception {

        String url = makeEformSuggestApproverPath(aliasName, userId, "OvertimeReq", filterText, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(url, type, params);
    }

    /**
     * Identical approver suggestion call for OvertimeReq.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInView131M3(String aliasName
        , String userId, SortTypeEnum sortType, String filterText, Ids params) throws Exception {

        String url = makeEformSuggestApproverPath(aliasName, userId, "OvertimeReq", filterText, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(url, type, params);
    }

    /**
     * Same request as every other approver suggestion method here.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInList141M2(String aliasName
        , String userId, SortTypeEnum sortType, String filterText, Ids params) throws Exception {

        String url = makeEformSuggestApproverPath(aliasName, userId, "OvertimeReq", filterText, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(url, type, params);
    }

    /**
     * Same request; as with the others, only the arguments shape the URL.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInView141M3(String aliasName
        , String userId, SortTypeEnum sortType, String filterText, Ids params) throws Exception {

        String url = makeEformSuggestApproverPath(aliasName, userId, "OvertimeReq", filterText, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(url, type, params);
    }
}
