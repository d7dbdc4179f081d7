/*
 * Serializable argument holder for one timeSlotOid plus batchKeyItems, exposed as public mutable
 * fields.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeListEmpByWorkTimeArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(EmployeeListEmpByWorkTimeArgData.class);

  public Integer timeSlotOid = null;


  public Integer[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    try {
      b.append(this.getClass().getName());
      b.append('@').append(Integer.toHexString(System.identityHashCode(this)));
      b.append("[");
      // With timeSlotOid 12, the bracketed part reads "[timeSlotOid=12]", after the class name and
      // hex identity hash. A null value prints "null" instead.
      b.append("timeSlotOid=").append(timeSlotOid);
      b.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }

    return b.toString();
  }
}
