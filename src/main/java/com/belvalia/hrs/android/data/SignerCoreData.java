/*
 * Holds a signer EmployeeEbo and a managedDepartment DepartmentEbo, and renders both through
 * dbgstr, which toString delegates to.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class SignerCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public SignerCoreData() {
	}

	/**
	 * Makes a shallow copy that shares the same EmployeeEbo and DepartmentEbo references; a null
	 * source throws NullPointerException.
	 */
	public SignerCoreData(SignerCoreData source) throws Exception {
		signer = source.signer;
		managedDepartment = source.managedDepartment;
	}

	public EmployeeEbo signer = null;

	public DepartmentEbo managedDepartment = null;

	public String dbgstr() {
		StringBuilder builder = new StringBuilder();

		try {
			builder.append(getClass().getName());
			builder.append('@');
			builder.append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");

			builder.append("signer=");
			builder.append(signer);
			builder.append(",");

			builder.append("managedDepartment=");
			builder.append(managedDepartment);

			builder.append("]");
		} catch (Exception e) {
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}

		return builder.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
}
