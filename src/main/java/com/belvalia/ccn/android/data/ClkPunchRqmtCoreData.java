/*
 * Holds a day's clock punch requirement: the punch day and whether clock-in and clock-out are
 * required, all as nullable fields. toString delegates to dbgstr.
 */
package com.belvalia.ccn.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

public abstract class ClkPunchRqmtCoreData extends AmaData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Punch Day */
	public CalDate punchDay = null;
	/** Clock In Required */
	public Boolean clkInRequired = null;
	/** Clock Out Required */
	public Boolean clkOutRequired = null;

	public ClkPunchRqmtCoreData() {
	}

	/**
	 * Copies the three fields by reference, so the new object shares rhs's CalDate. A null rhs
	 * throws NullPointerException.
	 */
	public ClkPunchRqmtCoreData(ClkPunchRqmtCoreData rhs) throws Exception {
		this.punchDay = rhs.punchDay;
		this.clkInRequired = rhs.clkInRequired;
		this.clkOutRequired = rhs.clkOutRequired;
	}

	/**
	 * Returns null when unset; otherwise it returns a new CalDate built from punchDay rather than
	 * the field itself.
	 */
	public CalDate getPunchDay() {
		return null == punchDay ? null : new CalDate(punchDay);
	}

	/**
	 * Produces ClassName@identityHash[punchDay=..,clkInRequired=..,clkOutRequired=..], returning
	 * partial text after a debug log if appending fails.
	 */
	public String dbgstr() {
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("punchDay=");
			sb.append(punchDay);
			sb.append(",");
			sb.append("clkInRequired=");
			sb.append(clkInRequired);
			sb.append(",");
			sb.append("clkOutRequired=");
			sb.append(clkOutRequired);
			sb.append("]");
		} catch (Exception ex) {
			Log.d(ClkPunchRqmtCoreData.this.getClass().getSimpleName(), "dbgstr failed!", ex);
		}

		return sb.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
}
