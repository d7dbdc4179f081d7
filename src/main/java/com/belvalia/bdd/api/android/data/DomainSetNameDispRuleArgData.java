/*
 * Carries a NameDispRuleEnum choice for setting the name display rule, together with batchKeyItems
 * typed String[] here; toString prints the rule through the enum's toString, or "dispRule=null"
 * when unset.
 */
package com.belvalia.bdd.api.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unused", "unchecked", "serial"})
public class DomainSetNameDispRuleArgData implements java.io.Serializable {

  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(DomainSetNameDispRuleArgData.class);
  public NameDispRuleEnum dispRule = null;
  public java.lang.String[] batchKeyItems;

  public DomainSetNameDispRuleArgData() {
  }

  @Override
  public String toString() {
    StringBuilder buffer = new StringBuilder();
    try {
      buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      buffer.append("dispRule").append('=').append(this.dispRule);
      buffer.append("]");
    } catch (Exception e) {
      // If formatting throws, the exception is logged at warn and the partial string is returned.
      logger.warn("toString() failed", e);
    }
    return buffer.toString();
  }
}
