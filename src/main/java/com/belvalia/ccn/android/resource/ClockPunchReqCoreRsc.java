/*
 * Builds and sends calls to a remote REST resource that holds clock-punch request records, and
 * returns the decoded replies, on top of the generic SdtRsc base typed with ClockPunchReqEbo and
 * ClockPunchReqQueryBean. Most action methods take two steps: makeResourcePath builds a path from
 * the tenant code, the redirect URI, an action name and sometimes an ebo, and then
 * getOkHttpClient().put sends an optional body and decodes the reply into the requested type. The
 * Ids argument is passed through unchanged. Paged queries reuse the inherited executeSync and
 * executeAsync, file helpers reuse the inherited upload, download and path builders, and the
 * lookup and approver helpers build suggestion paths and fetch them with get. The class keeps no
 * fields of its own, so no call depends on an earlier one, apart from whatever the base class
 * holds.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.data.CancelBreakResultData;
import com.belvalia.ccn.android.data.ClockPunchData;
import com.belvalia.ccn.android.data.ClockPunchReqApproveArgData;
import com.belvalia.ccn.android.data.ClockPunchReqApproveFlowArgData;
import com.belvalia.ccn.android.data.ClockPunchReqApproveFlowTaskArgData;
import com.belvalia.ccn.android.data.ClockPunchReqArrangeArgData;
import com.belvalia.ccn.android.data.ClockPunchReqCancelFlowArgData;
import com.belvalia.ccn.android.data.ClockPunchReqCancelFlowTaskArgData;
import com.belvalia.ccn.android.data.ClockPunchReqCancelReqArgData;
import com.belvalia.ccn.android.data.ClockPunchReqCheckUnpunchedArgData;
import com.belvalia.ccn.android.data.ClockPunchReqCheckUnpunchedByTimeSlotArgData;
import com.belvalia.ccn.android.data.ClockPunchReqCheckUnpunchedDayEntryArgData;
import com.belvalia.ccn.android.data.ClockPunchReqCommentArgData;
import com.belvalia.ccn.android.data.ClockPunchReqCreateEmptyArgData;
import com.belvalia.ccn.android.data.ClockPunchReqDeleteTodayArgData;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqEscalateArgData;
import com.belvalia.ccn.android.data.ClockPunchReqEscalateFlowArgData;
import com.belvalia.ccn.android.data.ClockPunchReqEscalateFlowTaskArgData;
import com.belvalia.ccn.android.data.ClockPunchReqGetByBusinessKeyArgData;
import com.belvalia.ccn.android.data.ClockPunchReqGetDailyPunchArgData;
import com.belvalia.ccn.android.data.ClockPunchReqGetFaceDoActionArgData;
import com.belvalia.ccn.android.data.ClockPunchReqHousekeepArgData;
import com.belvalia.ccn.android.data.ClockPunchReqIsNonWorkDayArgData;
import com.belvalia.ccn.android.data.ClockPunchReqListByDateArgData;
import com.belvalia.ccn.android.data.ClockPunchReqListByPersonalSummaryArgData;
import com.belvalia.ccn.android.data.ClockPunchReqNotifyClockInDayEntryArgData;
import com.belvalia.ccn.android.data.ClockPunchReqPrepareArgData;
import com.belvalia.ccn.android.data.ClockPunchReqPunchFaceDoArgData;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.data.ClockPunchReqRejectArgData;
import com.belvalia.ccn.android.data.ClockPunchReqRejectFlowArgData;
import com.belvalia.ccn.android.data.ClockPunchReqRejectFlowTaskArgData;
import com.belvalia.ccn.android.data.ClockPunchReqRenewArgData;
import com.belvalia.ccn.android.data.ClockPunchReqResetPunchRecordArgData;
import com.belvalia.ccn.android.data.ClockPunchReqResubmitFlowArgData;
import com.belvalia.ccn.android.data.ClockPunchReqShiftCancelBreakArgData;
import com.belvalia.ccn.android.data.ClockPunchReqSubmitFlowArgData;
import com.belvalia.ccn.android.data.ClockPunchReqUpdateMissReasonArgData;
import com.belvalia.ccn.android.data.ClockPunchReqUpdateStateArgData;
import com.belvalia.ccn.android.data.ClockPunchReqUpdateStateByTimeSlotHistArgData;
import com.belvalia.ccn.android.data.CurrentPunchData;
import com.belvalia.ccn.android.data.CurrentShiftPunchData;
import com.belvalia.ccn.android.data.DailyPunchData;
import com.belvalia.ccn.android.data.FaceDeviceQueryBean;
import com.belvalia.ccn.android.data.FaceDoActionData;
import com.belvalia.ccn.android.data.GroupSummaryQueryBean;
import com.belvalia.ccn.android.data.HrsDepartmentQueryBean;
import com.belvalia.ccn.android.data.HrsEmployeeQueryBean;
import com.belvalia.ccn.android.data.PersonalSummaryQueryBean;
import com.belvalia.ccn.android.data.TodayPunchData;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * In each request method the action string literal is what ties the method to a server action,
 * because that literal is what goes into the path. Renaming a Java method leaves the request
 * unchanged, but editing the literal changes where the request goes.
 */
