/*
 * Serializable argument bundle pairing a string item key with a batch array of SvcItemPk, both
 * public fields set directly by callers.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SvcItemAsyncIndexByItemKeyArgData implements Serializable{

  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(SvcItemAsyncIndexByItemKeyArgData.class);
  public String itemKey = null;
  public SvcItemPk[] batchKeyItems;
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    try{
      builder.append(getClass().getName());
      builder.append('@');
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append("[");
      builder.append("itemKey=");
      // Only itemKey is printed, null as null; if building the text throws, a warning is logged
      // and whatever was appended is returned.
      builder.append(itemKey);
      builder.append("]");
    }catch(Exception ex){
      logger.warn("toString() failed", ex);
    }
    return builder.toString();
  }
}
