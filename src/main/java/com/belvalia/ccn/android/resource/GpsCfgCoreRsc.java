/*
 * Maps GPS configuration records onto the server's REST API, building on the generic SdtRsc base.
 * The overrides supply three things to the base class: the system code, the two web paths read
 * from string resources, and the key-to-path rule. The paging and single-record query methods pass
 * the search bean through to the inherited executeSync/executeAsync, with a type token that sets
 * how the response is decoded. The add, remove and update calls build a path with makeResourcePath
 * and send a PUT through the shared OkHttp client. The many suggestApprover methods each GET a
 * list of label/value pairs from a path built from an eform name, a function name and a sort type.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.data.GpsCfgAddGpsCfgArgData;
import com.belvalia.ccn.android.data.GpsCfgEbo;
import com.belvalia.ccn.android.data.GpsCfgQueryBean;
import com.belvalia.ccn.android.data.GpsCfgUpdateMaxGpsDistArgData;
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
 * The two type arguments fix the entity type (GpsCfgEbo) and the search type (GpsCfgQueryBean)
 * that the inherited request helpers work with.
 */
public class GpsCfgCoreRsc extends SdtRsc<GpsCfgEbo, GpsCfgQueryBean> {
  /**
   * The matching Class objects go to the base together with the context; the overrides below read
   * string resources through the inherited context field, so it must be set before they run.
   */
  public GpsCfgCoreRsc(Context context) {
    super(context, GpsCfgEbo.class, GpsCfgQueryBean.class);
  }

  /**
   * Resource lookups make the service identity configurable without code changes, and the value is
   * forced to upper case.
   */
  @Override
  protected String getSystemCode() {
    // Locale.US keeps the upper-casing independent of the device language; under some locales,
    // such as Turkish, letters like "i" map to different capitals and would alter the code.
    return context.getString(R.string.ccn_service_name).toUpperCase(Locale.US);
  }

  /**
   * The REST web path comes straight from a string resource, so changing that resource moves every
   * request built from it.
   */
  @Override
  protected String getRestDwebPath() {
    return context.getString(R.string.ccn_rest_dweb_path);
  }

  /**
   * The service web context path is likewise read from resources and returned unmodified.
   */
  @Override
  protected String getServiceDwebContextPath() {
    return context.getString(R.string.ccn_service_dweb_context_path);
  }

  /**
   * Turns a record's key into a path segment ending in a slash, which the base can append to a
   * resource URL.
   */
  @Override
  protected String pkToPath(GpsCfgEbo pk) {
    // A null record gives an empty segment rather than throwing, so a call with no key gets no key
    // part in the path.
    if (pk == null)
      return "";
    // A gpsOid of 42 yields "42/"; a null gpsOid falls back to 0 and yields "0/". The key is
    // written through intValue().
    return new StringBuilder()
      .append(pk.gpsOid != null ? pk.gpsOid.intValue() : 0)
      .append("/")
      .toString();
  }

  /**
   * Passing GpsCfgEbo.class makes the base decode the response as a single record, not as a page.
   */
  public RestResult<GpsCfgEbo> executeForOneSync(String companyId, String apDwebSCode, String userId, GpsCfgQueryBean searchBean, Ids ids) {
      return executeSync(companyId, apDwebSCode, userId, searchBean, GpsCfgEbo.class, ids);
  }

  /**
   * Async form of the single-record call: it returns at once with a CallWrapper, and the decoded
   * GpsCfgEbo or the failure goes to the callback.
   */
  public CallWrapper executeForOneAsync(final OkHttpApiCallback<GpsCfgEbo> callback, String companyId, String apDwebSCode, String userId, GpsCfgQueryBean searchBean, Ids ids) {
      return this.executeAsync(callback, companyId, apDwebSCode, userId, searchBean, GpsCfgEbo.class, ids);
  }

  /**
   * The anonymous TypeReference subclass keeps the full generic type Page<GpsCfgEbo> at runtime
   * for Jackson. A plain Class literal cannot carry that type, and without it the items would not
   * be decoded as GpsCfgEbo.
   */
  public RestResult<Page<GpsCfgEbo>> executeSync(String companyId, String apDwebSCode, String userId, GpsCfgQueryBean searchBean, Ids ids) {
      return this.executeSync(companyId, apDwebSCode, userId, searchBean, new TypeReference<Page<GpsCfgEbo>>() {}, ids);
  }

  /**
   * Paged async variant, which uses the same type-token approach as the synchronous overload
   * above.
   */
  public CallWrapper executeAsync(final OkHttpApiCallback<Page<GpsCfgEbo>> callback, String companyId, String apDwebSCode, String userId, GpsCfgQueryBean searchBean, Ids ids) {
      return this.executeAsync(callback, companyId, apDwebSCode, userId, searchBean, new TypeReference<Page<GpsCfgEbo>>() {}, ids);
  }

  /**
   * This sends the same request as the paged executeSync overload; the two can be swapped for each
   * other.
   */
  public RestResult<Page<GpsCfgEbo>> querySync(String companyId, String apDwebSCode, String userId, GpsCfgQueryBean searchBean, Ids ids) {
     return executeSync(companyId, apDwebSCode, userId, searchBean, new TypeReference<Page<GpsCfgEbo>>() {}, ids);
  }

