/*
 * Serializable argument holder pairing a tenantId string with a userOid; both are public and null
 * until assigned.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeManuallyCreateEmpArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(EmployeeManuallyCreateEmpArgData.class);

  public String tenantId = null;

  public Integer userOid = null;


  public Integer[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    try {
      b.append(this.getClass().getName());
      b.append('@').append(Integer.toHexString(System.identityHashCode(this)));
      b.append("[");
      // Both fields print in declaration order, separated by a comma, for example
      // "[tenantId=t1,userOid=5]". A null in either prints as "null", and batchKeyItems is left
      // out.
      b.append("tenantId=").append(tenantId).append(",");
      b.append("userOid=").append(userOid);
      b.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }

    return b.toString();
  }
}
