/*
 * Holds one calendar item: a date, its day shifts and the uids of members who are off. It has a
 * copy constructor, a date getter that hands out a new object, and a debug string that toString
 * reuses.
 */
package com.belvalia.sft.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;
import java.util.List;

public abstract class CalItemCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public CalItemCoreData() {
	}

	public CalDate date = null;

	public List<DayShiftPartialData> dayShiftList = null;

	public List<String> offMemberUidList = null;

	/**
	 * Copies references only, so both objects share the same lists and CalDate; a null argument
	 * throws NullPointerException.
	 */
	public CalItemCoreData(CalItemCoreData another) throws Exception {
		date = another.date;
		dayShiftList = another.dayShiftList;
		offMemberUidList = another.offMemberUidList;
	}

	/**
	 * Returns a new CalDate built from the field rather than the field itself, or null when no
	 * date is set.
	 */
	public CalDate getDate() {
		if (date == null)
			return null;
		return new CalDate(date);
	}

	public String dbgstr() {
		StringBuilder br = new StringBuilder();
		try {
			br.append(getClass().getName()).append('@')
					.append(Integer.toHexString(System.identityHashCode(this)))
					.append("[");
			br.append("date").append('=').append(date).append(',');
			br.append("dayShiftList").append('=').append(dayShiftList)
					.append(',');
			br.append("offMemberUidList").append('=').append(offMemberUidList);
			br.append("]");
		} catch (Exception x) {
			// Any failure is logged, and the text built so far is still returned.
			Log.d(this.getClass().getSimpleName(), "dbgstr failed!", x);
		}

		return br.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
}
