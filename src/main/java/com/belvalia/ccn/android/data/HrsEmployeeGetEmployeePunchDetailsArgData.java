/*
 * Serializable argument bundle asking for one user's punch details on a given day for a given
 * punch type. toString prints userOid, punchDay and punchType, but not batchKeyItems.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Business Employee
 */
public class HrsEmployeeGetEmployeePunchDetailsArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger( HrsEmployeeGetEmployeePunchDetailsArgData.class);

  public Integer[] batchKeyItems;

  /**
   * All three criteria start null, and nothing here checks that any is set.
   */
  public Integer userOid = null;

  public CalDate punchDay = null;

  public PunchTypeEnum punchType = null;

  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
            	sb.append("userOid=").append(this.userOid).append(",");
            	sb.append("punchDay=").append(this.punchDay).append(",");
            	sb.append("punchType=").append(this.punchType);
      sb.append("]");

    }
    catch (Exception e) {
      // Logged rather than thrown; the partial text is returned.
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
} // public class HrsEmployeeGetEmployeePunchDetailsArgData
