/*
 * Holds one record's data as public mutable fields, each null at construction except the table
 * name and an empty file map. Callers read and write the fields directly; the class is abstract,
 * so only subclasses are instantiated. Its only method builds a debug string from the identity
 * hash and a subset of the fields.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TodayLveReqCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(TodayLveReqCoreEbo.class);

    public TodayLveReqPk pk = null;
    /**
     * Fixed name "TodayLveReq" set per instance; nothing in this class changes it.
     */
    public String tblName = "TodayLveReq";

    public String dataId = null;
    public String dataIdEnc = null;
    public String leaveReqId = null;
    public Integer empOid = null;
    public String empOidEnc = null;
    public String empName = null;
    public String leaveTypeName = null;
    public Date leaveFrom = null;
    public Date leaveTo = null;
    public String leaveStateName = null;
    public String name = null;
    public String nameForList = null;
    public String lveDurationForShow = null;
    public LeaveStateEnum leaveState = null;
    public String leaveTimeForUi = null;
    public String leaveTimeForRpt = null;
    public Boolean isOneDayLeave = null;
    public Boolean isDurationInDayUnit = null;
    public Integer deputyOid = null;
    public Float totalDuration = null;
    public LeaveDataUnitEnum leaveDataUnit = null;
    public UiLeaveDataUnitEnum uiLeaveDataUnit = null;
    public Integer dupEmpOid = null;
    public String dupEmpOidEnc = null;
    public Boolean isTmp = null;
    public String deputyName = null;
    public String dispEmpName = null;
    public String leaveDuration = null;
    public String leaveReqState = null;
    public T3File empPhoto = null;
    public String dispDuration = null;
    /**
     * Starts as an empty HashMap rather than null, so callers can put entries without creating it
     * first.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public HrsEmployeeEbo empEbo = null;
    public String empAppId = null;
    public HrsEmployeeEbo dupEmpEbo = null;
    public String dupEmpAppId = null;

    /**
     * Prints class name, '@' and the identity hash in hex, in the same form as Object.toString but
     * ignoring any hashCode override, then nine fields; fields such as empOid, leaveFrom and
     * leaveState are left out. Null fields appear as "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("dataId=");
            sb.append(this.dataId);
            sb.append(",");

            sb.append("dupEmpOid=");
            sb.append(this.dupEmpOid);
            sb.append(",");

            sb.append("isTmp=");
            sb.append(this.isTmp);
            sb.append(",");

            sb.append("deputyName=");
            sb.append(this.deputyName);
            sb.append(",");

            sb.append("dispEmpName=");
            sb.append(this.dispEmpName);
            sb.append(",");

            sb.append("leaveDuration=");
            sb.append(this.leaveDuration);
            sb.append(",");

            sb.append("leaveReqState=");
            sb.append(this.leaveReqState);
            sb.append(",");

            // Uses T3File's own toString, so an exception there ends the string early.
            sb.append("empPhoto=");
            sb.append(this.empPhoto);
            sb.append(",");

            sb.append("dispDuration=");
            sb.append(this.dispDuration);
            sb.append("]");
        } catch (Exception e) {
            // On any exception the warning is logged and the text built so far is returned without
            // the closing bracket.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
