/*
 * Service configuration record for overtime rules: request policy, duration type, employee types,
 * hour caps, compensation settings, break settings and a map of attached-file info. toString
 * renders most of these settings into one line for logging and catches any exception raised while
 * building it.
 */
package com.belvalia.ots.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class SvcCfgCoreEbo extends AmaEbo {
    private final static Logger logger = LoggerFactory.getLogger(SvcCfgCoreEbo.class);

    public SvcCfgPk pk = null;
    /**
     * Set to "SvcCfg" as an instance field, not a static one, so each object carries and can
     * change its own copy.
     */
    public String tblName = "SvcCfg";
    public String svcName = null;
    public Boolean simMode = null;
    public OtReqPolicyEnum otReqPolicy = null;
    public OtDurationTypeEnum otDurationType = null;
    /**
     * Starts null, unlike fileInfoMap, which is created as an empty HashMap so entries can be put
     * without a null check.
     */
    public java.util.List<Integer> hrsEmpTypeList = null;
    /**
    * OT max/Month
    */
    public Float monthlyMaxOt = null;
    public Float workDayMaxOt = null;
    public Float nonWorkDayMaxOt = null;
    /**
    * Compensation
    */
    public com.ralvovo.ama.data.Bitmap<CompensationTypeEnum> compensationType = null;
    public Float compensationRatio = null;
    public CompensationTypeEnum defaultCompensation = null;
    public Integer effectiveDay = null;
    public Boolean allowMgrOverride = null;
    public Integer otCompGrantTime = null;
    public Boolean isUseWorkDayBreak = null;
    public Float workHourPerBreak = null;
    public Float workDayBreakTime = null;
    /**
    * for ABS attach file info map
    */
    public java.util.Map<String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new java.util.HashMap<String, com.ralvovo.ama.data.UploadFileInfo>();


    public SvcCfgCoreEbo() {
    }
    
    @Override
    public String toString() {
        final StringBuilder str = new StringBuilder();
        try {
            // Uses System.identityHashCode, so the prefix stays tied to object identity even if
            // hashCode is overridden.
            str.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            str.append("[");
            // Null fields print as "null", so a fresh instance yields
            // "svcName=null,simMode=null,..."; pk, tblName, compensationType and fileInfoMap are
            // never printed.
            str.append("svcName=").append(this.svcName).append(",");
            str.append("simMode=").append(this.simMode).append(",");
            str.append("otReqPolicy=").append(this.otReqPolicy).append(",");
            str.append("otDurationType=").append(this.otDurationType).append(",");
            str.append("hrsEmpTypeList=").append(this.hrsEmpTypeList).append(",");
            str.append("monthlyMaxOt=").append(this.monthlyMaxOt).append(",");
            str.append("workDayMaxOt=").append(this.workDayMaxOt).append(",");
            str.append("nonWorkDayMaxOt=").append(this.nonWorkDayMaxOt).append(",");
            str.append("compensationRatio=").append(this.compensationRatio).append(",");
            str.append("defaultCompensation=").append(this.defaultCompensation).append(",");
            str.append("effectiveDay=").append(this.effectiveDay).append(",");
            str.append("allowMgrOverride=").append(this.allowMgrOverride).append(",");
            str.append("otCompGrantTime=").append(this.otCompGrantTime).append(",");
            str.append("isUseWorkDayBreak=").append(this.isUseWorkDayBreak).append(",");
            str.append("workHourPerBreak=").append(this.workHourPerBreak).append(",");
            str.append("workDayBreakTime=").append(this.workDayBreakTime).append("]");
        }
        catch (final Exception ex) {
            // If appending fails, the exception is logged as a warning and the partial text built
            // so far is returned instead of propagating the exception.
            logger.warn("dbgstr failed", ex);
        }
        return str.toString();
    }
}
