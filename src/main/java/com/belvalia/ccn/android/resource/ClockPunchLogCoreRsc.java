/*
 * Client-side REST resource for clock punch log entities, built on SdtRsc with ClockPunchLogEbo as
 * the entity and ClockPunchLogQueryBean as the query type. The overrides give the base class its
 * service code, REST path and context path from Android string resources, and a per-entity path
 * segment taken from logOid. The public methods use these to send requests. Entity and page calls
 * delegate to the base execute methods with a concrete result type, and getLogOfDaySync sends a
 * PUT. The list and suggest methods fetch label/value pairs for related records, and the
 * suggestApprover methods differ only in the form code they pass.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.data.ClockPunchLogEbo;
import com.belvalia.ccn.android.data.ClockPunchLogGetLogOfDayArgData;
import com.belvalia.ccn.android.data.ClockPunchLogQueryBean;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.data.GroupSummaryQueryBean;
import com.belvalia.ccn.android.data.HrsDepartmentQueryBean;
import com.belvalia.ccn.android.data.HrsEmployeeQueryBean;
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
 * The generic arguments fix what the inherited operations read and write: entity responses become
 * ClockPunchLogEbo and query parameters come from ClockPunchLogQueryBean.
 */
public class ClockPunchLogCoreRsc extends SdtRsc<ClockPunchLogEbo, ClockPunchLogQueryBean> {
    /**
     * Passes both class objects to the base so it has runtime types for the entity and query bean,
     * since generic type arguments are erased at runtime.
     */
    public ClockPunchLogCoreRsc(Context context) {
        super(context, ClockPunchLogEbo.class, ClockPunchLogQueryBean.class);
    }

