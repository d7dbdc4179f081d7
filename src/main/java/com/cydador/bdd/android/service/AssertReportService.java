/*
 * Builds assert reports and sends them to the backend through a background job. report with a
 * Throwable filters out some RestExceptions and reports each RestException at most once, using its
 * assertReported flag. It fills a ClientAssertLogReportAssertArgData with a stack trace, the top
 * frame's location, an error code, a uri and a shortened message plus extra info. The filled
 * report goes to report(Context, retv), which schedules ACTION_ASSERT_REPORT; JOB_CREATOR builds
 * the job, and onRunJob drops white-listed codes and sends the rest synchronously. The string
 * constants are the assert codes callers pass in.
 */
package com.cydador.bdd.android.service;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.belvalia.bdd.api.android.data.ClientAssertLogReportAssertArgData;
import com.belvalia.bdd.api.android.resource.BDD706MRsc;
import com.evernote.android.job.Job;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.ErrorCodeStore_;
import com.ralvovo.ama.util.JsonUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AssertReportService extends BaseJobService {

    private static final String ACTION_ASSERT_REPORT = "ACTION_ASSERT_REPORT";
    private static Logger logger = LoggerFactory.getLogger(AssertReportService.class);

    /**
     * Each scheduled job gets a new service instance, and ACTION_ASSERT_REPORT is the only action
     * this creator handles.
     */
    public static final BaseJobServiceCreator JOB_CREATOR = new BaseJobServiceCreator() {

        @Override
        public Job createJob(String tag) {
            return new AssertReportService();
        }

        @Override
        public String[] handleActions() {
            return new String[]{ACTION_ASSERT_REPORT};
        }
    };

    /**
     * With an empty code the RestException's own code is used, and codes below 1000 are dropped by
     * the first filter.
     */
    public static void report(Context context, RestException e) {
        report(context, e, "", null);
    }

    /**
     * @param errorCode One of the assert codes defined in this class, or empty to use the RestException's code.
     * @param msgMap Extra info appended to the reported message; may be null.
     */
    public static void report(final Context context, Throwable e, String errorCode, Map<String, String> msgMap) {
        // If RestException is not defined by component (aka error code < 1000), ignore it
        if (e instanceof RestException) {
            RestException re = (RestException)e;
            int reErrorCode = re.getErrorCode();
            // Only RestExceptions are filtered here. For example, code "" with error code 404 is
            // dropped, and code "499" is dropped whatever the error code. Code "530" is dropped
            // when the exception's code is in the white list and sent otherwise. errorCode must be
            // a numeric string, since Integer.valueOf parses it.
            if (StringUtil.isEmpty(errorCode) &&
                    reErrorCode < 1000) {
                logger.info("Ignore this assert report because error code is not defined and RestException#getErrorCode() < 1000", e);
                return;
            }
            else if (StringUtil.isNonEmpty(errorCode) && (ErrorCodeStore_.getInstance_(context).isWhite(reErrorCode)
                    || Integer.valueOf(errorCode) < 500)) {
                logger.info("Ignore assert report which is listed in the white list");
                return;
            }
        }
        // The caller's map is written to below (CurrentDomain and, for uncategorized asserts,
        // warning entries), so a null map is replaced first.
        if (msgMap == null) {
            msgMap = new HashMap<>();
        }

        final boolean restException = e instanceof RestException;
        final RestException re = restException ? (RestException)e : null;
        if (e==null) {
            e = new Exception("Exception param is null");
        } else if (restException) {

            // The flag is set before the report is built, so passing the same RestException again
            // returns here and it is sent only once.
            if (re.isAssertReported()) return;
            re.setAssertReported(true);
        }

        logger.warn("Report assert with exception", e);

        ClientAssertLogReportAssertArgData retv = new ClientAssertLogReportAssertArgData();

        // A throwable attached for asserts takes priority over the exception itself for the stack
        // trace text.
        if (restException && re.getThrowableForAssert() != null) {
            retv.stackTrace = getStackTraceString(re.getThrowableForAssert());
        } else {
            retv.stackTrace = getStackTraceString(e);
        }

        StackTraceElement[] stes = getStackTrace(e);
        if (stes != null && stes.length > 0) {
            StackTraceElement ste = stes[0];
            retv.fileName = ste.getFileName() + " " + ste.getClassName() + " " + ste.getMethodName();
            if (ste.getLineNumber() < 0) {
                retv.errorLine = -1;
            } else {
                retv.errorLine = ste.getLineNumber();
            }
        } else {
            retv.fileName = "-1";
            retv.errorLine = -1;
        }

        // An explicit code always wins. A RestException with no code falls back to its numeric
        // code, so 4936 becomes "4936", and a plain Throwable with no code gets
        // UNCATEGORIED_ASSERT ("999") plus warning entries in the extra info.
        if (StringUtil.isEmpty(errorCode)) {
            if (restException) {
                int restErrorCode = re.getErrorCode();
                if (restErrorCode < 1000) {
                    logger.error("This area should not be touched now, if your assert report runs into here, please fix it.", e);
                    return;
                } else {
                    retv.errorCode = String.valueOf(restErrorCode);
                }
            } else {
                retv.errorCode = AssertReportService.UNCATEGORIED_ASSERT;
                msgMap.put("OriginalErrorCode", "NULL");
                msgMap.put("** WARNING **",
                        "Please use a custom-defined error code!!");
                logger.error("** WARNING ** Please use a custom-defined error code!!", e);
            }
        } else {
            retv.errorCode = errorCode;
        }

        // uri is only set for RestExceptions, with "-1" when the exception has none.
        if (restException) {
            if (re.getUri() != null) {
                retv.uri = re.getUri();
            } else {
                retv.uri = "-1";
            }
        }

        SkyMobileSetting msetting = SkyMobileSetting_.getInstance_(context);

        //Put the domain name into msgMap, then it would be report to backend server
        try {
            // A failure to read the current domain is only logged; the report still goes out
            // without it.
            msgMap.put("CurrentDomain", msetting.getCurrentDomainIdCheckedS33());
        } catch (Exception e1) {
            logger.warn("", e1);
        }

        //Exception message is too long to show in one-dimension list, so we truncate it
        String errorMsg = e.getLocalizedMessage();
        // Only the exception message is truncated: an 80-character message becomes its first 50
        // characters plus "...", while the error code and debug info appended below are added in
        // full.
        if (errorMsg == null) {
            retv.errorMsg = "[No error msg]";
        } else if (errorMsg.length() > 50) {
            retv.errorMsg = errorMsg.substring(0, 50) + "...";
        } else {
            retv.errorMsg = errorMsg;
        }

        if (restException) {
            retv.errorMsg += " (" + re.getErrorCode() + ")";

            HashMap<String, String> debugInfoMap = re.getDebugInfo();
            if (debugInfoMap != null) {
                JsonUtil<HashMap<String, Object>> jsonUtil = new JsonUtil<HashMap<String, Object>>();
                retv.errorMsg += ", debugInfo: " + jsonUtil.writeJson(debugInfoMap);
            }
        }
        // Each entry becomes "key:value,\n" in HashMap iteration order, which is not defined; the
        // block is appended only when the map has at least one entry.
        StringBuilder sb = new StringBuilder();
        for (String key : msgMap.keySet()) {
            sb.append(key);
            sb.append(":");
            sb.append(msgMap.get(key));
            sb.append(",\n");
        }

        if (StringUtil.isNonEmpty(sb.toString())) {
            retv.errorMsg = retv.errorMsg + ",\n Extra info: \n" + sb.toString();
        }

        report(context, retv);
    }

    /**
     * The report travels as a Serializable under EXTRA_REPORT and comes back to onRunJob through
     * the job's transient extras.
     */
    public static void report(Context context, ClientAssertLogReportAssertArgData retv) {
        Bundle extras = new Bundle();
        extras.putSerializable(EXTRA_REPORT, retv);
        JobServiceStarter.scheduleNow(ACTION_ASSERT_REPORT, extras, null);
    }

    /**
     * When the exception carries no frames, the current thread's stack is used instead, one "\tat
     * frame" line each; that stack includes this class's own frames.
     */
    private static String getStackTraceString(Throwable e) {
        StringBuilder sb = new StringBuilder();

        StackTraceElement[] stes = e.getStackTrace();
        if (stes != null && stes.length > 0) {
            sb.append(Log.getStackTraceString(e));
        } else {
            StackTraceElement[] steCurrent = Thread.currentThread().getStackTrace();
            if (steCurrent != null && steCurrent.length > 0) {
                for (StackTraceElement ste : steCurrent) {
                    sb.append("\tat ");
                    sb.append(ste.toString());
                    sb.append("\n");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Frames come from the cause if it has any, else from the exception, else from the current
     * thread. In the thread case the frames of this class are skipped. For [Thread.getStackTrace,
     * AssertReportService.getStackTrace, AssertReportService.report, AssertReportService.report,
     * Caller.run] the loop marks index 1 and stops at index 4, returning [Caller.run]. If this
     * class is never found, startIdx reaches the length and an empty array is returned, which
     * report treats like no frames.
     */
    private static StackTraceElement[] getStackTrace(Throwable e) {
        if (e.getCause() != null &&
                e.getCause().getStackTrace().length > 0) {
            return e.getCause().getStackTrace();
        } else if (e.getStackTrace() != null &&
                e.getStackTrace().length > 0) {
            return e.getStackTrace();
        } else if (Thread.currentThread().getStackTrace() != null &&
                Thread.currentThread().getStackTrace().length > 0) {
            StackTraceElement[] stes = Thread.currentThread().getStackTrace();
            boolean tag = false;
            //Skipping the first few elements on stack trace as they belong to this class.
            int startIdx = 0;
            for (; startIdx < stes.length; startIdx++) {
                //Start from the second element of this stack trace (i.e. this class name will be the first one)
                if (!tag && AssertReportService.class.getName()
                        .equals(stes[startIdx].getClassName())) {
                    tag = true;
                }
                //After found this class already, then first other element will be the start index.
                if (tag && !AssertReportService.class.getName()
                        .equals(stes[startIdx].getClassName())) {
                    break;
                }
            }

            return Arrays.copyOfRange(stes, startIdx, stes.length);
        }

        return null;
    }


    public static final String EXTRA_REPORT = "report";

    @Override
    protected Result onRunJob(Params params) {
        // A missing report fails the job.
        Bundle extras = params.getTransientExtras();
        ClientAssertLogReportAssertArgData report = (ClientAssertLogReportAssertArgData) extras.getSerializable(EXTRA_REPORT);
        if (report == null) {
            return Result.FAILURE;
        }
        BDD706MRsc rsc = RestRscHolder.getObjectMap(BDD706MRsc.class);
        // The white list is checked again when the job runs, which also covers reports that never
        // went through the RestException filter.
        if(!StringUtil.isEmpty(report.errorCode) && ErrorCodeStore_.getInstance_(getContext()).isWhite(Integer.valueOf(report.errorCode))){
        	return Result.SUCCESS;
        }
        // The job succeeds exactly when the backend call returns a successful result.
        return rsc.reportAssertSync(report, new Ids().autoHandleRestException(false)).isSuccess() ? Result.SUCCESS : Result.FAILURE;
    }

    //公用
    public final static String UNCATEGORIED_ASSERT = "999";
    //IM
    public final static String CHAT_LIST_DOMAIN_SELF_GROUP_TID_IS_NULL = "512";
    //BDD
    public final static String UNREADER_LIST_USER_NOT_IN_TENANT = "524";
    /**
     * Codes are parsed with Integer.valueOf in report and onRunJob, so each must stay a numeric
     * string; for RestExceptions, report drops any code below 500, while "500" itself still goes
     * out.
     */
    public final static String INVALID_UID = "515";
    public final static String MENTION_INDEX_OUTOF_BOUNDS = "516";
    public final static String APP_ICON_LOAD_FAIL = "517";
    public final static String APP_ICON_DOMAIN_LOAD_FAIL = "519";
    public final static String GOT_USER_EXT_STATUS_NONE = "518";
    public final static String GROUP_CACHE_UID_INVALID = "520";
    public final static String DID_IS_NULL_WHEN_NOTIFICATION_DISPATCHED = "521";
    public final static String DEEP_LINK_BROKEN = "522";
    public final static String NOTIFY_DATA_VALIDATE_FAILED = "523";
    public final static String USER_DISPLAY_NAME_EMPTY_OR_NULL= "540";
    public final static String SVC_EMPTY_1 = "508";
    public final static String SVC_EMPTY_2 = "509";
    public final static String SVC_EMPTY_3 = "525";
    public final static String FORCE_RETRIEVE_MEMBER_FAILED = "529";
    public final static String USER_INFO_DIALOG_INVALID_UID = "528";
    public final static String LISTCOMMET_INVALID_KEY = "527";
    public final static String FETCH_GROUP_DATA_FAILED = "526";
    public final static String DISPLAY_RULE_NOTIFY_DATA_NO_TID = "529";
    public final static String SHOULD_NOT_CREATE_NOTE_IN_11111111 = "530";
    public final static String CREATE_NOTE_TID_IS_NULL = "531";
    public final static String LOAD_FILE_DETAIL_TID_IS_NULL = "532";
    public final static String ERROR_MESSAGE_CONTAINS_NATIVE_ERROR = "533";
    //NTSMain
    public final static String NOTIFICATION_GET_ICON_FAILED = "506";
    public final static String GET_CURRENT_DID_NOT_MAIN_THREAD = "507";

    //NTSDiscover
    public final static String TID_NULL_EMPTY_COMPREHENSIVE = "555";
    //ALIS
    public final static String SETUP_PROFILE_FAIL = "535";
    //CCN assert
    //CCN - 動態牆
    public final static String CHAT_ROOM_QUERY_FAIL_STOP_SERVICE = "500";
    public final static String CHAT_ROOM_QUERY_FAIL = "501";
    public final static String CHAT_ROOM_UPLOAD_MEDIA_FAILED = "502";
    public final static String CHAT_ROOM_TID_INVALID = "504";
    public final static String EVENT_PARSING_FAILED = "505";
    public final static String COUNTRY_CODE_NOT_SAME = "537";
    //CCN_AlisProfile
    public final static String USER_WANT_RESEND_VERTIFY_WHEN_STATE_ACTIVE = "536";
    //CCN_Clock
    public final static String CCN_NO_CALL_PLAY_CLOCK_API = "541";
    public final static String CCN_CLOCK_OUTSIDE_INITIALIZATION_FAILED = "542";
    public final static String CCN_CLOCK_OUTSIDE_OBTAIN_GPS_LOCATION_FAILED = "543";
    public final static String CCN_CLOCK_OUTSIDE_OBTAIN_ADDRESS_FAILED = "544";
    public final static String CCN_CLOCK_OUTSIDE_OBTAIN_MAP_FAILED = "545";
    public final static String CCN_OPERATION_FAIL = "546";
    public final static String CCN_CLOCK_OUTSIDE_GEOCODING_FAILED = "547";
    public final static String CCN_POSITIONING_FAIL = "534";

    //CCN Media
    public final static String FFMPEG_INITIATE_FAILED = "538";
    public final static String FFMPEG_EXECUTE_FAILED = "539";

    //CCN Chat
    public final static String RE_SYNC_TRIGGERED = "553";
    public final static String IMAGE_INVALID_BUT_NOT_MATCHED_PATTERN = "552";
    public final static String IM_MAIL_ROOM_NOT_SHUTDOWN_BEFORE_ACTIVATE = "551";
    public final static String PREPARE_CHAT_MESSAGE_WRAPPER_FAILED_IN_CHAT_ROOM = "554";

    //agileTalk
    public final static String ASSERT_FEEDBACK_ATTACH_LOG_FAIL = "851";
    //Tianjin
    public final static String HERE_MAP_OBTAIN_AUTH_FAILED = "556";
    public final static String HERE_MAP_FIND_NEARBY_PLACE_FAILED = "557";
    public final static String TRANSLUCENT_ACTIVITY_IS_CLICKED_BY_USER = "558";

    //CCN_CloudInfra
    public final static String PUSH_MANAGER_NON_SPECIFIED = "548";
    public final static String PUSH_MANAGER_NON_SUBTITLE_LOC_KEY = "549";
    public final static String PUSH_MANAGER_PROCESS_FAILED = "550";


    // [ConfiC] Conference Call
    public final static String CONFERENCE_CALL_ERROR_RECEIVE_JITSI_TERMINATE_WITH_ERROR = "559";
    public final static String CONFERENCE_CALL_ERROR_IM_NOT_CONNECT_WHILE_STARTING_CON_CALL = "560";
    public final static String CONFERENCE_CALL_ERROR_RECEIVE_IQ_TIMEOUT_WHILE_STARTING_CON_CALL = "561";
    public final static String CONFERENCE_CALL_ERROR_RECEIVE_IQ_ERROR_WHILE_STARTING_CON_CALL = "562";

    public final static String BAIDU_MAP_SDK_INITIALIZED_FAILED = "563";
}
