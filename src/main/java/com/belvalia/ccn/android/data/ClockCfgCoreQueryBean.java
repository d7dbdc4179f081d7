package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * Query bean for ClockCfg
 */
public abstract class ClockCfgCoreQueryBean extends BaseQueryBean { 

    /**
     * Default constructor: no order field, ascending order.
     */
    protected ClockCfgCoreQueryBean() {
        // An empty orderBy means no sort field; together with ascendant=true this gives the
        // default unsorted, ascending query.
        this.orderBy = "";
        this.ascendant = true;
    }

    /**
     * Config Oid.
     */
    public Integer cfgOid = null;
    /**
     * Every criterion has three parts. The single field holds one value, the Values list holds
     * several candidates, and the Oper field selects the comparison operator. Any part left null
     * adds no constraint.
     */
    public List<Integer> cfgOidValues = null;
     public QueryOperEnum cfgOidOper = null;

    /**
     * Enable wifi the sign in/out checker.
     */
    public Boolean enableWifi = null;
    public List<Boolean> enableWifiValues = null;
     public QueryOperEnum enableWifiOper = null;

    /**
     * Enable gps the sign in/out checker.
     */
    public Boolean enableGps = null;
    public List<Boolean> enableGpsValues = null;
     public QueryOperEnum enableGpsOper = null;

    /**
     * Enable Face recognition the sign in/out checker.
     */
    public Boolean enableFaceDo = null;
    public List<Boolean> enableFaceDoValues = null;
     public QueryOperEnum enableFaceDoOper = null;

    /**
     * Company limit user locations during sign in and sign out.
     */
    public LocationEnum limitLocation = null;
    public List<LocationEnum> limitLocationValues = null;
     public QueryOperEnum limitLocationOper = null;

    /**
     * Wifi check policy.
     */
    public WifiCheckPolicyEnum wifiCheckPolicy = null;
    public List<WifiCheckPolicyEnum> wifiCheckPolicyValues = null;
     public QueryOperEnum wifiCheckPolicyOper = null;

    /**
     * Personal alarm time of signing in check.
     */
    public Hhmm clockInAlarmTime = null;
    public List<Hhmm> clockInAlarmTimeValues = null;
     public QueryOperEnum clockInAlarmTimeOper = null;

    /**
     * Signing In Time is only allowed or expected between hour 0 to hour 23.
     */
    public HhmmRg clockInTime = null;
    public List<HhmmRg> clockInTimeValues = null;
     public QueryOperEnum clockInTimeOper = null;

    /**
     * Company alarm time of sign in - miss.
     */
    public Hhmm clockInMissTime = null;
    public List<Hhmm> clockInMissTimeValues = null;
     public QueryOperEnum clockInMissTimeOper = null;

    /**
     * Signing Out Time is only allowed or expected between hour 0 to hour 23.
     */
    public HhmmRg clockOutTime = null;
    public List<HhmmRg> clockOutTimeValues = null;
     public QueryOperEnum clockOutTimeOper = null;

    /**
     * Personal alarm time of miss sign out check.
     */
    public Hhmm clockOutAlarmTime = null;
    public List<Hhmm> clockOutAlarmTimeValues = null;
     public QueryOperEnum clockOutAlarmTimeOper = null;

    /**
     * Sign in/ sign out frequency.
     */
    public PunchFreqEnum frequency = null;
    public List<PunchFreqEnum> frequencyValues = null;
     public QueryOperEnum frequencyOper = null;

    /**
     * Date fields also take From and To bounds, so a query can match a time range as well as
     * single values.
     */
    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
     public QueryOperEnum createTimeOper = null;

    /**
     * Uses the same single-value, list, range and operator layout as createTime.
     */
    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
     public QueryOperEnum updateTimeOper = null;

    public String domainTimeZone = null;
    public List<String> domainTimeZoneValues = null;
     public QueryOperEnum domainTimeZoneOper = null;

    public String domainTimeZoneL10n = null;
    public List<String> domainTimeZoneL10nValues = null;
     public QueryOperEnum domainTimeZoneL10nOper = null;

