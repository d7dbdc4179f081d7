/*
 * Holds search criteria for service configurations, one triple per setting: a single value, a list
 * of values and a QueryOperEnum operator, all starting null. Unlike the project query bean, it has
 * no From and To bounds. The protected constructor presets inherited ordering fields for
 * subclasses.
 */
package com.belvalia.bts.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.QueryOperEnum;

import java.math.BigDecimal;
import java.util.List;

abstract public class SvcCfgCoreQueryBean extends BaseQueryBean {
    /**
     * Example: svcName holds one name, svcNameValues several, and svcNameOper the comparison; this
     * class only stores them.
     */
    public String svcName = null;
    public List<String> svcNameValues = null;
    public QueryOperEnum svcNameOper = null;
    public WeekStartDayEnum weekStartDay = null;
    public List<WeekStartDayEnum> weekStartDayValues = null;
    public QueryOperEnum weekStartDayOper = null;
    /**
     * Boolean wrappers let the criterion stay null, which is distinct from false.
     */
    public Boolean custWorkHours = null;
    public List<Boolean> custWorkHoursValues = null;
    public QueryOperEnum custWorkHoursOper = null;
    public BigDecimal workHours = null;
    public List<BigDecimal> workHoursValues = null;
    public QueryOperEnum workHoursOper = null;
    public Boolean remindFill = null;
    public List<Boolean> remindFillValues = null;
    public QueryOperEnum remindFillOper = null;
    public WeekEnum remindFillInDay = null;
    public List<WeekEnum> remindFillInDayValues = null;
    public QueryOperEnum remindFillInDayOper = null;
    /**
     * Hhmm values have no range bounds here, only a value, a list and an operator.
     */
    public Hhmm remindFillInTime = null;
    public List<Hhmm> remindFillInTimeValues = null;
    public QueryOperEnum remindFillInTimeOper = null;
    public Boolean alertWorkDayMaxHrs = null;
    public List<Boolean> alertWorkDayMaxHrsValues = null;
    public QueryOperEnum alertWorkDayMaxHrsOper = null;
    public BigDecimal workDayMaxHrs = null;
    public List<BigDecimal> workDayMaxHrsValues = null;
    public QueryOperEnum workDayMaxHrsOper = null;
    public Boolean alertRestDayMaxHrs = null;
    public List<Boolean> alertRestDayMaxHrsValues = null;
    public QueryOperEnum alertRestDayMaxHrsOper = null;
    public BigDecimal restDayMaxHrs = null;
    public List<BigDecimal> restDayMaxHrsValues = null;
    public QueryOperEnum restDayMaxHrsOper = null;
    public Boolean alertDayOffMaxHrs = null;
    public List<Boolean> alertDayOffMaxHrsValues = null;
    public QueryOperEnum alertDayOffMaxHrsOper = null;
    public BigDecimal dayOffMaxHrs = null;
    public List<BigDecimal> dayOffMaxHrsValues = null;
    public QueryOperEnum dayOffMaxHrsOper = null;
    public Boolean alertHolidayMaxHrs = null;
    public List<Boolean> alertHolidayMaxHrsValues = null;
    public QueryOperEnum alertHolidayMaxHrsOper = null;
    public BigDecimal holidayMaxHrs = null;
    public List<BigDecimal> holidayMaxHrsValues = null;
    public QueryOperEnum holidayMaxHrsOper = null;
    public AlertActionTypeEnum forceAddRemark = null;
    public List<AlertActionTypeEnum> forceAddRemarkValues = null;
    public QueryOperEnum forceAddRemarkOper = null;
    /**
     * tid is a String criterion, like the entity field.
     */
    public String tid = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;

/**
 * Protected, so only subclasses are built; orderBy becomes an empty string and ascendant becomes
 * true, both inherited from BaseQueryBean.
 */
protected SvcCfgCoreQueryBean() {
    orderBy = "";
    ascendant = true;
}
}
