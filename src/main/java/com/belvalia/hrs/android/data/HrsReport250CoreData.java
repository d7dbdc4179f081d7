/*
 * Holds one report row of ten String fields: an employee's empId and names, prevCompName, and name
 * and contact pairs for hrMgr, rptMgr and col. All fields start as null. The row offers a
 * no-argument constructor, a copy constructor and a debug string that toString returns.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class HrsReport250CoreData extends AmaData implements Serializable {
  private static final long serialVersionUID = 1L;

  public String      empId                   = null;
  public String      name                    = null;
  public String      name2                   = null;
  public String      prevCompName            = null;
  public String      hrMgrName               = null;
  public String      hrMgrContact            = null;
  public String      rptMgrName              = null;
  public String      rptMgrContact           = null;
  public String      colName                 = null;
  public String      colContactNum           = null;

  public HrsReport250CoreData() {
    super();
  }

  /**
   * All ten fields are Strings, and String is immutable, so assignment is enough for a full copy.
   * Reassigning a field on either instance later does not affect the other.
   */
  public HrsReport250CoreData(HrsReport250CoreData copyFrom) throws Exception {
    empId = copyFrom.empId;
    name = copyFrom.name;
    name2 = copyFrom.name2;
    prevCompName = copyFrom.prevCompName;
    hrMgrName = copyFrom.hrMgrName;
    hrMgrContact = copyFrom.hrMgrContact;
    rptMgrName = copyFrom.rptMgrName;
    rptMgrContact = copyFrom.rptMgrContact;
    colName = copyFrom.colName;
    colContactNum = copyFrom.colContactNum;
  }

  /**
   * Renders the runtime class name, '@' and identity hash in hex, then the ten fields in
   * declaration order. For example, a row with only empId set ends in
   * ...[empId=E7,name=null,...,colContactNum=null].
   */
  public String dbgstr() {
    StringBuilder sb = new StringBuilder();

    try {
      sb.append(this.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("empId=");
      sb.append(empId);
      sb.append(",");
      sb.append("name=");
      sb.append(name);
      sb.append(",");
      sb.append("name2=");
      sb.append(name2);
      sb.append(",");
      sb.append("prevCompName=");
      sb.append(prevCompName);
      sb.append(",");
      sb.append("hrMgrName=");
      sb.append(hrMgrName);
      sb.append(",");
      sb.append("hrMgrContact=");
      sb.append(hrMgrContact);
      sb.append(",");
      sb.append("rptMgrName=");
      sb.append(rptMgrName);
      sb.append(",");
      sb.append("rptMgrContact=");
      sb.append(rptMgrContact);
      sb.append(",");
      sb.append("colName=");
      sb.append(colName);
      sb.append(",");
      sb.append("colContactNum=");
      sb.append(colContactNum);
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
