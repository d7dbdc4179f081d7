/*
 * Holds a request to save one payroll amount for an employee and payroll item, with a flag saying
 * whether recalculation is needed. Every field is public and starts as null, and toString
 * delegates to dbgstr.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.Money;

import java.io.Serializable;

public abstract class SaveRecordReqCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;
	public Integer payrollOid = null;
	public Integer empOid = null;
	public Integer payrollItemOid = null;
	public Money amount = null;
	public Boolean needRecalculate = null;

	
	// Default constructor
	public SaveRecordReqCoreData() {
	}
	/**
	 * Copies all fields from the source object.
	 */
	public SaveRecordReqCoreData(SaveRecordReqCoreData value) throws Exception {
		// References are copied as they are, so the copy shares the source's Money object; a null
		// source throws NullPointerException.
		payrollOid = value.payrollOid;
		empOid = value.empOid;
		payrollItemOid = value.payrollItemOid;
		amount = value.amount;
		needRecalculate = value.needRecalculate;
	}

	public String dbgstr(){
		StringBuilder result = new StringBuilder();
		try {
			result.append(this.getClass().getName());
			result.append('@');
			result.append(Integer.toHexString(System.identityHashCode(this)));
			result.append("[");
			// Only payrollOid and needRecalculate are printed; the employee, item and amount stay
			// out of the debug text.
			result.append("payrollOid=");
			result.append(payrollOid);result.append(",");			result.append("needRecalculate=");
			result.append(needRecalculate);
			result.append("]");
		} catch (Exception e) {
			//can't do anything.
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
		// After a caught failure this returns whatever text was built before it.
		return result.toString();
	}	
	@Override
	public String toString(){
		return dbgstr();
	}
}
