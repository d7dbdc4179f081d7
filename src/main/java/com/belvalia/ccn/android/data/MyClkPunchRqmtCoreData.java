/*
 * Serializable holder for a day value, a time zone string and a list of punch requirements, with a
 * copy constructor and a debug string. toString() delegates to dbgstr(), which prints all three
 * fields.
 */
package com.belvalia.ccn.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

abstract public class MyClkPunchRqmtCoreData extends AmaData implements Serializable {
  private static final long serialVersionUID = 1L;

  public Long today;
  public String domainTimeZone;
  public List<ClkPunchRqmtData> punchRqmts;
  
  public MyClkPunchRqmtCoreData() {
    super();
    today = null;
    domainTimeZone = null;
    punchRqmts = null;
  }
  
  /**
   * Copies field references only, so the new object shares the same punchRqmts list and changes to
   * that list show in both; a null copyFrom throws NullPointerException.
   */
  public MyClkPunchRqmtCoreData(MyClkPunchRqmtCoreData copyFrom) throws Exception {
    super();
    this.today = copyFrom.today;
    this.domainTimeZone = copyFrom.domainTimeZone;
    this.punchRqmts = copyFrom.punchRqmts;
  }


  /**
   * If appending fails, the exception is logged at debug level and the partial text built so far
   * is returned instead of propagating.
   */
  public String dbgstr() {
        final StringBuilder sb = new StringBuilder();
      try {
        sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("today").append('=').append(this.today).append(',');
        sb.append("domainTimeZone").append('=').append(this.domainTimeZone).append(',');
        sb.append("punchRqmts").append('=').append(this.punchRqmts);
        sb.append("]");
      } catch (Exception e) {
        Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
      }

      return sb.toString();
    }

  @Override
  public String toString() {
    return dbgstr();
  }

}
