/*
 * Holds one report row about an employee as public mutable fields: identity and passport numbers,
 * onBoardDate, quitDate and casEnrollDate, employment and company values, nationality,
 * houRegResidency and houRegType. Each of the three CalDate fields has a getter that returns a new
 * CalDate built from the field. The copy constructor, by contrast, lets the source and the copy
 * share the same date objects. dbgstr renders every field for logs and also backs toString.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

public abstract class HrsReport240CoreData extends AmaData implements Serializable {
  private static final long serialVersionUID = 1L;

  public String      empId              = null;
  public String      name               = null;
  public String      name2              = null;
  public String      idNum              = null;
  public String      passportNum        = null;
  public CalDate     onBoardDate        = null;
  public CalDate     quitDate           = null;
  public String      empType            = null;
  public String      workCity           = null;
  public String      svcCompany         = null;
  public String      socialInsComp      = null;
  public String      num                = null;
  public CalDate     casEnrollDate      = null;
  public CountryEnum nationality        = null;
  public String      houRegResidency    = null;
  public HukouTypeEnum      houRegType         = null;

  public HrsReport240CoreData() {
    super();
  }

  /**
   * Assigns all sixteen fields directly. Because references are copied, both instances refer to
   * the same CalDate and enum objects, unlike what the date getters below return.
   */
  public HrsReport240CoreData(HrsReport240CoreData copyFrom) throws Exception {
    empId = copyFrom.empId;
    name = copyFrom.name;
    name2 = copyFrom.name2;
    idNum = copyFrom.idNum;
    passportNum = copyFrom.passportNum;
    onBoardDate = copyFrom.onBoardDate;
    quitDate = copyFrom.quitDate;
    empType = copyFrom.empType;
    workCity = copyFrom.workCity;
    svcCompany = copyFrom.svcCompany;
    socialInsComp = copyFrom.socialInsComp;
    num = copyFrom.num;
    casEnrollDate = copyFrom.casEnrollDate;
    nationality = copyFrom.nationality;
    houRegResidency = copyFrom.houRegResidency;
    houRegType = copyFrom.houRegType;
  }

  /**
   * Returns null when unset, otherwise a newly constructed CalDate built from the stored one, so
   * the caller never receives the field object itself. getQuitDate and getCasEnrollDate follow the
   * same pattern. There are no matching setters, and the public field can still be read or
   * replaced directly.
   */
  public CalDate getOnBoardDate() {
    if (onBoardDate == null) {
      return null;
    } else {
      return new CalDate(onBoardDate);
    }
  }

  public CalDate getQuitDate() {
    if (quitDate == null) {
      return null;
    } else {
      return new CalDate(quitDate);
    }
  }

  public CalDate getCasEnrollDate() {
    if (casEnrollDate == null) {
      return null;
    } else {
      return new CalDate(casEnrollDate);
    }
  }

  /**
   * Same layout as the other report rows: runtime class name, '@', identity hash in hex, then the
   * sixteen fields in declaration order as name=value. CalDate and enum values appear through
   * their own toString, and unset ones appear as null.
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
      sb.append("idNum=");
      sb.append(idNum);
      sb.append(",");
      sb.append("passportNum=");
      sb.append(passportNum);
      sb.append(",");
      sb.append("onBoardDate=");
      sb.append(onBoardDate);
      sb.append(",");
      sb.append("quitDate=");
      sb.append(quitDate);
      sb.append(",");
      sb.append("empType=");
      sb.append(empType);
      sb.append(",");
      sb.append("workCity=");
      sb.append(workCity);
      sb.append(",");
      sb.append("svcCompany=");
      sb.append(svcCompany);
      sb.append(",");
      sb.append("socialInsComp=");
      sb.append(socialInsComp);
      sb.append(",");
      sb.append("num=");
      sb.append(num);
      sb.append(",");
      sb.append("casEnrollDate=");
      sb.append(casEnrollDate);
      sb.append(",");
      sb.append("nationality=");
      sb.append(nationality);
      sb.append(",");
      sb.append("houRegResidency=");
      sb.append(houRegResidency);
      sb.append(",");
      sb.append("houRegType=");
      sb.append(houRegType);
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
