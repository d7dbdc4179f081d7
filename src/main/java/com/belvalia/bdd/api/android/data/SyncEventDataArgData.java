/*
 * Serializable argument holder with a public sync key string and a boxed Long sync time, both
 * nullable, and a toString that prints both for logging.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncEventDataArgData implements Serializable {

  private static final long serialVersionUID = 1L;
  private final static Logger logger = LoggerFactory.getLogger(SyncEventDataArgData.class);

  public String syncKey = null;
  /**
   * Boxed so that an absent time (null) can be told apart from zero.
   */
  public Long syncTime = null;

  public String toString() {
    StringBuilder buf = new StringBuilder();
    try {
          buf.append(this.getClass().getName())
             .append('@')
             .append(Integer.toHexString(System.identityHashCode(this)))
             .append("[");

          buf.append("syncKey").append("=").append(syncKey);
          // A fixed comma separates the two fields, for example "[syncKey=k,syncTime=0]".
          buf.append(",");
          buf.append("syncTime").append("=").append(syncTime);

          buf.append("]");
    } catch (Exception e) {
      // Logged at warn level; callers still receive the partial text.
      logger.warn("toString() failed", e);
    }
    return buf.toString();
  }

}
