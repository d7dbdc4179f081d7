/*
 * Serializable argument holder with an Integer id list, one Integer id and an Integer array. Its
 * toString prints both ids, separated by a comma, and omits the array.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeBatchUpdateDottedLineMgrArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(EmployeeBatchUpdateDottedLineMgrArgData.class);
  public java.util.List<java.lang.Integer> empOids=null;
  public java.lang.Integer dottedLineMgrOid=null;
  public java.lang.Integer batchKeyItems[];

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("empOids=");
      sb.append(empOids);
      sb.append(",");
      sb.append("dottedLineMgrOid=");
      // Both fields print through their own toString, so with ids 3 and 8 and a value of 12 the
      // body reads "[empOids=[3, 8],dottedLineMgrOid=12]", and unset fields read "null".
      sb.append(dottedLineMgrOid);
      sb.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }
    return sb.toString();
  }
}
