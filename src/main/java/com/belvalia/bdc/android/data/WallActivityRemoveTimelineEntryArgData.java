/*
 * Carries the did, tid and activity uuid that identify a timeline entry, plus a batchKeyItems
 * array that toString does not print.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallActivityRemoveTimelineEntryArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(WallActivityRemoveTimelineEntryArgData.class);

  public String[] batchKeyItems;

  public String did = null;
  public String tid = null;
  public String activityUuid = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      // Prefixes the class name and identity hash, then prints did, tid and activityUuid. Any
      // exception is logged as a warning and the partial string is returned.
      sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      { sb.append("did=").append(this.did).append(","); }
      { sb.append("tid=").append(this.tid).append(","); }
      { sb.append("activityUuid=").append(this.activityUuid); }
      sb.append("]");
    } catch (Exception e) { logger.warn("toString() failed", e);}

    return sb.toString();
  }

}
