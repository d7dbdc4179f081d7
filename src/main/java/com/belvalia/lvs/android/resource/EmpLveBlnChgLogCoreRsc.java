/*
 * Client-side REST resource for EmpLveBlnChgLogEbo records on the generic SdtRsc base, with
 * EmpLveBlnChgLogQueryBean as its criteria type. The overridden hooks give the base class a system
 * code and paths from Android string resources, and pkToPath turns a record's logOidEnc into a
 * path segment. Query methods delegate to inherited executeSync or executeAsync overloads, and a
 * Class or TypeReference argument chooses single-record or Page decoding. Paired get and suggest
 * methods cover four related lists: empLveBlns, deps, leaveTypes and emps. Each get method filters
 * through getFkListSync with a query bean, and each suggest method sends a keyword GET through
 * getOkHttpClient.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.EmpLeaveBalanceQueryBean;
import com.belvalia.lvs.android.data.EmpLveBlnChgLogEbo;
import com.belvalia.lvs.android.data.EmpLveBlnChgLogQueryBean;
import com.belvalia.lvs.android.data.HrsDepartmentQueryBean;
import com.belvalia.lvs.android.data.HrsEmployeeQueryBean;
import com.belvalia.lvs.android.data.LeaveTypeCodeQueryBean;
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

public class EmpLveBlnChgLogCoreRsc extends SdtRsc<EmpLveBlnChgLogEbo, EmpLveBlnChgLogQueryBean> {

    public EmpLveBlnChgLogCoreRsc(Context context) {
        // The Class tokens passed up match the record and criteria types in the extends clause.
        super(context, EmpLveBlnChgLogEbo.class, EmpLveBlnChgLogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        return context.getString(R.string.lvs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Looked up from the Context's resources on each call; nothing is cached in this class.
        return context.getString(R.string.lvs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.lvs_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(EmpLveBlnChgLogEbo at) {
        if (at == null) {
            return "";
        }

        // The leading empty string makes this string concatenation, so either branch of the
        // conditional is converted to text before the slash.
        return "" + (at.logOidEnc != null ? at.logOidEnc : 0) + "/"; 
    }


    /**
     * The EmpLveBlnChgLogEbo Class token selects the inherited overload that decodes a single
     * record rather than a Page.
     */
    public RestResult<EmpLveBlnChgLogEbo> executeForOneSync(String systemCode, String contextPath, String securityContext, EmpLveBlnChgLogQueryBean criteria, Ids ids) {
        return executeSync(systemCode, contextPath, securityContext, criteria, EmpLveBlnChgLogEbo.class, ids);
    }

    /**
     * Async single-record form: the decoded record is handed to callBack and the CallWrapper from
     * the inherited call is returned.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpLveBlnChgLogEbo> callBack, String systemCode, String contextPath, String securityContext, EmpLveBlnChgLogQueryBean criteria, Ids ids) {
        return executeAsync(callBack, systemCode, contextPath, securityContext, criteria, EmpLveBlnChgLogEbo.class, ids);
    }

    public RestResult<Page<EmpLveBlnChgLogEbo>> executeSync(String systemCode, String contextPath, String securityContext, EmpLveBlnChgLogQueryBean criteria, Ids ids) {
        // The anonymous TypeReference keeps the generic Page<EmpLveBlnChgLogEbo> type past erasure
        // for Jackson. The extra argument also makes this resolve to the inherited overload
        // instead of recursing into this method.
        return executeSync(systemCode, contextPath, securityContext, criteria, new TypeReference<Page<EmpLveBlnChgLogEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpLveBlnChgLogEbo>> callBack, String systemCode, String contextPath, String securityContext, EmpLveBlnChgLogQueryBean criteria, Ids ids) {
        // Same TypeReference-based dispatch as executeSync, with the decoded Page delivered to
        // callBack.
        return executeAsync(callBack, systemCode, contextPath, securityContext, criteria, new TypeReference<Page<EmpLveBlnChgLogEbo>>(){}, ids);
    }

    /**
     * Like {@code executeSync}.
     */
    public RestResult<Page<EmpLveBlnChgLogEbo>> querySync(String systemCode, String contextPath, String securityContext, EmpLveBlnChgLogQueryBean criteria, Ids ids) {
        // Same body as executeSync; changing one of the two methods does not change the other.
        return executeSync(systemCode, contextPath, securityContext, criteria, new TypeReference<Page<EmpLveBlnChgLogEbo>>(){}, ids);
    }

    /**
     * Like {@code executeAsync}.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpLveBlnChgLogEbo>> callBack, String systemCode, String contextPath, String securityContext, EmpLveBlnChgLogQueryBean criteria, Ids ids) {
        // Same body as executeAsync, with the same caution about keeping the pair in step.
        return executeAsync(callBack, systemCode, contextPath, securityContext, criteria, new TypeReference<Page<EmpLveBlnChgLogEbo>>(){}, ids);
    }    

    /**
     * Lists the "empLveBlns" relation as label/value pairs, filtered by the
     * EmpLeaveBalanceQueryBean and sorted by sortType through the inherited getFkListSync.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getEmpLveBlnList(String systemCode, String contextPath, EmpLeaveBalanceQueryBean lveEmpLveBln, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(systemCode, contextPath, "empLveBlns", lveEmpLveBln, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids); 
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmpLveBlnList(String systemCode, String contextPath, SortTypeEnum sortType, String keyword, Ids ids) {
        // Uses the same relation name as getEmpLveBlnList; makeSuggestPath takes the sort order
        // before the keyword, and no security context is sent.
        String path = makeSuggestPath(systemCode, contextPath, "empLveBlns", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> tr =  new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(path, tr, ids);
    }

    /**
     * Department lookup through the "deps" relation, filtered by an HrsDepartmentQueryBean.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getDepList(String systemCode, String contextPath, HrsDepartmentQueryBean hrsDep, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(systemCode, contextPath, "deps", hrsDep, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids); 
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestDepList(String systemCode, String contextPath, SortTypeEnum sortType, String keyword, Ids ids) {
        // Keyword suggestion over the same "deps" relation that getDepList reads.
        String path = makeSuggestPath(systemCode, contextPath, "deps", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> tr =  new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(path, tr, ids);
    }

    /**
     * Leave-type lookup through the "leaveTypes" relation, filtered by a LeaveTypeCodeQueryBean.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getLeaveTypeList(String systemCode, String contextPath, LeaveTypeCodeQueryBean hrsLeaveType, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(systemCode, contextPath, "leaveTypes", hrsLeaveType, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids); 
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestLeaveTypeList(String systemCode, String contextPath, SortTypeEnum sortType, String keyword, Ids ids) {
        // Keyword suggestion over the "leaveTypes" relation; the result is decoded with the same
        // List of LabelValueBean<String, Integer> type as the other lookups.
        String path = makeSuggestPath(systemCode, contextPath, "leaveTypes", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> tr =  new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(path, tr, ids);
    }

    /**
     * Employee lookup through the "emps" relation, filtered by an HrsEmployeeQueryBean.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getEmpList(String systemCode, String contextPath, HrsEmployeeQueryBean hrsEmp, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(systemCode, contextPath, "emps", hrsEmp, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids); 
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmpList(String systemCode, String contextPath, SortTypeEnum sortType, String keyword, Ids ids) {
        // Keyword suggestion over the "emps" relation, sent as a GET through the base class's HTTP
        // client.
        String path = makeSuggestPath(systemCode, contextPath, "emps", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> tr =  new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(path, tr, ids);
    }

   /**
    * Each suggestApprover4LeaveRequest method here has this same body: an approver path for the
    * "LeaveRequest" form, then a GET decoded as label/value pairs. The path helper takes the
    * keyword before the sort type, the reverse of makeSuggestPath.
    */
   public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String systemCode, String contextPath, SortTypeEnum type, String keyword, Ids ids) throws Exception {
       String path = makeEformSuggestApproverPath(systemCode, contextPath, "LeaveRequest", keyword, type);
       TypeReference<List<LabelValueBean<String, Integer>>> tr =  new TypeReference<List<LabelValueBean<String, Integer>>>(){};

       return getOkHttpClient().get(path, tr, ids);
   }

   /**
    * Same request as suggestApprover4LeaveRequestInList005M2; the methods are separate copies, so
    * editing one does not affect the others.
    */
   public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInCreate012M1(String systemCode, String contextPath, SortTypeEnum type, String keyword, Ids ids) throws Exception {
       String path = makeEformSuggestApproverPath(systemCode, contextPath, "LeaveRequest", keyword, type);
       TypeReference<List<LabelValueBean<String, Integer>>> tr =  new TypeReference<List<LabelValueBean<String, Integer>>>(){};

       return getOkHttpClient().get(path, tr, ids);
   }

   public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList013M1(String systemCode, String contextPath, SortTypeEnum type, String keyword, Ids ids) throws Exception {
       String path = makeEformSuggestApproverPath(systemCode, contextPath, "LeaveRequest", keyword, type);
       TypeReference<List<LabelValueBean<String, Integer>>> tr =  new TypeReference<List<LabelValueBean<String, Integer>>>(){};

       return getOkHttpClient().get(path, tr, ids);
   }

   public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView013M2(String systemCode, String contextPath, SortTypeEnum type, String keyword, Ids ids) throws Exception {
       String path = makeEformSuggestApproverPath(systemCode, contextPath, "LeaveRequest", keyword, type);
       TypeReference<List<LabelValueBean<String, Integer>>> tr =  new TypeReference<List<LabelValueBean<String, Integer>>>(){};

       return getOkHttpClient().get(path, tr, ids);
   }

   /**
    * Identical in body to the other approver lookups; only the name differs.
    */
   public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList014M2(String systemCode, String contextPath, SortTypeEnum type, String keyword, Ids ids) throws Exception {
       String path = makeEformSuggestApproverPath(systemCode, contextPath, "LeaveRequest", keyword, type);
       TypeReference<List<LabelValueBean<String, Integer>>> tr =  new TypeReference<List<LabelValueBean<String, Integer>>>(){};

       return getOkHttpClient().get(path, tr, ids);
   }

   public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList019M2(String systemCode, String contextPath, SortTypeEnum type, String keyword, Ids ids) throws Exception {
       String path = makeEformSuggestApproverPath(systemCode, contextPath, "LeaveRequest", keyword, type);
       TypeReference<List<LabelValueBean<String, Integer>>> tr =  new TypeReference<List<LabelValueBean<String, Integer>>>(){};

       return getOkHttpClient().get(path, tr, ids);
   }

   public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView019M3(String systemCode, String contextPath, SortTypeEnum type, String keyword, Ids ids) throws Exception {
       String path = makeEformSuggestApproverPath(systemCode, contextPath, "LeaveRequest", keyword, type);
       TypeReference<List<LabelValueBean<String, Integer>>> tr =  new TypeReference<List<LabelValueBean<String, Integer>>>(){};

       return getOkHttpClient().get(path, tr, ids);
   }

   public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList218M1(String systemCode, String contextPath, SortTypeEnum type, String keyword, Ids ids) throws Exception {
       String path = makeEformSuggestApproverPath(systemCode, contextPath, "LeaveRequest", keyword, type);
       TypeReference<List<LabelValueBean<String, Integer>>> tr =  new TypeReference<List<LabelValueBean<String, Integer>>>(){};

       return getOkHttpClient().get(path, tr, ids);
   }

   /**
    * Last of the nine identical approver lookups in this class; a change to the form name or
    * argument order has to be repeated in all of them.
    */
   public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(String systemCode, String contextPath, SortTypeEnum type, String keyword, Ids ids) throws Exception {
       String path = makeEformSuggestApproverPath(systemCode, contextPath, "LeaveRequest", keyword, type);
       TypeReference<List<LabelValueBean<String, Integer>>> tr =  new TypeReference<List<LabelValueBean<String, Integer>>>(){};

       return getOkHttpClient().get(path, tr, ids);
   }


}
