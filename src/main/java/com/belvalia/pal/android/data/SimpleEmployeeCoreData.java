/*
 * Holds one employee's basic record as public fields: ids, name, take-office and terminate dates,
 * state, update time, effect date, info items and types. The no-argument constructor sets the
 * defaults, and the copy constructor takes over another instance's references. The three date
 * getters return a new CalDate built from the stored field, or null when it is unset. dbgstr
 * renders every field on one line, and toString returns that line; the class is abstract, so
 * instances come from a subclass.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

abstract public class SimpleEmployeeCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1;

	public SimpleEmployeeCoreData() {
		// Field initializers have already run with these same values before this body, so these
		// assignments only restate the defaults; state starts as Active and every other field
		// starts null.
		empOid = null;
		accountOid = null;
		empId = null;
		name = null;
		takeOffDate = null;
		terminateDate = null;
		state = EmpStateFsm.Active;
    updateTime = null;
    effectDate = null;
    infoItems = null;
    types = null;
  }

	public SimpleEmployeeCoreData(SimpleEmployeeCoreData original) throws Exception {
		// Each assignment copies a reference, so the copy and the original share the same CalDate,
		// Date and List objects; adding to a non-null infoItems list through one is seen through
		// the other.
		this.empOid = original.empOid;
		this.accountOid = original.accountOid;
		this.empId = original.empId;
		this.name = original.name;
		this.takeOffDate = original.takeOffDate;
		this.terminateDate = original.terminateDate;
		this.state = original.state;
		this.updateTime = original.updateTime;
    this.effectDate = original.effectDate;
    this.infoItems = original.infoItems;
    this.types = original.types;
  }

	// Integer(Long), PK of emp
	public Integer empOid = null;
	// Integer(Long), originated account
	public Integer accountOid = null;
	// String, employee id
	public String empId = null;
	// String, name
	public String name = null;
	// CalDate, take-office date
	public CalDate takeOffDate = null;
	// CalDate, terminate date
	public CalDate terminateDate = null;
	// EmpStateFsm, the state
	public EmpStateFsm state = EmpStateFsm.Active;
  public Date updateTime = null;
  public CalDate effectDate = null;
  public List<SimpleInfoItemData> infoItems = null;
  public List<PalEmpCalcTypeEnum> types = null;

  /**
   * Returns a new CalDate built from takeOffDate rather than the field object itself, and null
   * when no take-office date is set; getTerminateDate and getEffectDate follow the same pattern
   * for their fields.
   */
  public CalDate getTakeOffDate(){
    if(takeOffDate == null){
      return null;
    }
    return new CalDate(takeOffDate);
  }

  public CalDate getTerminateDate(){
    if(terminateDate == null){
      return null;
    }
    return new CalDate(terminateDate);
  }

  public CalDate getEffectDate(){
    if(effectDate == null){
      return null;
    }
    return new CalDate(effectDate);
  }

	// Dump the content
	public String dbgstr() {
		// If any append throws, the catch logs it at debug level under the runtime class's simple
		// name, and the text built so far is still returned, so the output can stop partway
		// through the field list.
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("empOid=");
			sb.append(empOid);
			sb.append(",");
			sb.append("accountOid=");
			sb.append(accountOid);
			sb.append(",");
			sb.append("empId=");
			sb.append(empId);
			sb.append(",");
			sb.append("name=");
			sb.append(name);
			sb.append(",");
			sb.append("takeOffDate=");
			sb.append(takeOffDate);
			sb.append(",");
			sb.append("terminateDate=");
			sb.append(terminateDate);
			sb.append(",");
			sb.append("state=");
			sb.append(state);
			sb.append(",");
      sb.append("updateTime=");
      sb.append(updateTime);
      sb.append(",");
      sb.append("effectDate=");
      sb.append(effectDate);
      sb.append(",");
      sb.append("infoItems=");
      sb.append(infoItems);
      sb.append(",");
      sb.append("types=");
      sb.append(types);
      sb.append("]");
		} catch (Exception ex) {
			Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
}
