/*
 * Carries a did and a DomainTypeEnum for replacing a domain logo, as public serializable fields
 * that start null; toString prints domainType before did, the reverse of declaration order, for
 * example "[domainType=X,did=d1]".
 */
package com.belvalia.bdd.api.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unused", "unchecked", "serial"})
public class DomainTntDefLogoReplaceDomainLogoArgData implements java.io.Serializable {

  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(DomainTntDefLogoReplaceDomainLogoArgData.class);
  public java.lang.String did = null;
  public DomainTypeEnum domainType = null;
  public java.lang.Integer[] batchKeyItems;

  public DomainTntDefLogoReplaceDomainLogoArgData() {
  }

  @Override
  public String toString() {
    StringBuilder buffer = new StringBuilder();
    try {
      buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      buffer.append("domainType").append('=').append(this.domainType).append(',');
      buffer.append("did").append('=').append(this.did);
      buffer.append("]");
    } catch (Exception e) {
      // An exception while formatting is logged at warn, and the string built so far is returned,
      // so a failure in the enum's toString leaves only the text up to "domainType=".
      logger.warn("toString() failed", e);
    }
    return buffer.toString();
  }
}
