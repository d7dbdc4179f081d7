/*
 * Binds the generic SdtRsc REST client to TodayLveReqEbo records and TodayLveReqQueryBean queries.
 * It supplies the service name and web paths from Android string resources, and it supplies each
 * record's path segment. Typed wrappers run an action code and return either one entity or a page
 * of them, synchronously or through an OkHttpApiCallback; the choice of a Class or a Jackson
 * TypeReference tells the base how to decode the reply. Lookup methods fetch label/value lists for
 * lveReqs, emps and dupEmps, either through getFkListSync with a query bean or as a GET on a path
 * built from a suggestion key. Approver suggestion methods do the same with an e-form path for the
 * LeaveRequest form.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.lvs.android.data.HrsEmployeeQueryBean;
import com.belvalia.lvs.android.data.LveReqQueryBean;
import com.belvalia.lvs.android.data.TodayLveReqEbo;
import com.belvalia.lvs.android.data.TodayLveReqQueryBean;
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
 * The type parameters fix the entity and query-bean types used by the inherited calls. The
 * overrides below return the values that the base reads through these hooks.
 */
public class TodayLveReqCoreRsc extends SdtRsc<TodayLveReqEbo, TodayLveReqQueryBean> {

    
    /**
     * The Class objects are passed as well as the type parameters because generics are erased, so
     * the base has no other runtime class to decode into.
     */
    public TodayLveReqCoreRsc(Context context) {
        super(context, TodayLveReqEbo.class, TodayLveReqQueryBean.class);
    }

    
    /**
     * Upper-casing with Locale.US keeps the system code the same on every device. A default locale
     * with different casing rules, such as Turkish dotted and dotless i, could otherwise change
     * the result.
     */
    @Override
    protected String getSystemCode() {
        return context.getString(com.belvalia.lvs.R.string.lvs_service_name).toUpperCase(Locale.US);
    }

    
    /**
     * This value is read from the string resource on each call and is not cached here.
     */
    @Override
    protected String getRestDwebPath() {
        return context.getString(com.belvalia.lvs.R.string.lvs_rest_dweb_path);
    }

    
    /**
     * Like the REST path, this is looked up from resources on each call rather than stored in a
     * field.
     */
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.lvs.R.string.lvs_service_dweb_context_path);
    }


    /**
     * Builds the record's path segment from its encoded id. Null data gives "", a null id gives
     * "/", and an id "abc" gives "abc/". Whenever data is present, the result ends in a slash.
     */
    @Override
    protected String pkToPath(TodayLveReqEbo data) {
        if(data == null)
            return "";

        return (data.dataIdEnc != null ? data.dataIdEnc : "") + "/";
    }
    
    /**
     * Passing TodayLveReqEbo.class makes the base decode the reply as a single entity rather than
     * a page.
     */
    public RestResult<TodayLveReqEbo> executeForOneSync(String systemCode, String dwebPath, String actionCode, TodayLveReqQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, dwebPath, actionCode, queryBean, TodayLveReqEbo.class, ids);
    }

    /**
     * Async form of executeForOneSync. The single entity is delivered to the callback instead of
     * being returned; the caller gets the CallWrapper.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<TodayLveReqEbo> callback, String systemCode, String dwebPath, String actionCode, TodayLveReqQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, dwebPath, actionCode, queryBean, TodayLveReqEbo.class, ids);
    }

   /**
    * The anonymous TypeReference subclass keeps Page<TodayLveReqEbo> available at runtime, so
    * Jackson can decode the page together with its element type. A plain Class could only describe
    * a raw Page.
    */
   public RestResult<Page<TodayLveReqEbo>> executeSync(String systemCode, String dwebPath, String actionCode, TodayLveReqQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, dwebPath, actionCode, queryBean, new TypeReference<Page<TodayLveReqEbo>>(){}, ids);
    }



    /**
     * Uses the same page decoding as executeSync, with the result going to the callback. The fully
     * qualified TypeReference is the same codehaus type that is imported above.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<TodayLveReqEbo>> callback, String systemCode, String dwebPath, String actionCode, TodayLveReqQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, dwebPath, actionCode, queryBean, new org.codehaus.jackson.type.TypeReference<Page<TodayLveReqEbo>>(){}, ids);
    }

    /**
     * Makes exactly the same call as the paged executeSync, so the two names behave the same for
     * the same arguments.
     */
    public RestResult<Page<TodayLveReqEbo>> querySync(String systemCode, String dwebPath, String actionCode, TodayLveReqQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, dwebPath, actionCode, queryBean, new TypeReference<Page<TodayLveReqEbo>>(){}, ids);
    }

    /**
     * Mirrors the paged executeAsync, passing the same arguments and the same type reference.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<TodayLveReqEbo>> callback, String systemCode, String dwebPath, String actionCode, TodayLveReqQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, dwebPath, actionCode, queryBean, new org.codehaus.jackson.type.TypeReference<Page<TodayLveReqEbo>>(){}, ids);
    }

    public RestResult<UploadFileInfo> uploadEmpPhoto(Uri fileUri, Ids ids){
        throw new UnsupportedOperationException("TBD");
    }

    public String getEmpPhotoPath(String systemCode, TodayLveReqEbo data){
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadEmpPhoto(String systemCode, TodayLveReqEbo data, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

    
    /**
     * Fetches lveReqs entries that match queryFkBean, ordered by sortType, through getFkListSync.
     * Values decode as String, unlike the Integer values of the employee lists. Any checked
     * exception from getFkListSync passes straight to the caller.
     */
    public RestResult<List<LabelValueBean<String, String>>> getLveReqList(String systemCode, String dwebPath, LveReqQueryBean queryFkBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(systemCode, dwebPath, "lveReqs", queryFkBean, sortType, new TypeReference<List<LabelValueBean<String, String>>>(){},ids);   
    }

    /**
     * Builds the suggestion path for the lveReqs segment from the sort order and key. It then
     * sends a GET with the caller's ids and returns the decoded result unchanged.
     */
    public RestResult<List<LabelValueBean<String, String>>> suggestLveReqList(String systemCode, String dwebPath, SortTypeEnum sortType, String suggestKey, Ids ids){
        String path = makeSuggestPath(systemCode, dwebPath, "lveReqs", sortType, suggestKey);
        // Keeps the full List<LabelValueBean<String, String>> type, so each JSON element becomes a
        // typed label/value pair.
        TypeReference<List<LabelValueBean<String, String>>> typeRef = new TypeReference<List<LabelValueBean<String, String>>>(){}; 
        return getOkHttpClient().get(path, typeRef, ids);
    }
    /**
     * Same lookup as getLveReqList, but for the emps segment and with Integer values.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getEmpList(String systemCode, String dwebPath, HrsEmployeeQueryBean queryFkBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(systemCode, dwebPath, "emps", queryFkBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){},ids);   
    }

    /**
     * Suggestion counterpart of getEmpList, sent to the emps segment.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmpList(String systemCode, String dwebPath, SortTypeEnum sortType, String suggestKey, Ids ids){
        String path = makeSuggestPath(systemCode, dwebPath, "emps", sortType, suggestKey);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){}; 
        return getOkHttpClient().get(path, typeRef, ids);
    }
    /**
     * Takes the same HrsEmployeeQueryBean type as getEmpList but queries the separate dupEmps
     * segment.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getDupEmpList(String systemCode, String dwebPath, HrsEmployeeQueryBean queryFkBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(systemCode, dwebPath, "dupEmps", queryFkBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){},ids);   
    }

    /**
     * Suggestion counterpart of getDupEmpList, using the dupEmps segment.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestDupEmpList(String systemCode, String dwebPath, SortTypeEnum sortType, String suggestKey, Ids ids){
        String path = makeSuggestPath(systemCode, dwebPath, "dupEmps", sortType, suggestKey);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){}; 
        return getOkHttpClient().get(path, typeRef, ids);
    }

    /**
     * Asks for approver suggestions for the LeaveRequest e-form. makeEformSuggestApproverPath
     * takes suggestKey before sortType, which is the reverse of makeSuggestPath's order.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String systemCode, String dwebPath, SortTypeEnum sortType, String suggestKey, Ids ids)  throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "LeaveRequest", suggestKey, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    /**
     * Builds the same path from the same arguments as the other approver-suggestion methods.
     * Nothing from the screen-like suffix in the name reaches the request.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInCreate012M1(String systemCode, String dwebPath, SortTypeEnum sortType, String suggestKey, Ids ids)  throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "LeaveRequest", suggestKey, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    /**
     * Same request as the other approver methods; only the method name differs.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList013M1(String systemCode, String dwebPath, SortTypeEnum sortType, String suggestKey, Ids ids)  throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "LeaveRequest", suggestKey, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    /**
     * Same path and decoding as the approver methods above.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView013M2(String systemCode, String dwebPath, SortTypeEnum sortType, String suggestKey, Ids ids)  throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "LeaveRequest", suggestKey, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    /**
     * Same path and decoding as the approver methods above.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList014M2(String systemCode, String dwebPath, SortTypeEnum sortType, String suggestKey, Ids ids)  throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "LeaveRequest", suggestKey, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    /**
     * Same path and decoding as the approver methods above.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList019M2(String systemCode, String dwebPath, SortTypeEnum sortType, String suggestKey, Ids ids)  throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "LeaveRequest", suggestKey, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    /**
     * Same path and decoding as the approver methods above.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView019M3(String systemCode, String dwebPath, SortTypeEnum sortType, String suggestKey, Ids ids)  throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "LeaveRequest", suggestKey, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    /**
     * Same path and decoding as the approver methods above.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList218M1(String systemCode, String dwebPath, SortTypeEnum sortType, String suggestKey, Ids ids)  throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "LeaveRequest", suggestKey, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    /**
     * Last of the nine approver wrappers. All nine pass the fixed form name "LeaveRequest", so
     * changing that name means editing each one.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(String systemCode, String dwebPath, SortTypeEnum sortType, String suggestKey, Ids ids)  throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, dwebPath, "LeaveRequest", suggestKey, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    
}
