/*
 * Serializable argument bundle for a batch switch of the CCN-required flag on a list of user ids.
 * Because enable is a Boolean, null is a third value distinct from true and false.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Business Employee
 */
public class HrsEmployeeBatchUpdateCcnRequiredArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger( HrsEmployeeBatchUpdateCcnRequiredArgData.class);

  public Integer[] batchKeyItems;

  public List<String> uidList = null;

  public Boolean enable = null;

  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
            	// batchKeyItems is not printed; appending an array would show only its type and
            	// identity hash anyway.
            	sb.append("uidList=").append(this.uidList).append(",");
            	sb.append("enable=").append(this.enable);
      sb.append("]");

    }
    catch (Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
} // public class HrsEmployeeBatchUpdateCcnRequiredArgData
