/*
 * Concrete app role that exposes the inherited name, roleCode and appCode fields through the
 * com.ralvovo.ama.data.AppRoleData interface.
 */
package com.belvalia.bdd.api.android.data;

public class AppRoleData extends AppRoleCoreData implements com.ralvovo.ama.data.AppRoleData {

    /**
     * The role name lives in the inherited name field, so getRoleName and the name entry in dbgstr
     * show the same value.
     */
    public void setRoleName(String name) {
        this.name = name;
    }
    public String getRoleName() {
        return this.name;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }
    public String getRoleCode() {
        return this.roleCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
    public String getAppCode() {
        return this.appCode;
    }
}
