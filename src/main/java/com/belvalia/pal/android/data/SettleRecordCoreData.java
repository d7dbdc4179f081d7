/*
 * Identifies one settled amount by payroll, employee and payroll item, and holds the amount as
 * Money; all four fields are public and start as null. getAmount and setAmount wrap the Money
 * field, and dbgstr, which toString returns, prints every field in declaration order.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.Money;

import java.io.Serializable;

public abstract class SettleRecordCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;
	public Integer payrollOid = null;
	public Integer empOid = null;
	public Integer payrollItemOid = null;
	public Money amount = null;

	
	// Default constructor
	public SettleRecordCoreData() {
	}
	/**
	 * All four fields are copied by reference; a null source throws NullPointerException.
	 */
	public SettleRecordCoreData(SettleRecordCoreData value) throws Exception {
		payrollOid = value.payrollOid;
		empOid = value.empOid;
		payrollItemOid = value.payrollItemOid;
		amount = value.amount;
	}
	public Money getAmount() {
		if (amount == null) {
			return null;
		}
		// Builds a new Money from the field instead of handing out the stored object.
		return new Money(amount);
	}
	public void setAmount(Money value) {
		if (value == null) {
			amount = null;
			return;
		}
		// A null argument clears the field; otherwise the field stores value.getValue() rather
		// than the argument.
		this.amount = value.getValue();
	}
	public String dbgstr(){
		StringBuilder result = new StringBuilder();
		try {
			result.append(this.getClass().getName());
			result.append('@');
			result.append(Integer.toHexString(System.identityHashCode(this)));
			result.append("[");
			result.append("payrollOid=");
			result.append(payrollOid);result.append(",");			result.append("empOid=");
			result.append(empOid);result.append(",");			result.append("payrollItemOid=");
			result.append(payrollItemOid);result.append(",");			result.append("amount=");
			result.append(amount);
			result.append("]");
		} catch (Exception e) {
			//can't do anything.
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return result.toString();
	}	
	@Override
	public String toString(){
		return dbgstr();
	}
}