public class ClockPunchReqCoreRsc extends SdtRsc<ClockPunchReqEbo, ClockPunchReqQueryBean> {

	/**
	 * Both class objects are passed up so the base class has the entity and query types at run
	 * time. Generic parameters alone cannot provide them because of type erasure.
	 */
	public ClockPunchReqCoreRsc(Context context) {
    super(context, ClockPunchReqEbo.class, ClockPunchReqQueryBean.class);
  }

  /**
   * Reads the service name from string resources and upper-cases it with Locale.US so the result
   * does not depend on the device language. Under a Turkish default locale, for example, a
   * lowercase i would become a dotted capital instead of a plain I.
   */
  @Override
  protected String getSystemCode() {
    return context.getString(R.string.ccn_service_name).toUpperCase(Locale.US);
  }

  /**
   * Read from string resources on every call, with no caching in this class and no change of case.
   */
  @Override
  protected String getRestDwebPath() {
    return context.getString(R.string.ccn_rest_dweb_path);
  }

  /**
   * Like getRestDwebPath, this comes straight from resources. Unlike getSystemCode, its case is
   * left as it is.
   */
  @Override
  protected String getServiceDwebContextPath() {
    return context.getString(R.string.ccn_service_dweb_context_path);
  }

  /**
   * Turns an ebo into a key segment that ends in a slash and is built only from reqOidEnc. It is
   * an override, so the base class decides when to use it.
   */
  @Override
  protected String pkToPath(ClockPunchReqEbo ebo) {
    // A null ebo gives an empty segment, so no slash is added.
    if(ebo == null) {
      return "";
    }

    // A null reqOidEnc falls back to the literal 0, so an ebo without a key still gives the
    // segment 0/. Otherwise the segment is the key's string form followed by a slash.
    return (ebo.reqOidEnc != null ? ebo.reqOidEnc : 0) + "/";
  }

  /**
   * Uses the same inherited executeSync as the paged form, but passes the ClockPunchReqEbo class
   * as the result type. The reply is therefore decoded as one record, not as a Page.
   */
  public RestResult<ClockPunchReqEbo> executeForOneSync(String tenantCode, String redirectUri,
                                                        String accessToken,  ClockPunchReqQueryBean bean, Ids ids) {
    return executeSync(tenantCode, redirectUri, accessToken, bean, ClockPunchReqEbo.class, ids);
  }

  /**
   * Asynchronous counterpart of executeForOneSync. It passes the callback, typed for a single
   * ClockPunchReqEbo, to the inherited executeAsync and returns that call's CallWrapper.
   */
  public CallWrapper executeForOneAsync(OkHttpApiCallback<ClockPunchReqEbo> callback, String tenantCode,
                                                  String redirectUri, String accessToken,  ClockPunchReqQueryBean bean, Ids ids) {
    return executeAsync(callback, tenantCode, redirectUri, accessToken, bean, ClockPunchReqEbo.class, ids);
  }

  /**
   * Paged form: the reply is decoded as a Page of records, using the bean as the query.
   */
  public RestResult<Page<ClockPunchReqEbo>> executeSync(String tenantCode, String redirectUri,
                                                        String accessToken,  ClockPunchReqQueryBean bean, Ids ids) {
    // The anonymous TypeReference subclass keeps the full type Page<ClockPunchReqEbo> available to
    // Jackson at run time. A class literal could only name Page and would lose the element type,
    // so the records would not be decoded as ebos.
    return executeSync(tenantCode, redirectUri, accessToken, bean,
        new TypeReference<Page<ClockPunchReqEbo>>(){}, ids);
  }

  /**
   * The callback's type parameter has to match the Page type reference built below, or the decoded
   * value would not fit the callback.
   */
  public CallWrapper executeAsync(OkHttpApiCallback<Page<ClockPunchReqEbo>> callback, String tenantCode,
                                  String redirectUri, String accessToken, ClockPunchReqQueryBean bean, Ids ids) {
    return executeAsync(callback, tenantCode, redirectUri, accessToken, bean,
        new TypeReference<Page<ClockPunchReqEbo>>(){}, ids);
  }

