/*
 * Describes one employee's amount for one payroll item. It holds ids linking the employee, payroll
 * item, map, employee payroll and payroll; three Money figures; the updating user and the creation
 * and update times; and display names for the employee and item. Each Money field has a getter
 * that builds a new Money from the stored value and a setter that stores value.getValue(), or
 * clears the field on null. The copy constructor copies all fourteen fields by reference, and
 * dbgstr, which toString returns, prints them in declaration order.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.Money;

import java.io.Serializable;
import java.util.Date;

public abstract class SimpleEmpPayrollItemCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;
	public Integer itemOid = null;
	public Integer empOid = null;
	public Integer payrollItemOid = null;
	public Integer mapOid = null;
	public Integer empPayrollOid = null;
	public Integer payrollOid = null;
	/**
	 * The public Money fields can also be assigned directly, which skips the getValue() step that
	 * the setters apply.
	 */
	public Money amount = null;
	public Money modifiedAmount = null;
	public Integer updateUserOid = null;
	/**
	 * createTime and updateTime hold plain Date references, so after a copy, mutating one object's
	 * Date changes the other's.
	 */
	public Date createTime = null;
	public Date updateTime = null;
	public Money realAmount = null;
	public String empName = null;
	public String payrollItemName = null;

	
	// Default constructor
	public SimpleEmpPayrollItemCoreData() {
	}
	/**
	 * A null source throws NullPointerException before any field is set.
	 */
	public SimpleEmpPayrollItemCoreData(SimpleEmpPayrollItemCoreData value) throws Exception {
		itemOid = value.itemOid;
		empOid = value.empOid;
		payrollItemOid = value.payrollItemOid;
		mapOid = value.mapOid;
		empPayrollOid = value.empPayrollOid;
		payrollOid = value.payrollOid;
		amount = value.amount;
		modifiedAmount = value.modifiedAmount;
		updateUserOid = value.updateUserOid;
		createTime = value.createTime;
		updateTime = value.updateTime;
		realAmount = value.realAmount;
		empName = value.empName;
		payrollItemName = value.payrollItemName;
	}
	public Money getAmount() {
		if (amount == null) {
			return null;
		}
		// Builds a new Money from the field each time instead of returning the field object;
		// getModifiedAmount and getRealAmount do the same.
		return new Money(amount);
	}
	public void setAmount(Money value) {
		if (value == null) {
			amount = null;
			return;
		}
		// Stores the result of value.getValue() in place of the argument; the two other setters
		// follow the same pattern.
		this.amount = value.getValue();
	}
	public Money getModifiedAmount() {
		if (modifiedAmount == null) {
			return null;
		}
		return new Money(modifiedAmount);
	}
	public void setModifiedAmount(Money value) {
		if (value == null) {
			modifiedAmount = null;
			return;
		}
		this.modifiedAmount = value.getValue();
	}
	public Money getRealAmount() {
		if (realAmount == null) {
			return null;
		}
		return new Money(realAmount);
	}
	public void setRealAmount(Money value) {
		if (value == null) {
			realAmount = null;
			return;
		}
		this.realAmount = value.getValue();
	}
	/**
	 * Any Exception is caught and logged with Log.d, so dbgstr returns the text built so far
	 * instead of propagating it.
	 */
	public String dbgstr(){
		StringBuilder result = new StringBuilder();
		try {
			result.append(this.getClass().getName());
			result.append('@');
			result.append(Integer.toHexString(System.identityHashCode(this)));
			result.append("[");
			result.append("itemOid=");
			result.append(itemOid);result.append(",");			result.append("empOid=");
			result.append(empOid);result.append(",");			result.append("payrollItemOid=");
			result.append(payrollItemOid);result.append(",");			result.append("mapOid=");
			result.append(mapOid);result.append(",");			result.append("empPayrollOid=");
			result.append(empPayrollOid);result.append(",");			result.append("payrollOid=");
			result.append(payrollOid);result.append(",");			result.append("amount=");
			result.append(amount);result.append(",");			result.append("modifiedAmount=");
			result.append(modifiedAmount);result.append(",");			result.append("updateUserOid=");
			result.append(updateUserOid);result.append(",");			result.append("createTime=");
			result.append(createTime);result.append(",");			result.append("updateTime=");
			result.append(updateTime);result.append(",");			result.append("realAmount=");
			result.append(realAmount);result.append(",");			result.append("empName=");
			result.append(empName);result.append(",");			result.append("payrollItemName=");
			result.append(payrollItemName);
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
