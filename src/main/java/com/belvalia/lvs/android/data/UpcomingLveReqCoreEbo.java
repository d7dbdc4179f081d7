/*
 * Holds one UpcomingLveReq record as public fields on AmaEbo, with its table named in tblName.
 * Besides the data columns it carries Enc companions for three ids, the related employee objects
 * with their app ids, and a map of upload file information that the constructor creates empty.
 * toString builds a debug string from the class name, the identity hash and six of the columns. If
 * an append fails, it logs the failure and returns what it had built so far.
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

/**
 * UpcomingLveReq CoreEbo
 */
abstract
public class UpcomingLveReqCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(UpcomingLveReqCoreEbo.class);

    /**
     * Key object for the record; the constructor leaves it null, and toString does not print it.
     */
    public UpcomingLveReqPk      pk;
    /**
     * TABLE NAME
     */
    public String                tblName;

    public String                dataId;

    /**
     * The Enc companions dataIdEnc, empOidEnc and dupEmpOidEnc are plain Strings set separately
     * from their ids; nothing here keeps the pairs in step.
     */
    public String                dataIdEnc;

    public String                leaveReqId;

    public Integer               empOid;

    public String                empOidEnc;

    public String                empName;

    public String                leaveTypeName;

    public Date                  leaveFrom;

    public Date                  leaveTo;

    public String                leaveStateName;

    public String                name;

    public String                nameForList;

    public String                lveDurationForShow;

    public LeaveStateEnum        leaveState;

    public String                leaveTimeForUi;

    public String                leaveTimeForRpt;

    public Boolean               isOneDayLeave;

    public Boolean               isDurationInDayUnit;

    public Integer               deputyOid;

    public Float                 totalDuration;

    public LeaveDataUnitEnum     leaveDataUnit;

    public UiLeaveDataUnitEnum   uiLeaveDataUnit;

    public Integer               dupEmpOid;

    public String                dupEmpOidEnc;

    public String                deputyName;

    public String                leaveReqState;

    public T3File                empPhoto;

    public String                dispDuration;


    /**
     * Created empty in the constructor, so it is non-null on a fresh instance; entries are keyed
     * by String.
     */
    public Map<String, UploadFileInfo> fileInfoMap;
    /**
     * empEbo and dupEmpEbo hold whole employee objects next to the empOid and dupEmpOid numbers,
     * each with its own app id string; all four start null.
     */
    public HrsEmployeeEbo empEbo;
    public String      empAppId;
    public HrsEmployeeEbo dupEmpEbo;
    public String      dupEmpAppId;


    protected UpcomingLveReqCoreEbo() {
        super();
        this.tblName = "UpcomingLveReq";
    this.fileInfoMap = new HashMap<String, UploadFileInfo>();
    }

    /**
     * Output looks like Name@1a2b3c[dataId=…,dupEmpOid=…,…,dispDuration=…]; null fields print as
     * null, and all other columns are left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
        sb.append(this.getClass().getName());
            sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("dataId"); sb.append("="); sb.append(this.dataId); sb.append(",");
            sb.append("dupEmpOid"); sb.append("="); sb.append(this.dupEmpOid); sb.append(",");
            sb.append("deputyName"); sb.append("="); sb.append(this.deputyName); sb.append(",");
            sb.append("leaveReqState"); sb.append("="); sb.append(this.leaveReqState); sb.append(",");
            sb.append("empPhoto"); sb.append("="); sb.append(this.empPhoto); sb.append(",");
            sb.append("dispDuration"); sb.append("="); sb.append(this.dispDuration);
        sb.append("]");
        } catch (Exception e) {
            // Catching here keeps a failing append, for example in empPhoto's own toString, from
            // escaping; the partly built text is still returned.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}

// end of UpcomingLveReqCoreEbo.java
