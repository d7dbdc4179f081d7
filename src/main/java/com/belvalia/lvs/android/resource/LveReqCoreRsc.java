/*
 * Binds leave-request records (LveReqEbo, filtered by LveReqQueryBean) to the generic SdtRsc REST
 * resource and adds lookup calls for employees and approvers. The three path hooks read string
 * resources through the inherited context, and pkToPath turns a record into the trailing path
 * segment used for single-record URLs. The execute and query methods only fix the response type,
 * either one LveReqEbo or a Page of them, and pass every other argument unchanged to the
 * superclass's sync or async execute. The lookup methods build a path and issue a synchronous GET
 * through getOkHttpClient, decoding a list of String/Integer LabelValueBean pairs.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.HrsEmployeeQueryBean;
import com.belvalia.lvs.android.data.LveReqEbo;
import com.belvalia.lvs.android.data.LveReqQueryBean;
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
 * Leave Request
 * REST Domain Resource for Domain Object LveReqEbo
 */
public class LveReqCoreRsc extends SdtRsc<LveReqEbo, LveReqQueryBean> {

    public LveReqCoreRsc(Context context) {
        // Passes both the record class and the query-bean class to the superclass, which then
        // holds both types; the hooks below read their strings through the inherited context
        // field.
        super(context, LveReqEbo.class, LveReqQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Uppercases with Locale.US so the code does not shift with the device locale; under a
        // Turkish locale, for instance, a lowercase i would otherwise become a dotted capital İ.
        return context.getString(R.string.lvs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Read from resources on every call, so a different value per build flavour or
        // configuration is picked up without code changes.
        return context.getString(R.string.lvs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.lvs_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(LveReqEbo pk) {
        // A null record yields an empty segment instead of throwing.
        if (pk == null) return "";
        StringBuilder builder = new StringBuilder();
        // Only dataIdEnc goes into the segment: dataIdEnc "abc" gives "abc/", and a null dataIdEnc
        // gives just "/", because the slash is appended for every non-null record.
        builder.append(pk.dataIdEnc != null ? pk.dataIdEnc : "");
        builder.append("/");

        return builder.toString();
    }

    /**
     * Passing LveReqEbo.class makes the superclass decode the body as one record rather than a
     * page; cacheKey, conversationId, key, queryBean and ids go through untouched.
     */
    public RestResult<LveReqEbo> executeForOneSync(String cacheKey, String conversationId, String key, LveReqQueryBean queryBean, Ids ids) {
        return super.executeSync(cacheKey, conversationId, key, queryBean, LveReqEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<LveReqEbo> callback,
                                          String cacheKey, String conversationId, String key, LveReqQueryBean queryBean, Ids ids) { 
        // Async form of executeForOneSync: the decoded record goes to callback, and the caller
        // gets back the CallWrapper the superclass creates.
        return super.executeAsync(callback, cacheKey, conversationId, key, queryBean, LveReqEbo.class, ids);
    }

    public RestResult<Page<LveReqEbo>> executeSync(String cacheKey, String conversationId, String key, LveReqQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference subclass keeps the full generic type Page<LveReqEbo> at
        // runtime, which a class literal cannot, so Jackson can decode each element of the page as
        // LveReqEbo.
        return super.executeSync(cacheKey, conversationId, key, queryBean, new TypeReference<Page<LveReqEbo>>() {
        }, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<LveReqEbo>> callback,
                                    String cacheKey, String conversationId, String key, LveReqQueryBean queryBean, Ids ids) { 
        // Async form of the page call; the page is handed to callback instead of being returned.
        return super.executeAsync(callback, cacheKey, conversationId, key, queryBean, new TypeReference<Page<LveReqEbo>>() {
        }, ids);
    }

    public RestResult<Page<LveReqEbo>> querySync(String cacheKey, String conversationId, String key, LveReqQueryBean queryBean, Ids ids) {
        // Makes exactly the same superclass call as executeSync, so changing one of the two does
        // not change the other.
        return super.executeSync(cacheKey, conversationId, key, queryBean, new TypeReference<Page<LveReqEbo>>() {
        }, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<LveReqEbo>> callback,
                                  String cacheKey, String conversationId, String key, LveReqQueryBean queryBean, Ids ids) { 
        // Same async call as executeAsync, with a fresh TypeReference for Page<LveReqEbo>.
        return super.executeAsync(callback, cacheKey, conversationId, key, queryBean, new TypeReference<Page<LveReqEbo>>() {
        }, ids);
    }


     /**
      * Loads the emps lookup list through getFkListSync, filtered by an HrsEmployeeQueryBean and
      * ordered by sortTypeEnum. It declares Exception, so callers must catch or rethrow it.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> getEmpList(String cacheKey, String conversationId,
            HrsEmployeeQueryBean queryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
        return getFkListSync(cacheKey, conversationId, "emps"
            , queryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmpList(String cacheKey,
                                                                           String conversationId,
                                                                           SortTypeEnum sortType,
                                                                           String keyword, Ids ids) {
        // makeSuggestPath takes sortType before keyword; the relation name emps is the same one
        // getEmpList uses.
        String path = makeSuggestPath(cacheKey, conversationId, "emps", sortType, keyword);

        // Synchronous GET on the built path, so the calling thread waits for the response; ids is
        // forwarded to the client as is.
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * makeEformSuggestApproverPath takes keyword before sortType, the reverse of makeSuggestPath.
     * The form name is fixed to LeaveRequest, so the path depends only on cacheKey,
     * conversationId, keyword and sortType.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String cacheKey, String conversationId,
                                                                                            SortTypeEnum sortType,
                                                                                            String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(cacheKey, conversationId, "LeaveRequest", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    } 


    /**
     * Body identical to suggestApprover4LeaveRequestInList005M2, so for the same arguments both
     * build the same path and make the same request.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInCreate012M1(String cacheKey, String conversationId,
                                                                                                       SortTypeEnum sortType,
                                                                                                       String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(cacheKey, conversationId, "LeaveRequest", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Again the fixed LeaveRequest form; nothing in the method name reaches the path.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList013M1(String cacheKey, String conversationId,
                                                                                                       SortTypeEnum sortType,
                                                                                                       String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(cacheKey, conversationId, "LeaveRequest", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Same approver request; the result is a synchronous RestResult, with no callback variant in
     * this class.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView013M2(String cacheKey, String conversationId,
                                                                                                     SortTypeEnum sortType,
                                                                                                     String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(cacheKey, conversationId, "LeaveRequest", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Same LeaveRequest approver path and decoding as the other approver suggestions.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList014M2(String cacheKey, String conversationId,
                                                                                                     SortTypeEnum sortType,
                                                                                                     String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(cacheKey, conversationId, "LeaveRequest", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Identical request again; a change to how approver paths are built belongs in every one of
     * these methods.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList019M2(String cacheKey, String conversationId,
                                                                                                     SortTypeEnum sortType,
                                                                                                     String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(cacheKey, conversationId, "LeaveRequest", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Same approver lookup, declared to throw Exception like the others in this group.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView019M3(String cacheKey, String conversationId,
                                                                                                     SortTypeEnum sortType,
                                                                                                     String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(cacheKey, conversationId, "LeaveRequest", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Same path built from keyword then sortType for the LeaveRequest form.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList218M1(String cacheKey, String conversationId,
                                                                                                     SortTypeEnum sortType,
                                                                                                     String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(cacheKey, conversationId, "LeaveRequest", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Last of the nine identical approver suggestions; it decodes the same String/Integer pair
     * list.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(String cacheKey, String conversationId,
                                                                                                     SortTypeEnum sortType,
                                                                                                     String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(cacheKey, conversationId, "LeaveRequest", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }
}
