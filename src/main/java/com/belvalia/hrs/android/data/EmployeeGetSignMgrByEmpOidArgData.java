/*
 * Serializable argument holder pairing a tarEmpOid with a Boolean escalate that can be true, false
 * or null when unset.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeGetSignMgrByEmpOidArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(EmployeeGetSignMgrByEmpOidArgData.class);

  public Integer tarEmpOid = null;

  public Boolean escalate = null;


  public Integer[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    try {
      b.append(this.getClass().getName());
      b.append('@').append(Integer.toHexString(System.identityHashCode(this)));
      b.append("[");
      // The comma follows tarEmpOid directly, so with tarEmpOid 3 and escalate unset the body
      // reads "[tarEmpOid=3,escalate=null]"; batchKeyItems is not included.
      b.append("tarEmpOid=").append(tarEmpOid).append(",");
      b.append("escalate=").append(escalate);
      b.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }

    return b.toString();
  }
}
