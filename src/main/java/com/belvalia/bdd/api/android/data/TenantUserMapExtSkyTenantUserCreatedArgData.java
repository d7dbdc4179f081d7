/*
 * Wraps one TenantUserMap object, plus a TenantUserMapExtPk key array, in public fields and prints
 * the map for logging.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.TenantUserMap;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtSkyTenantUserCreatedArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private final static Logger logger = LoggerFactory.getLogger(TenantUserMapExtSkyTenantUserCreatedArgData.class);

  public TenantUserMap userMap = null;

  public TenantUserMapExtPk[] batchKeyItems;

  public TenantUserMapExtSkyTenantUserCreatedArgData() {

  }

  /**
   * The userMap part is whatever TenantUserMap's own toString yields, or "null". An exception from
   * it is caught and logged, and the text built so far is returned.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("userMap").append("=").append(userMap);
      sb.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
