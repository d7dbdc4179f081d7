/*
 * Abstract AmaData holding a start and an end CalDate as nullable public fields. The copy
 * constructor shares the source's CalDate objects, while each getter hands back a new CalDate
 * built from the stored one; toString delegates to dbgstr.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

@SuppressWarnings("unused")
public abstract class DataCompareObjCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;


	public CalDate startTime = null;

	/**
	* 結束時間
	*/
	public CalDate endTime = null;

	public DataCompareObjCoreData() {
	}

	/**
	 * Assigns references rather than building new CalDates, so both objects point at the same
	 * instances; a null src throws NullPointerException.
	 */
	public DataCompareObjCoreData(DataCompareObjCoreData src) throws Exception {
		startTime = src.startTime;
		endTime = src.endTime;
	}
	/**
	 * Null stays null; otherwise the caller gets a separate CalDate instance, not the field
	 * itself.
	 */
	public CalDate getStartTime() { return startTime == null ? null : new CalDate(startTime); }
	public CalDate getEndTime() { return endTime == null ? null : new CalDate(endTime); }

	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
		sb.append("startTime=").append(startTime).append(",");
		sb.append("endTime=").append(endTime).append("]");
		}
		catch (Exception e) {
			// Failures are logged at debug level and the partial text is returned.
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
}
