/*
 * Turns named server operations for one function code into REST calls. Each call comes back either
 * as a blocking RestResult or as a CallWrapper whose result arrives through a callback. Most
 * methods come in Sync/Async pairs. Each pair builds the same path from FUNC_CODE and an operation
 * name, captures the response type in a Jackson TypeReference, and passes both with the Ids header
 * to the client from getOkHttpClient(). Screen-bound actions instead delegate to inherited query,
 * view, save, execute and approver-suggestion helpers, tagging each call with the page ID of the
 * screen it comes from. The class adds no instance fields; the client and path builder come from
 * the superclass chain built with the Context.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.SortTypeEnum;

/**
 * Every helper called through super here, such as makeRestApiPath, saveSync or the
 * suggestApprover4 lookups, is reached through ClockPunchReqRsc, so a change to those signatures
 * ripples through every method below.
 */
public class CCN102MCoreRsc extends ClockPunchReqRsc {
	
	/**
	 * Placed in every REST path and passed as the first argument to every inherited helper, so
	 * changing this one value retargets all calls in the class at once.
	 */
	public static final String FUNC_CODE = "CCN102M";
  public final static String ADOPTED_FUNC_CODE = "CCN102M";
  /**
   * Page IDs travel alongside the operation name to the inherited helpers, so two calls with the
   * same operation name, such as "save", differ only by which of these constants they send.
   */
  protected final static String PAGE_ID_Menu000W1 = "Menu000W1";
  protected final static String PAGE_ID_Query102M1 = "Query102M1";
  protected final static String PAGE_ID_List102M2 = "List102M2";
  protected final static String PAGE_ID_Create102M3 = "Create102M3";
  protected final static String PAGE_ID_Update102M3 = "Update102M3";
  protected final static String PAGE_ID_Create102M32 = "Create102M32";
  protected final static String PAGE_ID_Update102M33 = "Update102M33";
  protected final static String PAGE_ID_Update102M34 = "Update102M34";
  protected final static String PAGE_ID_Create102M4 = "Create102M4";
  protected final static String PAGE_ID_Update102M4 = "Update102M4";
  protected final static String PAGE_ID_Update102M5 = "Update102M5";
  protected final static String PAGE_ID_Update102M21 = "Update102M21";
  protected final static String PAGE_ID_Update102M22 = "Update102M22";
  protected final static String PAGE_ID_Update102M23 = "Update102M23";
  protected final static String PAGE_ID_Update102M31 = "Update102M31";
  protected final static String PAGE_ID_View102M6 = "View102M6";
  /**
   * The Context goes straight to the superclass; nothing else is set up here, so the client and
   * path builder are ready as soon as this returns.
   */
  public CCN102MCoreRsc(final Context context) {
    super(context);
  }
  /**
   * GET-style call with no body, so the Ids header is the only input. It returns at once with a
   * CallWrapper, and the parsed TodayPunchData reaches the caller through callback.
   */
  public com.ralvovo.ama.http.CallWrapper getTodayPunchAsync(com.ralvovo.ama.data.Ids ids, com.ralvovo.ama.http.OkHttpApiCallback<com.belvalia.ccn.android.data.TodayPunchData> callback) {
    // The operation name must stay identical to the one in getTodayPunchSync, or the two variants
    // of the same call would hit different paths.
    final String path = super.makeRestApiPath(FUNC_CODE, "getTodayPunch");
    // The anonymous subclass keeps the full generic type at runtime so Jackson can bind the body
    // to TodayPunchData; the same pattern is what lets listAvailDevices below keep its List
    // element type.
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.TodayPunchData> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.TodayPunchData>(){};
    // Note the argument order: the client takes callback first, although this method's own
    // signature takes it last.
    return getOkHttpClient().getFG(callback, path, typeRef, ids);
  }
  /**
   * Synchronous twin of getTodayPunchAsync: same path and response type, but the result is
   * returned wrapped in a RestResult instead of being passed to a callback.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.TodayPunchData> getTodayPunchSync(com.ralvovo.ama.data.Ids ids) {
    final String path = super.makeRestApiPath(FUNC_CODE, "getTodayPunch");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.TodayPunchData> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.TodayPunchData>(){};
    return getOkHttpClient().get(path, typeRef, ids);
  }
  /**
   * Same GET-with-header-only shape as getTodayPunch, reading the body as CurrentPunchData.
   */
  public com.ralvovo.ama.http.CallWrapper getCurrentPunchAsync(com.ralvovo.ama.data.Ids ids, com.ralvovo.ama.http.OkHttpApiCallback<com.belvalia.ccn.android.data.CurrentPunchData> callback) {
    final String path = super.makeRestApiPath(FUNC_CODE, "getCurrentPunch");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.CurrentPunchData> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.CurrentPunchData>(){};
    return getOkHttpClient().getFG(callback, path, typeRef, ids);
  }
  /**
   * Blocking counterpart of getCurrentPunchAsync, using the same "getCurrentPunch" path.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.CurrentPunchData> getCurrentPunchSync(com.ralvovo.ama.data.Ids ids) {
    final String path = super.makeRestApiPath(FUNC_CODE, "getCurrentPunch");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.CurrentPunchData> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.CurrentPunchData>(){};
    return getOkHttpClient().get(path, typeRef, ids);
  }
  /**
   * POST-style call: arg is sent as the request body together with the Ids header, and the
   * response is read as a ClockPunchReqEbo.
   */
  public com.ralvovo.ama.http.CallWrapper punchAtReqPunchTimeAsync(com.belvalia.ccn.android.data.ClockPunchReqPunchAtReqPunchTimeArgData arg, com.ralvovo.ama.data.Ids ids, com.ralvovo.ama.http.OkHttpApiCallback<com.belvalia.ccn.android.data.ClockPunchReqEbo> callback) {
    final String path = super.makeRestApiPath(FUNC_CODE, "punchAtReqPunchTime");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo>(){};
    // postFG puts the body between path and typeRef; the get-style calls above have no slot for a
    // body.
    return getOkHttpClient().postFG(callback, path, arg, typeRef, ids);
  }
  /**
   * Blocking counterpart, sending the same arg and header to the same "punchAtReqPunchTime" path.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.ClockPunchReqEbo> punchAtReqPunchTimeSync(com.belvalia.ccn.android.data.ClockPunchReqPunchAtReqPunchTimeArgData arg, com.ralvovo.ama.data.Ids ids) {
    final String path = super.makeRestApiPath(FUNC_CODE, "punchAtReqPunchTime");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo>(){};
    return getOkHttpClient().post(path, arg, typeRef, ids);
  }
  /**
   * The response body is read as a single Integer rather than as an entity, so the TypeReference
   * is over the boxed type.
   */
  public com.ralvovo.ama.http.CallWrapper resetPunchRecordAsync(com.belvalia.ccn.android.data.ClockPunchReqResetPunchRecordArgData arg, com.ralvovo.ama.data.Ids ids, com.ralvovo.ama.http.OkHttpApiCallback<Integer> callback) {
    final String path = super.makeRestApiPath(FUNC_CODE, "resetPunchRecord");
    final org.codehaus.jackson.type.TypeReference<Integer> typeRef = new org.codehaus.jackson.type.TypeReference<Integer>(){};
    return getOkHttpClient().postFG(callback, path, arg, typeRef, ids);
  }
  /**
   * Same request as resetPunchRecordAsync, but the Integer comes back wrapped in a RestResult.
   */
  public com.ralvovo.ama.data.RestResult<Integer> resetPunchRecordSync(com.belvalia.ccn.android.data.ClockPunchReqResetPunchRecordArgData arg, com.ralvovo.ama.data.Ids ids) {
    final String path = super.makeRestApiPath(FUNC_CODE, "resetPunchRecord");
    final org.codehaus.jackson.type.TypeReference<Integer> typeRef = new org.codehaus.jackson.type.TypeReference<Integer>(){};
    return getOkHttpClient().post(path, arg, typeRef, ids);
  }
  /**
   * clockIn, clockOut, shiftClockIn, shiftClockOut, shiftStartBreak and shiftEndBreak all take a
   * ClockPunchData body and return a ClockPunchReqEbo; they differ only in the operation name
   * placed in the path.
   */
  public com.ralvovo.ama.http.CallWrapper clockInAsync(com.belvalia.ccn.android.data.ClockPunchData arg, com.ralvovo.ama.data.Ids ids, com.ralvovo.ama.http.OkHttpApiCallback<com.belvalia.ccn.android.data.ClockPunchReqEbo> callback) {
    final String path = super.makeRestApiPath(FUNC_CODE, "clockIn");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo>(){};
    return getOkHttpClient().postFG(callback, path, arg, typeRef, ids);
  }
  /**
   * Blocking counterpart of clockInAsync with the same "clockIn" operation name.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.ClockPunchReqEbo> clockInSync(com.belvalia.ccn.android.data.ClockPunchData arg, com.ralvovo.ama.data.Ids ids) {
    final String path = super.makeRestApiPath(FUNC_CODE, "clockIn");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo>(){};
    return getOkHttpClient().post(path, arg, typeRef, ids);
  }
  /**
   * Same body and response types as clockIn; only the operation name "clockOut" changes the
   * request.
   */
  public com.ralvovo.ama.http.CallWrapper clockOutAsync(com.belvalia.ccn.android.data.ClockPunchData arg, com.ralvovo.ama.data.Ids ids, com.ralvovo.ama.http.OkHttpApiCallback<com.belvalia.ccn.android.data.ClockPunchReqEbo> callback) {
    final String path = super.makeRestApiPath(FUNC_CODE, "clockOut");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo>(){};
    return getOkHttpClient().postFG(callback, path, arg, typeRef, ids);
  }
  /**
   * Blocking counterpart of clockOutAsync.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.ClockPunchReqEbo> clockOutSync(com.belvalia.ccn.android.data.ClockPunchData arg, com.ralvovo.ama.data.Ids ids) {
    final String path = super.makeRestApiPath(FUNC_CODE, "clockOut");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo>(){};
    return getOkHttpClient().post(path, arg, typeRef, ids);
  }
  /**
   * Another GET with only the Ids header as input, reading the body as CurrentShiftPunchData.
   */
  public com.ralvovo.ama.http.CallWrapper getCurrentShiftPunchAsync(com.ralvovo.ama.data.Ids ids, com.ralvovo.ama.http.OkHttpApiCallback<com.belvalia.ccn.android.data.CurrentShiftPunchData> callback) {
    final String path = super.makeRestApiPath(FUNC_CODE, "getCurrentShiftPunch");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.CurrentShiftPunchData> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.CurrentShiftPunchData>(){};
    return getOkHttpClient().getFG(callback, path, typeRef, ids);
  }
  /**
   * Blocking counterpart of getCurrentShiftPunchAsync.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.CurrentShiftPunchData> getCurrentShiftPunchSync(com.ralvovo.ama.data.Ids ids) {
    final String path = super.makeRestApiPath(FUNC_CODE, "getCurrentShiftPunch");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.CurrentShiftPunchData> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.CurrentShiftPunchData>(){};
    return getOkHttpClient().get(path, typeRef, ids);
  }
  /**
   * Although this reads data, it goes through postFG so the ClockPunchReqGetDailyPunchArgData can
   * travel as a body; switching to getFG would leave nowhere to pass arg.
   */
  public com.ralvovo.ama.http.CallWrapper getDailyPunchAsync(com.belvalia.ccn.android.data.ClockPunchReqGetDailyPunchArgData arg, com.ralvovo.ama.data.Ids ids, com.ralvovo.ama.http.OkHttpApiCallback<com.belvalia.ccn.android.data.DailyPunchData> callback) {
    final String path = super.makeRestApiPath(FUNC_CODE, "getDailyPunch");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.DailyPunchData> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.DailyPunchData>(){};
    return getOkHttpClient().postFG(callback, path, arg, typeRef, ids);
  }
  /**
   * Blocking counterpart, posting the same argument to the "getDailyPunch" path.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.DailyPunchData> getDailyPunchSync(com.belvalia.ccn.android.data.ClockPunchReqGetDailyPunchArgData arg, com.ralvovo.ama.data.Ids ids) {
    final String path = super.makeRestApiPath(FUNC_CODE, "getDailyPunch");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.DailyPunchData> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.DailyPunchData>(){};
    return getOkHttpClient().post(path, arg, typeRef, ids);
  }
  /**
   * Shift-level clock-in with the same ClockPunchData body and ClockPunchReqEbo result as clockIn,
   * under the operation name "shiftClockIn".
   */
  public com.ralvovo.ama.http.CallWrapper shiftClockInAsync(com.belvalia.ccn.android.data.ClockPunchData arg, com.ralvovo.ama.data.Ids ids, com.ralvovo.ama.http.OkHttpApiCallback<com.belvalia.ccn.android.data.ClockPunchReqEbo> callback) {
    final String path = super.makeRestApiPath(FUNC_CODE, "shiftClockIn");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo>(){};
    return getOkHttpClient().postFG(callback, path, arg, typeRef, ids);
  }
  /**
   * Blocking counterpart of shiftClockInAsync.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.ClockPunchReqEbo> shiftClockInSync(com.belvalia.ccn.android.data.ClockPunchData arg, com.ralvovo.ama.data.Ids ids) {
    final String path = super.makeRestApiPath(FUNC_CODE, "shiftClockIn");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo>(){};
    return getOkHttpClient().post(path, arg, typeRef, ids);
  }
  /**
   * Mirrors shiftClockIn with the operation name "shiftClockOut".
   */
  public com.ralvovo.ama.http.CallWrapper shiftClockOutAsync(com.belvalia.ccn.android.data.ClockPunchData arg, com.ralvovo.ama.data.Ids ids, com.ralvovo.ama.http.OkHttpApiCallback<com.belvalia.ccn.android.data.ClockPunchReqEbo> callback) {
    final String path = super.makeRestApiPath(FUNC_CODE, "shiftClockOut");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo>(){};
    return getOkHttpClient().postFG(callback, path, arg, typeRef, ids);
  }
  /**
   * Blocking counterpart of shiftClockOutAsync.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.ClockPunchReqEbo> shiftClockOutSync(com.belvalia.ccn.android.data.ClockPunchData arg, com.ralvovo.ama.data.Ids ids) {
    final String path = super.makeRestApiPath(FUNC_CODE, "shiftClockOut");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo>(){};
    return getOkHttpClient().post(path, arg, typeRef, ids);
  }
  /**
   * Break start for a shift; same body and response types as the clock-in and clock-out calls.
   */
  public com.ralvovo.ama.http.CallWrapper shiftStartBreakAsync(com.belvalia.ccn.android.data.ClockPunchData arg, com.ralvovo.ama.data.Ids ids, com.ralvovo.ama.http.OkHttpApiCallback<com.belvalia.ccn.android.data.ClockPunchReqEbo> callback) {
    final String path = super.makeRestApiPath(FUNC_CODE, "shiftStartBreak");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo>(){};
    return getOkHttpClient().postFG(callback, path, arg, typeRef, ids);
  }
  /**
   * Blocking counterpart of shiftStartBreakAsync.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.ClockPunchReqEbo> shiftStartBreakSync(com.belvalia.ccn.android.data.ClockPunchData arg, com.ralvovo.ama.data.Ids ids) {
    final String path = super.makeRestApiPath(FUNC_CODE, "shiftStartBreak");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo>(){};
    return getOkHttpClient().post(path, arg, typeRef, ids);
  }
  /**
   * Break end, the companion of shiftStartBreak with the same types.
   */
  public com.ralvovo.ama.http.CallWrapper shiftEndBreakAsync(com.belvalia.ccn.android.data.ClockPunchData arg, com.ralvovo.ama.data.Ids ids, com.ralvovo.ama.http.OkHttpApiCallback<com.belvalia.ccn.android.data.ClockPunchReqEbo> callback) {
    final String path = super.makeRestApiPath(FUNC_CODE, "shiftEndBreak");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo>(){};
    return getOkHttpClient().postFG(callback, path, arg, typeRef, ids);
  }
  /**
   * Blocking counterpart of shiftEndBreakAsync.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.ClockPunchReqEbo> shiftEndBreakSync(com.belvalia.ccn.android.data.ClockPunchData arg, com.ralvovo.ama.data.Ids ids) {
    final String path = super.makeRestApiPath(FUNC_CODE, "shiftEndBreak");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchReqEbo>(){};
    return getOkHttpClient().post(path, arg, typeRef, ids);
  }
  /**
   * Unlike the other break operations, this one takes its own argument type and returns
   * CancelBreakResultData instead of a ClockPunchReqEbo.
   */
  public com.ralvovo.ama.http.CallWrapper shiftCancelBreakAsync(com.belvalia.ccn.android.data.ClockPunchReqShiftCancelBreakArgData arg, com.ralvovo.ama.data.Ids ids, com.ralvovo.ama.http.OkHttpApiCallback<com.belvalia.ccn.android.data.CancelBreakResultData> callback) {
    final String path = super.makeRestApiPath(FUNC_CODE, "shiftCancelBreak");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.CancelBreakResultData> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.CancelBreakResultData>(){};
    return getOkHttpClient().postFG(callback, path, arg, typeRef, ids);
  }
  /**
   * Blocking counterpart of shiftCancelBreakAsync.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.CancelBreakResultData> shiftCancelBreakSync(com.belvalia.ccn.android.data.ClockPunchReqShiftCancelBreakArgData arg, com.ralvovo.ama.data.Ids ids) {
    final String path = super.makeRestApiPath(FUNC_CODE, "shiftCancelBreak");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.CancelBreakResultData> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.CancelBreakResultData>(){};
    return getOkHttpClient().post(path, arg, typeRef, ids);
  }
  /**
   * GET with only the Ids header. The response is a JSON list, so the TypeReference spans
   * List<FaceDeviceEbo>; List.class alone would let Jackson build the elements without the
   * FaceDeviceEbo type.
   */
  public com.ralvovo.ama.http.CallWrapper listAvailDevicesAsync(com.ralvovo.ama.data.Ids ids, com.ralvovo.ama.http.OkHttpApiCallback<java.util.List<com.belvalia.ccn.android.data.FaceDeviceEbo>> callback) {
    final String path = super.makeRestApiPath(FUNC_CODE, "listAvailDevices");
    final org.codehaus.jackson.type.TypeReference<java.util.List<com.belvalia.ccn.android.data.FaceDeviceEbo>> typeRef = new org.codehaus.jackson.type.TypeReference<java.util.List<com.belvalia.ccn.android.data.FaceDeviceEbo>>(){};
    return getOkHttpClient().getFG(callback, path, typeRef, ids);
  }
  /**
   * Blocking counterpart; the RestResult wraps the whole List<FaceDeviceEbo>.
   */
  public com.ralvovo.ama.data.RestResult<java.util.List<com.belvalia.ccn.android.data.FaceDeviceEbo>> listAvailDevicesSync(com.ralvovo.ama.data.Ids ids) {
    final String path = super.makeRestApiPath(FUNC_CODE, "listAvailDevices");
    final org.codehaus.jackson.type.TypeReference<java.util.List<com.belvalia.ccn.android.data.FaceDeviceEbo>> typeRef = new org.codehaus.jackson.type.TypeReference<java.util.List<com.belvalia.ccn.android.data.FaceDeviceEbo>>(){};
    return getOkHttpClient().get(path, typeRef, ids);
  }
  /**
   * Posts a GetFaceDoActionArgData body and reads the answer as FaceDoActionData.
   */
  public com.ralvovo.ama.http.CallWrapper getFaceDoActionAsync(com.belvalia.ccn.android.data.GetFaceDoActionArgData arg, com.ralvovo.ama.data.Ids ids, com.ralvovo.ama.http.OkHttpApiCallback<com.belvalia.ccn.android.data.FaceDoActionData> callback) {
    final String path = super.makeRestApiPath(FUNC_CODE, "getFaceDoAction");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.FaceDoActionData> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.FaceDoActionData>(){};
    return getOkHttpClient().postFG(callback, path, arg, typeRef, ids);
  }
  /**
   * Blocking counterpart of getFaceDoActionAsync.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.FaceDoActionData> getFaceDoActionSync(com.belvalia.ccn.android.data.GetFaceDoActionArgData arg, com.ralvovo.ama.data.Ids ids) {
    final String path = super.makeRestApiPath(FUNC_CODE, "getFaceDoAction");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.FaceDoActionData> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.FaceDoActionData>(){};
    return getOkHttpClient().post(path, arg, typeRef, ids);
  }
  /**
   * Returns a ClockPunchData, the same type that clockIn, clockOut and the shift calls above take
   * as their body.
   */
  public com.ralvovo.ama.http.CallWrapper punchFaceDoAsync(com.belvalia.ccn.android.data.PunchFaceDoArgData arg, com.ralvovo.ama.data.Ids ids, com.ralvovo.ama.http.OkHttpApiCallback<com.belvalia.ccn.android.data.ClockPunchData> callback) {
    final String path = super.makeRestApiPath(FUNC_CODE, "punchFaceDo");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchData> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchData>(){};
    return getOkHttpClient().postFG(callback, path, arg, typeRef, ids);
  }
  /**
   * Blocking counterpart of punchFaceDoAsync.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.ClockPunchData> punchFaceDoSync(com.belvalia.ccn.android.data.PunchFaceDoArgData arg, com.ralvovo.ama.data.Ids ids) {
    final String path = super.makeRestApiPath(FUNC_CODE, "punchFaceDo");
    final org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchData> typeRef = new org.codehaus.jackson.type.TypeReference<com.belvalia.ccn.android.data.ClockPunchData>(){};
    return getOkHttpClient().post(path, arg, typeRef, ids);
  }
  /**
   * Delegates to the inherited querySync with the Query102M1 page ID and operation "query"; the
   * criteria come from clockPunchReqQueryBean and the result is a Page of ClockPunchReqEbo.
   */
  public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<com.belvalia.ccn.android.data.ClockPunchReqEbo>> queryFromQuery102M1Sync(final ClockPunchReqQueryBean clockPunchReqQueryBean, final Ids header) {
    return super.querySync(FUNC_CODE, PAGE_ID_Query102M1, "query", clockPunchReqQueryBean, header);
  }
  /**
   * Same request as queryFromQuery102M1Sync. Here callback is the first parameter, whereas the
   * REST methods above take it last.
   */
  public com.ralvovo.ama.http.CallWrapper queryFromQuery102M1Async(final com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<com.belvalia.ccn.android.data.ClockPunchReqEbo>> callback, final com.belvalia.ccn.android.data.ClockPunchReqQueryBean clockPunchReqQueryBean, final Ids header) {
    return super.queryAsync(callback, FUNC_CODE, PAGE_ID_Query102M1, "query", clockPunchReqQueryBean, header);
  }
  /**
   * Only a Sync variant exists for view; the page ID sent is List102M2, and viewSync receives the
   * given ClockPunchReqEbo and yields a ClockPunchReqEbo.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.ClockPunchReqEbo> viewFromList102M2Sync(final ClockPunchReqEbo clockPunchReqEbo, final Ids header) {
    return super.viewSync(FUNC_CODE, PAGE_ID_List102M2, clockPunchReqEbo, header);
  }
  /**
   * Create and update screens share the operation name "save"; the page ID (Create102M3 here,
   * Update102M3 next) is the only difference between the two requests. A plain class literal is
   * enough for the response type because ClockPunchReqEbo takes no type arguments.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.ClockPunchReqEbo> saveFromCreate102M3Sync(final ClockPunchReqEbo clockPunchReqEbo, final Ids header) {
    return super.saveSync(FUNC_CODE, PAGE_ID_Create102M3, "save", clockPunchReqEbo, ClockPunchReqEbo.class, header);
  }
  /**
   * Same entity, action and response type as the create variant, sent with the Update102M3 page
   * ID.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.ClockPunchReqEbo> saveFromUpdate102M3Sync(final ClockPunchReqEbo clockPunchReqEbo, final Ids header) {
    return super.saveSync(FUNC_CODE, PAGE_ID_Update102M3, "save", clockPunchReqEbo, ClockPunchReqEbo.class, header);
  }
  /**
   * Fills in the function code, the Create102M4 page ID and SortTypeEnum.Label, so callers pass
   * only the search text param and get back a list of LabelValueBean<String, Integer> entries.
   * Unlike the REST calls above, it declares throws Exception, so callers must catch or rethrow.
   */
  public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInCreate102M4(final String param, final Ids header) throws Exception {
    return super.suggestApprover4CcnPunchMakeUpInCreate102M4(FUNC_CODE, PAGE_ID_Create102M4, SortTypeEnum.Label, param, header);
  }
  /**
   * Save for the same Create102M4 page whose approver lookup is just above.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.ClockPunchReqEbo> saveFromCreate102M4Sync(final ClockPunchReqEbo clockPunchReqEbo, final Ids header) {
    return super.saveSync(FUNC_CODE, PAGE_ID_Create102M4, "save", clockPunchReqEbo, ClockPunchReqEbo.class, header);
  }
  /**
   * Update-page twin of the Create102M4 lookup, sending the Update102M4 page ID with the same sort
   * type.
   */
  public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate102M4(final String param, final Ids header) throws Exception {
    return super.suggestApprover4CcnPunchMakeUpInUpdate102M4(FUNC_CODE, PAGE_ID_Update102M4, SortTypeEnum.Label, param, header);
  }
  /**
   * Save for the Update102M4 page.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.ClockPunchReqEbo> saveFromUpdate102M4Sync(final ClockPunchReqEbo clockPunchReqEbo, final Ids header) {
    return super.saveSync(FUNC_CODE, PAGE_ID_Update102M4, "save", clockPunchReqEbo, ClockPunchReqEbo.class, header);
  }
  /**
   * Approver lookup for the Update102M5 page, again sorted by SortTypeEnum.Label and declaring
   * throws Exception.
   */
  public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate102M5(final String param, final Ids header) throws Exception {
    return super.suggestApprover4CcnPunchAppealInUpdate102M5(FUNC_CODE, PAGE_ID_Update102M5, SortTypeEnum.Label, param, header);
  }
  /**
   * Save for the Update102M5 page.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.ClockPunchReqEbo> saveFromUpdate102M5Sync(final ClockPunchReqEbo clockPunchReqEbo, final Ids header) {
    return super.saveSync(FUNC_CODE, PAGE_ID_Update102M5, "save", clockPunchReqEbo, ClockPunchReqEbo.class, header);
  }
  /**
   * Update102M21 and Update102M31 expose only a save here, with no approver lookup of their own.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.ClockPunchReqEbo> saveFromUpdate102M21Sync(final ClockPunchReqEbo clockPunchReqEbo, final Ids header) {
    return super.saveSync(FUNC_CODE, PAGE_ID_Update102M21, "save", clockPunchReqEbo, ClockPunchReqEbo.class, header);
  }
  /**
   * Approver lookup for the Update102M22 page.
   */
  public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchMakeUpInUpdate102M22(final String param, final Ids header) throws Exception {
    return super.suggestApprover4CcnShiftPunchMakeUpInUpdate102M22(FUNC_CODE, PAGE_ID_Update102M22, SortTypeEnum.Label, param, header);
  }
  /**
   * Save for the Update102M22 page.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.ClockPunchReqEbo> saveFromUpdate102M22Sync(final ClockPunchReqEbo clockPunchReqEbo, final Ids header) {
    return super.saveSync(FUNC_CODE, PAGE_ID_Update102M22, "save", clockPunchReqEbo, ClockPunchReqEbo.class, header);
  }
  /**
   * Approver lookup for the Update102M23 page.
   */
  public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchAppealInUpdate102M23(final String param, final Ids header) throws Exception {
    return super.suggestApprover4CcnShiftPunchAppealInUpdate102M23(FUNC_CODE, PAGE_ID_Update102M23, SortTypeEnum.Label, param, header);
  }
  /**
   * Save for the Update102M23 page.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.ClockPunchReqEbo> saveFromUpdate102M23Sync(final ClockPunchReqEbo clockPunchReqEbo, final Ids header) {
    return super.saveSync(FUNC_CODE, PAGE_ID_Update102M23, "save", clockPunchReqEbo, ClockPunchReqEbo.class, header);
  }
  /**
   * Save-only page, like Update102M21.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.ClockPunchReqEbo> saveFromUpdate102M31Sync(final ClockPunchReqEbo clockPunchReqEbo, final Ids header) {
    return super.saveSync(FUNC_CODE, PAGE_ID_Update102M31, "save", clockPunchReqEbo, ClockPunchReqEbo.class, header);
  }
  /**
   * Approver lookup for the create page Create102M32, using the same sort type as every other
   * lookup here.
   */
  public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakMakeUpInCreate102M32(final String param, final Ids header) throws Exception {
    return super.suggestApprover4CcnShiftBreakMakeUpInCreate102M32(FUNC_CODE, PAGE_ID_Create102M32, SortTypeEnum.Label, param, header);
  }
  /**
   * Save for the Create102M32 page.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.ClockPunchReqEbo> saveFromCreate102M32Sync(final ClockPunchReqEbo clockPunchReqEbo, final Ids header) {
    return super.saveSync(FUNC_CODE, PAGE_ID_Create102M32, "save", clockPunchReqEbo, ClockPunchReqEbo.class, header);
  }
  /**
   * Approver lookup for the Update102M33 page.
   */
  public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakAppealInUpdate102M33(final String param, final Ids header) throws Exception {
    return super.suggestApprover4CcnShiftBreakAppealInUpdate102M33(FUNC_CODE, PAGE_ID_Update102M33, SortTypeEnum.Label, param, header);
  }
  /**
   * Save for the Update102M33 page.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.ClockPunchReqEbo> saveFromUpdate102M33Sync(final ClockPunchReqEbo clockPunchReqEbo, final Ids header) {
    return super.saveSync(FUNC_CODE, PAGE_ID_Update102M33, "save", clockPunchReqEbo, ClockPunchReqEbo.class, header);
  }
  /**
   * Approver lookup for the Update102M34 page.
   */
  public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakCancelInUpdate102M34(final String param, final Ids header) throws Exception {
    return super.suggestApprover4CcnShiftBreakCancelInUpdate102M34(FUNC_CODE, PAGE_ID_Update102M34, SortTypeEnum.Label, param, header);
  }
  /**
   * Save for the Update102M34 page.
   */
  public com.ralvovo.ama.data.RestResult<com.belvalia.ccn.android.data.ClockPunchReqEbo> saveFromUpdate102M34Sync(final ClockPunchReqEbo clockPunchReqEbo, final Ids header) {
    return super.saveSync(FUNC_CODE, PAGE_ID_Update102M34, "save", clockPunchReqEbo, ClockPunchReqEbo.class, header);
  }
  /**
   * Runs the "execute102M2" action through the inherited executeSync, passing the literal "Menu"
   * as the page argument. It takes the same query bean type and returns the same Page type as the
   * Query102M1 query.
   */
  public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<com.belvalia.ccn.android.data.ClockPunchReqEbo>> execute102M2FromMenuSync(final ClockPunchReqQueryBean clockPunchReqQueryBean, final Ids header) {
    return super.executeSync(FUNC_CODE, "Menu", "execute102M2", clockPunchReqQueryBean, header);
  }
  /**
   * Async twin of execute102M2FromMenuSync; as with the query methods, callback comes first.
   */
  public com.ralvovo.ama.http.CallWrapper execute102M2FromMenuAsync(final com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<com.belvalia.ccn.android.data.ClockPunchReqEbo>> callback, final com.belvalia.ccn.android.data.ClockPunchReqQueryBean clockPunchReqQueryBean, final Ids header) {
    return super.executeAsync(callback, FUNC_CODE, "Menu", "execute102M2", clockPunchReqQueryBean, header);
  }
}
