/*
 * Serializable holder for one employee's punch data in a given year and month, with clock punch
 * requests and personal summaries as wrapped lists. All fields are public and start as null.
 * dbgstr() renders them for logging, and toString() returns the same text.
 */
package com.belvalia.ccn.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.SkyListWrapper;

import java.io.Serializable;

public abstract class EmployeeMonthlyPunchCoreData extends AmaData implements Serializable {
  /**
   * Fixed so that serialized instances stay readable while the class changes compatibly.
   */
  private static final long serialVersionUID = 1L;
  
  public String uid = null;
  public Integer year = null;
  public Integer month = null;
  public Integer empOid = null;
  public String empName = null;
  public String depName = null;
  public SkyListWrapper<ClockPunchReqEbo> clockPunchReqList = null;
  public SkyListWrapper<PersonalSummaryEbo> personalSummaryList = null;
  
  public EmployeeMonthlyPunchCoreData() {
  }
  
  public EmployeeMonthlyPunchCoreData(EmployeeMonthlyPunchCoreData src) throws Exception {
  }
  
  public String dbgstr() {
    StringBuilder dbgstr = new StringBuilder();
    
    try {
      // Class name plus identity hash tells instances apart even when their fields are equal; null
      // fields print as null.
      dbgstr.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      dbgstr.append("[");
      dbgstr.append("uid=").append(uid).append(",");
      dbgstr.append("year=").append(year).append(",");
      dbgstr.append("month=").append(month).append(",");
      dbgstr.append("empOid=").append(empOid).append(",");
      dbgstr.append("empName=").append(empName).append(",");
      dbgstr.append("depName=").append(depName).append(",");
      dbgstr.append("clockPunchReqList=").append(clockPunchReqList).append(",");
      dbgstr.append("personalSummaryList=").append(personalSummaryList);
      dbgstr.append("]");
    } catch(Exception ex) {
      // A failure is only logged; the partial text built so far is still returned.
      Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
    }
    
    return dbgstr.toString();
  }
  
  @Override
  public String toString() {
    return dbgstr();
  }
}
