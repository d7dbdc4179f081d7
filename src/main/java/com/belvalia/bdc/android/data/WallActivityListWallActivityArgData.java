/*
 * Carries the arguments for listing a wall: uid, tid, an activity uuid, a skipPin flag and a page
 * size. All are null until set, and toString prints them in that order.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallActivityListWallActivityArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(WallActivityListWallActivityArgData.class);

  /**
   * Stays null unless assigned and is left out of toString.
   */
  public String[] batchKeyItems;

  public String uid = null;
  public String tid = null;
  public String activityUuid = null;
  /**
   * Boolean rather than boolean, so three states are possible: true, false and unset null.
   */
  public Boolean skipPin = null;
  public Integer pageSize = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      { sb.append("uid=").append(this.uid).append(","); }
      { sb.append("tid=").append(this.tid).append(","); }
      { sb.append("activityUuid=").append(this.activityUuid).append(","); }
      { sb.append("skipPin=").append(this.skipPin).append(","); }
      { sb.append("pageSize=").append(this.pageSize); }
      sb.append("]");
    } catch (Exception e) { logger.warn("toString() failed", e);}

    return sb.toString();
  }

}
