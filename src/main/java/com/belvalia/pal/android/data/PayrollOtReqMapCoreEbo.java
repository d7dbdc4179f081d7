/*
 * Entity for a payroll-to-overtime-request map row, extending AmaEbo with public fields: the map
 * and payroll ids, the request id, the employee, CalTime start and end, a DayHour duration, state,
 * compensation types, choose state, timestamps, UI strings, a change flag and attached file info.
 * Only toString is defined here, and it prints most of the data fields for debugging.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalTime;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PayrollOtReqMapCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(PayrollOtReqMapCoreEbo.class);

    /**
     * The composite key object is separate from the mapOid field below, and toString does not
     * print it.
     */
    public PayrollOtReqMapPk pk = null;

    /**
     * This is the only String field with a non-null default, so every instance starts with the
     * table name PayrollOtReqMap.
     */
    public String tblName = "PayrollOtReqMap";

    public Integer mapOid = null;

    public Integer payrollOid = null;

    public String otReqId = null;

    public Integer empOid = null;

    public CalTime otStartTime = null;

    public CalTime otEndTime = null;

    public DayHour otDuration = null;

    /**
     * state holds an OtReqStateFsm object rather than a plain enum value, so how it prints depends
     * on that type's toString.
     */
    public OtReqStateFsm state = null;

    /**
     * compensationType and submittedCompType share the CompensationTypeEnum type, so one instance
     * can carry two independent values of that enum.
     */
    public CompensationTypeEnum compensationType = null;

    public CompensationTypeEnum submittedCompType = null;

    public ChooseStateEnum chooseState = null;

    public Date createTime = null;

    public Date updateTime = null;

    public String empName = null;

    public String durationForUi = null;

    public String otTimeForUi = null;

    /**
     * A nullable Boolean, so besides true and false it can stay null until set.
     */
    public Boolean stateChanged = null;

    /**
     * Unlike the other fields, this starts as an empty HashMap rather than null, so entries can be
     * put without a null check. It is keyed by String with UploadFileInfo values.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();


    /**
     * Prints the fields from mapOid to stateChanged in declaration order, leaving out pk, tblName
     * and fileInfoMap. A null field prints as null. An exception while appending is logged as a
     * warning with the text dbgstr failed, and the partial string is still returned.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("mapOid=");
            builder.append(mapOid);
            builder.append(",");
            builder.append("payrollOid=");
            builder.append(payrollOid);
            builder.append(",");
            builder.append("otReqId=");
            builder.append(otReqId);
            builder.append(",");
            builder.append("empOid=");
            builder.append(empOid);
            builder.append(",");
            builder.append("otStartTime=");
            builder.append(otStartTime);
            builder.append(",");
            builder.append("otEndTime=");
            builder.append(otEndTime);
            builder.append(",");
            builder.append("otDuration=");
            builder.append(otDuration);
            builder.append(",");
            builder.append("state=");
            builder.append(state);
            builder.append(",");
            builder.append("compensationType=");
            builder.append(compensationType);
            builder.append(",");
            builder.append("submittedCompType=");
            builder.append(submittedCompType);
            builder.append(",");
            builder.append("chooseState=");
            builder.append(chooseState);
            builder.append(",");
            builder.append("createTime=");
            builder.append(createTime);
            builder.append(",");
            builder.append("updateTime=");
            builder.append(updateTime);
            builder.append(",");
            builder.append("empName=");
            builder.append(empName);
            builder.append(",");
            builder.append("durationForUi=");
            builder.append(durationForUi);
            builder.append(",");
            builder.append("otTimeForUi=");
            builder.append(otTimeForUi);
            builder.append(",");
            builder.append("stateChanged=");
            builder.append(stateChanged);
            builder.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return builder.toString();
    }
}
