/*
 * Serializable argument holder for escalating one task in a flow: the flow code, task id and
 * sign-off remark, each null until set, alongside a batchKeyItems array.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockPunchReqEscalateFlowTaskArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(ClockPunchReqEscalateFlowTaskArgData.class);

    public Integer[] batchKeyItems;
    /**
     * 流程單號
     */
    public String flowCode = null;
    /**
     * 任務Id
     */
    public String taskId = null;
    /**
     * 流程簽核備註
     */
    public String signRemark = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Lists flowCode, taskId and signRemark in that order and leaves out batchKeyItems. If
        // building throws, a warning is logged and the text gathered so far is returned rather
        // than an exception.
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("flowCode=");
            sb.append(flowCode);
            sb.append(",");
            sb.append("taskId=");
            sb.append(taskId);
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
