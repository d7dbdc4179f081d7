/*
 * Mutable serializable role record whose four public fields all start null; the RoleData getters
 * and setters read and write roleCode and roleName directly, while roleInfo and isCurrentRole are
 * reached only as fields. dbgstr, which toString delegates to, prints every field in declaration
 * order, showing unset values as the text null.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.RoleData;

import java.io.Serializable;

/**
 * One role of a group tool: its code, name and description, and whether it is the role the member
 * currently holds. The RoleData accessors map onto roleCode and roleName.
 */
public class GroupToolRoleData extends AmaData implements Serializable, RoleData {

    /**
     * Kept fixed at 1L; changing it makes instances serialized before the change fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public String roleCode = null;
    public String roleName = null;
    public String roleInfo = null;
    /**
     * Boxed, so it has three states: true, false, or null when never set; unboxing it to boolean
     * throws NullPointerException while it is null.
     */
    public Boolean isCurrentRole = null;

    @Override
    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    @Override
    public String getRoleCode() {
        return roleCode;
    }

    @Override
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    @Override
    public String getRoleName() {
        return roleName;
    }

    public GroupToolRoleData() {
    }

    /**
     * Uses the fully qualified class name; if appending fails midway the catch logs at debug level
     * through android.util.Log and the partial text built so far is returned instead of an
     * exception.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("roleCode=");
            sb.append(roleCode);
            sb.append(",");
            sb.append("roleName=");
            sb.append(roleName);
            sb.append(",");
            sb.append("roleInfo=");
            sb.append(roleInfo);
            sb.append(",");
            sb.append("isCurrentRole=");
            sb.append(isCurrentRole);
            sb.append("]");
        } catch (Exception e) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
