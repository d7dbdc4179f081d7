/*
 * Serializable argument holder for an Integer apiEmpOid plus batchKeyItems, exposed as public
 * fields.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeRestoreFromDeleteByOidArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(EmployeeRestoreFromDeleteByOidArgData.class);

  public Integer apiEmpOid = null;


  public Integer[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    try {
      b.append(this.getClass().getName());
      b.append('@').append(Integer.toHexString(System.identityHashCode(this)));
      b.append("[");
      // With apiEmpOid 100 the body reads "[apiEmpOid=100]", after the fully qualified class name,
      // '@' and the identity hash in hex.
      b.append("apiEmpOid=").append(apiEmpOid);
      b.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }

    return b.toString();
  }
}
