/*
 * Builds REST calls for timesheet records on the generic SdtRsc base, with TimesheetEbo as the
 * entity type and TimesheetQueryBean as the query type. Besides the paged and single-entity
 * execute and query calls, it issues named actions as PUT requests through the inherited OkHttp
 * client. Each action path comes from makeResourcePath, given the user id, token and action name,
 * and sometimes an entity. Lookup lists for employees, projects and departments come either from
 * getFkListSync or from a GET on a suggest path. Every public call forwards its Ids argument
 * unchanged.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

import com.belvalia.bts.R;
import com.belvalia.bts.android.data.HrsDepartmentQueryBean;
import com.belvalia.bts.android.data.HrsEmployeeQueryBean;
import com.belvalia.bts.android.data.MyWeeklyTimesheetData;
import com.belvalia.bts.android.data.ProjectQueryBean;
import com.belvalia.bts.android.data.TimesheetAddRemarkArgData;
import com.belvalia.bts.android.data.TimesheetCreateFromPrjArgData;
import com.belvalia.bts.android.data.TimesheetDelTimesheetByPrjArgData;
import com.belvalia.bts.android.data.TimesheetEbo;
import com.belvalia.bts.android.data.TimesheetImportFromLastWeekArgData;
import com.belvalia.bts.android.data.TimesheetListTimesheetByDateArgData;
import com.belvalia.bts.android.data.TimesheetNotifyFillInRemindArgData;
import com.belvalia.bts.android.data.TimesheetQueryBean;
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

public class TimesheetCoreRsc extends SdtRsc<TimesheetEbo, TimesheetQueryBean>
{

  public TimesheetCoreRsc(Context context)
  {
    super(context, TimesheetEbo.class, TimesheetQueryBean.class);
  }


  protected String getSystemCode()
  {
    // The service name is upper-cased with Locale.US so that the system code is the same under
    // every device locale.
    return context.getString(R.string.bts_service_name)
                  .toUpperCase(Locale.US);
  }

  protected String getRestDwebPath()
  {
    return context.getString(R.string.bts_rest_dweb_path);
  }


  protected String getServiceDwebContextPath()
  {
    return context.getString(R.string.bts_service_dweb_context_path);
  }

  protected String pkToPath(TimesheetEbo ebo)
  {

    // A null entity returns an empty segment rather than throwing.
    if (ebo == null) return "";
    // With timesheetOidEnc X the segment is "X/"; when it is null, 0 takes its place and the
    // result is "0/".
    return new StringBuilder()
               .append(ebo.timesheetOidEnc != null ? ebo.timesheetOidEnc : 0)
               .append("/")
               .toString();
  }

  /**
   * API:executeForOne
   * @param userId
   * @param token
   * @param searchKey
   * @param data
   * @return
   */
  public RestResult<TimesheetEbo> executeForOneSync(String userId, String token, String searchKey, TimesheetQueryBean data, Ids ids)
  {
    // A plain Class is enough here because a single TimesheetEbo has no type argument to preserve.
    return executeSync(userId, token, searchKey, data, TimesheetEbo.class, ids);
  }

  /**
   * API:executeForOne
   * @param callback
   * @param userId
   * @param token
   * @param searchKey
   * @param data
   * @return
   */
  public CallWrapper executeForOneAsync(OkHttpApiCallback<TimesheetEbo> callback, String userId, String token, String searchKey, TimesheetQueryBean data, Ids ids)
  {
    // Callback form of executeForOneSync, which returns a CallWrapper instead of a RestResult.
    return executeAsync(callback, userId, token, searchKey, data, TimesheetEbo.class, ids);
  }

  /**
   * API:executeForPage
   * @param userId
   * @param token
   * @param searchKey
   * @param data
   * @return
   */
  public RestResult<Page<TimesheetEbo>> executeSync(String userId, String token, String searchKey, TimesheetQueryBean data, Ids ids)
  {
    // The anonymous TypeReference subclass preserves Page<TimesheetEbo>, so Jackson can read the
    // page items as TimesheetEbo.
    return executeSync(userId, token, searchKey, data, new TypeReference<Page<TimesheetEbo>>(){}, ids);
  }

  /**
   * API:executeForPage
   * @param callback
   * @param userId
   * @param token
   * @param searchKey
   * @param data
   * @return
   */
  public CallWrapper executeAsync(OkHttpApiCallback<Page<TimesheetEbo>> callback, String userId, String token, String searchKey, TimesheetQueryBean data, Ids ids)
  {
    return executeAsync(callback, userId, token, searchKey, data, new TypeReference<Page<TimesheetEbo>>(){}, ids);
  }

  /**
   * API:queryForPage
   * @param userId
   * @param token
   * @param searchKey
   * @param data
   * @return
   */
  public RestResult<Page<TimesheetEbo>> querySync(String userId, String token, String searchKey, TimesheetQueryBean data, Ids ids)
  {
    // Uses the same executeSync overload and arguments as executeSync above, so queryForPage and
    // executeForPage send the same request.
    return executeSync(userId, token, searchKey, data, new TypeReference<Page<TimesheetEbo>>(){}, ids);
  }

  /**
   * API:queryForPage
   * @param callback
   * @param userId
   * @param token
   * @param searchKey
   * @param data
   * @return
   */
  public CallWrapper queryAsync(OkHttpApiCallback<Page<TimesheetEbo>> callback, String userId, String token, String searchKey, TimesheetQueryBean data, Ids ids)
  {
    // Mirrors executeAsync above with identical arguments.
    return executeAsync(callback, userId, token, searchKey, data, new TypeReference<Page<TimesheetEbo>>(){}, ids);
  }

  /**
   * API:calculateTotalHours
   * @param userId
   * @param token
   * @return RestResult<TimesheetEbo>
   */
  public RestResult<TimesheetEbo> calculateTotalHoursSync(String userId, String token, TimesheetEbo data, Ids ids)
  {
    // The entity is passed to makeResourcePath and is also sent as the PUT body, and the reply is
    // read as a TimesheetEbo.
    String resourcePath = makeResourcePath(userId, token, "calculateTotalHours", data);
    return getOkHttpClient().put(resourcePath, data, TimesheetEbo.class, ids);
  }

  /**
   * API:createFromPrj
   * @param userId
   * @param token
   * @return RestResult<TimesheetEbo>
   */
  public RestResult<TimesheetEbo> createFromPrjSync(String userId, String token, TimesheetCreateFromPrjArgData data, Ids ids)
  {
    // No entity goes into the path here; the TimesheetCreateFromPrjArgData object is the body, and
    // the reply is read as a TimesheetEbo.
    String resourcePath = makeResourcePath(userId, token, "createFromPrj");
    return getOkHttpClient().put(resourcePath, data, TimesheetEbo.class, ids);
  }

  /**
   * API:listTimesheetByDate
   * @param userId
   * @param token
   * @return RestResult<MyWeeklyTimesheetData>
   */
  public RestResult<MyWeeklyTimesheetData> listTimesheetByDateSync(String userId, String token, TimesheetListTimesheetByDateArgData data, Ids ids)
  {
    // The argument object is sent as the body, and the reply is read as a MyWeeklyTimesheetData
    // rather than a TimesheetEbo.
    String resourcePath = makeResourcePath(userId, token, "listTimesheetByDate");
    return getOkHttpClient().put(resourcePath, data, MyWeeklyTimesheetData.class, ids);
  }

  /**
   * API:importFromLastWeek
   * @param userId
   * @param token
   * @return RestResult<Void>
   */
  public RestResult<Void> importFromLastWeekSync(String userId, String token, TimesheetImportFromLastWeekArgData data, Ids ids)
  {
    // With Void.class as the reply type, no reply object is expected, only the RestResult wrapper.
    String resourcePath = makeResourcePath(userId, token, "importFromLastWeek");
    return getOkHttpClient().put(resourcePath, data, Void.class, ids);
  }

  /**
   * API:delTimesheetByPrj
   * @param userId
   * @param token
   * @return RestResult<Void>
   */
  public RestResult<Void> delTimesheetByPrjSync(String userId, String token, TimesheetDelTimesheetByPrjArgData data, Ids ids)
  {
    // Same shape as importFromLastWeek: the argument object is the PUT body and the reply type is
    // Void.
    String resourcePath = makeResourcePath(userId, token, "delTimesheetByPrj");
    return getOkHttpClient().put(resourcePath, data, Void.class, ids);
  }

  /**
   * API:downloadProjectTimesheet
   * @param userId
   * @param token
   * @return RestResult<Void>
   */
  public RestResult<Void> downloadProjectTimesheetSync(String userId, String token, Ids ids)
  {
    // A null body is sent, so the only input is the user id, token and action name used for the
    // path, plus ids, and the reply type is Void.
    String resourcePath = makeResourcePath(userId, token, "downloadProjectTimesheet");
    return getOkHttpClient().put(resourcePath, null, Void.class, ids);
  }

  /**
   * API:downloadEmployeeTimesheet
   * @param userId
   * @param token
   * @return RestResult<Void>
   */
  public RestResult<Void> downloadEmployeeTimesheetSync(String userId, String token, Ids ids)
  {
    // Same null-body PUT as downloadProjectTimesheet, differing only in the action name.
    String resourcePath = makeResourcePath(userId, token, "downloadEmployeeTimesheet");
    return getOkHttpClient().put(resourcePath, null, Void.class, ids);
  }

  /**
   * API:addRemark
   * @param userId
   * @param token
   * @return RestResult<TimesheetEbo>
   */
  public RestResult<TimesheetEbo> addRemarkSync(String userId, String token, TimesheetEbo data, TimesheetAddRemarkArgData arg, Ids ids)
  {
    // Here the entity only feeds makeResourcePath while the separate arg object is the body,
    // unlike calculateTotalHours, where one object serves both roles.
    String resourcePath = makeResourcePath(userId, token, "addRemark", data);
    return getOkHttpClient().put(resourcePath, arg, TimesheetEbo.class, ids);
  }

  /**
   * API:initRemindTimer
   * @param userId
   * @param token
   * @return RestResult<Void>
   */
  public RestResult<Void> initRemindTimerSync(String userId, String token, Ids ids)
  {
    // Takes no input beyond the user id, token and ids; the PUT body is null and the reply type is
    // Void.
    String resourcePath = makeResourcePath(userId, token, "initRemindTimer");
    return getOkHttpClient().put(resourcePath, null, Void.class, ids);
  }

  /**
   * API:notifyFillInRemind
   * @param userId
   * @param token
   * @return RestResult<Void>
   */
  public RestResult<Void> notifyFillInRemindSync(String userId, String token, TimesheetNotifyFillInRemindArgData data, Ids ids)
  {
    // The TimesheetNotifyFillInRemindArgData object is the PUT body, and the reply type is Void.
    String resourcePath = makeResourcePath(userId, token, "notifyFillInRemind");
    return getOkHttpClient().put(resourcePath, data, Void.class, ids);
  }

  /**
   * API:getEmployeeList
   * @param userId
   * @param token
   * @param queryBean
   * @param sortType
   * @return
   * @throws Exception
   */
  public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String userId, String token, HrsEmployeeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception
  {
    // "employees" selects the lookup list, and any exception from getFkListSync, which is declared
    // to throw Exception, passes on to the caller.
    return getFkListSync(userId, token, "employees", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
  }

  /**
   * API:suggestEmployeeList
   * @param userId
   * @param token
   * @param sortType
   * @param searchKey
   * @return
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String userId, String token, SortTypeEnum sortType, String searchKey, Ids ids)
  {
    // Builds a suggest path from the sort type and search key and fetches it by GET directly
    // through the client, bypassing getFkListSync.
    String getPath = makeSuggestPath(userId, token, "employees", sortType, searchKey);
    // A fresh anonymous TypeReference keeps List<LabelValueBean<String, Integer>> at run time, so
    // Jackson can read each entry with its type arguments.
    TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(getPath, typeRef, ids);
  }

  /**
   * API:getProjectList
   * @param userId
   * @param token
   * @param queryBean
   * @param sortType
   * @return
   * @throws Exception
   */
  public RestResult<List<LabelValueBean<String, Integer>>> getProjectList(String userId, String token, ProjectQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception
  {
    // Same lookup as getEmployeeList, but with the "projects" key and a ProjectQueryBean filter.
    return getFkListSync(userId, token, "projects", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
  }

  /**
   * API:suggestProjectList
   * @param userId
   * @param token
   * @param sortType
   * @param searchKey
   * @return
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestProjectList(String userId, String token, SortTypeEnum sortType, String searchKey, Ids ids)
  {
    // Suggest lookup under "projects", fetched by GET in the same way as suggestEmployeeList.
    String getPath = makeSuggestPath(userId, token, "projects", sortType, searchKey);
    TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(getPath, typeRef, ids);
  }

  /**
   * API:getDepartmentList
   * @param userId
   * @param token
   * @param queryBean
   * @param sortType
   * @return
   * @throws Exception
   */
  public RestResult<List<LabelValueBean<String, Integer>>> getDepartmentList(String userId, String token, HrsDepartmentQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception
  {
    // Lookup under "departments", filtered by an HrsDepartmentQueryBean, whose entries are
    // LabelValueBean<String, Integer>.
    return getFkListSync(userId, token, "departments", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
  }

  /**
   * API:suggestDepartmentList
   * @param userId
   * @param token
   * @param sortType
   * @param searchKey
   * @return
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestDepartmentList(String userId, String token, SortTypeEnum sortType, String searchKey, Ids ids)
  {
    // Suggest lookup under "departments", fetched by GET in the same way as suggestEmployeeList.
    String getPath = makeSuggestPath(userId, token, "departments", sortType, searchKey);
    TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(getPath, typeRef, ids);
  }
}
