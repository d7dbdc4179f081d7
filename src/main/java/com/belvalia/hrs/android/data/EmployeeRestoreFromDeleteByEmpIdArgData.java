/*
 * Serializable argument holder for an apiEmpId string plus batchKeyItems, exposed as public
 * fields.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeRestoreFromDeleteByEmpIdArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(EmployeeRestoreFromDeleteByEmpIdArgData.class);

  public String apiEmpId = null;


  public Integer[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    try {
      b.append(this.getClass().getName());
      b.append('@').append(Integer.toHexString(System.identityHashCode(this)));
      b.append("[");
      // The apiEmpId is appended as is, and null prints as "null". batchKeyItems does not appear
      // in the bracketed body.
      b.append("apiEmpId=").append(apiEmpId);
      b.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }

    return b.toString();
  }
}
