/*
 * Holds one report row about an employee: ids, names, department, office and phone numbers, email
 * addresses, and a contactPerson with a relationship value and contactNum. All of these are public
 * mutable fields that start as null. The abstract class provides a no-argument constructor, a
 * field-by-field copy constructor and a debug string. toString delegates to dbgstr, so any string
 * conversion prints every field.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class HrsReport230CoreData extends AmaData implements Serializable {
  private static final long serialVersionUID = 1L;

  public String            empId               = null;
  public String            name                = null;
  public String            name2               = null;
  public String            department          = null;
  public String            id                  = null;
  public String            branchOffice        = null;
  public String            officeNum           = null;
  public String            cellphoneNum        = null;
  public String            businessEmail       = null;
  public String            businessEmail2      = null;
  public String            personalEmail       = null;
  public String            contactPerson       = null;
  public RelationshipEnum  relationship        = null;
  public String            contactNum          = null;

  public HrsReport230CoreData() {
    super();
  }

  /**
   * Copies each of the fourteen fields by plain assignment, so the copy refers to the same String
   * and enum objects as the source. The superclass part is built by its no-argument constructor,
   * which Java calls implicitly here. A null copyFrom fails with NullPointerException on the first
   * field read.
   */
  public HrsReport230CoreData(HrsReport230CoreData copyFrom) throws Exception {
    empId = copyFrom.empId;
    name = copyFrom.name;
    name2 = copyFrom.name2;
    department = copyFrom.department;
    id = copyFrom.id;
    branchOffice = copyFrom.branchOffice;
    officeNum = copyFrom.officeNum;
    cellphoneNum = copyFrom.cellphoneNum;
    businessEmail = copyFrom.businessEmail;
    businessEmail2 = copyFrom.businessEmail2;
    personalEmail = copyFrom.personalEmail;
    contactPerson = copyFrom.contactPerson;
    relationship = copyFrom.relationship;
    contactNum = copyFrom.contactNum;
  }

  /**
   * Output is the runtime subclass name, '@' and the identity hash in hex, then name=value pairs
   * in declaration order inside brackets, e.g. ...[empId=E7,name=null,...,contactNum=null].
   * StringBuilder writes null fields as the word null, so unset fields do not throw.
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
      sb.append("department=");
      sb.append(department);
      sb.append(",");
      sb.append("id=");
      sb.append(id);
      sb.append(",");
      sb.append("branchOffice=");
      sb.append(branchOffice);
      sb.append(",");
      sb.append("officeNum=");
      sb.append(officeNum);
      sb.append(",");
      sb.append("cellphoneNum=");
      sb.append(cellphoneNum);
      sb.append(",");
      sb.append("businessEmail=");
      sb.append(businessEmail);
      sb.append(",");
      sb.append("businessEmail2=");
      sb.append(businessEmail2);
      sb.append(",");
      sb.append("personalEmail=");
      sb.append(personalEmail);
      sb.append(",");
      sb.append("contactPerson=");
      sb.append(contactPerson);
      sb.append(",");
      sb.append("relationship=");
      sb.append(relationship);
      sb.append(",");
      sb.append("contactNum=");
      sb.append(contactNum);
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
