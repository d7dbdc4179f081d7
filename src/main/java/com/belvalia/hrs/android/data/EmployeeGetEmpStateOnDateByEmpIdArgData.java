/*
 * Serializable argument holder pairing an apiEmpId string with a date; callers set the public
 * fields directly.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeGetEmpStateOnDateByEmpIdArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(EmployeeGetEmpStateOnDateByEmpIdArgData.class);

  public String apiEmpId = null;

  public Date date = null;


  public Integer[] batchKeyItems;

  @Override
  public String toString() {
    // Builds the class name, '@', the hex identity hash, then "[apiEmpId=x,date=y]". batchKeyItems
    // is left out, nulls print as "null", and if an append throws, the warning is logged and the
    // partial text is returned.
    StringBuilder b = new StringBuilder();
    try {
      b.append(this.getClass().getName());
      b.append('@').append(Integer.toHexString(System.identityHashCode(this)));
      b.append("[");
      b.append("apiEmpId=").append(apiEmpId).append(",");
      b.append("date=").append(date);
      b.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }

    return b.toString();
  }
}
