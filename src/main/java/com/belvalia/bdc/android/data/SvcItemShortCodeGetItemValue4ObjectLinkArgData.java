/*
 * Serializable argument holder of one short code string and a string batch array, both public and
 * set by callers.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SvcItemShortCodeGetItemValue4ObjectLinkArgData implements Serializable{

  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(SvcItemShortCodeGetItemValue4ObjectLinkArgData.class);
  public String shortCode = null;
  public String[] batchKeyItems;
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    try{
      builder.append(getClass().getName());
      builder.append('@');
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append("[");
      builder.append("shortCode=");
      // Only the short code is printed, as null if unset; the catch logs any failure and returns
      // what was appended so far.
      builder.append(shortCode);
      builder.append("]");
    }catch(Exception ex){
      logger.warn("toString() failed", ex);
    }
    return builder.toString();
  }
}
