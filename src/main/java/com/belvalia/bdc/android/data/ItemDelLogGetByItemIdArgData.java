/*
 * Serializable holder for an itemId string and an Integer array batchKeyItems, both public fields
 * that callers set directly.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ItemDelLogGetByItemIdArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(
                  ItemDelLogGetByItemIdArgData.class);
  public java.lang.String itemId = null;
  public java.lang.Integer[] batchKeyItems;
  @Override
  public String toString() {
    StringBuilder dbgsb = new StringBuilder();
    try {
      dbgsb.append(getClass().getName()).append('@').append(
                      Integer.toHexString(System.identityHashCode(this)));
      dbgsb.append("[");
      dbgsb.append("itemId=").append(itemId);
      dbgsb.append("]");
    }
    catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }
    return dbgsb.toString();
  }
}
