/*
 * Serializable argument bundle with public, null-initialised fields: a payroll id, a page number
 * and size, an includeOtherReq flag, and optional request id, choose state, leave state, leave
 * type and CalDate start and end values.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollLeaveReqMapListLeaveRequestPageArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(PayrollLeaveReqMapListLeaveRequestPageArgData.class);

    public Integer payrollOid = null;

    public Integer pageNo = null;

    public Integer pageSize = null;

    public Boolean includeOtherReq = null;

    public String leaveReqId = null;

    public ChooseStateEnum chooseState = null;

    public LeaveStateEnum leaveState = null;

    public Integer leaveTypeOid = null;

    public CalDate startDate = null;

    public CalDate endDate = null;

    /**
     * Appends every field except batchKeyItems, in declaration order, separated by commas inside
     * brackets after the class name and identity hash. A null field prints as null, so a fresh
     * instance gives ...[payrollOid=null,pageNo=null,...,endDate=null]. If any append throws, the
     * exception is logged as a warning and the partial text is still returned.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("payrollOid=");
            builder.append(payrollOid);
            builder.append(",");
            builder.append("pageNo=");
            builder.append(pageNo);
            builder.append(",");
            builder.append("pageSize=");
            builder.append(pageSize);
            builder.append(",");
            builder.append("includeOtherReq=");
            builder.append(includeOtherReq);
            builder.append(",");
            builder.append("leaveReqId=");
            builder.append(leaveReqId);
            builder.append(",");
            builder.append("chooseState=");
            builder.append(chooseState);
            builder.append(",");
            builder.append("leaveState=");
            builder.append(leaveState);
            builder.append(",");
            builder.append("leaveTypeOid=");
            builder.append(leaveTypeOid);
            builder.append(",");
            builder.append("startDate=");
            builder.append(startDate);
            builder.append(",");
            builder.append("endDate=");
            builder.append(endDate);
            builder.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return builder.toString();
    }

    public Integer[] batchKeyItems;


}
