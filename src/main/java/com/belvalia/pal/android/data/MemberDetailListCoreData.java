/*
 * Serializable bean holding a list of employees plus four counts, with dbgstr used as toString and
 * a copy constructor.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

public abstract class MemberDetailListCoreData extends AmaData implements Serializable {

	private static final long serialVersionUID = 1L;

	public List<SimpleEmployeeData> emps = null;
	/**
	 * Counts are held apart from emps; nothing here checks them against its size.
	 */
	public Integer empCount = null;
	public Integer onboardCount = null;
	public Integer resignCount = null;
	public Integer adjustCount = null;

	/**
	 * Catches any failure, logs it at debug level under the simple class name, and returns the
	 * text built so far.
	 */
	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName()).append('@')
					.append(Integer.toHexString(System.identityHashCode(this)))
					.append("[");
			sb.append("emps=").append(emps).append(",");
			sb.append("empCount=").append(empCount).append(",");
			sb.append("onboardCount=").append(onboardCount).append(",");
			sb.append("resignCount=").append(resignCount).append(",");
			sb.append("adjustCount=").append(adjustCount);
			sb.append("]");
		} catch (Exception e) {
			Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
	}

	public String toString() {
		return dbgstr();
	}

	public MemberDetailListCoreData() {
	}

	/* constructor to support data cloning */
	public MemberDetailListCoreData(MemberDetailListCoreData obj) throws Exception {
		// Shallow copy: emps is shared with obj, so changing the list through one object shows in
		// the other. A null obj throws NullPointerException.
		this.emps = obj.emps;
		this.empCount = obj.empCount;
		this.onboardCount = obj.onboardCount;
		this.resignCount = obj.resignCount;
		this.adjustCount = obj.adjustCount;
	}
}
