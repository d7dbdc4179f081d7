/*
 * Client-side REST resource for EmpLveBlnCfgActionEbo records, built on the generic SdtRsc base
 * with EmpLveBlnCfgActionQueryBean as its criteria type. The overridden hooks give the base class
 * a system code and paths read from Android string resources, plus a per-record path segment from
 * pkToPath. Each public query method passes its arguments to an inherited executeSync or
 * executeAsync overload. The extra Class or TypeReference argument decides whether the reply is
 * decoded as one record or as a Page. The lookup methods build a path with an inherited helper and
 * send a GET through getOkHttpClient, returning label/value lists.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.EmpLeaveBalanceQueryBean;
import com.belvalia.lvs.android.data.EmpLveBlnCfgActionEbo;
import com.belvalia.lvs.android.data.EmpLveBlnCfgActionQueryBean;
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

public class EmpLveBlnCfgActionCoreRsc extends SdtRsc<EmpLveBlnCfgActionEbo, EmpLveBlnCfgActionQueryBean> {

    public EmpLveBlnCfgActionCoreRsc(Context context) {
        // The two Class tokens passed up are the same record and criteria types named in the
        // extends clause.
        super(context, EmpLveBlnCfgActionEbo.class, EmpLveBlnCfgActionQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US keeps the result independent of the device's default locale;
        // under a Turkish default, for example, a lowercase i would become a dotted capital
        // instead of I.
        return context.getString(R.string.lvs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Read from the Context's resources on every call rather than stored in a field.
        return context.getString(R.string.lvs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.lvs_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(EmpLveBlnCfgActionEbo at) {
        if (at == null) {
            return "";
        }

        // The leading empty string forces string concatenation, so whichever branch of the
        // conditional is taken is turned into text before the slash is appended.
        return "" + (at.actionOidEnc != null ? at.actionOidEnc : 0) + "/"; 
    }


    /**
     * Passing the EmpLveBlnCfgActionEbo Class token selects the inherited overload that decodes
     * the reply as a single record instead of a Page.
     */
    public RestResult<EmpLveBlnCfgActionEbo> executeForOneSync(String systemCode, String contextPath, String securityContext, EmpLveBlnCfgActionQueryBean criteria, Ids ids) {
        return executeSync(systemCode, contextPath, securityContext, criteria, EmpLveBlnCfgActionEbo.class, ids);
    }

    /**
     * Asynchronous form of executeForOneSync: the decoded record is delivered to callBack, and the
     * CallWrapper from the inherited call is returned.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpLveBlnCfgActionEbo> callBack, String systemCode, String contextPath, String securityContext, EmpLveBlnCfgActionQueryBean criteria, Ids ids) {
        return executeAsync(callBack, systemCode, contextPath, securityContext, criteria, EmpLveBlnCfgActionEbo.class, ids);
    }

    /**
     * The anonymous TypeReference subclass keeps the full generic type Page<EmpLveBlnCfgActionEbo>
     * for Jackson, which a Class literal cannot carry because of erasure. The extra argument makes
     * the call resolve to the inherited overload, not back to this method.
     */
    public RestResult<Page<EmpLveBlnCfgActionEbo>> executeSync(String systemCode, String contextPath, String securityContext, EmpLveBlnCfgActionQueryBean criteria, Ids ids) {
        return executeSync(systemCode, contextPath, securityContext, criteria, new TypeReference<Page<EmpLveBlnCfgActionEbo>>(){}, ids);
    }

    /**
     * Same dispatch as executeSync above, but the decoded Page goes to callBack.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpLveBlnCfgActionEbo>> callBack, String systemCode, String contextPath, String securityContext, EmpLveBlnCfgActionQueryBean criteria, Ids ids) {
        return executeAsync(callBack, systemCode, contextPath, securityContext, criteria, new TypeReference<Page<EmpLveBlnCfgActionEbo>>(){}, ids);
    }

    /**
     * Like {@code executeSync}.
     */
    public RestResult<Page<EmpLveBlnCfgActionEbo>> querySync(String systemCode, String contextPath, String securityContext, EmpLveBlnCfgActionQueryBean criteria, Ids ids) {
        // Body is identical to executeSync, so a change to one of the two methods is not picked up
        // by the other.
        return executeSync(systemCode, contextPath, securityContext, criteria, new TypeReference<Page<EmpLveBlnCfgActionEbo>>(){}, ids);
    }

    /**
     * Like {@code executeAsync}.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpLveBlnCfgActionEbo>> callBack, String systemCode, String contextPath, String securityContext, EmpLveBlnCfgActionQueryBean criteria, Ids ids) {
        // Body is identical to executeAsync; the same caution about changing only one of them
        // applies.
        return executeAsync(callBack, systemCode, contextPath, securityContext, criteria, new TypeReference<Page<EmpLveBlnCfgActionEbo>>(){}, ids);
    }    

    /**
     * Fetches the rows of the "empLves" relation as label/value pairs through the inherited
     * getFkListSync, filtered by the EmpLeaveBalanceQueryBean and ordered by sortType. It uses the
     * same relation name as suggestEmpLveList.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getEmpLveList(String systemCode, String contextPath, EmpLeaveBalanceQueryBean lveEmpLve, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(systemCode, contextPath, "empLves", lveEmpLve, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids); 
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmpLveList(String systemCode, String contextPath, SortTypeEnum sortType, String keyword, Ids ids) {
        // makeSuggestPath receives the relation name, sort order and keyword; no security context
        // is passed here, unlike the execute methods.
        String path = makeSuggestPath(systemCode, contextPath, "empLves", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> tr =  new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        // The TypeReference tells the HTTP client to decode the reply as a List of
        // LabelValueBean<String, Integer>.
        return getOkHttpClient().get(path, tr, ids);
    }

   /**
    * Every suggestApprover4LeaveRequest method in this class has this same body: an approver path
    * for the "LeaveRequest" form built from keyword and type, then a GET decoded as label/value
    * pairs. Note that makeEformSuggestApproverPath takes the keyword before the sort type, the
    * reverse of makeSuggestPath's order.
    */
   public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String systemCode, String contextPath, SortTypeEnum type, String keyword, Ids ids) throws Exception {
       String path = makeEformSuggestApproverPath(systemCode, contextPath, "LeaveRequest", keyword, type);
       TypeReference<List<LabelValueBean<String, Integer>>> tr =  new TypeReference<List<LabelValueBean<String, Integer>>>(){};

       return getOkHttpClient().get(path, tr, ids);
   }

   /**
    * Sends exactly the same request as suggestApprover4LeaveRequestInList005M2; editing one of
    * these methods leaves the others unchanged.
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
    * Also identical in body to the other approver lookups; only the method name differs, not the
    * request.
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
    * Last of the nine identical approver lookups; a change to the form name or arguments has to be
    * repeated in each of them to keep them consistent.
    */
   public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(String systemCode, String contextPath, SortTypeEnum type, String keyword, Ids ids) throws Exception {
       String path = makeEformSuggestApproverPath(systemCode, contextPath, "LeaveRequest", keyword, type);
       TypeReference<List<LabelValueBean<String, Integer>>> tr =  new TypeReference<List<LabelValueBean<String, Integer>>>(){};

       return getOkHttpClient().get(path, tr, ids);
   }


}
