/*
 * A serializable holder for four string arguments, each null until a caller sets it, with a
 * toString for logging.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsyncRemoveCommentLikeReadArgData implements Serializable {
	private final static Logger logger = LoggerFactory.getLogger(AsyncRemoveCommentLikeReadArgData.class);
	private static final long serialVersionUID = 1L;
	
	public String tid = null;
	
	public String appCode = null;
	
	public String tblName = null;
	
	public String appRecordId = null;
	
	@Override
	public String toString() {
		// Output is the class name, the identity hash in hex, then each field as name=value, and a
		// null field prints as "null". If appending fails, a warning is logged and the text built
		// so far is returned.
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			
			sb.append("tid=");
			sb.append(tid);
			sb.append(",");
			
			sb.append("appCode=");
			sb.append(appCode);
			sb.append(",");
			
			sb.append("tblName=");
			sb.append(tblName);
			sb.append(",");
			
			sb.append("appRecordId=");
			sb.append(appRecordId);
			
			sb.append("]");
		}
		catch (Exception e) {
			logger.warn("toString() failed", e);
		}

		return sb.toString();
	}
}
