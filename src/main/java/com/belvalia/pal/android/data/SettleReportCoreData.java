/*
 * Gathers a payroll settlement report: per-employee settlement rows, group columns, the payroll's
 * name and remark, and a total Money amount. The copy constructor shares the source's lists and
 * Money. getTotalAmount returns a new Money built from the stored total, and setTotalAmount stores
 * value.getValue() or clears the field on null. dbgstr, also used by toString, prints all five
 * fields.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.Money;

import java.io.Serializable;
import java.util.List;

public abstract class SettleReportCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;
	public List<EmpSettleData> settleList = null;
	public List<GroupColumnData> groupList = null;
	public String payrollName = null;
	public String payrollRemark = null;
	public Money totalAmount = null;

	
	// Default constructor
	public SettleReportCoreData() {
	}
	public SettleReportCoreData(SettleReportCoreData value) throws Exception {
		// Both reports end up holding the same List objects, so adding or removing rows through
		// one report shows in the other; a null source throws NullPointerException.
		settleList = value.settleList;
		groupList = value.groupList;
		payrollName = value.payrollName;
		payrollRemark = value.payrollRemark;
		totalAmount = value.totalAmount;
	}
	public Money getTotalAmount() {
		if (totalAmount == null) {
			return null;
		}
		return new Money(totalAmount);
	}
	public void setTotalAmount(Money value) {
		if (value == null) {
			totalAmount = null;
			return;
		}
		this.totalAmount = value.getValue();
	}

	public String dbgstr(){
		StringBuilder result = new StringBuilder();
		try {
			result.append(this.getClass().getName());
			result.append('@');
			result.append(Integer.toHexString(System.identityHashCode(this)));
			result.append("[");
			result.append("settleList=");
			// Each list is printed through its own toString, so a long settleList produces a long
			// debug string.
			result.append(settleList);result.append(",");			result.append("groupList=");
			result.append(groupList);result.append(",");			result.append("payrollName=");
			result.append(payrollName);result.append(",");			result.append("payrollRemark=");
			result.append(payrollRemark);result.append(",");			result.append("totalAmount=");
			result.append(totalAmount);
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
