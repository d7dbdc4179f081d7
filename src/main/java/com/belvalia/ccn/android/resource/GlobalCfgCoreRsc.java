/*
 * Client for a remote service that serves GlobalCfgEbo records, built on the SdtRsc base class.
 * The four overrides give the base its system code, REST path, context path and an empty
 * per-entity key path. Three of those overrides read Android string resources through the Context
 * passed at construction. Calls for one record decode a single GlobalCfgEbo from its Class, while
 * list calls decode a Page<GlobalCfgEbo> through a TypeReference. The suggestApprover methods each
 * build an approver-suggestion path for one fixed form-type string, send a GET and return
 * label/value pairs.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.data.GlobalCfgEbo;
import com.belvalia.ccn.android.data.GlobalCfgQueryBean;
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
 * Sets the base resource's type parameters to GlobalCfgEbo as the entity and GlobalCfgQueryBean as
 * the query bean. The constructor passes the matching Class objects as well, since generic
 * arguments are erased at runtime and the base could not recover them otherwise.
 */
public class GlobalCfgCoreRsc extends SdtRsc<GlobalCfgEbo, GlobalCfgQueryBean> {

    public GlobalCfgCoreRsc(Context context) {
        super(context, GlobalCfgEbo.class, GlobalCfgQueryBean.class);
    }

    /**
     * Comes from the service-name string resource, upper-cased with Locale.US so the result does
     * not depend on the device locale. Under a Turkish default locale, for example, a lowercase
     * 'i' would otherwise become a dotted capital 'İ' and the code would no longer match.
     */
    @Override
    protected String getSystemCode() {
        return context.getString(R.string.ccn_service_name).toUpperCase(Locale.US);
    }

