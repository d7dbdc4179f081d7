/*
 * Serializable AmaData holding one user role entry: app code, name, app type, role code and the
 * list of all role infos. The copy constructor copies field references, and toString delegates to
 * dbgstr, which builds a debug line and logs through android.util.Log instead of throwing.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.util.List;

/**
 *  ToolUserRole Data class, it could be either an argument, return value, response, etc.
 */
public abstract class ToolUserRoleCoreData extends AmaData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    
    public String appCode = null;
    public String name = null;
    public SkyAppTypeEnum appType = null;
    public List<GroupToolRoleData> allRoleInfos = null;
    public String roleCode = null;        

    public ToolUserRoleCoreData() {
         super();
    }
    /**
     * Shallow copy: the new object shares the same allRoleInfos list, so changes to that list show
     * in both. A null argument fails with NullPointerException on the first read.
     */
    public ToolUserRoleCoreData(ToolUserRoleCoreData data) throws Exception {
        this.appCode = data.appCode ;
        this.name = data.name ;
        this.appType = data.appType ;
        this.allRoleInfos = data.allRoleInfos ;
        this.roleCode = data.roleCode ;
    }

    /**
     * Fields are appended in declaration order; allRoleInfos prints through List.toString, so each
     * GroupToolRoleData appears in its own toString form.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("appCode=");
            sb.append(appCode);
            sb.append(",");
            sb.append("name=");
            sb.append(name);
            sb.append(",");
            sb.append("appType=");
            sb.append(appType);
            sb.append(",");
            sb.append("allRoleInfos=");
            sb.append(allRoleInfos);
            sb.append(",");
            sb.append("roleCode=");
            sb.append(roleCode);
            sb.append("]");
        } catch (Exception e) {
            // Logged at debug level with the runtime class's simple name as tag; the partial
            // string is still returned.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    public String toString() {
        return dbgstr();
    }
}
