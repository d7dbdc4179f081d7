/*
 * Pairs a person's name, email or phone, oid and uid with a tenant tid, code and name, plus a
 * UserMapStatusEnum and a GroupMemberStateEnum, as a serializable AmaData record. The copy
 * constructor takes every field from another instance, and dbgstr lists every field for logging,
 * with toString delegating to it.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

/**
 * User Map Status
 **/
public abstract class UserMapStatusCoreData  extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;


    public String name = null;

    public String emailOrPhone = null;

    public Integer userOid = null;

    public String uid = null;

    public String tid = null;

    public String tenantCode = null;

    public String tenantName = null;

    /**
     * Stays null until set; UserMapStatusEnum.getEnum also returns null for 0 and for any
     * unmatched number.
     */
    public UserMapStatusEnum mapStatus = null;

    public GroupMemberStateEnum memberState = null;

    public UserMapStatusCoreData() {
        super();
    }

    /**
     * Used for copying
     *
     * @throws Exception
     */
    public UserMapStatusCoreData(UserMapStatusCoreData _original) throws Exception {
        super();

        // Every field is a String, an Integer or an enum, assigned directly. A null _original
        // throws NullPointerException on this line.
        name = _original.name;
        emailOrPhone = _original.emailOrPhone;
        userOid = _original.userOid;
        uid = _original.uid;
        tid = _original.tid;
        tenantCode = _original.tenantCode;
        tenantName = _original.tenantName;
        mapStatus = _original.mapStatus;
        memberState = _original.memberState;
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();

        try {
            // Output takes the form ClassName@hexIdentityHash[name=...,memberState=...], with
            // nulls printed as null.
            sb.append(getClass().getName()); sb.append('@');
                sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
                sb.append("name="); sb.append(name); sb.append(",");
                sb.append("emailOrPhone="); sb.append(emailOrPhone); sb.append(",");
                sb.append("userOid="); sb.append(userOid); sb.append(",");
                sb.append("uid="); sb.append(uid); sb.append(",");
                sb.append("tid="); sb.append(tid); sb.append(",");
                sb.append("tenantCode="); sb.append(tenantCode); sb.append(",");
                sb.append("tenantName="); sb.append(tenantName); sb.append(",");
                sb.append("mapStatus="); sb.append(mapStatus); sb.append(",");
                sb.append("memberState="); sb.append(memberState);
            sb.append("]");
        } catch (Exception e) {
            // A failure is logged at debug level, and the partial text built so far is returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }

        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
