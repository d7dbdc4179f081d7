/*
 * Holds one calendar item's fields as public, nullable members, and every field starts null until
 * a caller sets it. A copy constructor copies the fields one by one, sharing each reference. The
 * date getters return new CalDate objects instead of the stored ones. toString reuses the debug
 * string built by dbgstr.
 */
package com.belvalia.bdc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;
import java.util.Date;

public abstract class CalItemCoreData extends AmaData implements Serializable {
	/**
	 * Fixed at 1; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	public AppCodeTypeEnum appCodeType = null;
	public String itemType = null;
	public String tid = null;
	public String itemId = null;
	public String awebUri = null;
	public String subject = null;
	public String content = null;
	public String geoPlace = null;
	public CalDate date = null;
	public CalDate begDate = null;
	public CalDate endDate = null;
	public Date dateTime = null;
	public Date begDateTime = null;
	public Date endDateTime = null;
	public Date createDateTime = null;
	public CalItemStatusEnum status = null;
	/**
	 * Boxed so it has a third state, null, besides true and false; null is also its starting
	 * value.
	 */
	public Boolean completed = null;

	public CalItemCoreData() {
	}


	/**
	 * Each reference is copied as is, so the Date and CalDate objects are shared with copyFrom and
	 * a change to one shows in the other. copyFrom must not be null, or the first read throws
	 * NullPointerException.
	 */
	public CalItemCoreData(CalItemCoreData copyFrom) throws Exception {
		appCodeType = copyFrom.appCodeType;
		itemType = copyFrom.itemType;
		tid = copyFrom.tid;
		itemId = copyFrom.itemId;
		awebUri = copyFrom.awebUri;
		subject = copyFrom.subject;
		content = copyFrom.content;
		geoPlace = copyFrom.geoPlace;
		date = copyFrom.date;
		begDate = copyFrom.begDate;
		endDate = copyFrom.endDate;
		dateTime = copyFrom.dateTime;
		begDateTime = copyFrom.begDateTime;
		endDateTime = copyFrom.endDateTime;
		createDateTime = copyFrom.createDateTime;
		status = copyFrom.status;
		completed = copyFrom.completed;
	}

	/**
	 * Returns null when unset, and otherwise a new CalDate built from the stored one, so callers
	 * get a different instance than the public field holds.
	 */
	public CalDate getDate() {
		if (this.date == null) return null;
		return new CalDate(this.date);
	}

	public CalDate getBegDate() {
		if (this.begDate == null) return null;
		return new CalDate(this.begDate);
	}

	public CalDate getEndDate() {
		if (this.endDate == null) return null;
		return new CalDate(this.endDate);
	}

	/**
	 * Output looks like SomeClass@1a2b3c[appCodeType=...,...,completed=null], and null fields
	 * print as "null". If any append throws, the exception is logged at debug level and the text
	 * built so far is returned.
	 */
	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("appCodeType=");
			sb.append(appCodeType);
			sb.append(",");
			sb.append("itemType=");
			sb.append(itemType);
			sb.append(",");
			sb.append("tid=");
			sb.append(tid);
			sb.append(",");
			sb.append("itemId=");
			sb.append(itemId);
			sb.append(",");
			sb.append("awebUri=");
			sb.append(awebUri);
			sb.append(",");
			sb.append("subject=");
			sb.append(subject);
			sb.append(",");
			sb.append("content=");
			sb.append(content);
			sb.append(",");
			sb.append("geoPlace=");
			sb.append(geoPlace);
			sb.append(",");
			sb.append("date=");
			sb.append(date);
			sb.append(",");
			sb.append("begDate=");
			sb.append(begDate);
			sb.append(",");
			sb.append("endDate=");
			sb.append(endDate);
			sb.append(",");
			sb.append("dateTime=");
			sb.append(dateTime);
			sb.append(",");
			sb.append("begDateTime=");
			sb.append(begDateTime);
			sb.append(",");
			sb.append("endDateTime=");
			sb.append(endDateTime);
			sb.append(",");
			sb.append("createDateTime=");
			sb.append(createDateTime);
			sb.append(",");
			sb.append("status=");
			sb.append(status);
			sb.append(",");
			sb.append("completed=");
			sb.append(completed);
			sb.append("]");
		}
		catch (Exception e) {
			Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}

		return sb.toString();
	}

	@Override
	public String toString() {
		return this.dbgstr();
	}
}