    /**
     * Read from resources on every call with no caching, so the value always follows the Context
     * given to the constructor.
     */
    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.ccn_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.ccn_service_dweb_context_path);
    }

    /**
     * Returns an empty string for every entity, so no GlobalCfgEbo instance yields a key-specific
     * path segment.
     */
    @Override
    protected String pkToPath(GlobalCfgEbo ebo) { return ""; }


    /**
     * Passes GlobalCfgEbo.class as the response type, so the body is decoded as one entity rather
     * than a page. The application code, auth token, locale, query bean and ids go to the base
     * unchanged.
     */
    public RestResult<GlobalCfgEbo> executeForOneSync(String applicationCode, String authToken, String transLocale, GlobalCfgQueryBean queryBean, Ids ids){
        return executeSync(applicationCode, authToken, transLocale, queryBean, GlobalCfgEbo.class, ids);
    }

    /**
     * Asynchronous form of executeForOneSync. It returns the base's CallWrapper at once and
     * delivers the single decoded entity, or the failure, to the callback.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<GlobalCfgEbo> callback, String applicationCode, String authToken, String transLocale, GlobalCfgQueryBean queryBean, Ids ids){
        return executeAsync(callback, applicationCode, authToken, transLocale, queryBean, GlobalCfgEbo.class, ids);
    }

    /**
     * The trailing {} creates an anonymous TypeReference subclass, which keeps the full generic
     * type Page<GlobalCfgEbo> visible to Jackson at runtime. A plain Class object could only
     * express the raw Page.
     */
    public RestResult<Page<GlobalCfgEbo>> executeSync(String applicationCode, String authToken, String transLocale, GlobalCfgQueryBean queryBean, Ids ids) {
        return executeSync(applicationCode, authToken, transLocale, queryBean, new TypeReference<Page<GlobalCfgEbo>>() {}, ids);
    }

    /**
     * Asynchronous form of the page request. The callback receives the Page<GlobalCfgEbo> and the
     * returned CallWrapper stands for the call in flight.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<GlobalCfgEbo>> callback, String applicationCode, String authToken, String transLocale, GlobalCfgQueryBean queryBean, Ids ids) {
        return executeAsync(callback, applicationCode, authToken, transLocale, queryBean, new TypeReference<Page<GlobalCfgEbo>>() {}, ids);
    }

    /**
     * Makes the same base call with the same arguments as executeSync, so the two methods give the
     * same result and differ only in name.
     */
    public RestResult<Page<GlobalCfgEbo>> querySync(String applicationCode, String authToken, String transLocale, GlobalCfgQueryBean queryBean, Ids ids) {
        return executeSync(applicationCode, authToken, transLocale, queryBean, new TypeReference<Page<GlobalCfgEbo>>() {}, ids);
    }

    /**
     * Same call and arguments as executeAsync, differing only in name.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<GlobalCfgEbo>> callback, String applicationCode, String authToken, String transLocale, GlobalCfgQueryBean queryBean, Ids ids) {
        return executeAsync(callback, applicationCode, authToken, transLocale, queryBean, new TypeReference<Page<GlobalCfgEbo>>() {}, ids);
    }

    /**
     * The path is built from the company id, uuid, the fixed form type "CcnPunchMakeUp", the
     * program id and the sort order. A GET is then sent through the base's OkHttp client, and the
     * body is decoded as a list of string-label, integer-value pairs. Any exception thrown while
     * building the path or making the request propagates to the caller.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInCreate102M4(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnPunchMakeUp", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    /**
     * Sends exactly the same request as the create variant above, since it uses the same form type
     * and the same arguments.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate102M4(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnPunchMakeUp", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    /**
     * Differs from the punch make-up methods only in the form-type string "CcnPunchAppeal"; the
     * path building, GET and decoding are the same.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate102M5(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnPunchAppeal", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    /**
     * Uses the form type "CcnShiftPunchMakeUp"; everything else matches the other suggestApprover
     * methods.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchMakeUpInUpdate102M22(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnShiftPunchMakeUp", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    /**
     * Uses the form type "CcnShiftPunchAppeal" with the same GET and decoding.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchAppealInUpdate102M23(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnShiftPunchAppeal", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    /**
     * Uses the form type "CcnShiftBreakMakeUp".
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakMakeUpInCreate102M32(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnShiftBreakMakeUp", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    /**
     * Uses the form type "CcnShiftBreakAppeal".
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakAppealInUpdate102M33(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnShiftBreakAppeal", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    /**
     * Uses the form type "CcnShiftBreakCancel".
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakCancelInUpdate102M34(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnShiftBreakCancel", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    /**
     * This and every method down to the one for 151M4 send "CcnPunchMakeUp". With equal arguments
     * they build the same path and return the same kind of result; only the method names differ.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList111M2(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnPunchMakeUp", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView111M3(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnPunchMakeUp", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate111M4(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnPunchMakeUp", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList112M2(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnPunchMakeUp", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView112M3(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnPunchMakeUp", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    /**
     * Same request as the List and View methods for 111 and 112 above.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList121M2(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnPunchMakeUp", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView121M3(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnPunchMakeUp", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList122M2(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnPunchMakeUp", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView122M3(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnPunchMakeUp", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList123M2(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnPunchMakeUp", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView123M3(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnPunchMakeUp", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    /**
     * Same "CcnPunchMakeUp" request as the methods above it.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList141M2(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnPunchMakeUp", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView141M3(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnPunchMakeUp", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    /**
     * Last of the methods that send "CcnPunchMakeUp".
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate151M4(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnPunchMakeUp", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    /**
     * Sends "CcnPunchAppeal", the same request as the 102M5 method and the 151M6 method below.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M5(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnPunchAppeal", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
    /**
     * Identical to the 151M5 method just above, including its form type and arguments.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M6(String companyId, String uuid, SortTypeEnum sortType, String programId, Ids ids) throws Exception{
        String path = makeEformSuggestApproverPath(companyId, uuid, "CcnPunchAppeal", programId, sortType);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, ids);
    }
}
