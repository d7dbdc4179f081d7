/*
 * Abstract serializable container pairing a service config entity with an employee config object.
 * It has a reference-sharing copy constructor and a debug dump used as toString.
 */
package com.belvalia.bts.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class UserConfigCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public SvcCfgEbo svcCfg = null;
	public EmpCfgData empCfg = null;

	public UserConfigCoreData() {
	}

	/**
	 * Copies both references from b, so the two objects share the same config instances. A null b
	 * throws NullPointerException.
	 */
	public UserConfigCoreData(UserConfigCoreData b) throws Exception {
		super();
		this.svcCfg = b.svcCfg;
		this.empCfg = b.empCfg;
	}

	/**
	 * Output looks like ClassName@hash[svcCfg=...,empCfg=...], using each config's own toString.
	 */
	public String dbgstr() {
		StringBuilder v = new StringBuilder();
		try {
			v.append(getClass().getName());
			v.append('@');
			v.append(Integer.toHexString(System.identityHashCode(this)));
			v.append("[");

			v.append("svcCfg=");
			v.append(svcCfg);
			v.append(",");

			v.append("empCfg=");
			v.append(empCfg);

			v.append("]");
		} catch (Exception ex) {
			// Failures are logged at debug level, and the partial text is still returned.
			Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
		}
		return v.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}


}
