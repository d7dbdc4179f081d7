/*
 * Serializable argument holder for one date value and batchKeyItems, which callers set through
 * public fields.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeGetWyAfterHiredByNumArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(EmployeeGetWyAfterHiredByNumArgData.class);

  public Date date = null;


  public Integer[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    // The try block guards all the appends. On an exception, the warning is logged through the
    // class logger and the text appended up to that point is returned.
    try {
      b.append(this.getClass().getName());
      b.append('@').append(Integer.toHexString(System.identityHashCode(this)));
      b.append("[");
      b.append("date=").append(date);
      b.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }

    return b.toString();
  }
}
