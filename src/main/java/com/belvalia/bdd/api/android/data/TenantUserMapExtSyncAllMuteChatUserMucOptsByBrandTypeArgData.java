/*
 * Holds one BrandTypeEnum value plus a TenantUserMapExtPk key array as public fields, set after
 * the no-arg constructor, and prints the brand type for logs.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtSyncAllMuteChatUserMucOptsByBrandTypeArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private final static Logger logger = LoggerFactory.getLogger(TenantUserMapExtSyncAllMuteChatUserMucOptsByBrandTypeArgData.class);

  public BrandTypeEnum brandType = null;

  public TenantUserMapExtPk[] batchKeyItems;

  public TenantUserMapExtSyncAllMuteChatUserMucOptsByBrandTypeArgData() {

  }

  /**
   * The enum is printed through its toString, or as "null" when unset. batchKeyItems is omitted,
   * and exceptions are logged with the partial output returned.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("brandType").append("=").append(brandType);
      sb.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
