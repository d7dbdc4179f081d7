/*
 * Serializable argument holder that carries a tid, a uid and a userOid together with an array of
 * TenantUserMapExtPk keys. Its toString prints the three scalar fields after the class name and
 * identity hash, and it leaves batchKeyItems out.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtGetMemberCacheDataArgData implements Serializable { 
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TenantUserMapExtGetMemberCacheDataArgData.class);

  public TenantUserMapExtPk[] batchKeyItems;

  public String tid = null;
  public String uid = null;
  public Integer userOid = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

      sb.append("tid=").append(tid).append(",");
      sb.append("uid=").append(uid).append(",");
      sb.append("userOid=").append(userOid);

      sb.append("]");
    }
    catch (Exception e) {
      logger.warn("toString() failed", e);
    }

    return sb.toString();
  }
}
