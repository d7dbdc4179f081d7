/*
 * Bundles the arguments for a calendar listing of day entries: a shift type, a date range, member
 * uids and batch key items, plus a debug toString.
 */
package com.belvalia.sft.android.data;

import com.ralvovo.ama.data.Y6dRg;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DayEntryListCalendarArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory
			.getLogger(DayEntryListCalendarArgData.class);

	public Integer shiftTypeOid = null;

	public Y6dRg dateRange = null;

	public List<String> memberUidList = null;

	/**
	 * Has no initializer, so it starts null, and toString leaves it out.
	 */
	public Integer[] batchKeyItems;

	@Override
	public String toString() {
		StringBuilder br = new StringBuilder();
		try {
			br.append(getClass().getName()).append('@')
					.append(Integer.toHexString(System.identityHashCode(this)))
					.append("[");
			br.append("shiftTypeOid").append('=').append(shiftTypeOid)
					.append(',');
			br.append("dateRange").append('=').append(dateRange).append(',');
			br.append("memberUidList").append('=').append(memberUidList);
			br.append("]");
		} catch (Exception x) {
			// Failure is logged, and the text built so far is returned.
			logger.warn("toString() failed", x);
		}

		return br.toString();
	}

}
