/*
 * Serializable argument holder for a single userOid alongside batchKeyItems; both fields are
 * public and start as null.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeGetEscalateManagerByUserOidArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(EmployeeGetEscalateManagerByUserOidArgData.class);

  public Integer userOid = null;


  public Integer[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    try {
      b.append(this.getClass().getName());
      b.append('@').append(Integer.toHexString(System.identityHashCode(this)));
      b.append("[");
      // A null userOid is appended as the text "null". batchKeyItems is not printed, so two
      // instances that differ only there look alike apart from the identity hash.
      b.append("userOid=").append(userOid);
      b.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }

    return b.toString();
  }
}
