/*
 * Entity for the service configuration table. It holds a key object, the table name, the service
 * name and simulation flag, and the last configuration update time. It also has two state-machine
 * fields, each with its own update time, several shift clock limits in minutes or seconds, and a
 * map of uploaded file info. Callers read and write the public fields directly, and toString
 * produces a log line.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class SvcCfgCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(SvcCfgCoreEbo.class);

public SvcCfgPk pk = null;
/**
 * Preset to the table name, so new instances do not need to set it.
 */
public String tblName = "SvcCfg";
public String svcName = null;
public Boolean simMode = null;
public java.util.Date cfgLastUpdTime = null;
public MergePunchMissStateFsm mergePunchMissState = null;
public java.util.Date mergePunchMissUpdTime = null;
public MigrateCassandraStateFsm migrateCassandraState = null;
public java.util.Date migrateCassandraUpdTime = null;
public Integer applyFlowExpiryDays = null;
public Integer shiftClockInBeforeMinutes = null;
public Integer shiftClockOutAfterMinutes = null;
public Integer shiftClockCutOverMinutes = null;
public Integer shiftCancelBreakSeconds = null;
/**
 * Starts as an empty map rather than null, so callers can put entries right away.
 */
public java.util.Map<String, UploadFileInfo> fileInfoMap = new java.util.HashMap<String, UploadFileInfo>();

@Override
public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
        sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("svcName=").append(this.svcName).append(",");
        sb.append("simMode=").append(this.simMode).append(",");
        sb.append("cfgLastUpdTime=").append(this.cfgLastUpdTime).append(",");
        sb.append("mergePunchMissState=").append(this.mergePunchMissState).append(",");
        sb.append("mergePunchMissUpdTime=").append(this.mergePunchMissUpdTime).append(",");
        sb.append("migrateCassandraState=").append(this.migrateCassandraState).append(",");
        sb.append("migrateCassandraUpdTime=").append(this.migrateCassandraUpdTime).append(",");
        sb.append("applyFlowExpiryDays=").append(this.applyFlowExpiryDays).append(",");
        sb.append("shiftClockInBeforeMinutes=").append(this.shiftClockInBeforeMinutes).append(",");
        sb.append("shiftClockOutAfterMinutes=").append(this.shiftClockOutAfterMinutes).append(",");
        sb.append("shiftClockCutOverMinutes=").append(this.shiftClockCutOverMinutes).append(",");
        sb.append("shiftCancelBreakSeconds=").append(this.shiftCancelBreakSeconds);
        sb.append("]");
    } catch (Exception e) {
        logger.warn("dbgstr failed", e);
    }
    return sb.toString();
}
}
