/*
 * Serializable argument holder for one accountOid plus batchKeyItems; both are public and stay
 * unset until a caller assigns them.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeGetEmpWithCompDataArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(EmployeeGetEmpWithCompDataArgData.class);

  public Integer accountOid = null;


  public Integer[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    // If an exception occurs while appending, it is logged as a warning and the text built so far
    // is returned, so the caller gets a partial string instead of an exception.
    try {
      b.append(this.getClass().getName());
      b.append('@').append(Integer.toHexString(System.identityHashCode(this)));
      b.append("[");
      b.append("accountOid=").append(accountOid);
      b.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }

    return b.toString();
  }
}
