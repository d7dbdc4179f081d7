/*
 * Carries one role defined within an app: the app and role codes, whether it is the default, its
 * name, info and display name, its member count and its sort position. Every field is a nullable
 * wrapper, so null marks a value never set, distinct from false or 0. The copy constructor and
 * dbgstr both cover all eight fields.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class AppRoleCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String appCode = null;
    public String roleCode = null;
    public Boolean isDefault = null;
    public String name = null;
    public String info = null;
    public String dispName = null;
    public Integer memberCnt = null;
    public Integer sortOrder = null;

    public AppRoleCoreData() {
    }

    /**
     * Copies field by field. Strings and boxed numbers are immutable, so the copy does not change
     * when org is later modified. A null org throws NullPointerException.
     */
    public AppRoleCoreData(AppRoleCoreData org) throws Exception {
        this.appCode = org.appCode;
        this.roleCode = org.roleCode;
        this.isDefault = org.isDefault;
        this.name = org.name;
        this.info = org.info;
        this.dispName = org.dispName;
        this.memberCnt = org.memberCnt;
        this.sortOrder = org.sortOrder;
    }

    /**
     * Fields appear in declaration order, separated by commas and wrapped in brackets after the
     * class name and identity hash. A failure is logged at debug level and the partial text is
     * returned.
     */
    public String dbgstr() {
        StringBuilder dbgScd = new StringBuilder();
        try {
            dbgScd.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            dbgScd.append("[");
            dbgScd.append("appCode").append("=").append(appCode).append(",");
            dbgScd.append("roleCode").append("=").append(roleCode).append(",");
            dbgScd.append("isDefault").append("=").append(isDefault).append(",");
            dbgScd.append("name").append("=").append(name).append(",");
            dbgScd.append("info").append("=").append(info).append(",");
            dbgScd.append("dispName").append("=").append(dispName).append(",");
            dbgScd.append("memberCnt").append("=").append(memberCnt).append(",");
            dbgScd.append("sortOrder").append("=").append(sortOrder);
            dbgScd.append("]");
        } catch (Exception e) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return dbgScd.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
