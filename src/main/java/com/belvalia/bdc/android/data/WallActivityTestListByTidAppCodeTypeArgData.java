/*
 * Carries the same tid, app code type, page size and activity uuid arguments as
 * WallActivityListByTidAppCodeTypeArgData. The difference is that appCodeType is a plain String
 * instead of the enum.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallActivityTestListByTidAppCodeTypeArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(WallActivityTestListByTidAppCodeTypeArgData.class);

  /**
   * Not initialized and not printed by toString.
   */
  public String[] batchKeyItems;

  public String tid = null;
  /**
   * Any text is accepted; nothing in this class checks it against AppCodeTypeEnum names.
   */
  public String appCodeType = null;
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
