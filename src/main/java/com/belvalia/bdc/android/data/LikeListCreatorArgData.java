/*
 * Serializable argument holder naming a liked record by tid, appCode, tblName and appRecordId,
 * with batchKeyItems for batch queries. The scalar fields start null, and toString renders them
 * for logging.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LikeListCreatorArgData implements Serializable  {

private static final long serialVersionUID = 1L;

	private static Logger logger = LoggerFactory
			.getLogger(LikeListCreatorArgData.class);

    public java.lang.String tid = null;
    public java.lang.String appCode = null;
    public java.lang.String tblName = null;
    public java.lang.String appRecordId = null;
    /** for batch query */
    public String[] batchKeyItems;
    
    

	  /**
	   * Leaves out batchKeyItems; on an exception it logs a warning and returns the partial text.
	   */
	  public String toString() {
	      StringBuilder sb = new StringBuilder();
	      try {
	    	sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
	        sb.append("tid=").append(tid).append(",");
	        sb.append("appCode=").append(appCode).append(",");
	        sb.append("tblName=").append(tblName).append(",");
	        sb.append("appRecordId=").append(appRecordId);
		    sb.append("]");
	      }
	      catch(Exception ex) {
	    	logger.warn("toString() failed", ex);
	      }
	      return sb.toString();
	  }

    
}
