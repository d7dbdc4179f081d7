/*
 * Serializable argument holder pairing a username string with a three-state Boolean escalate, set
 * through public fields.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeGetSignMgrByUsernameArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(EmployeeGetSignMgrByUsernameArgData.class);

  public String username = null;

  public Boolean escalate = null;


  public Integer[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    try {
      b.append(this.getClass().getName());
      b.append('@').append(Integer.toHexString(System.identityHashCode(this)));
      b.append("[");
      // The username is appended verbatim, without quoting. With username "u1" and escalate true,
      // the body becomes "[username=u1,escalate=true]".
      b.append("username=").append(username).append(",");
      b.append("escalate=").append(escalate);
      b.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }

    return b.toString();
  }
}
