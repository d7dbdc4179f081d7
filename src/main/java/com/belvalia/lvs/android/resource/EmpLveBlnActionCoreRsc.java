/*
 * Sends REST calls for EmpLveBlnActionEbo records and the employee-leave-balance lookup list,
 * using the request methods inherited from SdtRsc. Overrides read the service name and two paths
 * from Android string resources, and pkToPath builds a path segment from actionOidEnc.
 * Single-record calls pass the entity Class to the inherited executeSync or executeAsync, while
 * page calls pass a TypeReference for Page<EmpLveBlnActionEbo>. The lookup and suggestion methods
 * GET the empLveBlns segment or the LeaveRequest approver path and parse the reply as label/value
 * pairs with Integer values.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.android.data.EmpLeaveBalanceQueryBean;
import com.belvalia.lvs.android.data.EmpLveBlnActionEbo;
import com.belvalia.lvs.android.data.EmpLveBlnActionQueryBean;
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
 *  The base class for the core resource class of EmpLveBlnActionEbo.
 */
public class EmpLveBlnActionCoreRsc extends SdtRsc<EmpLveBlnActionEbo, EmpLveBlnActionQueryBean> {

  public EmpLveBlnActionCoreRsc(Context context) {
    // Gives SdtRsc the EmpLveBlnActionEbo and EmpLveBlnActionQueryBean classes together with the
    // Context.
    super(context, EmpLveBlnActionEbo.class, EmpLveBlnActionQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the upper-casing fixed whatever language the device uses.
    return context.getString(com.belvalia.lvs.R.string.lvs_service_name).toUpperCase(Locale.US);
  }

  @Override
  protected String getRestDwebPath() {
    // Reads the same lvs_rest_dweb_path resource as the balance resource, so both classes target
    // the same REST path.
    return context.getString(com.belvalia.lvs.R.string.lvs_rest_dweb_path);
  }

  @Override
  protected String getServiceDwebContextPath() {
    // Shares lvs_service_dweb_context_path with the other resource classes in this package.
    return context.getString(com.belvalia.lvs.R.string.lvs_service_dweb_context_path);
  }

  @Override
  protected String pkToPath(EmpLveBlnActionEbo ebo) {
    // Without a record there is no key to write, so the result is empty.
    if (ebo == null) {
      return "";
    }
    // The key is actionOidEnc, not a balance key; when it is null the segment is "0/", and a key
    // whose text is 7 gives "7/".
    return new StringBuilder().append((null == ebo.actionOidEnc ? 0 : ebo.actionOidEnc)).append("/").toString();
  }

//EmpLveBlnActionEbo
  public RestResult<EmpLveBlnActionEbo> executeForOneSync(String system,
                                                                        String path,
                                                                        String method,
                                                                        EmpLveBlnActionQueryBean queryBean,
                                                                        Ids ids) {
    // The Class argument makes the reply parse as one EmpLveBlnActionEbo.
    return executeSync(system, path, method, queryBean, EmpLveBlnActionEbo.class, ids);
  }

  public CallWrapper executeForOneAsync(
      OkHttpApiCallback<EmpLveBlnActionEbo> callback,
      String system,
      String path,
      String method,
      EmpLveBlnActionQueryBean queryBean,
      Ids ids) {
    // Asynchronous single-record call; the CallWrapper comes back before the reply arrives.
    return executeAsync(callback, system, path, method, queryBean, EmpLveBlnActionEbo.class, ids);
  }

  public RestResult<Page<EmpLveBlnActionEbo>> executeSync(String system,
                                                                    String path,
                                                                    String method,
                                                                    EmpLveBlnActionQueryBean queryBean,
                                                                    Ids ids) {
    // The TypeReference carries the full generic type Page<EmpLveBlnActionEbo>, so the parser
    // builds a page rather than a bare record.
    return executeSync(system, path, method, queryBean, new TypeReference<Page<EmpLveBlnActionEbo>>() {}, ids);
  }

  public CallWrapper executeAsync(
      OkHttpApiCallback<Page<EmpLveBlnActionEbo>> callback,
      String system,
      String path,
      String method,
      EmpLveBlnActionQueryBean queryBean,
      Ids ids) {
    // Asynchronous counterpart of the page call above, with the same type argument.
    return executeAsync(callback, system, path, method, queryBean, new TypeReference<Page<EmpLveBlnActionEbo>>() {}, ids);
  }

  public RestResult<Page<EmpLveBlnActionEbo>> querySync(String system,
                                                                 String path,
                                                                 String method,
                                                                 EmpLveBlnActionQueryBean queryBean,
                                                                 Ids ids) {
    // Same body as executeSync here; the two names give identical requests.
    return executeSync(system, path, method, queryBean, new TypeReference<Page<EmpLveBlnActionEbo>>() {}, ids);
  }

  public CallWrapper queryAsync(
      OkHttpApiCallback<Page<EmpLveBlnActionEbo>> callback,
      String system,
      String path,
      String method,
      EmpLveBlnActionQueryBean queryBean,
      Ids ids) {
    // Same body as executeAsync in this class.
    return executeAsync(callback, system, path, method, queryBean, new TypeReference<Page<EmpLveBlnActionEbo>>() {}, ids);
  }
//EmpLeaveBalanceTO
  public RestResult<List<LabelValueBean<String, Integer>>> getEmpLveBlnList(String system,
                                                                        String path,
                                                                        EmpLeaveBalanceQueryBean queryBean,
                                                                        SortTypeEnum orderTypeEnum,
                                                                        Ids ids)
      throws Exception {
    // Fetches the employee-leave-balance lookup list under the segment empLveBlns via
    // getFkListSync, passing an EmpLeaveBalanceQueryBean and the sort order.
    return getFkListSync(system, path, "empLveBlns", queryBean, orderTypeEnum,
        new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestEmpLveBlnList(String system,
                                                                        String path,
                                                                        SortTypeEnum orderTypeEnum,
                                                                        String keyword, Ids ids) {
    // Suggestions use the same empLveBlns segment as getEmpLveBlnList; the sort comes before the
    // keyword in this helper.
    String url = makeSuggestPath(system, path, "empLveBlns", orderTypeEnum, keyword);
    // Only the static check is lost by the raw variable; the generic list type still reaches the
    // parser through the anonymous subclass.
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    // Sent directly through the shared OkHttp client rather than through getFkListSync.
    return getOkHttpClient().get(url, type, ids);
  }
//eform approvers
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String system,
                                                                                                    String path,
                                                                                                    SortTypeEnum sortTypeEnum,
                                                                                                    String keyword,
                                                                                                    Ids ids)
      throws Exception {
    // Builds the approver URL for form LeaveRequest, with the keyword before the sort order.
    String url = makeEformSuggestApproverPath(system, path, "LeaveRequest", keyword, sortTypeEnum);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    // Blocking call; the caller's thread waits for the approver list.
    return getOkHttpClient().get(url, type, ids);
  }
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInCreate012M1(String system,
                                                                                                    String path,
                                                                                                    SortTypeEnum sortTypeEnum,
                                                                                                    String keyword,
                                                                                                    Ids ids)
      throws Exception {
    // Same URL and reply type as suggestApprover4LeaveRequestInList005M2 in this class.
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
    // Identical LeaveRequest approver lookup; only the method name differs.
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
    // Same request again, so equal keyword and sort return the same list.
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
    // Same body as the other approver suggestions above.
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
    // LeaveRequest approver path once more, with the same argument order.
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
    // Same blocking GET and the same parsing of label/value pairs.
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
    // Last of the identical approver lookups; the Ids pass through to the client unchanged.
    String url = makeEformSuggestApproverPath(system, path, "LeaveRequest", keyword, sortTypeEnum);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(url, type, ids);
  }
}
