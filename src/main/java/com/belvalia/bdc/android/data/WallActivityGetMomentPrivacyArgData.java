/*
 * Carries the single tid argument for a moment privacy lookup. It is serializable with a fixed
 * serialVersionUID of 1L.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallActivityGetMomentPrivacyArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(WallActivityGetMomentPrivacyArgData.class);

  /**
   * Left null by default and not part of the toString output.
   */
  public String[] batchKeyItems;

  public String tid = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      { sb.append("tid=").append(this.tid); }
      sb.append("]");
    } catch (Exception e) { logger.warn("toString() failed", e);}

    return sb.toString();
  }

}
