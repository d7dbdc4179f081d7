/*
 * Holds one service configuration record: week start day, working hours, fill-in reminder day and
 * time, per-day-type maximum-hour alerts, the remark action, a tid and an uploaded file map.
 * Settings mostly come as a Boolean flag next to a related value, such as alertWorkDayMaxHrs with
 * workDayMaxHrs. Fields start null except tblName and fileInfoMap. toString prints every setting
 * but leaves out pk, tblName and fileInfoMap.
 */
package com.belvalia.bts.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.UploadFileInfo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class SvcCfgCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(SvcCfgCoreEbo.class);
    public SvcCfgPk pk = null;
    public String tblName = "SvcCfg";
    public String svcName = null;
    public WeekStartDayEnum weekStartDay = null;
    /**
     * Boolean wrappers allow null as a third state beside true and false, so unboxing them without
     * a check can throw.
     */
    public Boolean custWorkHours = null;
    /**
     * BigDecimal hours keep decimal fractions such as 7.5 exactly.
     */
    public BigDecimal workHours = null;
    public Boolean remindFill = null;
    public WeekEnum remindFillInDay = null;
    public Hhmm remindFillInTime = null;
    public Boolean alertWorkDayMaxHrs = null;
    public BigDecimal workDayMaxHrs = null;
    public Boolean alertRestDayMaxHrs = null;
    public BigDecimal restDayMaxHrs = null;
    public Boolean alertDayOffMaxHrs = null;
    public BigDecimal dayOffMaxHrs = null;
    public Boolean alertHolidayMaxHrs = null;
    public BigDecimal holidayMaxHrs = null;
    public AlertActionTypeEnum forceAddRemark = null;
    public String tid = null;
    /**
     * Created empty rather than null, so entries can be added directly.
     */
    public Map<String,UploadFileInfo> fileInfoMap = new HashMap<String,UploadFileInfo>();

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      try {
        // The identity hash in the prefix tells instances apart regardless of hashCode.
        sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
        sb.append("svcName").append('=').append(this.svcName).append(",");
        sb.append("weekStartDay").append('=').append(this.weekStartDay).append(",");
        sb.append("custWorkHours").append('=').append(this.custWorkHours).append(",");
        sb.append("workHours").append('=').append(this.workHours).append(",");
        sb.append("remindFill").append('=').append(this.remindFill).append(",");
        sb.append("remindFillInDay").append('=').append(this.remindFillInDay).append(",");
        sb.append("remindFillInTime").append('=').append(this.remindFillInTime).append(",");
        sb.append("alertWorkDayMaxHrs").append('=').append(this.alertWorkDayMaxHrs).append(",");
        sb.append("workDayMaxHrs").append('=').append(this.workDayMaxHrs).append(",");
        sb.append("alertRestDayMaxHrs").append('=').append(this.alertRestDayMaxHrs).append(",");
        sb.append("restDayMaxHrs").append('=').append(this.restDayMaxHrs).append(",");
        sb.append("alertDayOffMaxHrs").append('=').append(this.alertDayOffMaxHrs).append(",");
        sb.append("dayOffMaxHrs").append('=').append(this.dayOffMaxHrs).append(",");
        sb.append("alertHolidayMaxHrs").append('=').append(this.alertHolidayMaxHrs).append(",");
        sb.append("holidayMaxHrs").append('=').append(this.holidayMaxHrs).append(",");
        sb.append("forceAddRemark").append('=').append(this.forceAddRemark).append(",");
        sb.append("tid").append('=').append(this.tid).append("]");
      } catch (Exception ex) {
        // On failure the text built so far is returned, without the closing bracket.
        logger.warn("dbgstr failed", ex);
      }
      return sb.toString();
    }

}
