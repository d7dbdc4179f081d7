/*
 * Client-side REST resource for leave flow log records, built on the generic SdtRsc base. It
 * supplies the base with a system code, REST and context paths taken from Android string
 * resources, and the key path segment for a record. Queries go through the inherited
 * executeSync/executeAsync for one record or a Page of records. Foreign-key lookups go through
 * getFkListSync, and suggestion lookups build a path and then call getOkHttpClient().get. In every
 * call, a Jackson TypeReference or Class tells the base what JSON shape to read back.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

import com.belvalia.lve.R;
import com.belvalia.lve.android.data.LeaveFlowLogEbo;
import com.belvalia.lve.android.data.LeaveFlowLogQueryBean;
import com.belvalia.lve.android.data.LeaveReqQueryBean;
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
 * The type parameters bind the base resource to LeaveFlowLogEbo records and LeaveFlowLogQueryBean
 * filters.
 */
public class LeaveFlowLogCoreRsc extends SdtRsc<LeaveFlowLogEbo, LeaveFlowLogQueryBean> {
  public LeaveFlowLogCoreRsc(Context context) {
    // Generic parameters are erased at runtime, so the two Class objects are passed explicitly to
    // give the base the entity and query-bean types.
    super(context, LeaveFlowLogEbo.class, LeaveFlowLogQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the upper-casing independent of the device locale; under a Turkish locale,
    // for example, "i" would otherwise become a dotted capital I.
    return context.getString(R.string.lve_service_name).toUpperCase(Locale.US);
  }

  @Override
  protected String getRestDwebPath() {
    // Read from resources, so the path changes with the build's string values, not with code.
    return context.getString(R.string.lve_rest_dweb_path);
  }

  @Override
  protected String getServiceDwebContextPath() {
    return context.getString(R.string.lve_service_dweb_context_path);
  }

  @Override
  protected String pkToPath(LeaveFlowLogEbo ebo) {
      // A null record yields an empty segment, so nothing is appended to the base path.
      if (ebo == null) {
          return "";
      }

      // The encoded log id plus a trailing slash forms the key segment: an id of "abc" gives
      // "abc/", and a null id gives "0/".
      return (ebo.logOidEnc != null ? ebo.logOidEnc : 0) + "/";
  }

  /**
   * Passing LeaveFlowLogEbo.class makes the response be read as one record rather than a page.
   */
  public RestResult<LeaveFlowLogEbo> executeForOneSync(String systemCode, String serviceName, String configToken, LeaveFlowLogQueryBean queryBean, Ids extIds) {
    return executeSync(systemCode, serviceName, configToken, queryBean, LeaveFlowLogEbo.class, extIds);
  }

  /**
   * Asynchronous form of executeForOneSync: the result reaches the callback, and the returned
   * CallWrapper is the handle to the call.
   */
  public CallWrapper executeForOneAsync(OkHttpApiCallback<LeaveFlowLogEbo> callback, String systemCode, String serviceName, String configToken, LeaveFlowLogQueryBean queryBean, Ids extIds) {
      return executeAsync(callback, systemCode, serviceName, configToken, queryBean, LeaveFlowLogEbo.class, extIds);
  }

  /**
   * The anonymous TypeReference subclass keeps the full generic type Page<LeaveFlowLogEbo>, which
   * a Class literal cannot express, so the body is read as a page of records.
   */
  public RestResult<Page<LeaveFlowLogEbo>> executeSync(String systemCode, String serviceName, String configToken, LeaveFlowLogQueryBean queryBean, Ids extIds) {
    return executeSync(systemCode, serviceName, configToken, queryBean, new TypeReference<Page<LeaveFlowLogEbo>>() {}, extIds);
  }

  /**
   * Asynchronous form of the paged executeSync; the page is delivered to the callback.
   */
  public CallWrapper executeAsync(OkHttpApiCallback<Page<LeaveFlowLogEbo>> callback, String systemCode, String serviceName, String configToken, LeaveFlowLogQueryBean queryBean, Ids extIds) {
      return executeAsync(callback, systemCode, serviceName, configToken, queryBean, new TypeReference<Page<LeaveFlowLogEbo>>() {}, extIds);
  }

  /**
   * Sends exactly the same request as executeSync; only the name differs.
   */
  public RestResult<Page<LeaveFlowLogEbo>> querySync(String systemCode, String serviceName, String configToken, LeaveFlowLogQueryBean queryBean, Ids extIds) {
    return executeSync(systemCode, serviceName, configToken, queryBean, new TypeReference<Page<LeaveFlowLogEbo>>() {}, extIds);
  }

  /**
   * Same request as executeAsync, with the page passed to the callback.
   */
  public CallWrapper queryAsync(OkHttpApiCallback<Page<LeaveFlowLogEbo>> callback, String systemCode, String serviceName, String configToken, LeaveFlowLogQueryBean queryBean, Ids extIds) {
      return executeAsync(callback, systemCode, serviceName, configToken, queryBean, new TypeReference<Page<LeaveFlowLogEbo>>() {}, extIds);
  }

  /**
   * Search for FK attribute {@code leaveReqIds}.
   *
   * @param searchBean the query used to filter the list
   */
  public RestResult<List<LabelValueBean<String, String>>> getLeaveReqIdList(String systemCode, String serviceName, LeaveReqQueryBean searchBean, SortTypeEnum sort, Ids extIds) throws Exception {
    // The attribute name "leaveReqIds" selects which foreign-key list the base requests; each
    // entry pairs a String label with a String value.
    return getFkListSync(systemCode, serviceName, "leaveReqIds", searchBean, sort, new TypeReference<List<LabelValueBean<String, String>>>() {}, extIds);
  }

  /**
   * Suggest FK attribute {@code leaveReqIds}.
   *
   * @param keyword text used to filter the suggestions
   */
  public RestResult<List<LabelValueBean<String, String>>> suggestLeaveReqIdList(String systemCode, String serviceName, SortTypeEnum sort, String keyword, Ids extIds) {
    // The suggest path carries the sort order and the typed keyword for the leaveReqIds attribute.
    String pathWithParams = makeSuggestPath(systemCode, serviceName, "leaveReqIds", sort, keyword);
    TypeReference<List<LabelValueBean<String, String>>> typeRef = new TypeReference<List<LabelValueBean<String, String>>>() {};
    // The GET is sent through the base's OkHttp client, and the RestResult is returned directly to
    // the caller.
    return getOkHttpClient().get(pathWithParams, typeRef, extIds);
  }

    /**
     * Approver suggestions for the "LveLeaveReq" form come back with Integer values, unlike the
     * String values of the leave-request lists. Note that keyword comes before sort here, the
     * reverse of makeSuggestPath.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList003M2(String systemCode, String serviceName, SortTypeEnum sort, String keyword, Ids extIds) throws Exception {
        // The path depends only on the system code, service name, keyword and sort, not on the
        // List/View/M suffix in the method name.
        String pathWithParams = makeEformSuggestApproverPath(systemCode, serviceName, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(pathWithParams, typeRef, extIds);
    }

    /**
     * Builds the same path as the other approver-suggestion methods, so it returns the same
     * suggestions for the same arguments.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView003M3(String systemCode, String serviceName, SortTypeEnum sort, String keyword, Ids extIds) throws Exception {
        String pathWithParams = makeEformSuggestApproverPath(systemCode, serviceName, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(pathWithParams, typeRef, extIds);
    }

    /**
     * Same request as suggestApprover4LveLeaveReqInList003M2.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList004M2(String systemCode, String serviceName, SortTypeEnum sort, String keyword, Ids extIds) throws Exception {
        String pathWithParams = makeEformSuggestApproverPath(systemCode, serviceName, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(pathWithParams, typeRef, extIds);
    }

    /**
     * Same request as the other approver-suggestion methods.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView004M3(String systemCode, String serviceName, SortTypeEnum sort, String keyword, Ids extIds) throws Exception {
        String pathWithParams = makeEformSuggestApproverPath(systemCode, serviceName, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(pathWithParams, typeRef, extIds);
    }

    /**
     * Same request; only the method name differs.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList101M2(String systemCode, String serviceName, SortTypeEnum sort, String keyword, Ids extIds) throws Exception {
        String pathWithParams = makeEformSuggestApproverPath(systemCode, serviceName, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(pathWithParams, typeRef, extIds);
    }

    /**
     * Same "LveLeaveReq" approver path and Integer-valued result type.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView101M3(String systemCode, String serviceName, SortTypeEnum sort, String keyword, Ids extIds) throws Exception {
        String pathWithParams = makeEformSuggestApproverPath(systemCode, serviceName, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(pathWithParams, typeRef, extIds);
    }

    /**
     * The create variant still sends the identical approver-suggestion request.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInCreate101M4(String systemCode, String serviceName, SortTypeEnum sort, String keyword, Ids extIds) throws Exception {
        String pathWithParams = makeEformSuggestApproverPath(systemCode, serviceName, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(pathWithParams, typeRef, extIds);
    }

    /**
     * Same request as the other approver-suggestion methods.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList111M2(String systemCode, String serviceName, SortTypeEnum sort, String keyword, Ids extIds) throws Exception {
        String pathWithParams = makeEformSuggestApproverPath(systemCode, serviceName, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(pathWithParams, typeRef, extIds);
    }

    /**
     * Same request; only the method name differs.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList112M2(String systemCode, String serviceName, SortTypeEnum sort, String keyword, Ids extIds) throws Exception {
        String pathWithParams = makeEformSuggestApproverPath(systemCode, serviceName, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(pathWithParams, typeRef, extIds);
    }

    /**
     * Same "LveLeaveReq" approver path and result type.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList121M2(String systemCode, String serviceName, SortTypeEnum sort, String keyword, Ids extIds) throws Exception {
        String pathWithParams = makeEformSuggestApproverPath(systemCode, serviceName, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(pathWithParams, typeRef, extIds);
    }

    /**
     * Same request as the list variant with the same number.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView121M3(String systemCode, String serviceName, SortTypeEnum sort, String keyword, Ids extIds) throws Exception {
        String pathWithParams = makeEformSuggestApproverPath(systemCode, serviceName, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(pathWithParams, typeRef, extIds);
    }

    /**
     * Same request as the other approver-suggestion methods.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList131M2(String systemCode, String serviceName, SortTypeEnum sort, String keyword, Ids extIds) throws Exception {
        String pathWithParams = makeEformSuggestApproverPath(systemCode, serviceName, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(pathWithParams, typeRef, extIds);
    }

    /**
     * Same request; the TypeReference again reads a list of String-labelled Integer values.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList132M2(String systemCode, String serviceName, SortTypeEnum sort, String keyword, Ids extIds) throws Exception {
        String pathWithParams = makeEformSuggestApproverPath(systemCode, serviceName, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(pathWithParams, typeRef, extIds);
    }
}
