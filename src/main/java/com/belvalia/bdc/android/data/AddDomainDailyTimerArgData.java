/*
 * Carries two inputs, a time and a request type, as a Serializable object whose fields are public
 * and start as null. toString prints the class name, the identity hash in hex and both fields.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AddDomainDailyTimer方法的輸入物件
 * 
 */
public class AddDomainDailyTimerArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(AddDomainDailyTimerArgData.class);    
  /**
   * 時間
   */ 
  public Date time = null;
  /**
   * 要求的類型
   */ 
  public DomainDailyReqTypeEnum reqType = null;
  
  @Override
  public String toString() {
    // Produces text like "...AddDomainDailyTimerArgData@<hex>[time=null,reqType=null]", where null
    // fields print as "null".
    StringBuilder builder = new StringBuilder();
    
    try {
      builder.append(getClass().getName());
      builder.append('@');
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append("[");
      builder.append("time=");
      builder.append(time);
      builder.append(",");
      builder.append("reqType=");
      builder.append(reqType);
      builder.append("]");
    }
    catch (Exception e) {
      // If an append fails, the failure is logged as a warning and whatever text was built so far
      // is returned.
      logger.warn("toString() failed", e);
    }
    
    return builder.toString();
  }  
}
