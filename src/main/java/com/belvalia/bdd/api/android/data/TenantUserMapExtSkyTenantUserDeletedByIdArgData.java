/*
 * Holds uid and tid strings plus a TenantUserMapExtPk key array as public nullable fields, filled
 * after the no-arg constructor and rendered by toString.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtSkyTenantUserDeletedByIdArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private final static Logger logger = LoggerFactory.getLogger(TenantUserMapExtSkyTenantUserDeletedByIdArgData.class);

  public String uid = null;

  public String tid = null;

  public TenantUserMapExtPk[] batchKeyItems;

  public TenantUserMapExtSkyTenantUserDeletedByIdArgData() {

  }

  /**
   * Format is Name@hexHash[uid=..,tid=..], and unset fields show as "null". A failure while
   * building is logged and the partial string is returned.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("uid").append("=").append(uid).append(",");
      sb.append("tid").append("=").append(tid);
      sb.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
