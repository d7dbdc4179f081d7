/*
 * Serializable holder for an itemKey string and a String array batchKeyItems, both public fields
 * that callers assign directly.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ItemLogEncodeItemKeyArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(
                  ItemLogEncodeItemKeyArgData.class);
  public java.lang.String itemKey = null;
  public java.lang.String[] batchKeyItems;
  @Override
  public String toString() {
    StringBuilder dbgsb = new StringBuilder();
    try {
      dbgsb.append(getClass().getName()).append('@').append(
                      Integer.toHexString(System.identityHashCode(this)));
      dbgsb.append("[");
      dbgsb.append("itemKey=").append(itemKey);
      dbgsb.append("]");
    }
    catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }
    return dbgsb.toString();
  }
}
