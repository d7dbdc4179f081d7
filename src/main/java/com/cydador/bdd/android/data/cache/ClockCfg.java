/*
 * ORMLite table row and Gson-exposed model for a clock configuration, keyed by cfgOid and tied to
 * a tenant id (tid) and a domain id (did). The column-name constants double as query keys in
 * ClockCfgDao. parse merges a server ClockCfgEbo into a new or existing row, copying only non-null
 * fields. Time and day values are stored as strings via toString, and frequency and the wifi
 * policy as ints via value(). parse never sets did, tid or updateTime, so callers fill those.
 */
package com.cydador.bdd.android.data.cache;

import com.belvalia.ccn.android.data.ClockCfgEbo;
import com.belvalia.ccn.android.data.LocationEnum;
import com.belvalia.ccn.android.data.UserLocationEnum;
import com.belvalia.ccn.android.data.WifiCheckPolicyEnum;
import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DatabaseTable(tableName = ClockCfg.TABLE)
public class ClockCfg {

    public static final String TABLE = "ClockCfg";
    /**
     * Used only by toString to report a failure.
     */
    public static final Logger logger = LoggerFactory.getLogger(ClockCfg.class);

    /**
     * Column names, also used by ClockCfgDao in where clauses, so renaming one changes both schema
     * and queries.
     */
    public static final String DID               = "did";
    public static final String TID               = "tid";
    public static final String ENABLE_WIFI       = "enableWifi";
    public static final String ENABLE_GPS        = "enableGps";
    public static final String LIMIT_LOCATION    = "limitLocation";
    public static final String CCN_LOCATION      = "ccnLocation";
    public static final String CLOCK_IN_ALARMTIME   = "clockInAlarmTime";
    public static final String CLOCK_IN_TIME      = "clockInTime";
    public static final String CLOCK_IN_MISSTIME   = "clockInMissTime";
    public static final String CLOCK_OUT_TIME     = "clockOutTime";
    public static final String FREQUENCY         = "frequency";
    public static final String CLOCK_OUT_ALARMTIME = "clockOutAlarmTime";
    public static final String DOMAIN_TIME_ZONE  = "domainTimeZone";
    public static final String WORK_START_TIME   = "workStartTime";
    public static final String WORK_END_TIME     = "workEndTime";
    public static final String WEEKLY_WORK_DAY   = "weeklyWorkDay";
    public static final String UPDATE_TIME       = "updateTime";
    public static final String CCN_REQUIRE       = "ccnRequire";
    public static final String WIFI_CHECK_POLICY_ENUM = "wifiCheckPolicyEnum";
    public static final String APPLY_FLOW_EXPIRY_DAYS = "applyFlowExpiryDays";
    public static final String _ID               = "_id";

    /**
     * Primary key; ClockCfgDao uses its String form as the entity id.
     */
    @Expose
    @DatabaseField(columnName = _ID, id = true, uniqueIndex= true)
    public Integer cfgOid = null;

    @Expose
    @DatabaseField(columnName = DID)
    public String did = null;

    /**
     * Required and indexed, since every DAO lookup filters by tenant id.
     */
    @Expose
    @DatabaseField(canBeNull = false, columnName = TID, index = true)
    public String tid = null;

    /**
     * Boolean flags default to false so a new row is never null here, even before parse.
     */
    @Expose
    @DatabaseField(columnName = ENABLE_WIFI)
    public Boolean enableWifi = false;

    @Expose
    @DatabaseField(columnName = ENABLE_GPS)
    public Boolean enableGps = false;

    @Expose
    @DatabaseField(columnName = LIMIT_LOCATION)
    public LocationEnum limitLocation;

    @Expose
    @DatabaseField(columnName = CCN_LOCATION)
    public UserLocationEnum ccnLocation;

    @Expose
    @DatabaseField(columnName = CLOCK_IN_ALARMTIME)
    public String clockInAlarmTime;

    @Expose
    @DatabaseField(columnName = CLOCK_IN_TIME)
    public String clockInTime = null;

    @Expose
    @DatabaseField(columnName = CLOCK_IN_MISSTIME)
    public String clockInMissTime = null;

    @Expose
    @DatabaseField(columnName = CLOCK_OUT_TIME)
    public String clockOutAlarmTime = null;

    @Expose
    @DatabaseField(columnName = CLOCK_OUT_ALARMTIME)
    public String clockOutTime = null;

    /**
     * Stores the frequency's value(), not the enum itself.
     */
    @Expose
    @DatabaseField(columnName = FREQUENCY)
    public Integer frequency = null;

    @Expose
    @DatabaseField(columnName = DOMAIN_TIME_ZONE)
    public String domainTimeZone = null;

    @Expose
    @DatabaseField(columnName = WORK_START_TIME)
    public String workStartTime = null;

    @Expose
    @DatabaseField(columnName = WORK_END_TIME)
    public String workEndTime = null;

    @Expose
    @DatabaseField(columnName = WEEKLY_WORK_DAY)
    public String weeklyWorkDay = null;

    /**
     * Set by ClockCfgDao.updateCCNUpdateTime; parse leaves it alone.
     */
    @Expose
    @DatabaseField(columnName = UPDATE_TIME)
    public String updateTime = null;

    @Expose
    @DatabaseField(columnName = CCN_REQUIRE)
    public Boolean ccnRequire = false;

    /**
     * Raw policy code, default 1; read it through getWifiCheckPolicyEnum.
     */
    @Expose
    @DatabaseField(columnName = WIFI_CHECK_POLICY_ENUM)
    public int wifiCheckPolicyEnum = 1;

    /**
     * Default 60, kept when the server sends no value.
     */
    @Expose
    @DatabaseField(columnName = APPLY_FLOW_EXPIRY_DAYS)
    public int applyFlowExpiryDays = 60;

