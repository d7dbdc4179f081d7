/*
 * Carries one overtime request as a persistence entity. It holds a key object, a table name,
 * request times and duration, employee and department ids, a state machine value, compensation
 * types, UI display strings and a map of attached files. Every field is public and starts null,
 * except tblName and the file map, which starts empty and non-null so entries can be put without a
 * null check. Only toString adds behaviour, listing the scalar fields for logs.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalTime;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class OtsOvertimeReqCoreEbo extends AmaEbo {
    /**
     * Used only by toString to report formatting failures.
     */
    private static final Logger logger = LoggerFactory.getLogger(OtsOvertimeReqCoreEbo.class);

    /** Primary key */
    public OtsOvertimeReqPk pk = null;

    /** Unique identity of the EBO */
    public String tblName = "OtsOvertimeReq";

    /**
     * Kept apart from pk; nothing here keeps this id and the key's id equal.
     */
    public String otReqId = null;
    /**
     * Left out of the toString output.
     */
    public String otReqIdEnc = null;
    public CalTime otStartTime = null;
    public CalTime otEndTime = null;
    public DayHour otDuration = null;
    public Integer empOid = null;
    public Integer depOid = null;
    public OtReqStateFsm state = null;
    public CompensationTypeEnum compensationType = null;
    /** 申请时的 comp type */
    public CompensationTypeEnum submittedCompType = null;
    public String empName = null;
    public ChooseStateEnum chooseState = null;
    public String durationForUi = null;
    public String otTimeForUi = null;
    /** 状态是否更改过 */
    public Boolean stateChanged = null;
    /** 用来标记是否reset ref */
    public Long refCnt = null;

    /** Map of attached files (Key: file id / value: file info) */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /** 
     * Display as string 
     */
    @Override
    public String toString() {
        // Leaves out pk, tblName, otReqIdEnc and fileInfoMap. Any exception while appending is
        // logged as a warning, and the text built so far is returned.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName())
              .append('@')
              .append(Integer.toHexString(System.identityHashCode(this)))
              .append("[");
            sb.append("otReqId=").append(otReqId).append(",");
            sb.append("otStartTime=").append(otStartTime).append(",");
            sb.append("otEndTime=").append(otEndTime).append(",");
            sb.append("otDuration=").append(otDuration).append(",");
            sb.append("empOid=").append(empOid).append(",");
            sb.append("depOid=").append(depOid).append(",");
            sb.append("state=").append(state).append(",");
            sb.append("compensationType=").append(compensationType).append(",");
            sb.append("submittedCompType=").append(submittedCompType).append(",");
            sb.append("empName=").append(empName).append(",");
            sb.append("chooseState=").append(chooseState).append(",");
            sb.append("durationForUi=").append(durationForUi).append(",");
            sb.append("otTimeForUi=").append(otTimeForUi).append(",");
            sb.append("stateChanged=").append(stateChanged).append(",");
            sb.append("refCnt=").append(refCnt).append("]");
          } catch(Exception e) {
            logger.warn("dbgstr failed", e);
          }
          return sb.toString();
    }
}
