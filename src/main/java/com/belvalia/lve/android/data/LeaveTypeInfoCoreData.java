/*
 * Holds the typeApplied and typeAppliedHhmm amounts and the isHalfDayUnit and hhmmEnabled flags.
 * The amounts start at 0 and the flags at false, rather than null. dbgstr formats these four
 * fields, and toString returns the same text.
 */
package com.belvalia.lve.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class LeaveTypeInfoCoreData extends AmaData implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public Float typeApplied = 0f;
	public Float typeAppliedHhmm = 0f;
	public Boolean isHalfDayUnit = false;
	public Boolean hhmmEnabled = false;

	public LeaveTypeInfoCoreData(LeaveTypeInfoCoreData that)
	throws Exception {
	}

	public LeaveTypeInfoCoreData() {
	}
	
	/**
	 * Any failure is logged at debug level under the simple class name, and the partial text is
	 * returned.
	 */
	public String dbgstr() {
        StringBuilder sb = new StringBuilder("");
        try {
        	sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("typeApplied=").append(typeApplied).append(",");
            sb.append("typeAppliedHhmm=").append(typeAppliedHhmm).append(",");
            sb.append("isHalfDayUnit=").append(isHalfDayUnit).append(",");
            sb.append("hhmmEnabled=").append(hhmmEnabled);
            sb.append("]");
       } catch (Exception ex) {
           Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
       }
        return sb.toString();
	}
	
	@Override
	public String toString() {
		return dbgstr();
	}

}
