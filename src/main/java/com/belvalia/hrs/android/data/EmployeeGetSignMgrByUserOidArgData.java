/*
 * Serializable argument holder pairing a userOid with a three-state Boolean escalate that is true,
 * false or null when unset.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeGetSignMgrByUserOidArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(EmployeeGetSignMgrByUserOidArgData.class);

  public Integer userOid = null;

  public Boolean escalate = null;


  public Integer[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    // Fields print in declaration order and batchKeyItems is excluded. A failure during appending
    // is logged at warn level, and the partially built string is still returned.
    try {
      b.append(this.getClass().getName());
      b.append('@').append(Integer.toHexString(System.identityHashCode(this)));
      b.append("[");
      b.append("userOid=").append(userOid).append(",");
      b.append("escalate=").append(escalate);
      b.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }

    return b.toString();
  }
}