  /**
   * Sends exactly the same call as executeSync with the same Page type, so callers can use either
   * name.
   */
  public RestResult<Page<ClockPunchReqEbo>> querySync(String tenantCode, String redirectUri,
                                                      String accessToken, ClockPunchReqQueryBean bean, Ids ids) {
    return executeSync(tenantCode, redirectUri, accessToken, bean,
        new TypeReference<Page<ClockPunchReqEbo>>(){}, ids);
  }

  /**
   * Mirrors executeAsync in the same way that querySync mirrors executeSync.
   */
  public CallWrapper queryAsync(OkHttpApiCallback<Page<ClockPunchReqEbo>> callback, String tenantCode,
                                String redirectUri, String accessToken, ClockPunchReqQueryBean bean, Ids ids) {
    return executeAsync(callback, tenantCode, redirectUri, accessToken, bean,
        new TypeReference<Page<ClockPunchReqEbo>>(){}, ids);
  }

  /**
   * Sends a null body and decodes the reply as an Integer. Only the tenant, the redirect URI and
   * the action name shape this request.
   */
  public RestResult<Integer> mergePunchMissSync(String tenantCode, String redirectUri, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "mergePunchMiss");
    return getOkHttpClient().put(path, null, Integer.class, ids);
  }
  
  /**
   * Differs from mergePunchMissSync only in its action name and in decoding to Void. The returned
   * RestResult therefore carries no payload value.
   */
  public RestResult<Void> mergePunchMissAsyncSync(String tenantCode, String redirectUri, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "mergePunchMissAsync");
    return getOkHttpClient().put(path, null, Void.class, ids);
  }
  
  /**
   * Same no-body pattern as mergePunchMissSync, with an Integer result.
   */
  public RestResult<Integer> migrateCassandraSync(String tenantCode, String redirectUri, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "migrateCassandra");
    return getOkHttpClient().put(path, null, Integer.class, ids);
  }
  
  /**
   * Void-result sibling of migrateCassandraSync. Only the RestResult wrapper comes back, with no
   * value inside.
   */
  public RestResult<Void> migrateCassandraAsyncSync(String tenantCode, String redirectUri, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "migrateCassandraAsync");
    return getOkHttpClient().put(path, null, Void.class, ids);
  }
  
  /**
   * The argument pojo becomes the request body and the reply is decoded as an Integer.
   */
  public RestResult<Integer> checkUnpunchedSync(String tenantCode, String redirectUri, ClockPunchReqCheckUnpunchedArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "checkUnpunched");
    return getOkHttpClient().put(path, pojo, Integer.class, ids);
  }
  
  /**
   * Same shape as checkUnpunchedSync, with its own argument type and action name.
   */
  public RestResult<Integer> checkUnpunchedByTimeSlotSync(String tenantCode, String redirectUri, ClockPunchReqCheckUnpunchedByTimeSlotArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "checkUnpunchedByTimeSlot");
    return getOkHttpClient().put(path, pojo, Integer.class, ids);
  }
  
  /**
   * The only action method here whose reply is decoded as a String.
   */
  public RestResult<String> arrangeSync(String tenantCode, String redirectUri, ClockPunchReqArrangeArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "arrange");
    return getOkHttpClient().put(path, pojo, String.class, ids);
  }
  
  /**
   * Body-carrying call with an Integer result, the same shape as housekeepSync.
   */
  public RestResult<Integer> createEmptySync(String tenantCode, String redirectUri, ClockPunchReqCreateEmptyArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "createEmpty");
    return getOkHttpClient().put(path, pojo, Integer.class, ids);
  }
  
  /**
   * Returns a list of records. Like executeSync, it needs a TypeReference so that the list
   * elements are decoded as ebos and not as generic maps.
   */
  public RestResult<List<ClockPunchReqEbo>> prepareSync(String tenantCode, String redirectUri, ClockPunchReqPrepareArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "prepare");
    return getOkHttpClient().put(path, pojo, new TypeReference<List<ClockPunchReqEbo>>(){}, ids);
  }
  
  /**
   * Argument pojo as the body, Integer as the result.
   */
  public RestResult<Integer> housekeepSync(String tenantCode, String redirectUri, ClockPunchReqHousekeepArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "housekeep");
    return getOkHttpClient().put(path, pojo, Integer.class, ids);
  }
  
  /**
   * The query details travel in the pojo body, and the reply is decoded into DailyPunchData.
   */
  public RestResult<DailyPunchData> getDailyPunchSync(String tenantCode, String redirectUri, ClockPunchReqGetDailyPunchArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "getDailyPunch");
    return getOkHttpClient().put(path, pojo, DailyPunchData.class, ids);
  }
  
  /**
   * Takes no argument pojo and sends a null body, so the request is shaped only by the path and
   * the ids.
   */
  public RestResult<TodayPunchData> getTodayPunchSync(String tenantCode, String redirectUri, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "getTodayPunch");
    return getOkHttpClient().put(path, null, TodayPunchData.class, ids);
  }
  
  /**
   * Same no-body shape as getTodayPunchSync, decoded into CurrentPunchData.
   */
  public RestResult<CurrentPunchData> getCurrentPunchSync(String tenantCode, String redirectUri, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "getCurrentPunch");
    return getOkHttpClient().put(path, null, CurrentPunchData.class, ids);
  }
  
  /**
   * No-body call that returns a list, so it uses the TypeReference form and not a class literal.
   */
  public RestResult<List<ClockPunchReqEbo>> listTodaySync(String tenantCode, String redirectUri, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "listToday");
    return getOkHttpClient().put(path, null, new TypeReference<List<ClockPunchReqEbo>>(){}, ids);
  }
  
  /**
   * Body-carrying list query; the list is decoded the same way as in listTodaySync.
   */
  public RestResult<List<ClockPunchReqEbo>> listByDateSync(String tenantCode, String redirectUri, ClockPunchReqListByDateArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "listByDate");
    return getOkHttpClient().put(path, pojo, new TypeReference<List<ClockPunchReqEbo>>(){}, ids);
  }
  
  /**
   * Same list-returning shape as listByDateSync, with a different argument type and action name.
   */
  public RestResult<List<ClockPunchReqEbo>> listByPersonalSummarySync(String tenantCode, String redirectUri, ClockPunchReqListByPersonalSummaryArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "listByPersonalSummary");
    return getOkHttpClient().put(path, pojo, new TypeReference<List<ClockPunchReqEbo>>(){}, ids);
  }
  
  /**
   * Looks up a single record from the fields in the pojo body. No ebo is passed to
   * makeResourcePath, so pkToPath plays no part in this call.
   */
  public RestResult<ClockPunchReqEbo> getByBusinessKeySync(String tenantCode, String redirectUri, ClockPunchReqGetByBusinessKeyArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "getByBusinessKey");
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Sends a ClockPunchData body and decodes the reply as one ebo.
   */
  public RestResult<ClockPunchReqEbo> clockInSync(String tenantCode, String redirectUri, ClockPunchData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "clockIn");
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Same shape as clockInSync; the two differ only in the action name.
   */
  public RestResult<ClockPunchReqEbo> clockOutSync(String tenantCode, String redirectUri, ClockPunchData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "clockOut");
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * The body here is a whole ClockPunchReqEbo, not an argument pojo. The ebo is still not given to
   * makeResourcePath, so the path is built from the action name alone.
   */
  public RestResult<ClockPunchReqEbo> punchAtReqPunchTimeSync(String tenantCode, String redirectUri, ClockPunchReqEbo pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "punchAtReqPunchTime");
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Argument pojo as the body, Integer as the result.
   */
  public RestResult<Integer> resetPunchRecordSync(String tenantCode, String redirectUri, ClockPunchReqResetPunchRecordArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "resetPunchRecord");
    return getOkHttpClient().put(path, pojo, Integer.class, ids);
  }
  
  /**
   * The reply is decoded as a Boolean wrapped in the RestResult.
   */
  public RestResult<Boolean> isNonWorkDaySync(String tenantCode, String redirectUri, ClockPunchReqIsNonWorkDayArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "isNonWorkDay");
    return getOkHttpClient().put(path, pojo, Boolean.class, ids);
  }
  
  /**
   * First of the record-scoped actions. The ebo goes only to makeResourcePath together with the
   * action name, and the separate pojo forms the body. The ebo's own fields are not sent.
   */
  public RestResult<ClockPunchReqEbo> renewSync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, ClockPunchReqRenewArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "renew", ebo);
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Record-scoped in the same way as renewSync: the ebo goes to the path builder, the pojo is the
   * body and an ebo comes back.
   */
  public RestResult<ClockPunchReqEbo> deleteTodaySync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, ClockPunchReqDeleteTodayArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "deleteToday", ebo);
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Same record-scoped pattern as renewSync, with its own argument type.
   */
  public RestResult<ClockPunchReqEbo> updateMissReasonSync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, ClockPunchReqUpdateMissReasonArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "updateMissReason", ebo);
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Same record-scoped pattern as renewSync, with its own argument type.
   */
  public RestResult<ClockPunchReqEbo> updateStateByTimeSlotHistSync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, ClockPunchReqUpdateStateByTimeSlotHistArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "updateStateByTimeSlotHist", ebo);
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * The same ebo goes to makeResourcePath and is also sent as the body. Any field changes the
   * caller makes to it before the call travel with the request.
   */
  public RestResult<ClockPunchReqEbo> adminMakeUpEntrySync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "adminMakeUpEntry", ebo);
    return getOkHttpClient().put(path, ebo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Same dual use of the ebo as adminMakeUpEntrySync, under a different action name.
   */
  public RestResult<ClockPunchReqEbo> adminAppealEntrySync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "adminAppealEntry", ebo);
    return getOkHttpClient().put(path, ebo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Same dual use of the ebo as adminMakeUpEntrySync, under a different action name.
   */
  public RestResult<ClockPunchReqEbo> adminAdjustEntrySync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "adminAdjustEntry", ebo);
    return getOkHttpClient().put(path, ebo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Sends no body and decodes the reply into a CalDate.
   */
  public RestResult<CalDate> getCurrentShiftPunchDaySync(String tenantCode, String redirectUri, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "getCurrentShiftPunchDay");
    return getOkHttpClient().put(path, null, CalDate.class, ids);
  }
  
  /**
   * Sends no body and decodes the reply into CurrentShiftPunchData.
   */
  public RestResult<CurrentShiftPunchData> getCurrentShiftPunchSync(String tenantCode, String redirectUri, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "getCurrentShiftPunch");
    return getOkHttpClient().put(path, null, CurrentShiftPunchData.class, ids);
  }
  
  /**
   * Shift form of clockInSync: the same ClockPunchData body and ebo result under a different
   * action name.
   */
  public RestResult<ClockPunchReqEbo> shiftClockInSync(String tenantCode, String redirectUri, ClockPunchData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "shiftClockIn");
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Shift form of clockOutSync, with the same body and result types.
   */
  public RestResult<ClockPunchReqEbo> shiftClockOutSync(String tenantCode, String redirectUri, ClockPunchData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "shiftClockOut");
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Same ClockPunchData-in, ebo-out shape as the other shift punch calls.
   */
  public RestResult<ClockPunchReqEbo> shiftStartBreakSync(String tenantCode, String redirectUri, ClockPunchData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "shiftStartBreak");
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Same shape as shiftStartBreakSync; only the action name differs.
   */
  public RestResult<ClockPunchReqEbo> shiftEndBreakSync(String tenantCode, String redirectUri, ClockPunchData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "shiftEndBreak");
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Unlike the other shift calls, this one has its own argument type and decodes into
   * CancelBreakResultData, not an ebo.
   */
  public RestResult<CancelBreakResultData> shiftCancelBreakSync(String tenantCode, String redirectUri, ClockPunchReqShiftCancelBreakArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "shiftCancelBreak");
    return getOkHttpClient().put(path, pojo, CancelBreakResultData.class, ids);
  }
  
  /**
   * Argument pojo as the body, Integer as the result.
   */
  public RestResult<Integer> notifyClockInDayEntrySync(String tenantCode, String redirectUri, ClockPunchReqNotifyClockInDayEntryArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "notifyClockInDayEntry");
    return getOkHttpClient().put(path, pojo, Integer.class, ids);
  }
  
  /**
   * Same Integer-result pattern as notifyClockInDayEntrySync.
   */
  public RestResult<Integer> checkUnpunchedDayEntrySync(String tenantCode, String redirectUri, ClockPunchReqCheckUnpunchedDayEntryArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "checkUnpunchedDayEntry");
    return getOkHttpClient().put(path, pojo, Integer.class, ids);
  }
  
  /**
   * The workflow actions from here through updateStateSync follow renewSync's pattern: the ebo
   * goes to the path builder, a dedicated pojo is the body and an ebo comes back. resubmitSync is
   * the one exception.
   */
  public RestResult<ClockPunchReqEbo> submitFlowSync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, ClockPunchReqSubmitFlowArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "submitFlow", ebo);
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Sends the ebo itself as the body, like the admin entry calls. resubmitFlowSync sends a
   * separate pojo instead.
   */
  public RestResult<ClockPunchReqEbo> resubmitSync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "resubmit", ebo);
    return getOkHttpClient().put(path, ebo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Record-scoped with its own flow argument pojo as the body.
   */
  public RestResult<ClockPunchReqEbo> resubmitFlowSync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, ClockPunchReqResubmitFlowArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "resubmitFlow", ebo);
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Record-scoped approval call with its own argument type.
   */
  public RestResult<ClockPunchReqEbo> approveSync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, ClockPunchReqApproveArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "approve", ebo);
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Same shape as approveSync under the approveFlow action name.
   */
  public RestResult<ClockPunchReqEbo> approveFlowSync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, ClockPunchReqApproveFlowArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "approveFlow", ebo);
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Same shape as approveSync under the approveFlowTask action name.
   */
  public RestResult<ClockPunchReqEbo> approveFlowTaskSync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, ClockPunchReqApproveFlowTaskArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "approveFlowTask", ebo);
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Record-scoped rejection call with its own argument type.
   */
  public RestResult<ClockPunchReqEbo> rejectSync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, ClockPunchReqRejectArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "reject", ebo);
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Same shape as rejectSync under the rejectFlow action name.
   */
  public RestResult<ClockPunchReqEbo> rejectFlowSync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, ClockPunchReqRejectFlowArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "rejectFlow", ebo);
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Same shape as rejectSync under the rejectFlowTask action name.
   */
  public RestResult<ClockPunchReqEbo> rejectFlowTaskSync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, ClockPunchReqRejectFlowTaskArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "rejectFlowTask", ebo);
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Record-scoped cancel call; the pojo is the body.
   */
  public RestResult<ClockPunchReqEbo> cancelReqSync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, ClockPunchReqCancelReqArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "cancelReq", ebo);
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Same shape as cancelReqSync under the cancelFlow action name.
   */
  public RestResult<ClockPunchReqEbo> cancelFlowSync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, ClockPunchReqCancelFlowArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "cancelFlow", ebo);
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Same shape as cancelReqSync under the cancelFlowTask action name.
   */
  public RestResult<ClockPunchReqEbo> cancelFlowTaskSync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, ClockPunchReqCancelFlowTaskArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "cancelFlowTask", ebo);
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Record-scoped escalate call with its own argument type.
   */
  public RestResult<ClockPunchReqEbo> escalateSync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, ClockPunchReqEscalateArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "escalate", ebo);
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Same shape as escalateSync under the escalateFlow action name.
   */
  public RestResult<ClockPunchReqEbo> escalateFlowSync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, ClockPunchReqEscalateFlowArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "escalateFlow", ebo);
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Same shape as escalateSync under the escalateFlowTask action name.
   */
  public RestResult<ClockPunchReqEbo> escalateFlowTaskSync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, ClockPunchReqEscalateFlowTaskArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "escalateFlowTask", ebo);
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Last of the workflow group and the same renewSync pattern: the ebo goes to the path builder
   * and the state argument goes in the body.
   */
  public RestResult<ClockPunchReqEbo> updateStateSync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, ClockPunchReqUpdateStateArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "updateState", ebo);
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Not tied to any record: no ebo, a pojo body, and a reply decoded into FaceDoActionData.
   */
  public RestResult<FaceDoActionData> getFaceDoActionSync(String tenantCode, String redirectUri, ClockPunchReqGetFaceDoActionArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "getFaceDoAction");
    return getOkHttpClient().put(path, pojo, FaceDoActionData.class, ids);
  }
  
  /**
   * Reverse of clockInSync's shape: here ClockPunchData is the decoded reply, not the request
   * body.
   */
  public RestResult<ClockPunchData> punchFaceDoSync(String tenantCode, String redirectUri, ClockPunchReqPunchFaceDoArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "punchFaceDo");
    return getOkHttpClient().put(path, pojo, ClockPunchData.class, ids);
  }
  
  /**
   * Record-scoped like renewSync; the comment pojo is the body.
   */
  public RestResult<ClockPunchReqEbo> commentSync(String tenantCode, String redirectUri, ClockPunchReqEbo ebo, ClockPunchReqCommentArgData pojo, Ids ids) {
    String path = makeResourcePath(tenantCode, redirectUri, "comment", ebo);
    return getOkHttpClient().put(path, pojo, ClockPunchReqEbo.class, ids);
  }
  
  /**
   * Uploads the content behind a Uri under the images field name. No tenant code or redirect URI
   * is passed here, so only the inherited uploadFile decides where it goes.
   */
  public RestResult<UploadFileInfo> uploadImages(Uri fileUri, Ids ids) {
    return this.uploadFile(fileUri, "images", ids);
  }

  /**
   * Downloads the images file for the given record to a local File. Failures come out as the
   * checked RestException, not inside a RestResult.
   */
  public File downloadImages(String tenantCode, ClockPunchReqEbo ebo, Ids ids) throws RestException {
    return this.downloadFile(tenantCode, "images", ebo, ids);
  }

  /**
   * Only builds a path string and sends no request. imageSize is passed on, so the path can differ
   * by size.
   */
  public String getImagesPath(String tenantCode, ClockPunchReqEbo ebo, ImageSizeEnum imageSize) {
    return this.makeImageDownloadPath(tenantCode, "images", ebo, imageSize);
  }

  /**
   * Same as uploadImages but under the attFiles field name.
   */
  public RestResult<UploadFileInfo> uploadAttFiles(Uri fileUri, Ids ids) {
    return this.uploadFile(fileUri, "attFiles", ids);
  }

  /**
   * Same as downloadImages but for the attFiles field, and it throws RestException the same way.
   */
  public File downloadAttFiles(String tenantCode, ClockPunchReqEbo ebo, Ids ids) throws RestException {
    return this.downloadFile(tenantCode, "attFiles", ebo, ids);
  }

  /**
   * Uses the plain makeDownloadPath without a size argument. getImagesPath uses the image-specific
   * builder instead.
   */
  public String getAttFilesPath(String tenantCode, ClockPunchReqEbo ebo) {
    return this.makeDownloadPath(tenantCode, "attFiles", ebo);
  }
  // ==============================
  //
  // Providers
  //
  // ==============================
  public RestResult<List<LabelValueBean<String, Integer>>> getFaceDeviceList(String tenantCode,
      String redirectURI, FaceDeviceQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
    // Lookup list for the faceDevices key. The query bean and sortType go to the inherited
    // getFkListSync, and the label-value pairs carry Integer values.
    return getFkListSync(tenantCode, redirectURI, "faceDevices", queryBean, sortType,
        new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
  }

  /**
   * Keyword-driven counterpart of getFaceDeviceList. makeSuggestPath receives sortType and then
   * keyword, and the built path is fetched with a get call that has no body.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestFaceDeviceList(String tenantCode,
      String redirectURI, SortTypeEnum sortType, String keyword, Ids ids) {
    String path = makeSuggestPath(tenantCode, redirectURI, "faceDevices", sortType, keyword);
    // Declared as a raw TypeReference, so the compiler does not check it against the method's
    // return type. Keep the two generic types matching by hand when editing.
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(path, type, ids);
  }

  /**
   * Same pattern under the perSumTypes key, but here the label-value pairs carry String values,
   * not Integer.
   */
  public RestResult<List<LabelValueBean<String, String>>> getPerSumTypeList(String tenantCode,
      String redirectURI, PersonalSummaryQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
    return getFkListSync(tenantCode, redirectURI, "perSumTypes", queryBean, sortType,
        new TypeReference<List<LabelValueBean<String, String>>>(){}, ids);
  }

  /**
   * Suggestion form for perSumTypes. Its String value type has to match the raw TypeReference
   * below.
   */
  public RestResult<List<LabelValueBean<String, String>>> suggestPerSumTypeList(String tenantCode,
      String redirectURI, SortTypeEnum sortType, String keyword, Ids ids) {
    String path = makeSuggestPath(tenantCode, redirectURI, "perSumTypes", sortType, keyword);
    TypeReference type = new TypeReference<List<LabelValueBean<String, String>>>() {};
    return getOkHttpClient().get(path, type, ids);
  }

  /**
   * Lookup list for the employees key with Integer values, the same shape as getFaceDeviceList.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String tenantCode,
      String redirectURI, HrsEmployeeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
    return getFkListSync(tenantCode, redirectURI, "employees", queryBean, sortType,
        new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
  }

  /**
   * Keyword suggestions for employees, built and fetched like suggestFaceDeviceList.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String tenantCode,
      String redirectURI, SortTypeEnum sortType, String keyword, Ids ids) {
    String path = makeSuggestPath(tenantCode, redirectURI, "employees", sortType, keyword);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(path, type, ids);
  }

  /**
   * Lookup list for the groupSumKeys key. Like perSumTypes, its values are Strings.
   */
  public RestResult<List<LabelValueBean<String, String>>> getGroupSumKeyList(String tenantCode,
      String redirectURI, GroupSummaryQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
    return getFkListSync(tenantCode, redirectURI, "groupSumKeys", queryBean, sortType,
        new TypeReference<List<LabelValueBean<String, String>>>(){}, ids);
  }

  /**
   * Keyword suggestions for groupSumKeys, decoded with String values.
   */
  public RestResult<List<LabelValueBean<String, String>>> suggestGroupSumKeyList(String tenantCode,
      String redirectURI, SortTypeEnum sortType, String keyword, Ids ids) {
    String path = makeSuggestPath(tenantCode, redirectURI, "groupSumKeys", sortType, keyword);
    TypeReference type = new TypeReference<List<LabelValueBean<String, String>>>() {};
    return getOkHttpClient().get(path, type, ids);
  }

  /**
   * Lookup list for the departments key with Integer values.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> getDepartmentList(String tenantCode,
      String redirectURI, HrsDepartmentQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
    return getFkListSync(tenantCode, redirectURI, "departments", queryBean, sortType,
        new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
  }

  /**
   * Keyword suggestions for departments, the last of the provider pairs.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestDepartmentList(String tenantCode,
      String redirectURI, SortTypeEnum sortType, String keyword, Ids ids) {
    String path = makeSuggestPath(tenantCode, redirectURI, "departments", sortType, keyword);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return getOkHttpClient().get(path, type, ids);
  }

  ///////////////////////////////////////////////////////////////////////////////////////////////////////
  // Approvers               /// Approvers               /// Approvers
  ///////////////////////////////////////////////////////////////////////////////////////////////////////
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInCreate102M4(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Approver suggestions come from makeEformSuggestApproverPath, keyed by a form-name string.
    // Its argument order is keyword then suggestType, the reverse of makeSuggestPath's sortType
    // then keyword.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnPunchMakeUp", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate102M4(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Sends the same request as the Create variant above, so both return suggestions for the same
    // CcnPunchMakeUp form key; only the method names differ.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnPunchMakeUp", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate102M5(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Uses the CcnPunchAppeal form key, with Integer-valued label-value pairs like every approver
    // method here.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnPunchAppeal", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchMakeUpInUpdate102M22(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Uses the CcnShiftPunchMakeUp form key and is otherwise identical to the other approver
    // calls.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnShiftPunchMakeUp", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchAppealInUpdate102M23(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Uses the CcnShiftPunchAppeal form key.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnShiftPunchAppeal", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakMakeUpInCreate102M32(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Uses the CcnShiftBreakMakeUp form key.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnShiftBreakMakeUp", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakAppealInUpdate102M33(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Uses the CcnShiftBreakAppeal form key.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnShiftBreakAppeal", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakCancelInUpdate102M34(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Uses the CcnShiftBreakCancel form key.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnShiftBreakCancel", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList111M2(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Uses the CcnPunchMakeUp form key, the same request as the other methods with that key.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnPunchMakeUp", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView111M3(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Same CcnPunchMakeUp request; only the method name differs.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnPunchMakeUp", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate111M4(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Same CcnPunchMakeUp request once more.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnPunchMakeUp", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList112M2(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Same CcnPunchMakeUp request; the suffix in the name does not reach the path.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnPunchMakeUp", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView112M3(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Same CcnPunchMakeUp request.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnPunchMakeUp", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList121M2(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Same CcnPunchMakeUp request.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnPunchMakeUp", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView121M3(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Same CcnPunchMakeUp request.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnPunchMakeUp", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList122M2(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Same CcnPunchMakeUp request.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnPunchMakeUp", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView122M3(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Same CcnPunchMakeUp request.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnPunchMakeUp", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList123M2(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Same CcnPunchMakeUp request.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnPunchMakeUp", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView123M3(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Same CcnPunchMakeUp request.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnPunchMakeUp", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList141M2(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Same CcnPunchMakeUp request.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnPunchMakeUp", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView141M3(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Same CcnPunchMakeUp request.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnPunchMakeUp", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate151M4(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Same CcnPunchMakeUp request, the last one with that key.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnPunchMakeUp", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M5(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Uses the CcnPunchAppeal form key, the same request as
    // suggestApprover4CcnPunchAppealInUpdate102M5.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnPunchAppeal", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M6(String tenantCode,
      String redirectURI, SortTypeEnum suggestType, String keyword, Ids ids) throws Exception {
    // Another CcnPunchAppeal request that is identical to the one just above apart from its name.
    // Changing the form key here affects only this method.
    String path = makeEformSuggestApproverPath(tenantCode, redirectURI, "CcnPunchAppeal", keyword,
        suggestType);
    TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, type, ids);
  }
}
