package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contains core field definitions for C&C configuration of the current user.<br>
 */
public abstract class ClockCfgCoreEbo extends AmaEbo { 
    /**
     * Shared by all subclasses; used only when building the debug string fails.
     */
    private static final Logger logger = LoggerFactory.getLogger(ClockCfgCoreEbo.class);

    public ClockCfgCoreEbo() {
    }

    /**
     * Excluded from toString(), as are tblName, weeklyWorkDay and fileInfoMap.
     */
    public ClockCfgPk pk = null;
    /**
     * Every instance starts with this table name; subclasses inherit it unless they assign a
     * different one.
     */
    public String tblName = "ClockCfg";

    /**
     * Config Oid.
     */
    public Integer cfgOid = null;

    /**
     * Enable wifi the sign in/out checker.
     */
    public Boolean enableWifi = null;

    /**
     * Enable gps the sign in/out checker.
     */
    public Boolean enableGps = null;

    /**
     * Enable Face recognition the sign in/out checker.
     */
    public Boolean enableFaceDo = null;

    /**
     * Company limit user locations during sign in and sign out.
     */
    public LocationEnum limitLocation = null;

    /**
     * Wifi check policy.
     */
    public WifiCheckPolicyEnum wifiCheckPolicy = null;

    /**
     * Personal alarm time of signing in check.
     */
    public Hhmm clockInAlarmTime = null;

    /**
     * Signing In Time is only allowed or expected between hour 0 to hour 23.
     */
    public HhmmRg clockInTime = null;

    /**
     * Company alarm time of sign in - miss.
     */
    public Hhmm clockInMissTime = null;

    /**
     * Signing Out Time is only allowed or expected between hour 0 to hour 23.
     */
    public HhmmRg clockOutTime = null;

    /**
     * Personal alarm time of miss sign out check.
     */
    public Hhmm clockOutAlarmTime = null;

    /**
     * Sign in/ sign out frequency.
     */
    public PunchFreqEnum frequency = null;

    /**
     * Like every other field here, this stays null until it is set, so readers must handle an
     * absent value.
     */
    public Date createTime = null;

    public Date updateTime = null;

    public String domainTimeZone = null;

    public String domainTimeZoneL10n = null;

    /**
     * Days that the sign in/sign out flow will be expired.
     */
    public Integer applyFlowExpiryDays = null;

    /**
     * Earliest sign in time.
     */
    public Hhmm earliestSignInTime = null;

    /**
     * If flex work type, starting time is flexWorkStartTime - FLEX_DELTA
     */
    public Hhmm flexWorkStartTime = null;

    /**
     * If flex work type, end time is flexWorkEndTime + FLEX_DELTA
     */
    public Hhmm flexWorkEndTime = null;

    /**
     * Latest sign out time. If flex work type, latest sign out time is flexWorkEndTime + FLEX_DELTA.
     * <br>Empty means company does not control latest sign out time.
     */
    public Hhmm latestSignOutTime = null;

    /**
     * ID of attendance time slot. Empty means company does not arrange employee attendance time.
     */
    public Integer workTimeSlotOid = null;

    public String workTimeSlotName = null;

    /**
     * Time range of the first work stage of employees.
     */
    public HhmmRg workStage1stTime = null;

    /**
     * Time range of the second work stage of employees.
     */
    public HhmmRg workStage2ndTime = null;

    /**
     * If fix work type, starting time is workStartTime - FIX_DELTA
     */
    public Hhmm workStartTime = null;

    /**
     * If fix work type, specifies the earliest work end time.
     */
    public Hhmm workEndTime = null;

    /**
     * The set of work day that is counted as regular sign in/sign out days in weekly.
     */
    public Bitmap<WeekEnum> weeklyWorkDay = null;

    /**
     * Employee required to have sign in/sign out policy.
     */
    public Integer empOid = null;

    /**
     * Identifies if this employee is required to sign in/sign out.
     */
    public Boolean ccnRequired = null;

    /**
     * Separate from ccnRequired; the two flags can hold different values.
     */
    public Boolean ccnRequiredThisDay = null;

    /**
     * Employee required for signing in/out actual location.
     */
    public UserLocationEnum ccnLocation = null;

    public EmpWorkTimeTypeEnum workTimeType = null;

    /**
     * File Info map
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * dbgstr
     */
    @Override
    public String toString() {
        // Fields are written in declaration order as name=value, separated by commas. Null fields
        // print as "null". A failure part-way through is logged, and the partial text is still
        // returned.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(
                    Integer.toHexString(System.identityHashCode(this))).append(
                    "[");
            sb.append("cfgOid").append('=').append(this.cfgOid).append(',');
            sb.append("enableWifi").append('=').append(this.enableWifi).append(',');
            sb.append("enableGps").append('=').append(this.enableGps).append(',');
            sb.append("enableFaceDo").append('=').append(this.enableFaceDo).append(',');
            sb.append("limitLocation").append('=').append(this.limitLocation).append(',');
            sb.append("wifiCheckPolicy").append('=').append(this.wifiCheckPolicy).append(',');
            sb.append("clockInAlarmTime").append('=').append(this.clockInAlarmTime).append(',');
            sb.append("clockInTime").append('=').append(this.clockInTime).append(',');
            sb.append("clockInMissTime").append('=').append(this.clockInMissTime).append(',');
            sb.append("clockOutTime").append('=').append(this.clockOutTime).append(',');
            sb.append("clockOutAlarmTime").append('=').append(this.clockOutAlarmTime).append(',');
            sb.append("frequency").append('=').append(this.frequency).append(',');
            sb.append("createTime").append('=').append(this.createTime).append(',');
            sb.append("updateTime").append('=').append(this.updateTime).append(',');
            sb.append("domainTimeZone").append('=').append(this.domainTimeZone).append(',');
            sb.append("domainTimeZoneL10n").append('=').append(this.domainTimeZoneL10n).append(',');
            sb.append("applyFlowExpiryDays").append('=').append(this.applyFlowExpiryDays).append(',');
            sb.append("earliestSignInTime").append('=').append(this.earliestSignInTime).append(',');
            sb.append("flexWorkStartTime").append('=').append(this.flexWorkStartTime).append(',');
            sb.append("flexWorkEndTime").append('=').append(this.flexWorkEndTime).append(',');
            sb.append("latestSignOutTime").append('=').append(this.latestSignOutTime).append(',');
            sb.append("workTimeSlotOid").append('=').append(this.workTimeSlotOid).append(',');
            sb.append("workTimeSlotName").append('=').append(this.workTimeSlotName).append(',');
            sb.append("workStage1stTime").append('=').append(this.workStage1stTime).append(',');
            sb.append("workStage2ndTime").append('=').append(this.workStage2ndTime).append(',');
            sb.append("workStartTime").append('=').append(this.workStartTime).append(',');
            sb.append("workEndTime").append('=').append(this.workEndTime).append(',');
            sb.append("empOid").append('=').append(this.empOid).append(',');
            sb.append("ccnRequired").append('=').append(this.ccnRequired).append(',');
            sb.append("ccnRequiredThisDay").append('=').append(this.ccnRequiredThisDay).append(',');
            sb.append("ccnLocation").append('=').append(this.ccnLocation).append(',');
            // This is the last field in the list, so no trailing comma follows it.
            sb.append("workTimeType").append('=').append(this.workTimeType);
            sb.append("]");
        } catch (Exception ex) {
            logger.warn("dbgstr failed", ex);
        }
        return sb.toString();
    }
}
