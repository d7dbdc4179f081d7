/*
 * Serializable argument holder whose only data besides the TenantUserMapExtPk key array is a tid.
 * That tid is the single field toString prints after the class name and identity hash.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtSyncAllTenantUserMapByTidFromAccArgData implements Serializable { 
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TenantUserMapExtSyncAllTenantUserMapByTidFromAccArgData.class);

  public TenantUserMapExtPk[] batchKeyItems;

  public String tid = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

      sb.append("tid=").append(tid);

      sb.append("]");
    }
    catch (Exception e) {
      logger.warn("toString() failed", e);
    }

    return sb.toString();
  }
}
