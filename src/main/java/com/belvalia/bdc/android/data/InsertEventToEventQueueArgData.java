/*
 * Serializable holder for two public, nullable string arguments, uid and eventBody, which callers
 * assign directly; toString prints both for logging.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InsertEventToEventQueueArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(
                  InsertEventToEventQueueArgData.class);
  public java.lang.String uid = null;
  public java.lang.String eventBody = null;
  @Override
  public String toString() {
    StringBuilder dbgsb = new StringBuilder();
    // If building the text throws, the exception is logged as a warning and the text appended so
    // far is returned, so toString itself never throws.
    try {
      dbgsb.append(getClass().getName()).append('@').append(
                      Integer.toHexString(System.identityHashCode(this)));
      dbgsb.append("[");
      dbgsb.append("uid=").append(uid).append(",");
      dbgsb.append("eventBody=").append(eventBody);
      dbgsb.append("]");
    }
    catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }
    return dbgsb.toString();
  }
}
