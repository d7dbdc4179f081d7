/*
 * Serializable argument holder pairing a free-text reason with a CalDate resumeDate, plus
 * batchKeyItems.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeSuspendNoPassArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(EmployeeSuspendNoPassArgData.class);

  public String reason = null;

  public CalDate resumeDate = null;


  public Integer[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    try {
      b.append(this.getClass().getName());
      b.append('@').append(Integer.toHexString(System.identityHashCode(this)));
      b.append("[");
      b.append("reason=").append(reason).append(",");
      // resumeDate is rendered through CalDate's own toString, and a null one prints "null". If
      // that call throws, the warning is logged and the text built before it is returned.
      b.append("resumeDate=").append(resumeDate);
      b.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }

    return b.toString();
  }
}
