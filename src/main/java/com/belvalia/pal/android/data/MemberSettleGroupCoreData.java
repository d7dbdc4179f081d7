/*
 * Serializable bean for one named group of MemberSettleItemData items, the element type of
 * MemberSettleCoreData.groups, with dbgstr as toString and a copy constructor.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

public abstract class MemberSettleGroupCoreData extends AmaData implements Serializable {

	private static final long serialVersionUID = 1L;

	public String groupName = null;
	public List<MemberSettleItemData> items = null;

	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName()).append('@')
					.append(Integer.toHexString(System.identityHashCode(this)))
					.append("[");
			sb.append("groupName=").append(groupName).append(",");
			// Appends the list through its toString, so each item's own toString is included; a
			// null list prints as null.
			sb.append("items=").append(items);
			sb.append("]");
		} catch (Exception e) {
			Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
	}

	public String toString() {
		return dbgstr();
	}

	public MemberSettleGroupCoreData() {
	}

	/* constructor to support data cloning */
	public MemberSettleGroupCoreData(MemberSettleGroupCoreData obj) throws Exception {
		// Copies references only: groupName and the items list are shared with obj.
		this.groupName = obj.groupName;
		this.items = obj.items;
	}
}
