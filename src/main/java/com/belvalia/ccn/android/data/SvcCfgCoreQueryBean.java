/*
 * Query criteria for the service configuration table. Each column has a single-value field, a list
 * of values and a QueryOperEnum operator, and date columns also carry From and To bounds. Every
 * criterion starts as null, so a caller sets only the ones it needs and leaves the rest unset.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

abstract public class SvcCfgCoreQueryBean extends BaseQueryBean {
public String svcName = null;
public java.util.List<String> svcNameValues = null;
/**
 * Each field ending in Oper holds the operator for the column named just before it.
 */
public QueryOperEnum svcNameOper = null;
public Boolean simMode = null;
public java.util.List<Boolean> simModeValues = null;
public QueryOperEnum simModeOper = null;
public java.util.Date cfgLastUpdTime = null;
public java.util.List<java.util.Date> cfgLastUpdTimeValues = null;
/**
 * cfgLastUpdTimeFrom and cfgLastUpdTimeTo give the two ends of a range on the last update time,
 * alongside the exact value and the value list above.
 */
public java.util.Date cfgLastUpdTimeFrom = null;
public java.util.Date cfgLastUpdTimeTo = null;
public QueryOperEnum cfgLastUpdTimeOper = null;
public MergePunchMissStateFsm mergePunchMissState = null;
public java.util.List<MergePunchMissStateFsm> mergePunchMissStateValues = null;
public QueryOperEnum mergePunchMissStateOper = null;
public java.util.Date mergePunchMissUpdTime = null;
public java.util.List<java.util.Date> mergePunchMissUpdTimeValues = null;
public java.util.Date mergePunchMissUpdTimeFrom = null;
public java.util.Date mergePunchMissUpdTimeTo = null;
public QueryOperEnum mergePunchMissUpdTimeOper = null;
public MigrateCassandraStateFsm migrateCassandraState = null;
public java.util.List<MigrateCassandraStateFsm> migrateCassandraStateValues = null;
public QueryOperEnum migrateCassandraStateOper = null;
public java.util.Date migrateCassandraUpdTime = null;
public java.util.List<java.util.Date> migrateCassandraUpdTimeValues = null;
public java.util.Date migrateCassandraUpdTimeFrom = null;
public java.util.Date migrateCassandraUpdTimeTo = null;
public QueryOperEnum migrateCassandraUpdTimeOper = null;
public Integer applyFlowExpiryDays = null;
public java.util.List<Integer> applyFlowExpiryDaysValues = null;
public QueryOperEnum applyFlowExpiryDaysOper = null;
public Integer shiftClockInBeforeMinutes = null;
public java.util.List<Integer> shiftClockInBeforeMinutesValues = null;
public QueryOperEnum shiftClockInBeforeMinutesOper = null;
public Integer shiftClockOutAfterMinutes = null;
public java.util.List<Integer> shiftClockOutAfterMinutesValues = null;
public QueryOperEnum shiftClockOutAfterMinutesOper = null;
public Integer shiftClockCutOverMinutes = null;
public java.util.List<Integer> shiftClockCutOverMinutesValues = null;
public QueryOperEnum shiftClockCutOverMinutesOper = null;
public Integer shiftCancelBreakSeconds = null;
public java.util.List<Integer> shiftCancelBreakSecondsValues = null;
public QueryOperEnum shiftCancelBreakSecondsOper = null;
/**
 * Protected, so only subclasses such as SvcCfgQueryBean create instances. It sets the inherited
 * orderBy to an empty string and ascendant to true, so every new bean starts from those two
 * values.
 */
protected SvcCfgCoreQueryBean() {
    this.orderBy = "";
    this.ascendant = true;
}
}
