/*
 * Serializable argument holder that names a user and a tenant both by integer object ids (userOid,
 * tenantOid) and by string ids (uid, tid), plus a TenantUserMapExtPk key array. Its toString
 * prints the four id fields, integer ids first, and leaves out batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtSyncTenantUserMapFromAccArgData implements Serializable { 
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TenantUserMapExtSyncTenantUserMapFromAccArgData.class);

  public TenantUserMapExtPk[] batchKeyItems;

  /**
   * These are boxed Integers, so unset oids stay null and print as "null" rather than 0.
   */
  public Integer userOid = null;
  public Integer tenantOid = null;
  public String uid = null;
  public String tid = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

      sb.append("userOid=").append(userOid).append(",");
      sb.append("tenantOid=").append(tenantOid).append(",");
      sb.append("uid=").append(uid).append(",");
      sb.append("tid=").append(tid);

      sb.append("]");
    }
    catch (Exception e) {
      logger.warn("toString() failed", e);
    }

    return sb.toString();
  }
}
