/*
 * Serializable argument holder for a subject and content string pair plus batchKeyItems.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeReportIssueArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(EmployeeReportIssueArgData.class);

  public String subject = null;

  public String content = null;


  public Integer[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    try {
      b.append(this.getClass().getName());
      b.append('@').append(Integer.toHexString(System.identityHashCode(this)));
      b.append("[");
      b.append("subject=").append(subject).append(",");
      // Both strings are appended in full without quoting or escaping, so any commas or brackets
      // inside them appear unchanged in the output.
      b.append("content=").append(content);
      b.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }

    return b.toString();
  }
}
