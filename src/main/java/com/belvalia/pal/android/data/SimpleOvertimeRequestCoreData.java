/*
 * Carries one overtime request as public fields: string id, employee oid and name, request state,
 * compensation type, choose state, two change flags, duration and range text, and change text. The
 * no-argument constructor sets the defaults, and the copy constructor takes over all eleven field
 * references. dbgstr renders the fields in declaration order for toString. The class is abstract
 * and is used through a subclass.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

abstract public class SimpleOvertimeRequestCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1;

	public SimpleOvertimeRequestCoreData() {
		// All fields start null except chooseState, which is set to Use, matching the field
		// initializers that have already run.
		otReqId = null;
		empOid = null;
		empName = null;
		otReqState = null;
		compensationType = null;
		chooseState = ChooseStateEnum.Use;
		stateChanged = null;
		otDuration = null;
		otRange = null;
		otStateChanged = null;
		changeInfo = null;
  }

	public SimpleOvertimeRequestCoreData(SimpleOvertimeRequestCoreData original) throws Exception {
		// Copies references only, so reassigning a field of the copy afterwards leaves original
		// untouched.
		this.otReqId = original.otReqId;
		this.empOid = original.empOid;
		this.empName = original.empName;
		this.otReqState = original.otReqState;
		this.compensationType = original.compensationType;
		this.chooseState = original.chooseState;
		this.stateChanged = original.stateChanged;
		this.otDuration = original.otDuration;
		this.otRange = original.otRange;
		this.otStateChanged = original.otStateChanged;
		this.changeInfo = original.changeInfo;
  }

	// String, PK of overtime request
	public String otReqId = null;
	// Integer(Long), employee oid
	public Integer empOid = null;
	// String, ot request employee name
	public String empName = null;
	// OtReqStateFsm, ot request state
	public OtReqStateFsm otReqState = null;
	// CompensationTypeEnum, ot request compensation type
	public CompensationTypeEnum compensationType = null;
	// ChooseStateEnum, choose state
	public ChooseStateEnum chooseState = ChooseStateEnum.Use;
	// Boolean, changed
	public Boolean stateChanged = null;
	// String, overtime duration
	public String otDuration = null;
	// String, overtime range
	public String otRange = null;
	// Boolean, changed
	public Boolean otStateChanged = null;
	// String, change information
	public String changeInfo = null;

	// Dump the content
	public String dbgstr() {
		// The dump lists stateChanged and otStateChanged separately, so both flags show even when
		// they differ; an exception from an append is logged at debug level and the partial text
		// is returned.
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("otReqId=");
			sb.append(otReqId);
			sb.append(",");
			sb.append("empOid=");
			sb.append(empOid);
			sb.append(",");
			sb.append("empName=");
			sb.append(empName);
			sb.append(",");
			sb.append("otReqState=");
			sb.append(otReqState);
			sb.append(",");
			sb.append("compensationType=");
			sb.append(compensationType);
			sb.append(",");
			sb.append("chooseState=");
			sb.append(chooseState);
			sb.append(",");
			sb.append("stateChanged=");
			sb.append(stateChanged);
			sb.append(",");
			sb.append("otDuration=");
			sb.append(otDuration);
			sb.append(",");
			sb.append("otRange=");
			sb.append(otRange);
			sb.append(",");
			sb.append("otStateChanged=");
			sb.append(otStateChanged);
			sb.append(",");
			sb.append("changeInfo=");
			sb.append(changeInfo);
			sb.append("]");
		} catch (Exception ex) {
			Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
		}
		return sb.toString();
	}

	/**
	 * Delegates to dbgstr, so logging this object prints every field.
	 */
	@Override
	public String toString() {
		return dbgstr();
	}
}
