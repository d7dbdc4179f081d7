/*
 * Serializable bean holding a list of MemberSettleGroupData groups, with dbgstr used as toString
 * and a copy constructor.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

public abstract class MemberSettleCoreData extends AmaData implements Serializable {

	private static final long serialVersionUID = 1L;

	public List<MemberSettleGroupData> groups = null;

	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		// A failure is logged at debug level, and the partial text is returned instead of
		// throwing.
		try {
			sb.append(this.getClass().getName()).append('@')
					.append(Integer.toHexString(System.identityHashCode(this)))
					.append("[");
			sb.append("groups=").append(groups);
			sb.append("]");
		} catch (Exception e) {
			Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
	}

	public String toString() {
		return dbgstr();
	}

	public MemberSettleCoreData() {
	}

	/* constructor to support data cloning */
	public MemberSettleCoreData(MemberSettleCoreData obj) throws Exception {
		// Shares the same groups list with obj rather than copying it.
		this.groups = obj.groups;
	}
}
