/*
 * Wraps a list of AppRoleData so a set of roles travels and serializes as one object, with a
 * shallow copy constructor and a dbgstr that prints the list.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

public abstract class AppRoleListCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<AppRoleData> roles = null;

    public AppRoleListCoreData() {
    }

    /**
     * Shares the same list instance with org instead of copying its elements, so a role added
     * through one object shows up in the other.
     */
    public AppRoleListCoreData(AppRoleListCoreData org) throws Exception {
        this.roles = org.roles;
    }

    public String dbgstr() {
        StringBuilder dbgScd = new StringBuilder();
        try {
            dbgScd.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            dbgScd.append("[");
            // Each role prints through its inherited toString, which is AppRoleCoreData.dbgstr. A
            // null list prints as "null".
            dbgScd.append("roles").append("=").append(roles);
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
