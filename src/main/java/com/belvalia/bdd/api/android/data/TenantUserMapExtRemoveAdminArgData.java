/*
 * Holds a tid and uid pair plus an array of TenantUserMapExtPk keys in public fields, set after
 * the no-arg constructor; toString renders the pair for logging.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtRemoveAdminArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private final static Logger logger = LoggerFactory.getLogger(TenantUserMapExtRemoveAdminArgData.class);

  public String tid = null;

  public String uid = null;

  public TenantUserMapExtPk[] batchKeyItems;

  public TenantUserMapExtRemoveAdminArgData() {

  }

  /**
   * Output is Name@hexIdentityHash[tid=..,uid=..] and does not print batchKeyItems. A thrown
   * exception is logged and the partial text is returned.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("tid").append("=").append(tid).append(",");
      sb.append("uid").append("=").append(uid);
      sb.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
