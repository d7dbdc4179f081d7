/*
 * Carries an employee's display fields (keys, name, photo and state) as a serializable value. It
 * offers a copy constructor and a debug string that toString returns.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;

public abstract class EmpDispCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	// -------------------- Field ------------------------
	public Integer empOid = null;
	public String empId = null;
	public String uid = null;
	public String name = null;
	public T3File photo = null;
	public EmpStateFsm state = null;

	public EmpDispCoreData() {
		super();
	}

	// Copy Constructor
	public EmpDispCoreData(EmpDispCoreData obj) throws Exception {
		// Shallow copy: photo and state stay shared with obj, and a null obj fails on the first
		// field read.
		super();
		this.empOid = obj.empOid;
		this.empId = obj.empId;
		this.uid = obj.uid;
		this.name = obj.name;
		this.photo = obj.photo;
		this.state = obj.state;
	}

	/**
	 * Builds the class name, the hex identity hash and every field. On failure it logs at debug
	 * level and returns the partial text.
	 */
	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
				sb.append("empOid=").append(this.empOid).append(",");
				sb.append("empId=").append(this.empId).append(",");
				sb.append("uid=").append(this.uid).append(",");
				sb.append("name=").append(this.name).append(",");
				sb.append("photo=").append(this.photo).append(",");
				sb.append("state=").append(this.state);
			sb.append("]");
		} catch (Exception e) {
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
};
