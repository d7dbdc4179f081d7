package com.ralvovo.ama.data;

import java.io.Serializable;

/**
 * One role the user holds in a service, named by its role code (for example "Admin").
 */
public class AccessRole implements Serializable {

	private static final long serialVersionUID = 1L;

	private String roleCode;

	public AccessRole() {
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	@Override
	public String toString() {
		return "AccessRole [roleCode=" + roleCode + "]";
	}
}
