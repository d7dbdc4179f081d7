/*
 * Serializable argument bundle for a batch change of the CCN location on a list of user ids.
 * toString prints the id list and the location but leaves out batchKeyItems.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Business Employee
 */
public class HrsEmployeeBatchUpdateCcnLocationArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Static, so the logger is not part of the serialized form; serialVersionUID 1L covers only the
   * instance fields.
   */
  private static final Logger logger = LoggerFactory.getLogger( HrsEmployeeBatchUpdateCcnLocationArgData.class);

  public Integer[] batchKeyItems;

  public List<String> uidList = null;

  public UserLocationEnum location = null;

  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
            	sb.append("uidList=").append(this.uidList).append(",");
            	sb.append("location=").append(this.location);
      sb.append("]");

    }
    catch (Exception e) {
      // Any exception while building the text is logged rather than thrown, and the part built so
      // far is returned.
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
} // public class HrsEmployeeBatchUpdateCcnLocationArgData
