/*
 * Carries one user's identity together with buddy and group-membership state as a serializable
 * AmaData record. The copy constructor takes every field from another instance, and dbgstr renders
 * every field for logs, with toString delegating to it. A new field therefore has to be added in
 * three places: its declaration, the copy constructor and dbgstr.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

/**
 * user Identity
 **/
public abstract class UserIdentityCoreData  extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;


    public Integer userOid = null;

    public String uid = null;

    public String userNickname = null;

    public String userPhotoUrl = null;

    public String userId = null;

    /**
     * Starts as false rather than null, like userIdSearchable, so a new instance reads as not the
     * default id and not searchable.
     */
    public Boolean isDefaultUserId = false;

    public String primaryEmail = null;

    public String phoneNumber = null;

    public Boolean userIdSearchable = false;

    public BuddyStatusEnum buddyStatus = null;

    public com.belvalia.bdd.api.android.data.BuddyEbo buddyEbo = null;

    public String reqCode = null;

    public GroupTypeEnum groupType = null;

    public GroupMemberStateEnum memberState = null;

    public UserIdentityCoreData() {
        super();
    }

    /**
     * Used for copying
     *
     * @throws Exception
     */
    public UserIdentityCoreData(UserIdentityCoreData _original) throws Exception {
        super();

        // Fields are assigned, not cloned, so buddyEbo and other objects are shared with
        // _original. A null _original throws NullPointerException on this first read.
        userOid = _original.userOid;
        uid = _original.uid;
        userNickname = _original.userNickname;
        userPhotoUrl = _original.userPhotoUrl;
        userId = _original.userId;
        isDefaultUserId = _original.isDefaultUserId;
        primaryEmail = _original.primaryEmail;
        phoneNumber = _original.phoneNumber;
        userIdSearchable = _original.userIdSearchable;
        buddyStatus = _original.buddyStatus;
        buddyEbo = _original.buddyEbo;
        reqCode = _original.reqCode;
        groupType = _original.groupType;
        memberState = _original.memberState;
    }

    /**
     * Output looks like ClassName@hexIdentityHash[userOid=5,uid=null,...], with fields in
     * declaration order. Nulls print as null and buddyEbo uses its own toString.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();

        try {
            sb.append(getClass().getName()); sb.append('@');
                sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
                sb.append("userOid="); sb.append(userOid); sb.append(",");
                sb.append("uid="); sb.append(uid); sb.append(",");
                sb.append("userNickname="); sb.append(userNickname); sb.append(",");
                sb.append("userPhotoUrl="); sb.append(userPhotoUrl); sb.append(",");
                sb.append("userId="); sb.append(userId); sb.append(",");
                sb.append("isDefaultUserId="); sb.append(isDefaultUserId); sb.append(",");
                sb.append("primaryEmail="); sb.append(primaryEmail); sb.append(",");
                sb.append("phoneNumber="); sb.append(phoneNumber); sb.append(",");
                sb.append("userIdSearchable="); sb.append(userIdSearchable); sb.append(",");
                sb.append("buddyStatus="); sb.append(buddyStatus); sb.append(",");
                sb.append("buddyEbo="); sb.append(buddyEbo); sb.append(",");
                sb.append("reqCode="); sb.append(reqCode); sb.append(",");
                sb.append("groupType="); sb.append(groupType); sb.append(",");
                sb.append("memberState="); sb.append(memberState);
            sb.append("]");
        } catch (Exception e) {
            // A failure, such as a nested toString that throws, is logged at debug level, and the
            // partial text built so far is still returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }

        return sb.toString();
    }

    @Override
    public String toString() {
        // Delegating keeps string concatenation and log output identical to dbgstr.
        return dbgstr();
    }
}
