/*
 * Serializable argument holder carrying tid, appCode, tblName, recordId and logUuid, plus
 * batchKeyItems for batch queries. All public fields start null until a caller fills them, and
 * toString renders the scalar ones for logging.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ItemLogListItemLogArgData implements Serializable  {

private static final long serialVersionUID = 1L;

	private static Logger logger = LoggerFactory
			.getLogger(ItemLogListItemLogArgData.class);

    public java.lang.String tid = null;
    public java.lang.String appCode = null;
    public java.lang.String tblName = null;
    public java.lang.String recordId = null;
    public java.lang.String logUuid = null;
    /** for batch query */
    public String[] batchKeyItems;
    
    

	  /**
	   * Builds the class name, '@', the identity hash in hex, then each scalar field in brackets;
	   * unset fields print as null and batchKeyItems is left out. Any exception is logged as a
	   * warning and the text built so far is returned.
	   */
	  public String toString() {
	      StringBuilder sb = new StringBuilder();
	      try {
	    	sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
	        sb.append("tid=").append(tid).append(",");
	        sb.append("appCode=").append(appCode).append(",");
	        sb.append("tblName=").append(tblName).append(",");
	        sb.append("recordId=").append(recordId).append(",");
	        sb.append("logUuid=").append(logUuid);
		    sb.append("]");
	      }
	      catch(Exception ex) {
	    	logger.warn("toString() failed", ex);
	      }
	      return sb.toString();
	  }

    
}
