/*
 * Sends REST calls for EmpLveBalanceEmpEbo records and their lookup lists, building on the request
 * methods inherited from SdtRsc. Three protected overrides read the service name, REST path and
 * context path from Android string resources, and pkToPath turns a record's key into a path
 * segment. Entity calls hand the inherited executeSync or executeAsync either a Class, so the
 * reply is parsed as one record, or a Jackson TypeReference, so it is parsed as a Page of records.
 * Lookup and suggestion calls build a URL under a fixed segment and parse the reply as a list of
 * label/value pairs with Integer values.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.android.data.EmpLveBalanceEmpEbo;
import com.belvalia.lvs.android.data.EmpLveBalanceEmpQueryBean;
import com.belvalia.lvs.android.data.HrsDepartmentQueryBean;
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

/**
 *  The base class for the core resource class of EmpLveBalanceEmpEbo.
 */
public class EmpLveBalanceEmpCoreRsc extends SdtRsc<EmpLveBalanceEmpEbo, EmpLveBalanceEmpQueryBean> {

  public EmpLveBalanceEmpCoreRsc(Context context) {
    // Gives SdtRsc the entity class and the query-bean class along with the Android Context.
    super(context, EmpLveBalanceEmpEbo.class, EmpLveBalanceEmpQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Upper-cases with Locale.US so the code does not depend on the device's language setting;
    // under a Turkish locale, for example, a lower-case i would become a dotted capital İ and the
    // code would no longer match.
    return context.getString(com.belvalia.lvs.R.string.lvs_service_name).toUpperCase(Locale.US);
  }

  @Override
  protected String getRestDwebPath() {
    // Read from the string resource on every call and not cached, so changing the resource needs
    // no code change.
    return context.getString(com.belvalia.lvs.R.string.lvs_rest_dweb_path);
  }

  @Override
  protected String getServiceDwebContextPath() {
    // Like getRestDwebPath, this is looked up fresh through context.getString on every call.
    return context.getString(com.belvalia.lvs.R.string.lvs_service_dweb_context_path);
  }

  @Override
  protected String pkToPath(EmpLveBalanceEmpEbo ebo) {
    // A null record yields an empty string, not a lone slash.
    if (ebo == null) {
      return "";
    }
    // A null empLveBlnOidEnc is written as 0, so a record without a key gives "0/" rather than
    // "null/". A key whose text is 42 gives "42/", and the trailing slash is always present when
    // the record is not null.
    return new StringBuilder().append((null == ebo.empLveBlnOidEnc ? 0 : ebo.empLveBlnOidEnc)).append("/").toString();
  }

//EmpLveBalanceEmpEbo
  public RestResult<EmpLveBalanceEmpEbo> executeForOneSync(String system,
                                                                        String path,
                                                                        String method,
                                                                        EmpLveBalanceEmpQueryBean queryBean,
                                                                        Ids ids) {
    // Passing the Class makes the reply parse as one record rather than a Page; every argument is
    // forwarded unchanged.
    return executeSync(system, path, method, queryBean, EmpLveBalanceEmpEbo.class, ids);
  }

  public CallWrapper executeForOneAsync(
      OkHttpApiCallback<EmpLveBalanceEmpEbo> callback,
      String system,
      String path,
      String method,
      EmpLveBalanceEmpQueryBean queryBean,
      Ids ids) {
    // Non-blocking form of executeForOneSync: it returns a CallWrapper at once, and the callback
    // is typed for a single record.
    return executeAsync(callback, system, path, method, queryBean, EmpLveBalanceEmpEbo.class, ids);
  }

  public RestResult<Page<EmpLveBalanceEmpEbo>> executeSync(String system,
                                                                    String path,
                                                                    String method,
                                                                    EmpLveBalanceEmpQueryBean queryBean,
                                                                    Ids ids) {
    // The anonymous TypeReference subclass keeps Page<EmpLveBalanceEmpEbo> at run time, which a
    // plain Class cannot express, so the reply parses as a page of records. This overload differs
    // from the inherited one it calls only by leaving out that type argument.
    return executeSync(system, path, method, queryBean, new TypeReference<Page<EmpLveBalanceEmpEbo>>() {}, ids);
  }

  public CallWrapper executeAsync(
      OkHttpApiCallback<Page<EmpLveBalanceEmpEbo>> callback,
      String system,
      String path,
      String method,
      EmpLveBalanceEmpQueryBean queryBean,
      Ids ids) {
    // Same page parsing as executeSync but asynchronous; the caller gets the CallWrapper and the
    // callback is typed for a Page.
    return executeAsync(callback, system, path, method, queryBean, new TypeReference<Page<EmpLveBalanceEmpEbo>>() {}, ids);
  }

  public RestResult<Page<EmpLveBalanceEmpEbo>> querySync(String system,
                                                                  String path,
                                                                  String method,
                                                                  EmpLveBalanceEmpQueryBean queryBean,
                                                                  Ids ids) {
    // Same body as executeSync in this class, with the same inherited call and the same Page type,
    // so the two give the same result for the same arguments.
    return executeSync(system, path, method, queryBean, new TypeReference<Page<EmpLveBalanceEmpEbo>>() {}, ids);
  }

  public CallWrapper queryAsync(
      OkHttpApiCallback<Page<EmpLveBalanceEmpEbo>> callback,
      String system,
      String path,
      String method,
      EmpLveBalanceEmpQueryBean queryBean,
      Ids ids) {
    // Same body as executeAsync, so the two behave alike for the same arguments.
    return executeAsync(callback, system, path, method, queryBean, new TypeReference<Page<EmpLveBalanceEmpEbo>>() {}, ids);
  }
//HrsDepartmentTO
  public RestResult<List<LabelValueBean<String, Integer>>> getDepList(String system,
                                                                        String path,
                                                                        HrsDepartmentQueryBean queryBean,
                                                                        SortTypeEnum orderTypeEnum,
                                                                        Ids ids)
      throws Exception {
    // Fetches the department lookup list through the inherited getFkListSync under the fixed
    // segment deps, passing the HrsDepartmentQueryBean and the sort order; each entry pairs a
    // String label with an Integer value.
    return getFkListSync(system, path, "deps", queryBean, orderTypeEnum,
        new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestDepList(String system,
                                                                        String path,
                                                                        SortTypeEnum orderTypeEnum,
                                                                        String keyword, Ids ids) {
    // Builds the suggestion URL from the same deps segment plus the typed keyword. The argument
    // order here is sort then keyword, the reverse of makeEformSuggestApproverPath below.
    String url = makeSuggestPath(system, path, "deps", orderTypeEnum, keyword);
    // The raw TypeReference variable loses only compile-time checking; the anonymous subclass
    // still carries List<LabelValueBean<String, Integer>> to the parser.
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    // Blocking GET through the shared client with the caller's Ids; unlike getDepList, it skips
    // getFkListSync and sends a keyword.
    return getOkHttpClient().get(url, type, ids);
  }
//LeaveTypeCodeTO
  public RestResult<List<LabelValueBean<String, Integer>>> getLveTypeList(String system,
                                                                        String path,
                                                                        LeaveTypeCodeQueryBean queryBean,
                                                                        SortTypeEnum orderTypeEnum,
                                                                        Ids ids)
      throws Exception {
    // Same pattern as getDepList, but with the segment lveTypes and a LeaveTypeCodeQueryBean.
    return getFkListSync(system, path, "lveTypes", queryBean, orderTypeEnum,
        new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestLveTypeList(String system,
                                                                        String path,
                                                                        SortTypeEnum orderTypeEnum,
                                                                        String keyword, Ids ids) {
    // Uses the lveTypes segment, so the suggestions come from the same list that getLveTypeList
    // reads.
    String url = makeSuggestPath(system, path, "lveTypes", orderTypeEnum, keyword);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(url, type, ids);
  }
//eform approvers
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String system,
                                                                                                    String path,
                                                                                                    SortTypeEnum sortTypeEnum,
                                                                                                    String keyword,
                                                                                                    Ids ids)
      throws Exception {
    // Builds the approver-suggestion URL for the fixed form name LeaveRequest. In this helper the
    // keyword comes before sortTypeEnum, so swapping the two would not compile, because they have
    // different types.
    String url = makeEformSuggestApproverPath(system, path, "LeaveRequest", keyword, sortTypeEnum);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    // Blocking GET whose reply is parsed as label/value pairs with Integer values.
    return getOkHttpClient().get(url, type, ids);
  }
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInCreate012M1(String system,
                                                                                                    String path,
                                                                                                    SortTypeEnum sortTypeEnum,
                                                                                                    String keyword,
                                                                                                    Ids ids)
      throws Exception {
    // Builds exactly the same URL as suggestApprover4LeaveRequestInList005M2; only the method name
    // differs.
    String url = makeEformSuggestApproverPath(system, path, "LeaveRequest", keyword, sortTypeEnum);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(url, type, ids);
  }
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList013M1(String system,
                                                                                                    String path,
                                                                                                    SortTypeEnum sortTypeEnum,
                                                                                                    String keyword,
                                                                                                    Ids ids)
      throws Exception {
    // Same LeaveRequest URL and same parsing as the methods above, so equal keyword and sort give
    // equal results.
    String url = makeEformSuggestApproverPath(system, path, "LeaveRequest", keyword, sortTypeEnum);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(url, type, ids);
  }
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView013M2(String system,
                                                                                                    String path,
                                                                                                    SortTypeEnum sortTypeEnum,
                                                                                                    String keyword,
                                                                                                    Ids ids)
      throws Exception {
    // Identical body again: the form name LeaveRequest, the keyword, then the sort order.
    String url = makeEformSuggestApproverPath(system, path, "LeaveRequest", keyword, sortTypeEnum);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(url, type, ids);
  }
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList014M2(String system,
                                                                                                    String path,
                                                                                                    SortTypeEnum sortTypeEnum,
                                                                                                    String keyword,
                                                                                                    Ids ids)
      throws Exception {
    // Same request as the other approver suggestions; changing the form name here would affect
    // only this entry point.
    String url = makeEformSuggestApproverPath(system, path, "LeaveRequest", keyword, sortTypeEnum);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(url, type, ids);
  }
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList019M2(String system,
                                                                                                    String path,
                                                                                                    SortTypeEnum sortTypeEnum,
                                                                                                    String keyword,
                                                                                                    Ids ids)
      throws Exception {
    // Same LeaveRequest approver lookup, sent as a blocking GET.
    String url = makeEformSuggestApproverPath(system, path, "LeaveRequest", keyword, sortTypeEnum);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(url, type, ids);
  }
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView019M3(String system,
                                                                                                    String path,
                                                                                                    SortTypeEnum sortTypeEnum,
                                                                                                    String keyword,
                                                                                                    Ids ids)
      throws Exception {
    // Same body as the methods above, with no per-method difference in URL or reply type.
    String url = makeEformSuggestApproverPath(system, path, "LeaveRequest", keyword, sortTypeEnum);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(url, type, ids);
  }
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList218M1(String system,
                                                                                                    String path,
                                                                                                    SortTypeEnum sortTypeEnum,
                                                                                                    String keyword,
                                                                                                    Ids ids)
      throws Exception {
    // Same approver URL, built from the caller's system and path.
    String url = makeEformSuggestApproverPath(system, path, "LeaveRequest", keyword, sortTypeEnum);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(url, type, ids);
  }
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(String system,
                                                                                                    String path,
                                                                                                    SortTypeEnum sortTypeEnum,
                                                                                                    String keyword,
                                                                                                    Ids ids)
      throws Exception {
    // Same LeaveRequest approver request; the Ids pass straight through to the client.
    String url = makeEformSuggestApproverPath(system, path, "LeaveRequest", keyword, sortTypeEnum);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(url, type, ids);
  }
}