    /**
     * Days that the sign in/sign out flow will be expired.
     */
    public Integer applyFlowExpiryDays = null;
    public List<Integer> applyFlowExpiryDaysValues = null;
     public QueryOperEnum applyFlowExpiryDaysOper = null;

    /**
     * Earliest sign in time.
     */
    public Hhmm earliestSignInTime = null;
    public List<Hhmm> earliestSignInTimeValues = null;
     public QueryOperEnum earliestSignInTimeOper = null;

    /**
     * If flex work type, starting time is flexWorkStartTime - FLEX_DELTA
     */
    public Hhmm flexWorkStartTime = null;
    public List<Hhmm> flexWorkStartTimeValues = null;
     public QueryOperEnum flexWorkStartTimeOper = null;

    /**
     * If flex work type, end time is flexWorkEndTime + FLEX_DELTA
     */
    public Hhmm flexWorkEndTime = null;
    public List<Hhmm> flexWorkEndTimeValues = null;
     public QueryOperEnum flexWorkEndTimeOper = null;

    /**
     * Latest sign out time. If flex work type, latest sign out time is flexWorkEndTime + FLEX_DELTA.
     * <br>Empty means company does not control latest sign out time.
     */
    public Hhmm latestSignOutTime = null;
    public List<Hhmm> latestSignOutTimeValues = null;
     public QueryOperEnum latestSignOutTimeOper = null;

    /**
     * ID of attendance time slot. Empty means company does not arrange employee attendance time.
     */
    public Integer workTimeSlotOid = null;
    public List<Integer> workTimeSlotOidValues = null;
     public QueryOperEnum workTimeSlotOidOper = null;

    public String workTimeSlotName = null;
    public List<String> workTimeSlotNameValues = null;
     public QueryOperEnum workTimeSlotNameOper = null;

    /**
     * Time range of the first work stage of employees.
     */
    public HhmmRg workStage1stTime = null;
    public List<HhmmRg> workStage1stTimeValues = null;
     public QueryOperEnum workStage1stTimeOper = null;

    /**
     * Time range of the second work stage of employees.
     */
    public HhmmRg workStage2ndTime = null;
    public List<HhmmRg> workStage2ndTimeValues = null;
     public QueryOperEnum workStage2ndTimeOper = null;

    /**
     * If fix work type, starting time is workStartTime - FIX_DELTA
     */
    public Hhmm workStartTime = null;
    public List<Hhmm> workStartTimeValues = null;
     public QueryOperEnum workStartTimeOper = null;

    /**
     * If fix work type, specifies the earliest work end time.
     */
    public Hhmm workEndTime = null;
    public List<Hhmm> workEndTimeValues = null;
     public QueryOperEnum workEndTimeOper = null;

    /**
     * The set of work day that is counted as regular sign in/sign out days in weekly.
     */
    public Bitmap<WeekEnum> weeklyWorkDay = null;
    /**
     * Each list element is a whole set of weekdays, not a single day.
     */
    public List<Bitmap<WeekEnum>> weeklyWorkDayValues = null;
     public QueryOperEnum weeklyWorkDayOper = null;

    /**
     * Employee required to have sign in/sign out policy.
     */
    public Integer empOid = null;
    public List<Integer> empOidValues = null;
     public QueryOperEnum empOidOper = null;

    /**
     * Identifies if this employee is required to sign in/sign out.
     */
    public Boolean ccnRequired = null;
    public List<Boolean> ccnRequiredValues = null;
     public QueryOperEnum ccnRequiredOper = null;

    public Boolean ccnRequiredThisDay = null;
    public List<Boolean> ccnRequiredThisDayValues = null;
     public QueryOperEnum ccnRequiredThisDayOper = null;

    /**
     * Employee required for signing in/out actual location.
     */
    public UserLocationEnum ccnLocation = null;
    public List<UserLocationEnum> ccnLocationValues = null;
     public QueryOperEnum ccnLocationOper = null;

    /**
     * The last criterion; it follows the same value, list and operator pattern as the fields
     * above.
     */
    public EmpWorkTimeTypeEnum workTimeType = null;
    public List<EmpWorkTimeTypeEnum> workTimeTypeValues = null;
     public QueryOperEnum workTimeTypeOper = null;

}
