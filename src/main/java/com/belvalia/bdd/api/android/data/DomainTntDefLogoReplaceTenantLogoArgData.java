/*
 * Carries a tid and a TenantTypeEnum for replacing a tenant logo, as public serializable fields
 * that start null; toString prints tenantType before tid, for example "[tenantType=X,tid=t1]"
 * after the class name and hex identity hash.
 */
package com.belvalia.bdd.api.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unused", "unchecked", "serial"})
public class DomainTntDefLogoReplaceTenantLogoArgData implements java.io.Serializable {

  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(DomainTntDefLogoReplaceTenantLogoArgData.class);
  public java.lang.String tid = null;
  public TenantTypeEnum tenantType = null;
  public java.lang.Integer[] batchKeyItems;

  public DomainTntDefLogoReplaceTenantLogoArgData() {
  }

  @Override
  public String toString() {
    StringBuilder buffer = new StringBuilder();
    try {
      buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      buffer.append("tenantType").append('=').append(this.tenantType).append(',');
      buffer.append("tid").append('=').append(this.tid);
      buffer.append("]");
    } catch (Exception e) {
      // Formatting exceptions are logged at warn rather than thrown, and the partial string is
      // returned, so a failure in the enum's toString leaves only the text up to "tenantType=".
      logger.warn("toString() failed", e);
    }
    return buffer.toString();
  }
}
