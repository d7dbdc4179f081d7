/*
 * Serializable argument holder with a single tid field, null until set, and a toString that
 * renders it for logging.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListGroupMemberUidByTidArgData implements Serializable  {

private static final long serialVersionUID = 1L;

	private static Logger logger = LoggerFactory
			.getLogger(ListGroupMemberUidByTidArgData.class);

    public java.lang.String tid = null;
    
    

	  /**
	   * Output has the form ClassName@hexIdentityHash[tid=...]; on an exception a warning is
	   * logged and whatever was built is returned.
	   */
	  public String toString() {
	      StringBuilder sb = new StringBuilder();
	      try {
	    	sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
	        sb.append("tid=").append(tid);
		    sb.append("]");
	      }
	      catch(Exception ex) {
	    	logger.warn("toString() failed", ex);
	      }
	      return sb.toString();
	  }

    
}
