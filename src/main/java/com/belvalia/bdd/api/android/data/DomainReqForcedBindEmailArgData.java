/*
 * Carries a boxed formOid for a forced email-binding request; toString prints it inside the class
 * name and hex identity hash, for example "formOid=42", or "formOid=null" when unset.
 */
package com.belvalia.bdd.api.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unused", "unchecked", "serial"})
public class DomainReqForcedBindEmailArgData implements java.io.Serializable {

  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(DomainReqForcedBindEmailArgData.class);
  // Being an Integer that starts null, an unset value stays distinguishable from zero.
  public java.lang.Integer formOid = null;
  public java.lang.Integer[] batchKeyItems;

  public DomainReqForcedBindEmailArgData() {
  }

  @Override
  public String toString() {
    StringBuilder buffer = new StringBuilder();
    try {
      buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      buffer.append("formOid").append('=').append(this.formOid);
      buffer.append("]");
    } catch (Exception e) {
      logger.warn("toString() failed", e);
    }
    return buffer.toString();
  }
}
