/*
 * Carries the arguments for listing wall activities by tid and AppCodeTypeEnum, together with a
 * page size and an activity uuid. toString prints those four fields in order.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallActivityListByTidAppCodeTypeArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(WallActivityListByTidAppCodeTypeArgData.class);

  /**
   * Not initialized and excluded from toString, unlike the four argument fields.
   */
  public String[] batchKeyItems;

  public String tid = null;
  public AppCodeTypeEnum appCodeType = null;
  /**
   * Integer, so an unset size stays null rather than defaulting to zero.
   */
  public Integer pageSize = null;
  public String activityUuid = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      { sb.append("tid=").append(this.tid).append(","); }
      { sb.append("appCodeType=").append(this.appCodeType).append(","); }
      { sb.append("pageSize=").append(this.pageSize).append(","); }
      { sb.append("activityUuid=").append(this.activityUuid); }
      sb.append("]");
    } catch (Exception e) { logger.warn("toString() failed", e);}

    return sb.toString();
  }

}
