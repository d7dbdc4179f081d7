/*
 * Describes one payroll item column of a settlement: its id and name, current and original Money
 * amounts, income category and a modified flag. The Money fields are public and are also reached
 * through getters that return a new Money built from the stored one, and through setters that
 * store value.getValue(). dbgstr, also used by toString, prints all six fields.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.Money;

import java.io.Serializable;

public abstract class SettleColumnCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;
	public Integer payrollItemOid = null;
	public String payrollItemName = null;
	public Money amount = null;
	public Money originalAmount = null;
	public IncomeCategoryEnum incomeCategory = null;
	/**
	 * This is the only field that starts non-null. The copy constructor still overwrites it with
	 * the source's value, which may be null.
	 */
	public Boolean isModified = Boolean.valueOf(false);

	
	// Default constructor
	public SettleColumnCoreData() {
	}
	/**
	 * Fields are copied by reference, so both objects point at the same Money instances; a null
	 * source throws NullPointerException.
	 */
	public SettleColumnCoreData(SettleColumnCoreData value) throws Exception {
		payrollItemOid = value.payrollItemOid;
		payrollItemName = value.payrollItemName;
		amount = value.amount;
		originalAmount = value.originalAmount;
		incomeCategory = value.incomeCategory;
		isModified = value.isModified;
	}
	public Money getAmount() {
		if (amount == null) {
			return null;
		}
		// Each call builds a new Money, so the caller never receives the field object itself; a
		// null field returns null.
		return new Money(amount);
	}
	public void setAmount(Money value) {
		if (value == null) {
			amount = null;
			return;
		}
		// The field gets the result of getValue() in place of the argument, and a null argument
		// clears it. setOriginalAmount works the same way.
		this.amount = value.getValue();
	}
	public Money getOriginalAmount() {
		if (originalAmount == null) {
			return null;
		}
		return new Money(originalAmount);
	}
	public void setOriginalAmount(Money value) {
		if (value == null) {
			originalAmount = null;
			return;
		}
		this.originalAmount = value.getValue();
	}
	public String dbgstr(){
		StringBuilder result = new StringBuilder();
		try {
			result.append(this.getClass().getName());
			result.append('@');
			result.append(Integer.toHexString(System.identityHashCode(this)));
			result.append("[");
			result.append("payrollItemOid=");
			result.append(payrollItemOid);result.append(",");			result.append("payrollItemName=");
			result.append(payrollItemName);result.append(",");			result.append("amount=");
			result.append(amount);result.append(",");			result.append("originalAmount=");
			result.append(originalAmount);result.append(",");			result.append("incomeCategory=");
			result.append(incomeCategory);result.append(",");			result.append("isModified=");
			result.append(isModified);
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
