/*
 * Serializable holder for two public, nullable string arguments, tenantTypeName and eventId, with
 * no constructor logic or validation.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IsInNotifBlackListArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(
                  IsInNotifBlackListArgData.class);
  public java.lang.String tenantTypeName = null;
  public java.lang.String eventId = null;
  @Override
  public String toString() {
    StringBuilder dbgsb = new StringBuilder();
    // A null field prints as "null". Any exception while building is logged as a warning, and the
    // partially built text is returned instead of propagating.
    try {
      dbgsb.append(getClass().getName()).append('@').append(
                      Integer.toHexString(System.identityHashCode(this)));
      dbgsb.append("[");
      dbgsb.append("tenantTypeName=").append(tenantTypeName).append(",");
      dbgsb.append("eventId=").append(eventId);
      dbgsb.append("]");
    }
    catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }
    return dbgsb.toString();
  }
}
