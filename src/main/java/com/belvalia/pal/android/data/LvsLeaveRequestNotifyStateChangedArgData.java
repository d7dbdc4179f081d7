/*
 * Carries the arguments of a leave-request state-change notification: the request id and the state
 * values before and after. It is a Serializable bean with a toString for logs.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LvsLeaveRequestNotifyStateChangedArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private static final Logger logger = LoggerFactory.getLogger(LvsLeaveRequestNotifyStateChangedArgData.class);

	/**
	 * Has no default and is left out of toString.
	 */
	public String[] batchKeyItems;
	
	public String did = null;
	public String leaveReqId = null;
	/**
	 * States are held as Integer values rather than LeaveStateEnum constants.
	 */
	public Integer fromStateVal = null;
	public Integer toStateVal = null;
	public String toString()
	{  
	    StringBuilder sb = new StringBuilder();  
	    try {
	        sb.append(this.getClass().getName())
	          .append('@')
	          .append(Integer.toHexString(System.identityHashCode(this)))
	          .append("[");
	        sb.append("did=").append(did).append(",");
		    sb.append("leaveReqId=").append(leaveReqId).append(",");
		    sb.append("fromStateVal=").append(fromStateVal).append(",");
		    sb.append("toStateVal=").append(toStateVal);
	    	sb.append("]");
	    } catch (Exception e) {
	        logger.warn("toString() failed", e);
	    }
	    return sb.toString();
	}
}
