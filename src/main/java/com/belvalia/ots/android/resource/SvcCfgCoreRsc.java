/*
 * Gives the SdtRsc base the SvcCfgEbo entity and SvcCfgQueryBean query types, plus the system code
 * and two REST path settings read from the Android string resources. Its execute and query methods
 * only pick a result type: a Class for one entity, or a TypeReference for a Page. They then pass
 * the same call codes, query bean and Ids on to the inherited executeSync or executeAsync. The
 * approver suggestion methods instead build a path with makeEformSuggestApproverPath and send a
 * GET through getOkHttpClient, reading the reply as a list of label/value pairs.
 */
package com.belvalia.ots.android.resource;

import android.content.Context;

import com.belvalia.ots.R;
import com.belvalia.ots.android.data.SvcCfgEbo;
import com.belvalia.ots.android.data.SvcCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class SvcCfgCoreRsc extends SdtRsc<SvcCfgEbo, SvcCfgQueryBean> {
  /**
   * The context goes to the base class and is what the string getters below read from; the two
   * class tokens give SdtRsc the entity and query types at runtime, which generic erasure would
   * otherwise hide.
   */
  public SvcCfgCoreRsc(Context context) {
    super(context, SvcCfgEbo.class, SvcCfgQueryBean.class);
  }

  @Override
  protected String pkToPath(SvcCfgEbo svcCfgEbo) {
    return "";
  }

  protected String getSystemCode() {
    // Locale.US keeps the upper-casing independent of the device locale; under a Turkish locale,
    // for example, a lowercase i would otherwise become a dotted capital I.
    return context.getString(R.string.ots_service_name).toUpperCase(Locale.US);
  }
  protected String getRestDwebPath() {
    // Read from resources on every call rather than cached in a field.
    return context.getString(R.string.ots_rest_dweb_path);
  }
  protected String getServiceDwebContextPath() {
    // Like the REST path, this is resolved anew from resources on each call.
    return context.getString(R.string.ots_service_dweb_context_path);
  }
  /**
   * Single-entity form: passing SvcCfgEbo.class selects the inherited overload whose result is
   * typed as one SvcCfgEbo rather than a Page.
   */
  public RestResult<SvcCfgEbo> executeForOneSync(String cgFunctionCode,
      String pageCode, String actionCode, SvcCfgQueryBean cgData, Ids ids) {
    return executeSync(cgFunctionCode, pageCode, actionCode, cgData,
            SvcCfgEbo.class,
            ids);
  }

  /**
   * Asynchronous counterpart of executeForOneSync; it returns the CallWrapper from executeAsync,
   * and the callback is typed for one SvcCfgEbo.
   */
  public CallWrapper executeForOneAsync(OkHttpApiCallback<SvcCfgEbo> callback, String cgFunctionCode,
                                        String pageCode, String actionCode, SvcCfgQueryBean cgData, Ids ids) {
    return executeAsync(callback,
            cgFunctionCode, pageCode, actionCode, cgData, SvcCfgEbo.class, ids);
  }

  public RestResult<Page<SvcCfgEbo>> executeSync(String cgFunctionCode, String pageCode,
      String actionCode, SvcCfgQueryBean cgData, Ids ids) {
    // The anonymous TypeReference subclass keeps the full generic type Page<SvcCfgEbo> at runtime,
    // which a class literal cannot express, so the reply is read as a page of entities.
    return executeSync(cgFunctionCode, pageCode, actionCode, cgData, new TypeReference<Page<SvcCfgEbo>>() {}, ids);
  }

  /**
   * Same page-typed call as executeSync, but through executeAsync with the callback; each call
   * builds a new TypeReference.
   */
  public CallWrapper executeAsync(OkHttpApiCallback<Page<SvcCfgEbo>> callback, String cgFunctionCode, String pageCode,
      String actionCode, SvcCfgQueryBean cgData, Ids ids) {
    return executeAsync(callback, cgFunctionCode, pageCode, actionCode, cgData, new TypeReference<Page<SvcCfgEbo>>() {}, ids);
  }

  /**
   * Identical to executeSync above: same arguments, same overload and same Page type, so the two
   * names can be used interchangeably.
   */
  public RestResult<Page<SvcCfgEbo>> querySync(String cgFunctionCode, String pageCode,
      String actionCode, SvcCfgQueryBean cgData, Ids ids) {
    return executeSync(cgFunctionCode, pageCode, actionCode, cgData, new TypeReference<Page<SvcCfgEbo>>() {}, ids);
  }

  /**
   * Identical to executeAsync above, under the query name.
   */
  public CallWrapper queryAsync(OkHttpApiCallback<Page<SvcCfgEbo>> callback,
                                        String cgFunctionCode, String pageCode,
                                        String actionCode, SvcCfgQueryBean cgData, Ids ids) {
    return executeAsync(callback, cgFunctionCode, pageCode, actionCode, cgData, new TypeReference<Page<SvcCfgEbo>>() {}, ids);
  }
  /**
   * Every suggestApprover method here has this same body: the name suffix never reaches the
   * request, so only cgFunctionCode, pageCode, prefix and approverSort shape the path. Any
   * exception from building the path or from the GET reaches the caller through throws Exception.
   */
  public RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>> suggestApprover4OvertimeReqInList101M2(String cgFunctionCode, String pageCode, com.ralvovo.ama.data.SortTypeEnum approverSort, String prefix, Ids ids) throws Exception {
    // The entity name passed is always OvertimeReq, independent of this resource's SvcCfgEbo type.
    String path = makeEformSuggestApproverPath(cgFunctionCode, pageCode, "OvertimeReq", prefix, approverSort);
    // The raw variable still holds the anonymous subclass, so the List of LabelValueBean<String,
    // Integer> type survives for reading the reply.
    org.codehaus.jackson.type.TypeReference typeRef = new org.codehaus.jackson.type.TypeReference<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>>() {};
    // The explicit type argument on get fixes the result type, since the raw typeRef alone carries
    // none at compile time.
    return getOkHttpClient().<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>>get(path, typeRef, ids);
  }
  /**
   * Sends the same request as the List101M2 variant above.
   */
  public RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>> suggestApprover4OvertimeReqInView101M3(String cgFunctionCode, String pageCode, com.ralvovo.ama.data.SortTypeEnum approverSort, String prefix, Ids ids) throws Exception {
    String path = makeEformSuggestApproverPath(cgFunctionCode, pageCode, "OvertimeReq", prefix, approverSort);
    org.codehaus.jackson.type.TypeReference typeRef = new org.codehaus.jackson.type.TypeReference<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>>() {};
    return getOkHttpClient().<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>>get(path, typeRef, ids);
  }
  /**
   * Sends the same request as the List101M2 variant.
   */
  public RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>> suggestApprover4OvertimeReqInCreate101M4(String cgFunctionCode, String pageCode, com.ralvovo.ama.data.SortTypeEnum approverSort, String prefix, Ids ids) throws Exception {
    String path = makeEformSuggestApproverPath(cgFunctionCode, pageCode, "OvertimeReq", prefix, approverSort);
    org.codehaus.jackson.type.TypeReference typeRef = new org.codehaus.jackson.type.TypeReference<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>>() {};
    return getOkHttpClient().<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>>get(path, typeRef, ids);
  }
  /**
   * Sends the same request as the List101M2 variant.
   */
  public RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>> suggestApprover4OvertimeReqInList121M2(String cgFunctionCode, String pageCode, com.ralvovo.ama.data.SortTypeEnum approverSort, String prefix, Ids ids) throws Exception {
    String path = makeEformSuggestApproverPath(cgFunctionCode, pageCode, "OvertimeReq", prefix, approverSort);
    org.codehaus.jackson.type.TypeReference typeRef = new org.codehaus.jackson.type.TypeReference<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>>() {};
    return getOkHttpClient().<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>>get(path, typeRef, ids);
  }
  /**
   * Sends the same request as the List101M2 variant.
   */
  public RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>> suggestApprover4OvertimeReqInView121M3(String cgFunctionCode, String pageCode, com.ralvovo.ama.data.SortTypeEnum approverSort, String prefix, Ids ids) throws Exception {
    String path = makeEformSuggestApproverPath(cgFunctionCode, pageCode, "OvertimeReq", prefix, approverSort);
    org.codehaus.jackson.type.TypeReference typeRef = new org.codehaus.jackson.type.TypeReference<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>>() {};
    return getOkHttpClient().<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>>get(path, typeRef, ids);
  }
  /**
   * Sends the same request as the List101M2 variant.
   */
  public RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>> suggestApprover4OvertimeReqInUpdate121M12(String cgFunctionCode, String pageCode, com.ralvovo.ama.data.SortTypeEnum approverSort, String prefix, Ids ids) throws Exception {
    String path = makeEformSuggestApproverPath(cgFunctionCode, pageCode, "OvertimeReq", prefix, approverSort);
    org.codehaus.jackson.type.TypeReference typeRef = new org.codehaus.jackson.type.TypeReference<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>>() {};
    return getOkHttpClient().<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>>get(path, typeRef, ids);
  }
  /**
   * Sends the same request as the List101M2 variant.
   */
  public RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>> suggestApprover4OvertimeReqInList131M2(String cgFunctionCode, String pageCode, com.ralvovo.ama.data.SortTypeEnum approverSort, String prefix, Ids ids) throws Exception {
    String path = makeEformSuggestApproverPath(cgFunctionCode, pageCode, "OvertimeReq", prefix, approverSort);
    org.codehaus.jackson.type.TypeReference typeRef = new org.codehaus.jackson.type.TypeReference<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>>() {};
    return getOkHttpClient().<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>>get(path, typeRef, ids);
  }
  /**
   * Sends the same request as the List101M2 variant.
   */
  public RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>> suggestApprover4OvertimeReqInView131M3(String cgFunctionCode, String pageCode, com.ralvovo.ama.data.SortTypeEnum approverSort, String prefix, Ids ids) throws Exception {
    String path = makeEformSuggestApproverPath(cgFunctionCode, pageCode, "OvertimeReq", prefix, approverSort);
    org.codehaus.jackson.type.TypeReference typeRef = new org.codehaus.jackson.type.TypeReference<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>>() {};
    return getOkHttpClient().<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>>get(path, typeRef, ids);
  }
  /**
   * Sends the same request as the List101M2 variant.
   */
  public RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>> suggestApprover4OvertimeReqInList141M2(String cgFunctionCode, String pageCode, com.ralvovo.ama.data.SortTypeEnum approverSort, String prefix, Ids ids) throws Exception {
    String path = makeEformSuggestApproverPath(cgFunctionCode, pageCode, "OvertimeReq", prefix, approverSort);
    org.codehaus.jackson.type.TypeReference typeRef = new org.codehaus.jackson.type.TypeReference<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>>() {};
    return getOkHttpClient().<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>>get(path, typeRef, ids);
  }
  /**
   * Sends the same request as the List101M2 variant.
   */
  public RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>> suggestApprover4OvertimeReqInView141M3(String cgFunctionCode, String pageCode, com.ralvovo.ama.data.SortTypeEnum approverSort, String prefix, Ids ids) throws Exception {
    String path = makeEformSuggestApproverPath(cgFunctionCode, pageCode, "OvertimeReq", prefix, approverSort);
    org.codehaus.jackson.type.TypeReference typeRef = new org.codehaus.jackson.type.TypeReference<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>>() {};
    return getOkHttpClient().<java.util.List<com.ralvovo.ama.data.LabelValueBean<java.lang.String, java.lang.Integer>>>get(path, typeRef, ids);
  }
}
