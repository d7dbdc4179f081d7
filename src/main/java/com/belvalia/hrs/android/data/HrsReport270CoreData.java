/*
 * Holds one report row about an employee as public mutable fields: hrId, company, contact details,
 * spellName and chineseName, work site and department, contract type and dates, probationMon,
 * degree, job title, source, idNum and an EmpStateFsm state. Only the two contract dates have
 * getters, and each returns a new CalDate built from the field. The copy constructor shares every
 * reference with its source. dbgstr renders all fields for logs and toString.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

public abstract class HrsReport270CoreData extends AmaData implements Serializable {
  private static final long     serialVersionUID = 1L;

  public String                 hrId             = null;
  public String                 company          = null;
  public String                 mobile           = null;
  public String                 email            = null;
  public String                 spellName        = null;
  public String                 chineseName      = null;
  public String                 workingSite      = null;
  public String                 department       = null;
  public ContractTypeEnum       contractType     = null;
  public String                 onboardMonth     = null;
  public CalDate                contractSDate    = null;
  public CalDate                contractEDate    = null;
  public String                 probationMon     = null;
  /**
   * Boolean rather than boolean, so the field can be null as well as TRUE or FALSE. Automatic
   * unboxing of a null value throws NullPointerException, so readers check for null first.
   */
  public Boolean                workNow          = null;
  public String                 extNum           = null;
  public EduDegreeEnum          highestDegree    = null;
  public String                 serviceCompany   = null;
  public String                 entId            = null;
  public String                 jobTitle         = null;
  public RecruitSourceTypeEnum  source           = null;
  public String                 idNum            = null;
  /**
   * Held by reference, so the copy constructor makes the source and the copy share one EmpStateFsm
   * object.
   */
  public EmpStateFsm            state            = null;

  public HrsReport270CoreData() {
    super();
  }

  /**
   * Assigns all twenty-two fields directly. onboardMonth and probationMon are plain Strings, so
   * nothing is parsed or checked during the copy.
   */
  public HrsReport270CoreData(HrsReport270CoreData copyFrom) throws Exception {
    hrId = copyFrom.hrId;
    company = copyFrom.company;
    mobile = copyFrom.mobile;
    email = copyFrom.email;
    spellName = copyFrom.spellName;
    chineseName = copyFrom.chineseName;
    workingSite = copyFrom.workingSite;
    department = copyFrom.department;
    contractType = copyFrom.contractType;
    onboardMonth = copyFrom.onboardMonth;
    contractSDate = copyFrom.contractSDate;
    contractEDate = copyFrom.contractEDate;
    probationMon = copyFrom.probationMon;
    workNow = copyFrom.workNow;
    extNum = copyFrom.extNum;
    highestDegree = copyFrom.highestDegree;
    serviceCompany = copyFrom.serviceCompany;
    entId = copyFrom.entId;
    jobTitle = copyFrom.jobTitle;
    source = copyFrom.source;
    idNum = copyFrom.idNum;
    state = copyFrom.state;
  }

  /**
   * Returns null if unset, otherwise a new CalDate constructed from the field. Nothing here checks
   * that contractSDate comes before contractEDate.
   */
  public CalDate getContractSDate() {
    if (contractSDate == null) {
      return null;
    } else {
      return new CalDate(contractSDate);
    }
  }

  /**
   * Same null-or-new-CalDate rule as getContractSDate, applied to contractEDate.
   */
  public CalDate getContractEDate() {
    if (contractEDate == null) {
      return null;
    } else {
      return new CalDate(contractEDate);
    }
  }

  /**
   * Prints the runtime class name, '@' and identity hash in hex, then the twenty-two fields in
   * declaration order. workNow prints as true, false or null, e.g.
   * ...[hrId=H1,...,workNow=null,...,state=null].
   */
  public String dbgstr() {
    StringBuilder sb = new StringBuilder();

    try {
      sb.append(this.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("hrId=");
      sb.append(hrId);
      sb.append(",");
      sb.append("company=");
      sb.append(company);
      sb.append(",");
      sb.append("mobile=");
      sb.append(mobile);
      sb.append(",");
      sb.append("email=");
      sb.append(email);
      sb.append(",");
      sb.append("spellName=");
      sb.append(spellName);
      sb.append(",");
      sb.append("chineseName=");
      sb.append(chineseName);
      sb.append(",");
      sb.append("workingSite=");
      sb.append(workingSite);
      sb.append(",");
      sb.append("department=");
      sb.append(department);
      sb.append(",");
      sb.append("contractType=");
      sb.append(contractType);
      sb.append(",");
      sb.append("onboardMonth=");
      sb.append(onboardMonth);
      sb.append(",");
      sb.append("contractSDate=");
      sb.append(contractSDate);
      sb.append(",");
      sb.append("contractEDate=");
      sb.append(contractEDate);
      sb.append(",");
      sb.append("probationMon=");
      sb.append(probationMon);
      sb.append(",");
      sb.append("workNow=");
      sb.append(workNow);
      sb.append(",");
      sb.append("extNum=");
      sb.append(extNum);
      sb.append(",");
      sb.append("highestDegree=");
      sb.append(highestDegree);
      sb.append(",");
      sb.append("serviceCompany=");
      sb.append(serviceCompany);
      sb.append(",");
      sb.append("entId=");
      sb.append(entId);
      sb.append(",");
      sb.append("jobTitle=");
      sb.append(jobTitle);
      sb.append(",");
      sb.append("source=");
      sb.append(source);
      sb.append(",");
      sb.append("idNum=");
      sb.append(idNum);
      sb.append(",");
      sb.append("state=");
      sb.append(state);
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
