/*
 * Serializable argument holder with a string item id and a string batch array, both public and
 * null until assigned.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SvcItemShortCodeGenByItemIdArgData implements Serializable{

  /**
   * Fixed stream version id.
   */
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(SvcItemShortCodeGenByItemIdArgData.class);
  public String itemId = null;
  public String[] batchKeyItems;
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    try{
      builder.append(getClass().getName());
      builder.append('@');
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append("[");
      builder.append("itemId=");
      // Only itemId is printed, as null when unset; batchKeyItems is not part of the text.
      builder.append(itemId);
      builder.append("]");
    }catch(Exception ex){
      logger.warn("toString() failed", ex);
    }
    return builder.toString();
  }
}
