/*
 * Serializable data holder for three nullable counts: public groups, private groups and users. It
 * has a copy constructor and a debug string that toString reuses.
 */
package com.belvalia.bdc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class DomainStixCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;
	public Integer publicGroupCnt = null;
	public Integer userCnt = null;
	public Integer privateGroupCnt = null;

	public DomainStixCoreData() {
	}

	/**
	 * Copies the three Integer references one by one; a null source throws NullPointerException on
	 * the first access.
	 */
	public DomainStixCoreData(DomainStixCoreData ebo) throws Exception {
		publicGroupCnt = ebo.publicGroupCnt;
		userCnt = ebo.userCnt;
		privateGroupCnt = ebo.privateGroupCnt;
	}

	/**
	 * If building fails, logs at debug level through Android Log, tagged with the runtime simple
	 * class name, and returns what was built so far.
	 */
	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append('[');

			sb.append("publicGroupCnt="); //$NON-NLS-1$
			sb.append(publicGroupCnt);
			sb.append(',');

			sb.append("userCnt="); //$NON-NLS-1$
			sb.append(userCnt);
			sb.append(',');

			sb.append("privateGroupCnt="); //$NON-NLS-1$
			sb.append(privateGroupCnt);
			sb.append(']');
		} catch (Exception e) {
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
}
