/*
 * Holds an optional start and end CalDate for a work date range and prints them for debugging. The
 * getters return a new CalDate built from each stored date, or null, while the copy constructor
 * shares the source's date objects by reference.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

public abstract class WorkDateRangeCoreData extends AmaData implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public CalDate startWorkDate = null;
	
	public CalDate endWorkDate = null;
	
	public WorkDateRangeCoreData() {
	}
	
	/**
	 * Assigns the two references directly, so both objects point at the same CalDate instances; a
	 * null source throws NullPointerException.
	 */
	public WorkDateRangeCoreData(WorkDateRangeCoreData WorkDateRangeCoreData) throws Exception {
		startWorkDate = WorkDateRangeCoreData.startWorkDate;
		endWorkDate = WorkDateRangeCoreData.endWorkDate;
	}
	
	public CalDate getStartWorkDate() {
		// A null field gives null rather than a new CalDate, so callers must check before use.
		return (startWorkDate == null) ? null : new CalDate(startWorkDate);
	}	

	public CalDate getEndWorkDate() {
		return (endWorkDate == null) ? null : new CalDate(endWorkDate);
	}	
	
	/**
	 * Writes the class name, hex identity hash and both dates; a null date prints as "null", and
	 * if formatting throws, the text built so far is still returned after logging.
	 */
	public String dbgstr() {
		final StringBuilder builder = new StringBuilder();
		try
		{
			builder.append(getClass().getName());
			builder.append('@');
			builder.append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("startWorkDate=");
			builder.append(startWorkDate);
			builder.append(",");
			builder.append("endWorkDate=");
			builder.append(endWorkDate);
			builder.append("]");
		}catch(Exception ex) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
		}
		
		return builder.toString();
	}
	
	@Override
	public String toString() {
		return dbgstr();
	}    
}
