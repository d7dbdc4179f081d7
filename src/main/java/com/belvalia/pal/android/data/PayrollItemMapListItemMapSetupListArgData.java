/*
 * Serializable argument holder that carries a payroll oid and an array of batch keys; its toString
 * prints the class name, identity hash and payrollOid, leaving out the batch keys.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollItemMapListItemMapSetupListArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private final static Logger logger = LoggerFactory.getLogger(PayrollItemMapListItemMapSetupListArgData.class);

  public Integer payrollOid = null;

  public Integer[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      {
        sb.append("payrollOid=").append(payrollOid);

      }    
      sb.append("]");
    } catch (Exception e) {
      // A failure while formatting is only logged, and the partly built text is returned instead
      // of throwing.
      logger.warn("toString() failed", e);
    }

    return sb.toString();
  }

}