    /**
     * The base class asks for this code; it is built from the localized service name string rather
     * than a constant, so a changed resource changes the code sent.
     */
    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing independent of the device locale; under a Turkish
        // locale, for example, a lowercase i would otherwise become a dotted capital I.
        return context.getString(R.string.ccn_service_name).toUpperCase(Locale.US);
    }

    /**
     * Comes from a string resource, so changing ccn_rest_dweb_path in resources moves every
     * request this class builds without touching code.
     */
    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.ccn_rest_dweb_path);
    }

    /**
     * Same pattern as the REST path: the context path lives in resources, and the base class
     * combines it with the other pieces when building URLs.
     */
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.ccn_service_dweb_context_path);
    }

    /**
     * Turns an entity into the path segment that identifies it, ending in a slash so further
     * segments can follow. A null entity yields an empty segment rather than throwing.
     */
    @Override
    protected String pkToPath(ClockPunchLogEbo ebo) {
        if (ebo == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // primary key attribute of the entity bean
        sb.append(ebo.logOid != null ? ebo.logOid : 0).append("/");
        return sb.toString();
    }

    /**
     * Passing the class literal makes the base decode the body as one ClockPunchLogEbo rather than
     * a page; the arguments are forwarded in the same order.
     */
    public RestResult<ClockPunchLogEbo> executeForOneSync(String attribute, String ancestorIds, String params, ClockPunchLogQueryBean queryBean, Ids ids){
        return executeSync(attribute, ancestorIds, params, queryBean, ClockPunchLogEbo.class, ids);
    }

    /**
     * Non-blocking form of executeForOneSync: the decoded entity arrives through the callback, and
     * the returned CallWrapper stands for the request in flight.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<ClockPunchLogEbo> callback, String attribute, String ancestorIds, String params, ClockPunchLogQueryBean queryBean, Ids ids){
        return executeAsync(callback, attribute, ancestorIds, params, queryBean, ClockPunchLogEbo.class, ids);
    }

    /**
     * Overloads the inherited executeSync. A class literal cannot express Page<ClockPunchLogEbo>,
     * so an anonymous TypeReference subclass records the full generic type for Jackson.
     */
    public RestResult<Page<ClockPunchLogEbo>> executeSync(String attribute, String ancestorIds, String params, ClockPunchLogQueryBean queryBean, Ids ids){
        return executeSync(attribute, ancestorIds, params, queryBean, new TypeReference<Page<ClockPunchLogEbo>>() {}, ids);
    }

    /**
     * Asynchronous page request; the same TypeReference technique carries the
     * Page<ClockPunchLogEbo> type to the decoder, and results reach the callback.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<ClockPunchLogEbo>> callback, String attribute, String ancestorIds, String params, ClockPunchLogQueryBean queryBean, Ids ids){
        return executeAsync(callback, attribute, ancestorIds, params, queryBean, new TypeReference<Page<ClockPunchLogEbo>>() {}, ids);
    }

    /**
     * Delegates exactly as executeSync above, with the same arguments and result type, so both
     * methods send the same request for the same input.
     */
    public RestResult<Page<ClockPunchLogEbo>> querySync(String attribute, String ancestorIds, String params, ClockPunchLogQueryBean queryBean, Ids ids){
        return executeSync(attribute, ancestorIds, params, queryBean, new TypeReference<Page<ClockPunchLogEbo>>() {}, ids);
    }

    /**
     * Same delegation as executeAsync, so queryAsync and executeAsync are interchangeable for the
     * same arguments.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<ClockPunchLogEbo>> callback, String attribute, String ancestorIds, String params, ClockPunchLogQueryBean queryBean, Ids ids){
        return executeAsync(callback, attribute, ancestorIds, params, queryBean, new TypeReference<Page<ClockPunchLogEbo>>() {}, ids);
    }

     /**
      * Sends argData as the body of a PUT to the resource path extended with getLogOfDay, and
      * decodes a plain list of entities rather than a Page.
      */
     public RestResult<List<ClockPunchLogEbo>> getLogOfDaySync(String attribute, String ancestorIds, ClockPunchLogGetLogOfDayArgData argData, Ids ids){
        // The sub-path is appended by makeResourcePath after the attribute and ancestor ids, so it
        // must match the server endpoint name exactly.
        String SUB_PATH = "getLogOfDay";
        return getOkHttpClient().put(makeResourcePath(attribute, ancestorIds, SUB_PATH), argData, new TypeReference<List<ClockPunchLogEbo>>() {
        }, ids);
    }
     /**
      * Fetches label/value pairs with Integer values for the punchReqs relation via getFkListSync,
      * filtered by queryBean and ordered by sortTypeEnum; any exception from the base propagates
      * to the caller.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> getPunchReqList(String parentKey, String groupKey, ClockPunchReqQueryBean queryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
         return getFkListSync(parentKey, groupKey, "punchReqs", queryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {
         }, ids);
     }

     /**
      * Type-ahead lookup for the punchReqs relation: the query text and sort go into the path
      * built by makeSuggestPath, and the request is a GET with no body.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> suggestPunchReqList(String parentKey, String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) {
         String SUB_PATH = "punchReqs";
         String path = makeSuggestPath(parentKey, groupKey, SUB_PATH, sortTypeEnum, query);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     /**
      * Same foreign-key list pattern for the employees relation, filtered through an
      * HrsEmployeeQueryBean, with Integer values in each pair.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String parentKey, String groupKey, HrsEmployeeQueryBean queryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
         return getFkListSync(parentKey, groupKey, "employees", queryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {
         }, ids);
     }

     /**
      * Suggest lookup for employees; the sub-path string must match the one used by
      * getEmployeeList for both to hit the same relation.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String parentKey, String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) {
         String SUB_PATH = "employees";
         String path = makeSuggestPath(parentKey, groupKey, SUB_PATH, sortTypeEnum, query);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     /**
      * Unlike the other relations, groupSumKeys returns String values in each label/value pair, so
      * the TypeReference must declare LabelValueBean<String, String> to decode correctly.
      */
     public RestResult<List<LabelValueBean<String, String>>> getGroupSumKeyList(String parentKey, String groupKey, GroupSummaryQueryBean queryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
         return getFkListSync(parentKey, groupKey, "groupSumKeys", queryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, String>>>() {
         }, ids);
     }

     /**
      * Suggest lookup for groupSumKeys, also decoded with String values to match
      * getGroupSumKeyList.
      */
     public RestResult<List<LabelValueBean<String, String>>> suggestGroupSumKeyList(String parentKey, String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) {
         String SUB_PATH = "groupSumKeys";
         String path = makeSuggestPath(parentKey, groupKey, SUB_PATH, sortTypeEnum, query);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, String>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     /**
      * Foreign-key list for the departments relation, filtered through an HrsDepartmentQueryBean,
      * with Integer values.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> getDepartmentList(String parentKey, String groupKey, HrsDepartmentQueryBean queryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
         return getFkListSync(parentKey, groupKey, "departments", queryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {
         }, ids);
     }

     /**
      * Suggest lookup for departments, built the same way as the other suggest methods.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> suggestDepartmentList(String parentKey, String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) {
         String SUB_PATH = "departments";
         String path = makeSuggestPath(parentKey, groupKey, SUB_PATH, sortTypeEnum, query);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }

     /**
      * Suggests approvers for the CcnPunchMakeUp form. The path comes from
      * makeEformSuggestApproverPath rather than makeSuggestPath, and the response is label/value
      * pairs with Integer values.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInCreate102M4(String parentKey,
                                                                                                          String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         // makeEformSuggestApproverPath takes the query before the sort type, the reverse of
         // makeSuggestPath, so callers editing these lines must keep that order.
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnPunchMakeUp", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     /**
      * Builds the same path as the create variant above, so it sends the same request; only the
      * method name differs.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate102M4(String parentKey,
                                                                                                          String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnPunchMakeUp", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     /**
      * Same approver lookup, but the form code is CcnPunchAppeal, which selects a different
      * approver set on the path.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate102M5(String parentKey,
                                                                                                          String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnPunchAppeal", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     /**
      * Form code CcnShiftPunchMakeUp; otherwise the same path building, GET and decoding as the
      * other approver suggestions.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchMakeUpInUpdate102M22(String parentKey,
                                                                                                                String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnShiftPunchMakeUp", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     /**
      * Form code CcnShiftPunchAppeal, paired with the shift punch make-up lookup above.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchAppealInUpdate102M23(String parentKey,
                                                                                                                String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnShiftPunchAppeal", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     /**
      * Form code CcnShiftBreakMakeUp, so the lookup targets the shift break make-up form.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakMakeUpInCreate102M32(String parentKey,
                                                                                                                String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnShiftBreakMakeUp", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     /**
      * Form code CcnShiftBreakAppeal; the request shape is otherwise unchanged.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakAppealInUpdate102M33(String parentKey,
                                                                                                                String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnShiftBreakAppeal", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     /**
      * Form code CcnShiftBreakCancel, the only approver lookup here for a cancel form.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakCancelInUpdate102M34(String parentKey,
                                                                                                                String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnShiftBreakCancel", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     /**
      * From here through the View141M3 variant, every method passes CcnPunchMakeUp, so each sends
      * the same request as suggestApprover4CcnPunchMakeUpInCreate102M4 for the same arguments.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList111M2(String parentKey,
                                                                                                         String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnPunchMakeUp", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView111M3(String parentKey,
                                                                                                         String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnPunchMakeUp", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate111M4(String parentKey,
                                                                                                         String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnPunchMakeUp", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     /**
      * Again CcnPunchMakeUp with identical path arguments; changing the form code here would
      * affect only callers of this name.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList112M2(String parentKey,
                                                                                                         String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnPunchMakeUp", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView112M3(String parentKey,
                                                                                                         String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnPunchMakeUp", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     /**
      * Identical CcnPunchMakeUp lookup; each list/view pair in this run builds the same path.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList121M2(String parentKey,
                                                                                                         String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnPunchMakeUp", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView121M3(String parentKey,
                                                                                                         String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnPunchMakeUp", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList122M2(String parentKey,
                                                                                                         String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnPunchMakeUp", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView122M3(String parentKey,
                                                                                                         String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnPunchMakeUp", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     /**
      * Same CcnPunchMakeUp request as its neighbours.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList123M2(String parentKey,
                                                                                                         String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnPunchMakeUp", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView123M3(String parentKey,
                                                                                                         String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnPunchMakeUp", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     /**
      * Same CcnPunchMakeUp request, last list variant in the run.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList141M2(String parentKey,
                                                                                                         String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnPunchMakeUp", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView141M3(String parentKey,
                                                                                                         String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnPunchMakeUp", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     /**
      * Also CcnPunchMakeUp, matching the update variant with the same suffix number for
      * CcnPunchAppeal below.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate151M4(String parentKey,
                                                                                                         String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnPunchMakeUp", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     /**
      * Form code CcnPunchAppeal, the same request as suggestApprover4CcnPunchAppealInUpdate102M5.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M5(String parentKey,
                                                                                                         String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnPunchAppeal", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
     /**
      * Passes the same form code and arguments as the method above, so the two return the same
      * suggestions for the same input.
      */
     public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M6(String parentKey,
                                                                                                         String groupKey, SortTypeEnum sortTypeEnum, String query, Ids ids) throws Exception {
         String path = makeEformSuggestApproverPath(parentKey, groupKey, "CcnPunchAppeal", query, sortTypeEnum);
         TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
         };
         return getOkHttpClient().get(path, typeRef, ids);
     }
}
