/*
 * Abstract leave request entity built on AmaEbo. Public mutable fields hold the request's
 * identifiers, employee, dates, state, duration and units, plus a key object, attached files and
 * the employee entity. toString() writes most scalar fields into one debug line after the class
 * name and identity hash. The key, table name, encoded ids, file map, employee entity and empAppId
 * are left out of that line.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * LveReq: 請假單
 */
public abstract class LveReqCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(LveReqCoreEbo.class);

    /**
     * Key object kept apart from dataId; nothing here keeps the two in step.
     */
    public LveReqPk pk = null;

    /**
     * Preset to "LveReq" on every instance and not printed by toString().
     */
    public String     tblName                   = "LveReq";
    public String     dataId                    = null;
    public String     dataIdEnc                 = null;
    public String     leaveReqId                = null;
    public Integer    empOid                    = null;
    public String     empOidEnc                 = null;
    public String     empName                   = null;
    public String     leaveTypeName             = null;
    public Date       leaveFrom                 = null;
    public Date       leaveTo                   = null;
    public String     leaveStateName            = null;
    public String     name                      = null;
    public String     nameForList               = null;
    public String     lveDurationForShow        = null;
    public LeaveStateEnum leaveState = null;
    public String     leaveTimeForUi            = null;
    public String     leaveTimeForRpt           = null;
    public Boolean    isOneDayLeave             = null;
    public Boolean    isDurationInDayUnit       = null;
    public Integer    deputyOid                 = null;
    /**
     * These boxed fields stay null until set, so unboxing one directly before it is filled throws.
     */
    public Float      totalDuration             = null;

    public LeaveDataUnitEnum leaveDataUnit = null;
    public UiLeaveDataUnitEnum uiLeaveDataUnit = null;
    /**
     * Starts as an empty HashMap rather than null, so callers can put entries without a null
     * check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<>();
    public HrsEmployeeEbo empEbo = null;
    public String empAppId = null;


    /**
     * Default Constructor
     */
    public LveReqCoreEbo() {
    }

    /**
     * get display string
     *
     * @return String
     */
    @Override
    public String toString(){

        // For a subclass instance the result reads like
        // com.belvalia.lvs.android.data.LveReqEbo@1b6d3586[dataId=null,leaveReqId=...,uiLeaveDataUnit=null],
        // because getName() reports the runtime class.
        StringBuilder result = new StringBuilder();
        try {
            result.append(this.getClass().getName());
            result.append('@');
            // Uses the identity hash rather than hashCode(), so two instances with equal field
            // values still print different suffixes.
            result.append(Integer.toHexString(System.identityHashCode(this)));
            result.append("[");

            result.append("dataId=");
            // StringBuilder writes a null field as the text null, as in dataId=null.
            result.append(dataId);
            result.append(",");
            result.append("leaveReqId=");
            result.append(leaveReqId);
            result.append(",");
            result.append("empOid=");
            result.append(empOid);
            result.append(",");
            result.append("empName=");
            result.append(empName);
            result.append(",");
            result.append("leaveTypeName=");
            result.append(leaveTypeName);
            result.append(",");
            result.append("leaveFrom=");
            // Date values print through Date.toString(), which uses the default time zone.
            result.append(leaveFrom);
            result.append(",");
            result.append("leaveTo=");
            result.append(leaveTo);
            result.append(",");
            result.append("leaveStateName=");
            result.append(leaveStateName);
            result.append(",");
            result.append("name=");
            result.append(name);
            result.append(",");
            result.append("nameForList=");
            result.append(nameForList);
            result.append(",");
            result.append("lveDurationForShow=");
            result.append(lveDurationForShow);
            result.append(",");
            result.append("leaveState=");
            result.append(leaveState);
            result.append(",");
            result.append("leaveTimeForUi=");
            result.append(leaveTimeForUi);
            result.append(",");
            result.append("leaveTimeForRpt=");
            result.append(leaveTimeForRpt);
            result.append(",");
            result.append("isOneDayLeave=");
            result.append(isOneDayLeave);
            result.append(",");
            result.append("isDurationInDayUnit=");
            result.append(isDurationInDayUnit);
            result.append(",");
            result.append("deputyOid=");
            result.append(deputyOid);
            result.append(",");
            result.append("totalDuration=");
            result.append(totalDuration);
            result.append(",");
            result.append("leaveDataUnit=");
            result.append(leaveDataUnit);
            result.append(",");
            result.append("uiLeaveDataUnit=");
            result.append(uiLeaveDataUnit);
            result.append("]");
        }
        catch(Exception ex){
            // The failure is only logged; the text built up to that point is still returned.
            logger.warn("dbgstr failed", ex);
        }

        return result.toString();
    }

}
