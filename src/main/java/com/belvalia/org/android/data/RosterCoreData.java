/*
 * Serializable roster entry with user id, name, team, display name, team display name, photo URL
 * and tenant user type. A copy constructor duplicates these fields from another entry, and
 * toString delegates to dbgstr for a one-line debug form.
 */
package com.belvalia.org.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class RosterCoreData extends AmaData implements Serializable {

	private static final long serialVersionUID = 1L;

	public String uid = null;

	public String name = null;

	public String team = null;

	public String userDispName = null;

	public String userTeamName = null;

	public String userPhotoUrl = null;

	public TenantUserTypeEnum tenantUserType = null;

    public RosterCoreData() {
        super();
    }

    /**
     * Shallow copy: the same String and enum references are shared with the source, and a null
     * argument throws NullPointerException at the first field read. Fields declared by AmaData are
     * not copied here.
     */
    public RosterCoreData(RosterCoreData data) throws Exception {
        super();

        this.uid = data.uid;

        this.name = data.name;

        this.team = data.team;

        this.userDispName = data.userDispName;

        this.userTeamName = data.userTeamName;

        this.userPhotoUrl = data.userPhotoUrl;

        this.tenantUserType = data.tenantUserType;
    }

    /**
     * Produces class name, '@', hex identity hash and bracketed pairs, e.g. uid "u1" with the rest
     * null gives "...@<hex>[uid=u1,name=null,...,tenantUserType=null]". Errors go to Log.d and the
     * partial text is returned.
     */
    public String dbgstr() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(this.getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");

            builder.append("uid=");
            builder.append(uid);
            builder.append(",");

            builder.append("name=");
            builder.append(name);
            builder.append(",");

            builder.append("team=");
            builder.append(team);
            builder.append(",");

            builder.append("userDispName=");
            builder.append(userDispName);
            builder.append(",");

            builder.append("userTeamName=");
            builder.append(userTeamName);
            builder.append(",");

            builder.append("userPhotoUrl=");
            builder.append(userPhotoUrl);
            builder.append(",");

            builder.append("tenantUserType=");
            builder.append(tenantUserType);

            builder.append("]");
        } catch (Exception e) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }

        return builder.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }

}
