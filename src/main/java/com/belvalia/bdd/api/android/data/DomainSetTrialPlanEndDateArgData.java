/*
 * Carries a did and an end date for setting a trial plan's end; toString prints did and then
 * endDate, the date rendered by java.util.Date.toString in the default time zone, or "null" when
 * unset.
 */
package com.belvalia.bdd.api.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unused", "unchecked", "serial"})
public class DomainSetTrialPlanEndDateArgData implements java.io.Serializable {

  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(DomainSetTrialPlanEndDateArgData.class);
  public java.lang.String did = null;
  // The field holds a mutable Date reference, so changes made to that Date object after assignment
  // are visible through this field.
  public java.util.Date endDate = null;
  public java.lang.String[] batchKeyItems;

  public DomainSetTrialPlanEndDateArgData() {
  }

  @Override
  public String toString() {
    StringBuilder buffer = new StringBuilder();
    try {
      buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      buffer.append("did").append('=').append(this.did).append(',');
      buffer.append("endDate").append('=').append(this.endDate);
      buffer.append("]");
    } catch (Exception e) {
      // Formatting exceptions are logged at warn, and the partial text is returned.
      logger.warn("toString() failed", e);
    }
    return buffer.toString();
  }
}
