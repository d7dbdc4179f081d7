/*
 * Serializable argument holder with a CommonKeyData value and a string batch array as public
 * fields.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SvcItemShortCodeGenByItemKeyArgData implements Serializable{

  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(SvcItemShortCodeGenByItemKeyArgData.class);
  /**
   * Serializing fails unless the runtime class of keyData is serializable too.
   */
  public CommonKeyData keyData = null;
  public String[] batchKeyItems;
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    try{
      builder.append(getClass().getName());
      builder.append('@');
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append("[");
      builder.append("keyData=");
      // Uses String.valueOf(keyData), so null prints null; an exception from keyData's toString is
      // logged and the partial text returned.
      builder.append(keyData);
      builder.append("]");
    }catch(Exception ex){
      logger.warn("toString() failed", ex);
    }
    return builder.toString();
  }
}
