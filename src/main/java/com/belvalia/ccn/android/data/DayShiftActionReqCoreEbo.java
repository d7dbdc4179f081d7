/*
 * Entity for one DayShiftActionReq row, keyed by day-shift oid. It tracks two request states,
 * nfyClkInState and chkUnpchState, each with its own change time, plus the duration, its end time
 * and the create and update timestamps. The pk object is held apart from the dayShiftOid column.
 * toString prints the scalar columns and leaves out pk, tblName, dayShiftOidEnc and fileInfoMap.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.DateRg;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DayShiftActionReqCoreEbo extends AmaEbo
{
    private static final Logger logger = LoggerFactory.getLogger(DayShiftActionReqCoreEbo.class);
        
    public DayShiftActionReqPk pk = null;

    /**
     * Defaults to the literal table name; it is a public non-final field, so it can be reassigned
     * on each instance.
     */
    public String tblName = "DayShiftActionReq";
    
    public Integer dayShiftOid = null;

    public String dayShiftOidEnc = null;

    public DateRg duration = null;
    
    /**
     * The change time for this state is kept separately in nfyClkInStateChgTime, and nothing in
     * this class updates one when the other changes.
     */
    public DayShiftActionReqStateEnum nfyClkInState = null;
    
    public Date nfyClkInStateChgTime = null;
    
    public DayShiftActionReqStateEnum chkUnpchState = null;
    
    public Date chkUnpchStateChgTime = null;
    
    public Date createTime = null;
    
    public Date updateTime = null;
    
    public String tid = null;
    
    public Date durationEndTime = null;

    public Integer clockOutAfterMinutes = null;
    
    /**
     * Starts as an empty HashMap rather than null, so callers can add entries without a null
     * check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        
        try
        {
            // The prefix is the class name plus the identity hash in hex, so two distinct objects
            // with identical fields still print differently; a null field prints as "null".
            sb.append(getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)));
            sb.append("["); 
            sb.append("dayShiftOid=");
            sb.append(dayShiftOid);
            sb.append(",");
            sb.append("duration=");
            sb.append(duration);
            sb.append(",");
            sb.append("nfyClkInState=");
            sb.append(nfyClkInState);
            sb.append(",");
            sb.append("nfyClkInStateChgTime=");
            sb.append(nfyClkInStateChgTime);
            sb.append(",");
            sb.append("chkUnpchState=");
            sb.append(chkUnpchState);
            sb.append(",");
            sb.append("chkUnpchStateChgTime=");
            sb.append(chkUnpchStateChgTime);
            sb.append(",");
            sb.append("createTime=");
            sb.append(createTime);
            sb.append(",");
            sb.append("updateTime=");
            sb.append(updateTime);
            sb.append(",");
            sb.append("tid=");
            sb.append(tid);
            sb.append(",");
            sb.append("durationEndTime=");
            sb.append(durationEndTime);
            sb.append(",");
            sb.append("clockOutAfterMinutes=");
            sb.append(clockOutAfterMinutes);
            sb.append("]");
        }
        catch(Exception e)
        {
            // Any exception is logged as a warning, and the partly built text is returned instead
            // of the exception propagating.
            logger.warn("dbgstr failed", e);
        }
                
        return sb.toString();
    }
}
