/*
 * Serializable argument holder for approving a flow: a flow code and a sign-off remark, both null
 * until set, plus a batchKeyItems array.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockPunchReqApproveFlowArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(ClockPunchReqApproveFlowArgData.class);

    public Integer[] batchKeyItems;
    /**
     * 流程單號
     */
    public String flowCode = null;
    /**
     * 流程簽核備註
     */
    public String signRemark = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints only flowCode and signRemark, with null fields as the word null, for example
        // ...[flowCode=null,signRemark=ok]. Any exception is logged and the partial text is
        // returned.
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("flowCode=");
            sb.append(flowCode);
            sb.append(",");
            sb.append("signRemark=");
            sb.append(signRemark);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}
