/*
 * Serializable argument holder carrying a flow id and an array of batch key integers. Its toString
 * reports the class name, identity hash and flowId for logging.
 */
package com.belvalia.bpm.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EformLogGetLastApprovedEformLogByFlowIdArgData implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(EformLogGetLastApprovedEformLogByFlowIdArgData.class);

    public String  flowId = null;

    /**
     * This array is not part of toString, so logged output shows only flowId.
     */
    public Integer[] batchKeyItems;
    
    @Override
    public String toString()
    {
        StringBuilder result = new StringBuilder();

        try {
            result.append(this.getClass().getName());
            result.append('@').append(Integer.toHexString(System.identityHashCode(this)));
            result.append("[");
            result.append("flowId=").append(flowId);
            result.append("]");
        } catch (Exception ex) {
            // A failure while building the text is logged, and whatever was appended before it is
            // still returned.
            logger.warn("toString() failed", ex);
        }

        return result.toString();
    }
}
