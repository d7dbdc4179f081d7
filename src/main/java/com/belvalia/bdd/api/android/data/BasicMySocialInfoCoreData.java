/*
 * Base data holder for buddy info, group info and two counters, with a copy constructor and a
 * debug string that toString() returns.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class BasicMySocialInfoCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public BasicMySocialInfoCoreData() {
	}

	/**
	 * Copies all four fields by reference, so the buddyInfo and groupInfo objects are shared with
	 * _src; the Integer counters are immutable, so sharing them passes no later changes between
	 * the two objects.
	 */
	public BasicMySocialInfoCoreData(BasicMySocialInfoCoreData _src) throws Exception {
		buddyInfo = _src.buddyInfo;
		groupInfo = _src.groupInfo;                 
		processingReqCnt = _src.processingReqCnt;                 
		bizGroupCnt = _src.bizGroupCnt;                 
	}

	public String dbgstr() {
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("buddyInfo=").append(buddyInfo).append(",");
			sb.append("groupInfo=").append(groupInfo).append(",");
			sb.append("processingReqCnt=").append(processingReqCnt).append(",");
			sb.append("bizGroupCnt=").append(bizGroupCnt);
			sb.append("]");
		} catch (Exception e) {
			Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}

		return sb.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}

	public BuddyInfoData buddyInfo = null;
	public GroupInfoData groupInfo = null;                 
	/**
	 * The counters start at 0, but as public Integer fields they can still be set to null; the
	 * copy constructor then copies null, and dbgstr prints "null".
	 */
	public Integer processingReqCnt = 0;
	public Integer bizGroupCnt = 0;
}
