/*
 * Carries a tid and a nullable Boolean starred flag, plus a TenantUserMapExtPk key array, as
 * public mutable fields with a toString for logging.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtSetStarredArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private final static Logger logger = LoggerFactory.getLogger(TenantUserMapExtSetStarredArgData.class);

  public String tid = null;

  public Boolean starred = null;

  public TenantUserMapExtPk[] batchKeyItems;

  public TenantUserMapExtSetStarredArgData() {

  }

  /**
   * Renders Name@hexHash[tid=..,starred=..] from the full class name and identity hash, so two
   * objects with equal fields still print differently. Exceptions are logged and the partial text
   * is returned.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("tid").append("=").append(tid).append(",");
      sb.append("starred").append("=").append(starred);
      sb.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
