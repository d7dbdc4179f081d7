/*
 * Gives the SdtRsc base a REST resource for workflow records. It reads the service name and URL
 * paths from Android string resources, turns a record into a path segment, and wraps the base's
 * executeSync and executeAsync with fixed result types: either one WorkFlowEbo or a Page of them.
 * Nine approver-suggestion methods share one body: each builds a path with
 * makeEformSuggestApproverPath, with the entity name fixed to "LeaveRequest", and runs a blocking
 * GET on the base's OkHttp client. The getters read the inherited context field, so the
 * constructor must have passed it to the base first.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.WorkFlowEbo;
import com.belvalia.lvs.android.data.WorkFlowQueryBean;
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
 * The two type arguments fix the record and query-bean types that every inherited call in this
 * class works with.
 */
public class WorkFlowCoreRsc extends SdtRsc<WorkFlowEbo, WorkFlowQueryBean>
{
  public WorkFlowCoreRsc(Context context) {
    // The base gets the context plus both class objects at run time, because generic type
    // arguments alone are erased; the getters below read that context.
    super(context, WorkFlowEbo.class, WorkFlowQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Upper-casing with Locale.US gives the same system code on every device; under a Turkish
    // default locale, for example, a lowercase i would otherwise become a dotted capital İ.
    return context.getString(R.string.lvs_service_name).toUpperCase(Locale.US);
  }

  @Override
  protected String getRestDwebPath() {
    // The REST path comes from a string resource, so it can be changed in resources without
    // touching code.
    return context.getString(R.string.lvs_rest_dweb_path);
  }

  @Override
  protected String getServiceDwebContextPath() {
    return context.getString(R.string.lvs_service_dweb_context_path);
  }

  @Override
  protected String pkToPath(WorkFlowEbo pk) {
    // A null record yields an empty string, so no segment is added for it.
    if (pk == null) {
      return "";
    }
    // A missing taskIdEnc still produces a trailing slash: taskIdEnc "7Xq" gives "7Xq/", while
    // null gives just "/".
    return (pk.taskIdEnc != null ? pk.taskIdEnc : "") + "/";
  }
  /**
   * Asks the base for a single record by passing WorkFlowEbo.class, which matches the
   * RestResult<WorkFlowEbo> return type.
   */
  public RestResult<WorkFlowEbo> executeForOneSync(String hostUrl, String api, String methodName, WorkFlowQueryBean queryBean,Ids reqIds) {
    return executeSync(hostUrl,api, methodName, queryBean, WorkFlowEbo.class,reqIds);
  }

  /**
   * Non-blocking form of executeForOneSync: the record arrives through the callback, and the
   * CallWrapper comes straight from the base's executeAsync.
   */
  public CallWrapper executeForOneAsync(OkHttpApiCallback<WorkFlowEbo> callback, String hostUrl, String api, String methodName, WorkFlowQueryBean queryBean,Ids reqIds) {
    return executeAsync(callback,hostUrl,api, methodName, queryBean, WorkFlowEbo.class,reqIds);
  }
  /**
   * This overload takes no class argument; the anonymous TypeReference subclass keeps the full
   * Page<WorkFlowEbo> type at run time for Jackson, which a plain class literal cannot express.
   */
  public RestResult<Page<WorkFlowEbo>> executeSync(String hostUrl, String api, String methodName, WorkFlowQueryBean queryBean,Ids reqIds) {
    return executeSync(hostUrl,api, methodName, queryBean, new TypeReference<Page<WorkFlowEbo>>(){}, reqIds);
  }

  /**
   * Callback-based twin of the paged executeSync above, using the same kind of type token.
   */
  public CallWrapper executeAsync(OkHttpApiCallback<Page<WorkFlowEbo>> callback, String hostUrl, String api, String methodName, WorkFlowQueryBean queryBean,Ids reqIds) {
    return executeAsync(callback,hostUrl,api, methodName, queryBean, new TypeReference<Page<WorkFlowEbo>>(){},reqIds);
  }
  /**
   * Makes exactly the same base call as the paged executeSync, so the two differ only in name;
   * changing one does not change the other.
   */
  public RestResult<Page<WorkFlowEbo>> querySync(String hostUrl, String api, String methodName, WorkFlowQueryBean queryBean, Ids reqIds) {
    return executeSync(hostUrl,api, methodName, queryBean, new TypeReference<Page<WorkFlowEbo>>(){},reqIds);
  }

  /**
   * Same call as the paged executeAsync, offered under a query name.
   */
  public CallWrapper queryAsync(OkHttpApiCallback<Page<WorkFlowEbo>> callback, String hostUrl, String api, String methodName, WorkFlowQueryBean queryBean, Ids reqIds) {
    return executeAsync(callback,hostUrl,api, methodName, queryBean, new TypeReference<Page<WorkFlowEbo>>(){},reqIds);
  }

  /**
   * Builds the suggestion path from prefix, of, the fixed name "LeaveRequest", employeeOid and
   * sortType, then does a blocking GET that returns LabelValueBean<String,Integer> entries; any
   * exception from path building or the client reaches the caller.
   */
  public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4LeaveRequestInList005M2(String prefix, String of, SortTypeEnum sortType,String employeeOid,Ids reqIds) throws Exception {
    String servicePath = makeEformSuggestApproverPath(prefix, of, "LeaveRequest", employeeOid, sortType);
    TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
    return getOkHttpClient().get(servicePath,typeRef,reqIds);
  }
  /**
   * Same body as suggestApprover4LeaveRequestInList005M2; the screen code in the method name
   * changes nothing in the request.
   */
  public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4LeaveRequestInCreate012M1(String prefix, String of, SortTypeEnum sortType,String employeeOid,Ids reqIds) throws Exception {
    String servicePath = makeEformSuggestApproverPath(prefix, of, "LeaveRequest", employeeOid, sortType);
    TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
    return getOkHttpClient().get(servicePath,typeRef,reqIds);
  }
  public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4LeaveRequestInList013M1(String prefix, String of, SortTypeEnum sortType,String employeeOid,Ids reqIds) throws Exception {
    String servicePath = makeEformSuggestApproverPath(prefix, of, "LeaveRequest", employeeOid, sortType);
    TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
    return getOkHttpClient().get(servicePath,typeRef,reqIds);
  }
  public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4LeaveRequestInView013M2(String prefix, String of, SortTypeEnum sortType,String employeeOid,Ids reqIds) throws Exception {
    String servicePath = makeEformSuggestApproverPath(prefix, of, "LeaveRequest", employeeOid, sortType);
    TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
    return getOkHttpClient().get(servicePath,typeRef,reqIds);
  }
  /**
   * Identical request to the other suggestApprover4LeaveRequest methods.
   */
  public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4LeaveRequestInList014M2(String prefix, String of, SortTypeEnum sortType,String employeeOid,Ids reqIds) throws Exception {
    String servicePath = makeEformSuggestApproverPath(prefix, of, "LeaveRequest", employeeOid, sortType);
    TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
    return getOkHttpClient().get(servicePath,typeRef,reqIds);
  }
  public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4LeaveRequestInList019M2(String prefix, String of, SortTypeEnum sortType,String employeeOid,Ids reqIds) throws Exception {
    String servicePath = makeEformSuggestApproverPath(prefix, of, "LeaveRequest", employeeOid, sortType);
    TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
    return getOkHttpClient().get(servicePath,typeRef,reqIds);
  }
  /**
   * Identical request again; only the method name differs.
   */
  public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4LeaveRequestInView019M3(String prefix, String of, SortTypeEnum sortType,String employeeOid,Ids reqIds) throws Exception {
    String servicePath = makeEformSuggestApproverPath(prefix, of, "LeaveRequest", employeeOid, sortType);
    TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
    return getOkHttpClient().get(servicePath,typeRef,reqIds);
  }
  public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4LeaveRequestInList218M1(String prefix, String of, SortTypeEnum sortType,String employeeOid,Ids reqIds) throws Exception {
    String servicePath = makeEformSuggestApproverPath(prefix, of, "LeaveRequest", employeeOid, sortType);
    TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
    return getOkHttpClient().get(servicePath,typeRef,reqIds);
  }
  /**
   * Last of the nine identical variants; editing one leaves the others unchanged.
   */
  public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4LeaveRequestInView218M2(String prefix, String of, SortTypeEnum sortType,String employeeOid,Ids reqIds) throws Exception {
    String servicePath = makeEformSuggestApproverPath(prefix, of, "LeaveRequest", employeeOid, sortType);
    TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
    return getOkHttpClient().get(servicePath,typeRef,reqIds);
  }
}