    /**
     * Maps the stored int back to the enum through WifiCheckPolicyEnum.getEnum.
     */
    public WifiCheckPolicyEnum getWifiCheckPolicyEnum() {
        return WifiCheckPolicyEnum.getEnum(this.wifiCheckPolicyEnum);
    }

    @Override
    public String toString() {
        // Starts like Object.toString (class name, '@', identity hash in hex) and then lists the
        // fields; did is not included.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("cfgOid").append('=').append(cfgOid).append(",");
            sb.append("tid").append('=').append(tid).append(",");
            sb.append("enableWifi").append('=').append(enableWifi).append(",");
            sb.append("enableGps").append('=').append(enableGps).append(",");
            sb.append("limitLocation").append('=').append(limitLocation).append(",");
            sb.append("ccnLocation").append('=').append(ccnLocation).append(",");
            sb.append("clockInAlarmTime").append('=').append(clockInAlarmTime).append(",");
            sb.append("clockInTime").append('=').append(clockInTime).append(",");
            sb.append("clockInMissTime").append('=').append(clockInMissTime).append(",");
            sb.append("clockOutTime").append('=').append(clockOutTime).append(",");
            sb.append("clockOutAlarmTime").append('=').append(clockOutAlarmTime).append(",");
            sb.append("frequency").append('=').append(frequency).append(",");
            sb.append("domainTimeZone").append('=').append(domainTimeZone).append(",");
            sb.append("workStartTime").append('=').append(workStartTime).append(",");
            sb.append("workEndTime").append('=').append(workEndTime).append(",");
            sb.append("weeklyWorkDay").append('=').append(weeklyWorkDay).append(",");
            sb.append("updateTime").append('=').append(updateTime).append(",");
            sb.append("ccnRequire").append('=').append(ccnRequire).append(",");
            sb.append("wifiCheckPolicyEnum").append('=').append(wifiCheckPolicyEnum).append(",");
            sb.append("applyFlowExpiryDays").append('=').append(applyFlowExpiryDays);
            sb.append("]");
        } catch (Exception e) {
            // On failure the partial string built so far is still returned.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }

    /**
     * Merges non-null fields from clockCfgEbo into clockCfg, creating a row when clockCfg is null.
     * For example, an existing row with enableGps true and an ebo with enableGps null keeps true.
     * clockCfgEbo must not be null; it is dereferenced without a check.
     */
    public static ClockCfg parse(ClockCfg clockCfg, ClockCfgEbo clockCfgEbo) {
        // The passed row is changed in place and also returned.
        clockCfg = null == clockCfg ? new ClockCfg() : clockCfg;
        if (clockCfgEbo.cfgOid != null) {
            clockCfg.cfgOid = clockCfgEbo.cfgOid;
        }

        if (clockCfgEbo.enableWifi != null) {
            clockCfg.enableWifi = clockCfgEbo.enableWifi;
        }

        if (clockCfgEbo.enableGps != null) {
            clockCfg.enableGps = clockCfgEbo.enableGps;
        }

        if (clockCfgEbo.limitLocation != null) {
            clockCfg.limitLocation = clockCfgEbo.limitLocation;
        }

        if (clockCfgEbo.ccnLocation != null) {
            clockCfg.ccnLocation = clockCfgEbo.ccnLocation;
        }

        if (clockCfgEbo.domainTimeZone != null) {
            clockCfg.domainTimeZone = clockCfgEbo.domainTimeZone;
        }

        // The server field is named ccnRequired; the local column is ccnRequire.
        if (clockCfgEbo.ccnRequired != null) {
            clockCfg.ccnRequire = clockCfgEbo.ccnRequired;
        }

        if (clockCfgEbo.clockInAlarmTime != null) {
            // Stored in its toString form, so the string format depends on the server type.
            clockCfg.clockInAlarmTime = clockCfgEbo.clockInAlarmTime.toString();
        }

        if (clockCfgEbo.clockInTime != null) {
            clockCfg.clockInTime = clockCfgEbo.clockInTime.toString();
        }
        if (clockCfgEbo.clockInMissTime != null) {
            clockCfg.clockInMissTime = clockCfgEbo.clockInMissTime.toString();
        }

        if (clockCfgEbo.clockOutTime != null) {
            clockCfg.clockOutTime = clockCfgEbo.clockOutTime.toString();
        }

        if (clockCfgEbo.clockOutAlarmTime != null) {
            clockCfg.clockOutAlarmTime = clockCfgEbo.clockOutAlarmTime.toString();
        }

        if (clockCfgEbo.frequency != null) {
            // Stored as the enum's numeric value().
            clockCfg.frequency = clockCfgEbo.frequency.value();
        }

        if (clockCfgEbo.workStartTime != null) {
            clockCfg.workStartTime = clockCfgEbo.workStartTime.toString();
        }

        if (clockCfgEbo.workEndTime != null) {
            clockCfg.workEndTime = clockCfgEbo.workEndTime.toString();
        }

        if (clockCfgEbo.weeklyWorkDay != null) {
            clockCfg.weeklyWorkDay = clockCfgEbo.weeklyWorkDay.toString();
        }

        if (clockCfgEbo.wifiCheckPolicy != null) {
            // Same int code that getWifiCheckPolicyEnum decodes.
            clockCfg.wifiCheckPolicyEnum = clockCfgEbo.wifiCheckPolicy.value();
        }

        if (clockCfgEbo.applyFlowExpiryDays != null) {
            clockCfg.applyFlowExpiryDays = clockCfgEbo.applyFlowExpiryDays;
        }

        return clockCfg;
    }

}
