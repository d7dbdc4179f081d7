/*
 * Describes one payroll item and its account mapping: names, calculation strings, account oid,
 * income category, first and last paycheck types, rounding settings, timestamps, and a validity
 * flag with an error message. The no-argument constructor sets the defaults, and the copy
 * constructor takes over every field reference from another instance. dbgstr renders all fields on
 * one line for toString. The class is abstract, so instances come from a subclass.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.Date;

abstract public class SimpleItemMapCoreData extends AmaData implements Serializable {
  private static final long serialVersionUID = 1;

  public SimpleItemMapCoreData() {
    // The non-null defaults are enabled TRUE, monthAs30Days FALSE, hideZeroValue TRUE,
    // roundingMode Ceil, scale 0, calForRefTable RatioValue and valid TRUE; every other field is
    // null. These repeat the field initializers, which run before this body.
    payrollItemOid = null;
    itemName = null;
    enabled = Boolean.TRUE;
    acctDispName = null;
    calculation = null;
    innerCalculation = null;
    acctOid = null;
    incomeCategory = null;
    firstPaycheck = null;
    lastPaycheck = null;
    monthAs30Days = Boolean.FALSE;
    type = null;
    hideZeroValue = Boolean.TRUE;
    roundingMode = RoundingModeEnum.Ceil;
    scale = 0;
    calForRefTable = CalculateForRefTableEnum.RatioValue;
    updateTime = null;
    acctUpdateTime = null;
    valid = Boolean.TRUE;
    errMsg = null;
  }

  public SimpleItemMapCoreData(SimpleItemMapCoreData original) throws Exception {
    // Copies references field by field, so the two Date fields are shared with original; the
    // Boolean, Integer and String values are immutable, so sharing them has no visible effect.
    this.payrollItemOid = original.payrollItemOid;
    this.itemName = original.itemName;
    this.enabled = original.enabled;
    this.acctDispName = original.acctDispName;
    this.calculation = original.calculation;
    this.innerCalculation = original.innerCalculation;
    this.acctOid = original.acctOid;
    this.incomeCategory = original.incomeCategory;
    this.firstPaycheck = original.firstPaycheck;
    this.lastPaycheck = original.lastPaycheck;
    this.monthAs30Days = original.monthAs30Days;
    this.type = original.type;
    this.hideZeroValue = original.hideZeroValue;
    this.roundingMode = original.roundingMode;
    this.scale = original.scale;
    this.calForRefTable = original.calForRefTable;
    this.updateTime = original.updateTime;
    this.acctUpdateTime = original.acctUpdateTime;
    this.valid = original.valid;
    this.errMsg = original.errMsg;
  }

  // Integer(Long), PK of payroll item
  public Integer payrollItemOid = null;
  // String, payroll item
  public String itemName = null;
  // Boolean, enabled
  public Boolean enabled = Boolean.TRUE;
  // String, account display name
  public String acctDispName = null;
  // String, Calculation
  public String calculation = null;
  // String, InnerCalculation
  public String innerCalculation = null;
  public Integer acctOid = null;
  public IncomeCategoryEnum incomeCategory = null;
  public PaycheckTypeEnum firstPaycheck = null;
  public PaycheckTypeEnum lastPaycheck = null;
  /**
   * These boxed Boolean fields can be set to null, unlike primitives; unboxing a null one, for
   * example in an if condition, throws NullPointerException.
   */
  public Boolean monthAs30Days = Boolean.FALSE;
  public SetupItemTypeEnum type = null;
  public Boolean hideZeroValue = Boolean.TRUE;
  public RoundingModeEnum roundingMode = RoundingModeEnum.Ceil;
  public Integer scale = 0;
  public CalculateForRefTableEnum calForRefTable = CalculateForRefTableEnum.RatioValue;
  public Date updateTime = null;
  public Date acctUpdateTime = null;
  public Boolean valid = Boolean.TRUE;
  public String errMsg = null;

  // Dump the content
  public String dbgstr() {
    // Any exception from an append is logged at debug level under the runtime class's simple name,
    // and whatever text was built up to that point is returned.
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("payrollItemOid=");
      sb.append(payrollItemOid);
      sb.append(",");
      sb.append("itemName=");
      sb.append(itemName);
      sb.append(",");
      sb.append("enabled=");
      sb.append(enabled);
      sb.append(",");
      sb.append("acctDispName=");
      sb.append(acctDispName);
      sb.append(",");
      sb.append("calculation=");
      sb.append(calculation);
      sb.append(",");
      sb.append("innerCalculation=");
      sb.append(innerCalculation);
      sb.append(",");
      sb.append("acctOid=");
      sb.append(acctOid);
      sb.append(",");
      sb.append("incomeCategory=");
      sb.append(incomeCategory);
      sb.append(",");
      sb.append("firstPaycheck=");
      sb.append(firstPaycheck);
      sb.append(",");
      sb.append("lastPaycheck=");
      sb.append(lastPaycheck);
      sb.append(",");
      sb.append("monthAs30Days=");
      sb.append(monthAs30Days);
      sb.append(",");
      sb.append("type=");
      sb.append(type);
      sb.append(",");
      sb.append("hideZeroValue=");
      sb.append(hideZeroValue);
      sb.append(",");
      sb.append("roundingMode=");
      sb.append(roundingMode);
      sb.append(",");
      sb.append("scale=");
      sb.append(scale);
      sb.append(",");
      sb.append("calForRefTable=");
      sb.append(calForRefTable);
      sb.append(",");
      sb.append("updateTime=");
      sb.append(updateTime);
      sb.append(",");
      sb.append("acctUpdateTime=");
      sb.append(acctUpdateTime);
      sb.append(",");
      sb.append("valid=");
      sb.append(valid);
      sb.append(",");
      sb.append("errMsg=");
      sb.append(errMsg);
      sb.append("]");
    } catch (Exception ex) {
      Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
    }
    return sb.toString();
  }
  
  /**
   * Delegates to dbgstr, so logging this object or concatenating it into a string yields the full
   * field dump.
   */
  @Override
  public String toString() {
    return dbgstr();
  }
}
