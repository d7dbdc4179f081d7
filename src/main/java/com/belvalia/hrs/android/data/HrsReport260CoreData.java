/*
 * Holds one report row of an employee's fee and contract terms as public mutable fields. The loan,
 * training and relocation groups each carry a Money amount, a separate text form of that amount, a
 * pair of CalDate values and a remark. These are followed by restriction, compensation, penalty,
 * effective-date and provPrj values. Getters for Money and CalDate fields return newly constructed
 * objects, and the Money setters store what getValue() returns on the argument. The copy
 * constructor instead shares those objects between instances. dbgstr lists every field and backs
 * toString.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Money;

import java.io.Serializable;

public abstract class HrsReport260CoreData extends AmaData implements Serializable {
  private static final long serialVersionUID = 1L;

  //staff Name
  public String     empId            = null;
  public String     name             = null;
  public String     nameLang2        = null;
  //Loan Fee
  public String     loanFee          = null;
  /**
   * Amount kept as Money. The loanFeeAmtStr text field below is independent: setLoanFeeAmt does
   * not update it, so callers keep the two in step themselves.
   */
  public Money      loanFeeAmt       = null;
  public String     loanFeeAmtStr    = null;
  public CalDate    loanFeeSvcSta    = null;
  public CalDate    loanFeeSvcExp    = null;
  //Remark
  public String     loadFeeRmk       = null;
  //Training Fee
  public String     traAgmt          = null;
  //Training Fee length
  public CalDate    traSvcSta        = null;
  public CalDate    traSvcExp        = null;
  public Money      traFeeAmt        = null;
  public String     traFeeAmtStr     = null;
  public String     traRmk           = null;
  //Relocate Fee
  public String     relocFee         = null;
  public Money      relocFeeAmt      = null;
  public String     relocFeeAmtStr   = null;
  public String     relocFeeAcc      = null;
  //Relocate Fee length
  public CalDate    relocSvcSta      = null;
  public CalDate    relocSvcExp      = null;
  public String     relocFeeRmk      = null;
  //Compensation Restriction
  public String     cmptRstProv      = null;
  public String     cmptRstProvPrd   = null;
  //Compensation
  public String     compensation     = null;
  //back Penalty
  public Money      penalty          = null;
  public CalDate    effectiveDate    = null;
  public String     provPrj          = null;
  //remark
  public String     contractRmk      = null;

  public HrsReport260CoreData() {
    super();
  }

  /**
   * Copies all twenty-nine fields by assignment. Money and CalDate objects therefore end up shared
   * by the source and the copy, even though the getters hand out fresh ones.
   */
  public HrsReport260CoreData(HrsReport260CoreData copyFrom) throws Exception {
    empId = copyFrom.empId;
    name = copyFrom.name;
    nameLang2 = copyFrom.nameLang2;
    loanFee = copyFrom.loanFee;
    loanFeeAmt = copyFrom.loanFeeAmt;
    loanFeeAmtStr = copyFrom.loanFeeAmtStr;
    loanFeeSvcSta = copyFrom.loanFeeSvcSta;
    loanFeeSvcExp = copyFrom.loanFeeSvcExp;
    loadFeeRmk = copyFrom.loadFeeRmk;
    traAgmt = copyFrom.traAgmt;
    traSvcSta = copyFrom.traSvcSta;
    traSvcExp = copyFrom.traSvcExp;
    traFeeAmt = copyFrom.traFeeAmt;
    traFeeAmtStr = copyFrom.traFeeAmtStr;
    traRmk = copyFrom.traRmk;
    relocFee = copyFrom.relocFee;
    relocFeeAmt = copyFrom.relocFeeAmt;
    relocFeeAmtStr = copyFrom.relocFeeAmtStr;
    relocFeeAcc = copyFrom.relocFeeAcc;
    relocSvcSta = copyFrom.relocSvcSta;
    relocSvcExp = copyFrom.relocSvcExp;
    relocFeeRmk = copyFrom.relocFeeRmk;
    cmptRstProv = copyFrom.cmptRstProv;
    cmptRstProvPrd = copyFrom.cmptRstProvPrd;
    compensation = copyFrom.compensation;
    penalty = copyFrom.penalty;
    effectiveDate = copyFrom.effectiveDate;
    provPrj = copyFrom.provPrj;
    contractRmk = copyFrom.contractRmk;
  }

  /**
   * Returns null when no amount is stored, otherwise a new Money constructed from the field, so
   * the caller holds a distinct object rather than the field.
   */
  public Money getLoanFeeAmt() {
    if (this.loanFeeAmt == null) {
      return null;
    } else {
      return new Money(loanFeeAmt);
    }
  }

  /**
   * A null argument clears the amount. Otherwise the field receives the Money returned by
   * getValue() on the argument, not the argument reference itself. loanFeeAmtStr is left unchanged
   * either way.
   */
  public void setLoanFeeAmt(Money loanFeeAmt) {
    if (loanFeeAmt == null) {
      this.loanFeeAmt = null;
    } else {
      this.loanFeeAmt = loanFeeAmt.getValue();
    }
  }

  /**
   * Date getters follow one rule: null stays null, and a set date comes back as a new CalDate
   * built from the field. Dates have no setters, so they are assigned through the public fields.
   */
  public CalDate getLoanFeeSvcSta() {
    if (loanFeeSvcSta == null) {
      return null;
    } else {
      return new CalDate(loanFeeSvcSta);
    }
  }

  public CalDate getLoanFeeSvcExp() {
    if (loanFeeSvcExp == null) {
      return null;
    } else {
      return new CalDate(loanFeeSvcExp);
    }
  }

  public CalDate getTraSvcSta() {
    if (traSvcSta == null) {
      return null;
    } else {
      return new CalDate(traSvcSta);
    }
  }

  public CalDate getTraSvcExp() {
    if (traSvcExp == null) {
      return null;
    } else {
      return new CalDate(traSvcExp);
    }
  }

  /**
   * Same null-or-new-Money pattern as getLoanFeeAmt, applied to traFeeAmt.
   */
  public Money getTraFeeAmt() {
    if (this.traFeeAmt == null) {
      return null;
    } else {
      return new Money(traFeeAmt);
    }
  }

  /**
   * Mirrors setLoanFeeAmt: null clears the field, and anything else stores getValue() of the
   * argument. traFeeAmtStr is not changed.
   */
  public void setTraFeeAmt(Money traFeeAmt) {
    if (traFeeAmt == null) {
      this.traFeeAmt = null;
    } else {
      this.traFeeAmt = traFeeAmt.getValue();
    }
  }

  /**
   * Returns a fresh Money built from relocFeeAmt, or null when no amount is set.
   */
  public Money getRelocFeeAmt() {
    if (this.relocFeeAmt == null) {
      return null;
    } else {
      return new Money(relocFeeAmt);
    }
  }

  /**
   * Null clears the field, and anything else stores getValue() of the argument. relocFeeAmtStr
   * keeps its old text.
   */
  public void setRelocFeeAmt(Money relocFeeAmt) {
    if (relocFeeAmt == null) {
      this.relocFeeAmt = null;
    } else {
      this.relocFeeAmt = relocFeeAmt.getValue();
    }
  }

  public CalDate getRelocSvcSta() {
    if (relocSvcSta == null) {
      return null;
    } else {
      return new CalDate(relocSvcSta);
    }
  }

  public CalDate getRelocSvcExp() {
    if (relocSvcExp == null) {
      return null;
    } else {
      return new CalDate(relocSvcExp);
    }
  }

  /**
   * penalty has no text counterpart field, so this getter and setPenalty are the only typed access
   * to it besides the public field.
   */
  public Money getPenalty() {
    if (this.penalty == null) {
      return null;
    } else {
      return new Money(penalty);
    }
  }

  /**
   * Stores getValue() of a non-null argument and clears the field on null, as the other Money
   * setters do.
   */
  public void setPenalty(Money penalty) {
    if (penalty == null) {
      this.penalty = null;
    } else {
      this.penalty = penalty.getValue();
    }
  }

  public CalDate getEffectiveDate() {
    if (effectiveDate == null) {
      return null;
    } else {
      return new CalDate(effectiveDate);
    }
  }

  /**
   * Appends all twenty-nine fields in declaration order after the runtime class name, '@' and
   * identity hash in hex. Money and CalDate values print through their own toString, the Str
   * fields print their stored text, and unset values print as null.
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
      sb.append("nameLang2=");
      sb.append(nameLang2);
      sb.append(",");
      sb.append("loanFee=");
      sb.append(loanFee);
      sb.append(",");
      sb.append("loanFeeAmt=");
      sb.append(loanFeeAmt);
      sb.append(",");
      sb.append("loanFeeAmtStr=");
      sb.append(loanFeeAmtStr);
      sb.append(",");
      sb.append("loanFeeSvcSta=");
      sb.append(loanFeeSvcSta);
      sb.append(",");
      sb.append("loanFeeSvcExp=");
      sb.append(loanFeeSvcExp);
      sb.append(",");
      sb.append("loadFeeRmk=");
      sb.append(loadFeeRmk);
      sb.append(",");
      sb.append("traAgmt=");
      sb.append(traAgmt);
      sb.append(",");
      sb.append("traSvcSta=");
      sb.append(traSvcSta);
      sb.append(",");
      sb.append("traSvcExp=");
      sb.append(traSvcExp);
      sb.append(",");
      sb.append("traFeeAmt=");
      sb.append(traFeeAmt);
      sb.append(",");
      sb.append("traFeeAmtStr=");
      sb.append(traFeeAmtStr);
      sb.append(",");
      sb.append("traRmk=");
      sb.append(traRmk);
      sb.append(",");
      sb.append("relocFee=");
      sb.append(relocFee);
      sb.append(",");
      sb.append("relocFeeAmt=");
      sb.append(relocFeeAmt);
      sb.append(",");
      sb.append("relocFeeAmtStr=");
      sb.append(relocFeeAmtStr);
      sb.append(",");
      sb.append("relocFeeAcc=");
      sb.append(relocFeeAcc);
      sb.append(",");
      sb.append("relocSvcSta=");
      sb.append(relocSvcSta);
      sb.append(",");
      sb.append("relocSvcExp=");
      sb.append(relocSvcExp);
      sb.append(",");
      sb.append("relocFeeRmk=");
      sb.append(relocFeeRmk);
      sb.append(",");
      sb.append("cmptRstProv=");
      sb.append(cmptRstProv);
      sb.append(",");
      sb.append("cmptRstProvPrd=");
      sb.append(cmptRstProvPrd);
      sb.append(",");
      sb.append("compensation=");
      sb.append(compensation);
      sb.append(",");
      sb.append("penalty=");
      sb.append(penalty);
      sb.append(",");
      sb.append("effectiveDate=");
      sb.append(effectiveDate);
      sb.append(",");
      sb.append("provPrj=");
      sb.append(provPrj);
      sb.append(",");
      sb.append("contractRmk=");
      sb.append(contractRmk);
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
