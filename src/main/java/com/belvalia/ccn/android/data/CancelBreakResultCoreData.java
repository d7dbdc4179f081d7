/*
 * Holds a cancel-break result type with its start and cancel times as serializable nullable
 * fields. toString delegates to dbgstr.
 */
package com.belvalia.ccn.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.Date;

public abstract class CancelBreakResultCoreData extends AmaData implements Serializable {

	private static final long serialVersionUID = 1L;

	public CancelBreakResultTypeEnum type = null;
	public Date startTime = null;
	public Date cancelTime = null;

	public CancelBreakResultCoreData() {
	}

	public CancelBreakResultCoreData(CancelBreakResultCoreData rhs) throws Exception {
	}

	/**
	 * Builds ClassName@identityHash[type=..,startTime=..,cancelTime=..], with null fields printed
	 * as null. On a failure, a debug log is written and the partial text is returned.
	 */
	public String dbgstr() {
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("type=");
			sb.append(type);
			sb.append(",");
			sb.append("startTime=");
			sb.append(startTime);
			sb.append(",");
			sb.append("cancelTime=");
			sb.append(cancelTime);
			sb.append("]");
		} catch (Exception ex) {
			Log.d(CancelBreakResultCoreData.this.getClass().getSimpleName(), "dbgstr failed!", ex);
		}

		return sb.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
}
