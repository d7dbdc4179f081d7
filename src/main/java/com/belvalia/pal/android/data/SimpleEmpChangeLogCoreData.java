/*
 * Summarizes one employee change-log entry: its id, effective CalDate, list of info items, log
 * time and the updating user's name. Only effectDate has an accessor, which returns a new CalDate
 * built from the stored one; the other fields are read directly. dbgstr, which toString returns,
 * prints all five fields.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public abstract class SimpleEmpChangeLogCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;
	public Integer logOid = null;
	public CalDate effectDate = null;
	public List<SimpleInfoItemData> infoItems = null;
	public Date logTime = null;
	public String updateUserName = null;

	
	// Default constructor
	public SimpleEmpChangeLogCoreData() {
	}
	/**
	 * Fields are copied by reference, so the info item list, CalDate and Date are shared with the
	 * source; a null source throws NullPointerException.
	 */
	public SimpleEmpChangeLogCoreData(SimpleEmpChangeLogCoreData value) throws Exception {
		logOid = value.logOid;
		effectDate = value.effectDate;
		infoItems = value.infoItems;
		logTime = value.logTime;
		updateUserName = value.updateUserName;
	}
	public CalDate getEffectDate() {
		if (effectDate == null) {
			return null;
		}
		// Each call returns a freshly built CalDate, and a null field stays null.
		return new CalDate(effectDate);
	}

	public String dbgstr(){
		StringBuilder result = new StringBuilder();
		try {
			result.append(this.getClass().getName());
			result.append('@');
			result.append(Integer.toHexString(System.identityHashCode(this)));
			result.append("[");
			result.append("logOid=");
			result.append(logOid);result.append(",");			result.append("effectDate=");
			result.append(effectDate);result.append(",");			result.append("infoItems=");
			result.append(infoItems);result.append(",");			result.append("logTime=");
			result.append(logTime);result.append(",");			result.append("updateUserName=");
			result.append(updateUserName);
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
