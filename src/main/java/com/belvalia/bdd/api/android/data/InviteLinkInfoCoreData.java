/*
 * Holds details of one invite link as plain values: did, link text, invited email and phone as
 * strings, code type, expiry and creator uid. Instances come from a no-argument constructor or a
 * copy constructor. toString delegates to dbgstr, which renders every field for debugging.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.Date;

public abstract class InviteLinkInfoCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;

	public String did = null;
	public String inviteLink = null;
	/**
	 * Email and phone are plain Strings here, unlike the Email and Phone types used by
	 * InviteCodeReqCoreEbo.
	 */
	public String invitedEmail = null;
	public String invitedPhoneNumber = null;
	public InviteCodeTypeEnum codeType = null;
	public Date expireTime = null;
	public String createUserUid = null;

	/**
	 * Constructor 
	 */
	public InviteLinkInfoCoreData () {
	}

	/**
	 * Copy constructor
	 */
	public InviteLinkInfoCoreData (InviteLinkInfoCoreData data) throws Exception {
		// Shallow copy: expireTime refers to the same Date object as the source, so mutating it
		// affects both copies. A null argument throws NullPointerException at this line.
		did = data.did;
		inviteLink = data.inviteLink;
		invitedEmail = data.invitedEmail;
		invitedPhoneNumber = data.invitedPhoneNumber;
		codeType = data.codeType;
		expireTime = data.expireTime;
		createUserUid = data.createUserUid;
	}

    /**
     * Output is the class name, the identity hash in hex, then every field in declaration order.
     */
    public String dbgstr() {
            StringBuilder sb = new StringBuilder();
            try {
                sb.append(getClass().getName());
                sb.append('@');
                sb.append(Integer.toHexString(System.identityHashCode(this)));

                sb.append("[");
                sb.append("did=");
                sb.append(did);
                sb.append(",");
                sb.append("inviteLink=");
                sb.append(inviteLink);
                sb.append(",");
                sb.append("invitedEmail=");
                sb.append(invitedEmail);
                sb.append(",");
                sb.append("invitedPhoneNumber=");
                sb.append(invitedPhoneNumber);
                sb.append(",");
                sb.append("codeType=");
                sb.append(codeType);
                sb.append(",");
                sb.append("expireTime=");
                sb.append(expireTime);
                sb.append(",");
                sb.append("createUserUid=");
                sb.append(createUserUid);
                sb.append("]");
            } catch (Exception e) {
                // Failure is logged at debug level through android.util.Log, tagged with the
                // runtime class's simple name, and the partial text is returned.
                Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
            }
            return sb.toString();
    }

	@Override
	public String toString() {
		return this.dbgstr();
	}
}
