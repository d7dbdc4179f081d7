/*
 * Abstract serializable report row holding a project name, date, employee id and name, hours and
 * remark. A copy constructor duplicates the field references. The date getter returns a freshly
 * built CalDate instead of the stored field. toString delegates to dbgstr for a comma-separated
 * debug dump.
 */
package com.belvalia.bts.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;
import java.math.BigDecimal;

public abstract class TimesheetRecordRptCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public String prjName = null;
	public CalDate timesheetDate = null;
	public String empId = null;
	public String empName = null;
	/**
	 * Starts at zero rather than null, so an unfilled row reports 0 hours.
	 */
	public BigDecimal totalHours = new BigDecimal(0.0);
	public String remark = null;

	public TimesheetRecordRptCoreData() {
	}

	/**
	 * Assigns each reference from b, so both objects share the same CalDate and BigDecimal
	 * instances. A null b throws NullPointerException.
	 */
	public TimesheetRecordRptCoreData(TimesheetRecordRptCoreData b) throws Exception {
		super();
		this.prjName = b.prjName;
		this.timesheetDate = b.timesheetDate;
		this.empId = b.empId;
		this.empName = b.empName;
		this.totalHours = b.totalHours;
		this.remark = b.remark;
	}

	public CalDate getTimesheetDate() {
		// Builds a new CalDate from the stored one, or returns null when unset.
		return timesheetDate == null ? null : new CalDate(timesheetDate);
	}

	/**
	 * Prints every field in declaration order with no trailing comma, e.g.
	 * ClassName@hash[prjName=...,remark=...].
	 */
	public String dbgstr() {
		StringBuilder v = new StringBuilder();
		try {
			v.append(getClass().getName());
			v.append('@');
			v.append(Integer.toHexString(System.identityHashCode(this)));
			v.append("[");

			v.append("prjName=");
			v.append(prjName);
			v.append(",");

			v.append("timesheetDate=");
			v.append(timesheetDate);
			v.append(",");

			v.append("empId=");
			v.append(empId);
			v.append(",");

			v.append("empName=");
			v.append(empName);
			v.append(",");

			v.append("totalHours=");
			v.append(totalHours);
			v.append(",");

			v.append("remark=");
			v.append(remark);

			v.append("]");
		} catch (Exception ex) {
			// Failures are logged at debug level under the simple class name, and the partial text
			// is still returned.
			Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
		}
		return v.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}


}
