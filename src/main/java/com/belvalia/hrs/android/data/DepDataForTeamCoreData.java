/*
 * Abstract AmaData linking a department to a team: oids for department, team, manager and parent
 * department, a tid string, a Name and a StateEnum state, all nullable public fields. The copy
 * constructor copies all seven fields, and toString delegates to dbgstr, which lists them in
 * declaration order.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

@SuppressWarnings("unused")
public abstract class DepDataForTeamCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public Integer depOid = null;

	public Integer teamOid = null;

	public String tid = null;

	public Integer managerOid = null;

	public Integer ParentDepOid = null;

	public String Name = null;

	public StateEnum state = null;


	public DepDataForTeamCoreData() {
	}

	/**
	 * Plain field-by-field assignment, so every value is shared with src; a null src throws
	 * NullPointerException.
	 */
	public DepDataForTeamCoreData(DepDataForTeamCoreData src) throws Exception {
		depOid = src.depOid;
		teamOid = src.teamOid;
		tid = src.tid;
		managerOid = src.managerOid;
		ParentDepOid = src.ParentDepOid;
		Name = src.Name;
		state = src.state;
	}

	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
		sb.append("depOid=").append(depOid).append(",");
		sb.append("teamOid=").append(teamOid).append(",");
		sb.append("tid=").append(tid).append(",");
		sb.append("managerOid=").append(managerOid).append(",");
		sb.append("ParentDepOid=").append(ParentDepOid).append(",");
		sb.append("Name=").append(Name).append(",");
		sb.append("state=").append(state).append("]");
		}
		catch (Exception e) {
			// Exceptions are logged at debug level and the text built so far is returned.
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
}
