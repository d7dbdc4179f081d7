/*
 * Serializable argument holder with brandType, uid, msgId, lastReadJid and pageSize, all null
 * until set, and a toString that renders all five for logging.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListChatMsgReadersArgData implements Serializable  {

private static final long serialVersionUID = 1L;

	private static Logger logger = LoggerFactory
			.getLogger(ListChatMsgReadersArgData.class);

    public BrandTypeEnum brandType = null;
    public java.lang.String uid = null;
    public java.lang.String msgId = null;
    public java.lang.String lastReadJid = null;
    public java.lang.Integer pageSize = null;
    
    

	  /**
	   * pageSize is an Integer, so unset it prints as null; a failure is logged as a warning and
	   * the partial text returned.
	   */
	  public String toString() {
	      StringBuilder sb = new StringBuilder();
	      try {
	    	sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
	        sb.append("brandType=").append(brandType).append(",");
	        sb.append("uid=").append(uid).append(",");
	        sb.append("msgId=").append(msgId).append(",");
	        sb.append("lastReadJid=").append(lastReadJid).append(",");
	        sb.append("pageSize=").append(pageSize);
		    sb.append("]");
	      }
	      catch(Exception ex) {
	    	logger.warn("toString() failed", ex);
	      }
	      return sb.toString();
	  }

    
}
