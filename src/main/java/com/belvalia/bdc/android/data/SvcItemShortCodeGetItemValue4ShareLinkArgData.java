/*
 * Serializable holder of a short code string and a string batch array, exposed as public fields
 * that start null.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SvcItemShortCodeGetItemValue4ShareLinkArgData implements Serializable{

  private static final long serialVersionUID = 1L;
  /**
   * Static, so the logger is shared by all instances and not serialized.
   */
  private static final Logger logger = LoggerFactory.getLogger(SvcItemShortCodeGetItemValue4ShareLinkArgData.class);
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
      // Shows shortCode only, e.g. [shortCode=null] when unset.
      builder.append(shortCode);
      builder.append("]");
    }catch(Exception ex){
      logger.warn("toString() failed", ex);
    }
    return builder.toString();
  }
}
