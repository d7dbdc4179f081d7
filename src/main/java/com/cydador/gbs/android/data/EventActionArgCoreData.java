/*
 * Holds the shared fields of an event action argument: an all-day flag, a new expiry time and a
 * reason. It has a default constructor, a copying constructor, and a debug string that toString()
 * returns.
 */
package com.cydador.gbs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.Date;

public abstract class EventActionArgCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;
	public Boolean allDayEvent;
	public Date newExpiryTime;
	public String reason;

	public EventActionArgCoreData() {
		this.allDayEvent = Boolean.TRUE;
		this.newExpiryTime = null;
		this.reason = null;
	}

	/**
	 * Copies references, so the copy shares the same Date object as the source; a null argument
	 * throws NullPointerException.
	 */
	public EventActionArgCoreData(EventActionArgCoreData data) throws Exception {
		this.allDayEvent = data.allDayEvent;
		this.newExpiryTime = data.newExpiryTime;
		this.reason = data.reason;
	}

	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("allDayEvent=");
			sb.append(this.allDayEvent);
			sb.append(",");
			sb.append("newExpiryTime=");
			sb.append(this.newExpiryTime);
			sb.append(",");
			sb.append("reason=");
			sb.append(this.reason);
			sb.append("]");

		} catch (Exception e) {
			// Logs the failure and returns whatever was built so far instead of throwing.
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);

		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}

}
