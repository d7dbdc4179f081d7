/*
 * Wraps a TenantEbo from another package as a serializable argument, together with a String batch
 * key array.
 */
package com.belvalia.bdd.api.android.data;

import com.cydador.acc.android.data.TenantEbo;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtCreateTenantArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(TenantExtCreateTenantArgData.class);


  /**
   * Serializing this object also serializes the held TenantEbo when it is non-null, so that class
   * must be serializable or writing fails with NotSerializableException.
   */
  public TenantEbo              tenantEbo  = null;

  public String[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    try {
      stringBuilder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      // This calls the held object's toString; if that throws, the catch below logs it and the
      // returned text stops at "tenantEbo=".
      stringBuilder.append("tenantEbo").append('=').append(tenantEbo);
      stringBuilder.append("]");
    } catch(Exception e) {
      logger.warn("toString() failed", e);
    }
    return stringBuilder.toString();
  }

}
