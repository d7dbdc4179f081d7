/*
 * Serializable tenant data holder with a did, a timezone string and two fire times. It has a copy
 * constructor and a debug string that toString returns.
 */
package com.belvalia.bdc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class DomainTenantCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;
	public String did = null;
	public String timezone = null;
	public java.util.Date serverFireTime = null;
	public java.util.Date targetFireTime = null;

	public DomainTenantCoreData() {
	}

	/**
	 * Copies references, so both objects share the same Date instances; changing a Date through
	 * one object shows through the other.
	 */
	public DomainTenantCoreData(DomainTenantCoreData ebo) throws Exception {
		did = ebo.did;
		timezone = ebo.timezone;
		serverFireTime = ebo.serverFireTime;
		targetFireTime = ebo.targetFireTime;
	}

	/**
	 * Prints did, timezone and both fire times in order. If building fails, it logs through
	 * Android Log and returns the partial text.
	 */
	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append('[');

			sb.append("did="); //$NON-NLS-1$
			sb.append(did);
			sb.append(',');

			sb.append("timezone="); //$NON-NLS-1$
			sb.append(timezone);
			sb.append(',');

			sb.append("serverFireTime="); //$NON-NLS-1$
			sb.append(serverFireTime);
			sb.append(',');

			sb.append("targetFireTime="); //$NON-NLS-1$
			sb.append(targetFireTime);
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
