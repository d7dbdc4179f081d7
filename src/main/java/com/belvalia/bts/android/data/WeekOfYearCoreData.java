/*
 * Abstract serializable week description: a target date, its year and week number, and the week's
 * start and end dates. A copy constructor shares field references. The date getters return freshly
 * built CalDate objects. toString delegates to dbgstr for a comma-separated debug dump.
 */
package com.belvalia.bts.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

public abstract class WeekOfYearCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * No field is computed here. Whoever fills the object must keep the year, week number and
	 * bounds consistent with targetDate.
	 */
	public CalDate targetDate = null;
	public Integer year = null;
	public Integer weekOfYear = null;
	public CalDate weekStartDate = null;
	public CalDate weekEndDate = null;

	public WeekOfYearCoreData() {
	}

	/**
	 * Assigns each reference from b, so both objects share the same CalDate and Integer instances.
	 * A null b throws NullPointerException.
	 */
	public WeekOfYearCoreData(WeekOfYearCoreData b) throws Exception {
		super();
		this.targetDate = b.targetDate;
		this.year = b.year;
		this.weekOfYear = b.weekOfYear;
		this.weekStartDate = b.weekStartDate;
		this.weekEndDate = b.weekEndDate;
	}

	/**
	 * Each date getter builds a new CalDate from the stored one, or returns null when unset.
	 */
	public CalDate getTargetDate() {
		return targetDate == null ? null : new CalDate(targetDate);
	}

	public CalDate getWeekStartDate() {
		return weekStartDate == null ? null : new CalDate(weekStartDate);
	}

	public CalDate getWeekEndDate() {
		return weekEndDate == null ? null : new CalDate(weekEndDate);
	}

	/**
	 * Prints all five fields in declaration order with no trailing comma, e.g.
	 * ClassName@hash[targetDate=...,weekEndDate=...].
	 */
	public String dbgstr() {
		StringBuilder v = new StringBuilder();
		try {
			v.append(getClass().getName());
			v.append('@');
			v.append(Integer.toHexString(System.identityHashCode(this)));
			v.append("[");

			v.append("targetDate=");
			v.append(targetDate);
			v.append(",");

			v.append("year=");
			v.append(year);
			v.append(",");

			v.append("weekOfYear=");
			v.append(weekOfYear);
			v.append(",");

			v.append("weekStartDate=");
			v.append(weekStartDate);
			v.append(",");

			v.append("weekEndDate=");
			v.append(weekEndDate);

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
