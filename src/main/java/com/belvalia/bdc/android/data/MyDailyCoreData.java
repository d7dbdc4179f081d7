/*
 * Serializable record of a dated item: domain and tid ids, app code and type, item id, subject, a
 * due date and several timestamps. It offers a field-copy constructor, a getter that builds a new
 * CalDate for the due date, and a debug string that toString returns.
 */
package com.belvalia.bdc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

@SuppressWarnings("serial")
public abstract class MyDailyCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public java.lang.String did = null;
	public String tid = null;
	public java.lang.String appCode = null;
	public SkyAppTypeEnum appType = null;
	public java.lang.String itemId = null;
	public java.lang.String subject = null;
	/**
	 * Held as a CalDate, separate from the Date-typed dueTime. The field is public, so getDueDate
	 * is not the only way to read it.
	 */
	public com.ralvovo.ama.data.CalDate dueDate = null;
	public java.util.Date dueTime = null;
	public java.util.Date startTime = null;
	public java.util.Date endTime = null;
	public java.util.Date lastUpdateTime = null;

	public MyDailyCoreData() {
	}

	/**
	 * Assigns references, so the Date and CalDate objects are shared between the copy and src;
	 * changing one Date in place shows in both. A null src throws NullPointerException.
	 */
	public MyDailyCoreData(MyDailyCoreData src) throws Exception {
		this.did = src.did;
		this.tid = src.tid;
		this.appCode = src.appCode;
		this.appType = src.appType;
		this.itemId = src.itemId;
		this.subject = src.subject;
		this.dueDate = src.dueDate;
		this.dueTime = src.dueTime;
		this.startTime = src.startTime;
		this.endTime = src.endTime;
		this.lastUpdateTime = src.lastUpdateTime;
	}

	/**
	 * Builds a new CalDate from the field rather than returning the stored reference, and returns
	 * null when no due date is set.
	 */
	public CalDate getDueDate() {
        if(dueDate == null) return null;
        return new CalDate(dueDate);
    }

	/**
	 * Dates, the enum and the CalDate print through their own toString, and null fields print as
	 * "null". On an exception, the failure is logged at debug level and the text built so far is
	 * returned.
	 */
	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("did=");
			sb.append(this.did + ",");
			sb.append("tid=");
			sb.append(this.tid + ",");
			sb.append("appCode=");
			sb.append(this.appCode + ",");
			sb.append("appType=");
			sb.append(this.appType + ",");
			sb.append("itemId=");
			sb.append(this.itemId + ",");
			sb.append("subject=");
			sb.append(this.subject + ",");
			sb.append("dueDate=");
			sb.append(this.dueDate + ",");
			sb.append("dueTime=");
			sb.append(this.dueTime + ",");
			sb.append("startTime=");
			sb.append(this.startTime + ",");
			sb.append("endTime=");
			sb.append(this.endTime + ",");
			sb.append("lastUpdateTime=");
			sb.append(this.lastUpdateTime);
			sb.append("]");
		} catch (Exception e) {
			Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
	}

	public String toString() {
	    return dbgstr();
	}
}
