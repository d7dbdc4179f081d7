/*
 * Serializable holder for one call's arguments: an Integer set in depOid and an Integer array in
 * batchKeyItems, both public with no checks, plus a toString for logs.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustWorkTimeSlotGetDepWorkTimeSlotMapArgData implements Serializable
{
  /**
   * Fixed at 1, so Java serialization treats streams written earlier as compatible with this
   * class.
   */
  private static final long serialVersionUID = 1L;
  private final static Logger logger = LoggerFactory.getLogger(CustWorkTimeSlotGetDepWorkTimeSlotMapArgData.class);
  public Integer[] batchKeyItems;
  public Set<Integer> depOid  = null;


  /**
   * Prints only depOid and leaves batchKeyItems out; on failure it logs a warning and returns the
   * partial text.
   */
  public String toString()
  {
      StringBuilder sb = new StringBuilder();
      try
      {
        sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
        sb.append("depOid").append("=").append(this.depOid);
        sb.append("]");
      }
      catch (Exception t)
      {
          logger.warn("toString() failed", t);
      }
      return sb.toString();

  }
}
