/*
 * Serializable holder for three public, nullable arguments: uid and syncKey strings and a Long
 * syncTime. Callers set the fields directly, and toString prints all three.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListEventsFromEventQueueArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(
                  ListEventsFromEventQueueArgData.class);
  public java.lang.String uid = null;
  public java.lang.String syncKey = null;
  public java.lang.Long syncTime = null;
  @Override
  public String toString() {
    StringBuilder dbgsb = new StringBuilder();
    try {
      dbgsb.append(getClass().getName()).append('@').append(
                      Integer.toHexString(System.identityHashCode(this)));
      dbgsb.append("[");
      dbgsb.append("uid=").append(uid).append(",");
      dbgsb.append("syncKey=").append(syncKey).append(",");
      dbgsb.append("syncTime=").append(syncTime);
      dbgsb.append("]");
    }
    catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }
    return dbgsb.toString();
  }
}
