/*
 * Carries a tid with a fromUuid and toUuid pair for a timeline entry update. toString prints the
 * three in that order.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallActivityUpdTimeLineEntryArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(WallActivityUpdTimeLineEntryArgData.class);

  /**
   * Stays null unless set and is omitted from toString.
   */
  public String[] batchKeyItems;

  public String tid = null;
  public String fromUuid = null;
  public String toUuid = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      // The identity hash keeps this prefix the same even if a subclass overrides hashCode.
      sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      { sb.append("tid=").append(this.tid).append(","); }
      { sb.append("fromUuid=").append(this.fromUuid).append(","); }
      { sb.append("toUuid=").append(this.toUuid); }
      sb.append("]");
    } catch (Exception e) { logger.warn("toString() failed", e);}

    return sb.toString();
  }

}
