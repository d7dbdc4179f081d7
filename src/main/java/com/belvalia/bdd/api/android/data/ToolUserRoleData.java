/*
 * Exposes the inherited name, roleCode and appCode fields through the AppRoleData getter and
 * setter pairs, with no checks or conversion, so setRoleName(null) simply stores null.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AppRoleData;

/**
 *  ToolUserRole Data class. Contains core (superclass) data and application specific data.
 */
public class ToolUserRoleData extends ToolUserRoleCoreData  implements AppRoleData {

	@Override
	public void setRoleName(String name) {
		this.name = name;
	}

	@Override
	public String getRoleName() {
		return name;
	}

	@Override
	public void setRoleCode(String code) {
		this.roleCode = code;
	}

	@Override
	public String getRoleCode() {
		return roleCode;
	}

	/**
	 * The parameter is called name, but it is stored in appCode, not in the name field.
	 */
	@Override
	public void setAppCode(String name) {
		this.appCode = name;
	}

	@Override
	public String getAppCode() {
		return appCode;
	}
    
}
