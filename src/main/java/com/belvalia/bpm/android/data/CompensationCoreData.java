/*
 * Holds one compensation record as public fields, which the copy constructor copies field by field
 * and dbgstr() prints, with toString() reusing dbgstr(). getAmount and setAmount wrap the stored
 * Money rather than handing out or taking in the object directly.
 */
package com.belvalia.bpm.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.Money;

import java.io.Serializable;

public abstract class CompensationCoreData extends AmaData implements Serializable {

	private static final long serialVersionUID = 1L;
	public java.lang.String appRecordId = null;
	public java.lang.Integer empOid = null;
	public java.lang.String approverName = null;
	public DayHour duration = null;
	public Money amount = null;
	public java.lang.String remark = null;
	public CompensationActionTypeEnum actionType = null;
	public java.lang.String timeDuration = null;
	/**
	 * The only field with a non-null default.
	 */
	public java.lang.Boolean isProcessed = false;

	public CompensationCoreData() {}

	/**
	 * Uses plain assignment, so duration, amount and the other objects are shared with src. A null
	 * src throws NullPointerException.
	 */
	public CompensationCoreData(CompensationCoreData src) throws Exception {
		this.appRecordId = src.appRecordId;
		this.empOid = src.empOid;
		this.approverName = src.approverName;
		this.duration = src.duration;
		this.amount = src.amount;
		this.remark = src.remark;
		this.actionType = src.actionType;
		this.timeDuration = src.timeDuration;
		this.isProcessed = src.isProcessed;
	}

	/**
	 * Returns a new Money built from the stored one, or null when none is set.
	 */
	public Money getAmount() { return this.amount == null ? null : new Money(this.amount); }
	/**
	 * Stores what value.getValue() returns, not the argument itself; a null argument clears the
	 * field.
	 */
	public void setAmount(Money value) { this.amount = (value == null) ? null : value.getValue(); }

	public String dbgstr() {
	    StringBuilder dbg = new StringBuilder();
	    try {
		dbg.append(getClass().getName());
		dbg.append('@');
		dbg.append(Integer.toHexString(System.identityHashCode(this)));
		dbg.append("[");
		dbg.append("appRecordId=");
		dbg.append(appRecordId);
		dbg.append(",");
		dbg.append("empOid=");
		dbg.append(empOid);
		dbg.append(",");
		dbg.append("approverName=");
		dbg.append(approverName);
		dbg.append(",");
		dbg.append("duration=");
		dbg.append(duration);
		dbg.append(",");
		dbg.append("amount=");
		dbg.append(amount);
		dbg.append(",");
		dbg.append("remark=");
		dbg.append(remark);
		dbg.append(",");
		dbg.append("actionType=");
		dbg.append(actionType);
		dbg.append(",");
		dbg.append("timeDuration=");
		dbg.append(timeDuration);
		dbg.append(",");
		dbg.append("isProcessed=");
		dbg.append(isProcessed);
		dbg.append("]");
	    } catch (Exception ex) {
		// On failure, the text appended so far is still returned.
		Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
	    }
	    return dbg.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
	
}
