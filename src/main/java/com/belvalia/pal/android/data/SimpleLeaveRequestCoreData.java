/*
 * Carries one leave request as public fields: its string id, employee oid and name, state, leave
 * type oid and name, duration and range text, a choose state, a change flag with change text, and
 * a calculated duration. A no-argument constructor sets the defaults, and a copy constructor takes
 * over another instance's field references. dbgstr builds a one-line dump that toString returns.
 * Being abstract, the class is used through a subclass.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

abstract public class SimpleLeaveRequestCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1;

	public SimpleLeaveRequestCoreData() {
		// Every field starts null except chooseState, which starts as Use; because
		// leaveStateChanged is a Boolean, it can stay null as a third value apart from true and
		// false.
		leaveReqId = null;
		empOid = null;
		empName = null;
		leaveState = null;
		leaveTypeOid = null;
		leaveTypeName = null;
		leaveDuration = null;
		leaveRange = null;
		chooseState = ChooseStateEnum.Use;
		leaveStateChanged = null;
		changeInfo = null;
		calcDuration = null;
  }

	public SimpleLeaveRequestCoreData(SimpleLeaveRequestCoreData original) throws Exception {
		// Each field is copied by reference, so reassigning a field on the copy afterwards leaves
		// original unchanged.
		this.leaveReqId = original.leaveReqId;
		this.empOid = original.empOid;
		this.empName = original.empName;
		this.leaveState = original.leaveState;
		this.leaveTypeOid = original.leaveTypeOid;
		this.leaveTypeName = original.leaveTypeName;
		this.leaveDuration = original.leaveDuration;
		this.leaveRange = original.leaveRange;
		this.chooseState = original.chooseState;
		this.leaveStateChanged = original.leaveStateChanged;
		this.changeInfo = original.changeInfo;
    this.calcDuration = original.calcDuration;
  }

	// String, PK of leave request
	public String leaveReqId = null;
	// Integer(Long), employee oid
	public Integer empOid = null;
	// String, leave request employee name
	public String empName = null;
	// LeaveStateEnum, leave request state
	public LeaveStateEnum leaveState = null;
	// Integer(Long), leave type oid
	public Integer leaveTypeOid = null;
	// String, leave type name
	public String leaveTypeName = null;
	// String, leave dur
	public String leaveDuration = null;
	// String, leave range
	public String leaveRange = null;
	// ChooseStateEnum, choose state
	public ChooseStateEnum chooseState = ChooseStateEnum.Use;
	// Boolean, changed
	public Boolean leaveStateChanged = null;
	// String, change information
	public String changeInfo = null;
	// String, calculated duration
	public String calcDuration = null;

	// Dump the content
	public String dbgstr() {
		// A failing append is caught and logged at debug level, and the text built up to that
		// point is returned.
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("leaveReqId=");
			sb.append(leaveReqId);
			sb.append(",");
			sb.append("empOid=");
			sb.append(empOid);
			sb.append(",");
			sb.append("empName=");
			sb.append(empName);
			sb.append(",");
			sb.append("leaveState=");
			sb.append(leaveState);
			sb.append(",");
			sb.append("leaveTypeOid=");
			sb.append(leaveTypeOid);
			sb.append(",");
			sb.append("leaveTypeName=");
			sb.append(leaveTypeName);
			sb.append(",");
			sb.append("leaveDuration=");
			sb.append(leaveDuration);
			sb.append(",");
			sb.append("leaveRange=");
			sb.append(leaveRange);
			sb.append(",");
			sb.append("chooseState=");
			sb.append(chooseState);
			sb.append(",");
			sb.append("leaveStateChanged=");
			sb.append(leaveStateChanged);
			sb.append(",");
			sb.append("changeInfo=");
			sb.append(changeInfo);
      sb.append(",");
      sb.append("calcDuration=");
      sb.append(calcDuration);
      sb.append("]");
		} catch (Exception ex) {
			Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
		}
		return sb.toString();
	}

	/**
	 * Delegates to dbgstr, so string concatenation or logging of a request prints all twelve
	 * fields in declaration order.
	 */
	@Override
	public String toString() {
		return dbgstr();
	}
}