  /**
   * Same as the paged executeAsync; the page result arrives through the callback.
   */
  public CallWrapper queryAsync(final OkHttpApiCallback<Page<GpsCfgEbo>> callback, String companyId, String apDwebSCode, String userId, GpsCfgQueryBean searchBean, Ids ids) {
      return executeAsync(callback, companyId, apDwebSCode, userId, searchBean, new TypeReference<Page<GpsCfgEbo>>() {}, ids);
  }

  /**
   * The path gets only the operation name, with no key, because a new record has none yet. The
   * argument object is sent as the PUT body and the reply is decoded as the created GpsCfgEbo.
   */
  public RestResult<GpsCfgEbo> addGpsCfgSync(String companyId, String apDwebSCode, GpsCfgAddGpsCfgArgData pk, Ids ids) {
    String resourcePath = makeResourcePath(companyId, apDwebSCode, "addGpsCfg");
    return getOkHttpClient().put(resourcePath, pk, GpsCfgEbo.class, ids);
  }

  /**
   * Unlike addGpsCfgSync, the record is passed to makeResourcePath as well as being sent as the
   * PUT body. Its key can therefore shape the URL, through pkToPath, which turns a null gpsOid
   * into 0.
   */
  public RestResult<GpsCfgEbo> removeGpsCfgSync(String companyId, String apDwebSCode, GpsCfgEbo pk, Ids ids) {
      String resourcePath = makeResourcePath(companyId, apDwebSCode, "removeGpsCfg", pk);
      return getOkHttpClient().put(resourcePath, pk, GpsCfgEbo.class, ids);
    }

  /**
   * Void.class means no value is decoded from a successful reply, so callers should rely on the
   * RestResult status, not on a payload.
   */
  public RestResult<Void> updateMaxGpsDistSync(String companyId, String apDwebSCode, GpsCfgUpdateMaxGpsDistArgData pk, Ids ids) {
      String resourcePath = makeResourcePath(companyId, apDwebSCode, "updateMaxGpsDist");
      return getOkHttpClient().put(resourcePath, pk, Void.class, ids);
    }

  /**
   * Each suggestApprover method builds its path from a fixed eform name plus the caller's function
   * name and sort type, then does a GET. The reply is decoded into LabelValueBean<String, Integer>
   * entries through a type token, for the same reason as the page queries. Exceptions from path
   * building or the request pass straight up to the caller.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInCreate102M4(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnPunchMakeUp", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  /**
   * This sends exactly the same request as the create variant above; only the eform name and the
   * arguments reach the server, so the suffix in a method's name has no effect on the call.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate102M4(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnPunchMakeUp", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  /**
   * Same request shape, but for the "CcnPunchAppeal" eform.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate102M5(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnPunchAppeal", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  /**
   * Targets the "CcnShiftPunchMakeUp" eform; otherwise identical to the methods above.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchMakeUpInUpdate102M22(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnShiftPunchMakeUp", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  /**
   * Targets the "CcnShiftPunchAppeal" eform.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchAppealInUpdate102M23(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnShiftPunchAppeal", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  /**
   * Targets the "CcnShiftBreakMakeUp" eform.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakMakeUpInCreate102M32(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnShiftBreakMakeUp", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  /**
   * Targets the "CcnShiftBreakAppeal" eform.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakAppealInUpdate102M33(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnShiftBreakAppeal", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  /**
   * Targets the "CcnShiftBreakCancel" eform.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakCancelInUpdate102M34(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnShiftBreakCancel", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  /**
   * Every method from here through suggestApprover4CcnPunchMakeUpInUpdate151M4 uses the
   * "CcnPunchMakeUp" eform and the same code. With equal arguments they all produce the same
   * request, so a change to one belongs in all of them.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList111M2(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnPunchMakeUp", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  /**
   * Same "CcnPunchMakeUp" request as the list variant just above it.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView111M3(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnPunchMakeUp", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  /**
   * Same "CcnPunchMakeUp" request; it matches suggestApprover4CcnPunchMakeUpInUpdate102M4 call for
   * call.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate111M4(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnPunchMakeUp", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList112M2(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnPunchMakeUp", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView112M3(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnPunchMakeUp", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList121M2(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnPunchMakeUp", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView121M3(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnPunchMakeUp", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList122M2(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnPunchMakeUp", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView122M3(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnPunchMakeUp", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList123M2(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnPunchMakeUp", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView123M3(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnPunchMakeUp", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  /**
   * Same "CcnPunchMakeUp" request again; the differences in the numeric part of the name are not
   * reflected in the path.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList141M2(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnPunchMakeUp", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView141M3(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnPunchMakeUp", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  /**
   * This is the last method in the run that uses "CcnPunchMakeUp".
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate151M4(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnPunchMakeUp", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  /**
   * This method and the one below both use "CcnPunchAppeal" and send the same request when given
   * equal arguments.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M5(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnPunchAppeal", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }

  /**
   * This duplicates the M5 method above; nothing in the body tells them apart.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M6(String companyId, String apDwebSCode, SortTypeEnum sortType, String eformFuncName, Ids ids) throws Exception {
    String resourcePath = makeEformSuggestApproverPath(companyId, apDwebSCode, "CcnPunchAppeal", eformFuncName, sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> valueRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(resourcePath, valueRef, ids);
  }
}
