/*
 * Serializable argument holder for one userOid and batchKeyItems, exposed as public fields with no
 * accessors.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeGetManagerByUserOidArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(EmployeeGetManagerByUserOidArgData.class);

  public Integer userOid = null;


  public Integer[] batchKeyItems;

  @Override
  public String toString() {
    // For example, a userOid of 42 yields the fully qualified class name, '@', the identity hash
    // in hex, and then "[userOid=42]".
    StringBuilder b = new StringBuilder();
    try {
      b.append(this.getClass().getName());
      b.append('@').append(Integer.toHexString(System.identityHashCode(this)));
      b.append("[");
      b.append("userOid=").append(userOid);
      b.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }

    return b.toString();
  }
}
