/*
 * Abstract Serializable base for a cached user record. Its display name, photo, ids, status and
 * type fields are all null by default. The copy constructor takes over another instance's values,
 * and dbgstr renders them for debugging, which toString reuses. It logs through the Android Log
 * class rather than slf4j.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;

public abstract class UserCacheInfoCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String dispName = null;

    public T3File photo = null;

    public String uid = null;

    public String did = null;

    public java.lang.Integer userOid = null;

    public String statusText = null;

    public InvitedChannelEnum invitedChannel = null;

    public Boolean deleted = null;

    public UserExtStatusEnum userExtStatus = null;

    public UserTypeEnum userType = null;

    public String userTeamName = null;

    public UserCacheInfoCoreData() { }

    /**
     * Assigns each reference from c, so mutable values are shared and not cloned. A null c throws
     * NullPointerException at the first read. photo is not assigned here, so a copy starts with
     * photo null.
     */
    public UserCacheInfoCoreData(UserCacheInfoCoreData c) throws Exception {
        this.uid = c.uid;
        this.did = c.did;
        this.userOid = c.userOid;
        this.dispName = c.dispName;
        this.statusText = c.statusText;
        this.invitedChannel = c.invitedChannel;
        this.deleted = c.deleted;
        this.userExtStatus = c.userExtStatus;
        this.userType = c.userType;
        this.userTeamName = c.userTeamName;
    }


    /**
     * Builds ClassName@hexIdentityHash[uid=...,did=...,...,userTeamName=...] in a fixed order that
     * differs from the declaration order. photo is not included.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("uid=").append(this.uid);;
            sb.append(",");
            sb.append("did=").append(this.did);;
            sb.append(",");
            sb.append("userOid=").append(this.userOid);;
            sb.append(",");
            sb.append("dispName=").append(this.dispName);;
            sb.append(",");
            sb.append("statusText=").append(this.statusText);;
            sb.append(",");
            sb.append("invitedChannel=").append(this.invitedChannel);;
            sb.append(",");
            sb.append("deleted=").append(this.deleted);;
            sb.append(",");
            sb.append("userExtStatus=").append(this.userExtStatus);;
            sb.append(",");
            sb.append("userType=").append(this.userType);;
            sb.append(",");
            sb.append("userTeamName=").append(this.userTeamName);;
            sb.append("]");
        } catch (Exception e) {
            // Failures go to the Android debug log with the exception attached, and the partial
            // string is still returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }

        return sb.toString();
    }

    @Override
    public String toString() {
        // Delegating keeps toString and dbgstr output identical, so changes to the format belong
        // in dbgstr.
        return dbgstr();
    }
}
