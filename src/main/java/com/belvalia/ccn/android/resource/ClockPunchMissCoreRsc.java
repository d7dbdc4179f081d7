/*
 * Client for the ClockPunchMiss REST resource, built on the generic SdtRsc base with the entity
 * and query-bean classes. The subclass supplies the system code, two REST path pieces from Android
 * string resources, and the rule that turns a record's key into a path segment. The query methods
 * delegate to the inherited executeSync/executeAsync and choose either a single-entity class or a
 * Page type reference, which sets how the response is decoded. Batch create and housekeep PUT an
 * argument object to a named command path. The many suggestApprover methods each GET a label/value
 * list for one eform kind and differ only in that kind string.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.data.ClockPunchMissBatchCreateArgData;
import com.belvalia.ccn.android.data.ClockPunchMissEbo;
import com.belvalia.ccn.android.data.ClockPunchMissHousekeepArgData;
import com.belvalia.ccn.android.data.ClockPunchMissQueryBean;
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
 * Reads the Android context through the inherited context field, so every resource lookup below
 * depends on the base having stored it from the constructor.
 */
public class ClockPunchMissCoreRsc extends SdtRsc<ClockPunchMissEbo, ClockPunchMissQueryBean> {

    /**
     * Hands the context and the entity and query-bean class objects to the base; nothing is stored
     * in this class itself.
     */
    public ClockPunchMissCoreRsc(Context context) {
        super(context, ClockPunchMissEbo.class, ClockPunchMissQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US fixes the uppercasing rules so the result does not vary with the device
        // locale; under a Turkish locale, for example, a lowercase i would become a dotted capital
        // İ.
        return context.getString(R.string.ccn_service_name).toUpperCase(Locale.US);  // SystemCode should be uppercase.
    }

    @Override
    protected String getRestDwebPath() {
        // Looked up from resources on each call rather than cached, so the value always matches
        // the current resource set.
        return context.getString(R.string.ccn_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        // Like the dweb path above, this is read fresh from string resources on every call.
        return context.getString(R.string.ccn_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(ClockPunchMissEbo pk) {
        // A null key yields an empty segment instead of throwing.
        if (pk == null) return "";
        // Builds the key segment from recOid with a trailing slash, so recOid 42 gives "42/", and
        // a key whose recOid is null gives "0/".
        return "" + ((pk.recOid != null) ? pk.recOid.intValue() : 0) + "/";
    }

    /**
     * Passes ClockPunchMissEbo.class, so the response body is decoded as one entity rather than a
     * page; otherwise the arguments go through unchanged.
     */
    public RestResult<ClockPunchMissEbo> executeForOneSync(String companyId, String employeeId, String scopeId, ClockPunchMissQueryBean queryBean, Ids ids) {
        return executeSync(companyId, employeeId, scopeId, queryBean, ClockPunchMissEbo.class, ids);
    }

    /**
     * Async form of the single-entity call: the decoded entity reaches the callback, and the
     * returned CallWrapper is the handle for the in-flight request.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<ClockPunchMissEbo> callback, String companyId, String employeeId, String scopeId, ClockPunchMissQueryBean queryBean, Ids ids) {
        return executeAsync(callback, companyId, employeeId, scopeId, queryBean, ClockPunchMissEbo.class, ids);
    }

    /**
     * The anonymous TypeReference subclass keeps the full generic type Page<ClockPunchMissEbo>,
     * which a plain Class object cannot carry because of erasure, so the body decodes into a page
     * of entities.
     */
    public RestResult<Page<ClockPunchMissEbo>> executeSync(String companyId, String employeeId, String scopeId, ClockPunchMissQueryBean queryBean, Ids ids) {
        return executeSync(companyId, employeeId, scopeId, queryBean, new TypeReference<Page<ClockPunchMissEbo>>(){}, ids);
    }

    /**
     * Async counterpart of the paged call; the page is delivered to the callback instead of being
     * returned.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<ClockPunchMissEbo>> callback, String companyId, String employeeId, String scopeId, ClockPunchMissQueryBean queryBean, Ids ids) {
        return executeAsync(callback, companyId, employeeId, scopeId, queryBean, new TypeReference<Page<ClockPunchMissEbo>>(){}, ids);
    }


    /**
     * Sends the same request as executeSync with the same arguments and decodes it the same way,
     * so the two are interchangeable.
     */
    public RestResult<Page<ClockPunchMissEbo>> querySync(String companyId, String employeeId, String scopeId, ClockPunchMissQueryBean queryBean, Ids ids) {
        return executeSync(companyId, employeeId, scopeId, queryBean, new TypeReference<Page<ClockPunchMissEbo>>(){}, ids);
    }

    /**
     * Identical in effect to the async executeAsync just above; both build the same page type
     * reference.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<ClockPunchMissEbo>> callback, String companyId, String employeeId, String scopeId, ClockPunchMissQueryBean queryBean, Ids ids) {
        return executeAsync(callback, companyId, employeeId, scopeId, queryBean, new TypeReference<Page<ClockPunchMissEbo>>(){}, ids);
    }




    
    /**
     * The command path is built from companyId, employeeId and the literal "batchCreate", the
     * argument object is sent with PUT, and the reply body is decoded as an Integer.
     */
    public RestResult<Integer> batchCreateSync(String companyId, String employeeId, ClockPunchMissBatchCreateArgData data, Ids ids) {
        String urlPath = makeResourcePath(companyId, employeeId, "batchCreate");
        return getOkHttpClient().put(urlPath, data, Integer.class, ids);
    }

    /**
     * Same pattern as batchCreateSync with the command name "housekeep"; only the path segment and
     * the argument type differ.
     */
    public RestResult<Integer> housekeepSync(String companyId, String employeeId, ClockPunchMissHousekeepArgData data, Ids ids) {
        String urlPath = makeResourcePath(companyId, employeeId, "housekeep");
        return getOkHttpClient().put(urlPath, data, Integer.class, ids);
    }

    /**
     * Builds an eform suggest-approver path for form kind "CcnPunchMakeUp", passing actualEmpId
     * and sortType to the path builder, and GETs a list of String/Integer label/value pairs. It
     * declares throws Exception, so callers must catch or propagate.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInCreate102M4(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnPunchMakeUp", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * Sends exactly the same request as the create variant above for "CcnPunchMakeUp"; only the
     * method name differs.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInUpdate102M4(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnPunchMakeUp", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * Same flow as the other suggest-approver methods, but for form kind "CcnPunchAppeal".
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchAppealInUpdate102M5(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnPunchAppeal", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * Uses form kind "CcnShiftPunchMakeUp"; the path-building, type reference and GET steps are
     * otherwise unchanged.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnShiftPunchMakeUpInUpdate102M22(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnShiftPunchMakeUp", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * Uses form kind "CcnShiftPunchAppeal"; the rest of the request matches the other
     * suggest-approver methods.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnShiftPunchAppealInUpdate102M23(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnShiftPunchAppeal", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * Uses form kind "CcnShiftBreakMakeUp".
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnShiftBreakMakeUpInCreate102M32(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnShiftBreakMakeUp", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * Uses form kind "CcnShiftBreakAppeal".
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnShiftBreakAppealInUpdate102M33(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnShiftBreakAppeal", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * Uses form kind "CcnShiftBreakCancel", the only cancel kind in this class.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnShiftBreakCancelInUpdate102M34(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnShiftBreakCancel", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * Back to "CcnPunchMakeUp"; the same request as the method at the start of this group, so
     * changing the kind string here affects only this entry point.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInList111M2(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnPunchMakeUp", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * Same "CcnPunchMakeUp" request; the List and View variants send identical calls.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInView111M3(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnPunchMakeUp", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * Another "CcnPunchMakeUp" entry point with the same path and decoding.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInUpdate111M4(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnPunchMakeUp", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * Same "CcnPunchMakeUp" request under a different method name.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInList112M2(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnPunchMakeUp", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * Identical "CcnPunchMakeUp" request to its List neighbor above.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInView112M3(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnPunchMakeUp", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * Same "CcnPunchMakeUp" path and list decoding.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInList121M2(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnPunchMakeUp", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * Same request as the preceding List method.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInView121M3(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnPunchMakeUp", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * "CcnPunchMakeUp" again, unchanged from the other variants.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInList122M2(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnPunchMakeUp", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * Same request as its List neighbor.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInView122M3(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnPunchMakeUp", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * Same "CcnPunchMakeUp" request.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInList123M2(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnPunchMakeUp", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * Identical to the List method just above.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInView123M3(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnPunchMakeUp", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * "CcnPunchMakeUp" request, same as the others of this kind.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInList141M2(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnPunchMakeUp", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * Same request as its List neighbor.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInView141M3(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnPunchMakeUp", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * Last "CcnPunchMakeUp" entry point, identical in request to the rest.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInUpdate151M4(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnPunchMakeUp", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * "CcnPunchAppeal" kind, the same request as the earlier appeal method.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchAppealInUpdate151M5(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnPunchAppeal", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
        
    /**
     * Sends a request identical to the method just above; only the name differs.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchAppealInUpdate151M6(String companyId, String employeeId, SortTypeEnum sortType, String actualEmpId, Ids ids) throws Exception {
        String commandPath = makeEformSuggestApproverPath(companyId, employeeId, "CcnPunchAppeal", actualEmpId, sortType);
        TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(commandPath, typeRef, ids);
    }
}
