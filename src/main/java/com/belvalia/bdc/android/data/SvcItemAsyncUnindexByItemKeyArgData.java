/*
 * Serializable argument holder of one string item key plus a SvcItemPk batch array, set directly
 * through public fields.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SvcItemAsyncUnindexByItemKeyArgData implements Serializable{

  /**
   * Fixed version id, so the JVM does not derive one from the class shape.
   */
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(SvcItemAsyncUnindexByItemKeyArgData.class);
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
      // A null itemKey is appended as the text null; batchKeyItems is not printed.
      builder.append(itemKey);
      builder.append("]");
    }catch(Exception ex){
      logger.warn("toString() failed", ex);
    }
    return builder.toString();
  }
}
