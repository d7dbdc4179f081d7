/*
 * Holds a small serializable set of nullable team-contact fields: team oid, name, email, mobile,
 * photo and an approver flag. A copy constructor clones another instance field by field. toString
 * hands off to dbgstr, which renders every field in a bracketed debug string.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;

public abstract class EmpInfoChangeCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public Integer teamOid = null;

	public String userTeamName = null;

	public Email userTeamEmail = null;

	public Phone userTeamMobile = null;

	public T3File userTeamPhoto = null;

	public Boolean designatedApprover = null;

	public EmpInfoChangeCoreData() {
	}

	/**
	 * Copies the six references one by one, so the Email, Phone and T3File objects end up shared
	 * with that rather than duplicated. A null argument fails with NullPointerException on the
	 * first access.
	 */
	public EmpInfoChangeCoreData(final EmpInfoChangeCoreData that) throws Exception {
        this.teamOid = that.teamOid;
        this.userTeamName = that.userTeamName;
        this.userTeamEmail = that.userTeamEmail;
        this.userTeamMobile = that.userTeamMobile;
        this.userTeamPhoto = that.userTeamPhoto;
        this.designatedApprover = that.designatedApprover;
	}

    /**
     * Produces ClassName@hexIdentityHash[teamOid=...,userTeamName=...,...]; StringBuilder prints
     * null fields as "null". If a field's own toString throws, the error is logged at debug level
     * and the partial text built so far is returned.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("teamOid=");
            sb.append(this.teamOid);
            sb.append(",");
            sb.append("userTeamName=");
            sb.append(this.userTeamName);
            sb.append(",");
            sb.append("userTeamEmail=");
            sb.append(this.userTeamEmail);
            sb.append(",");
            sb.append("userTeamMobile=");
            sb.append(this.userTeamMobile);
            sb.append(",");
            sb.append("userTeamPhoto=");
            sb.append(this.userTeamPhoto);
            sb.append(",");
            sb.append("designatedApprover=");
            sb.append(this.designatedApprover);
            sb.append("]");
        }
        catch (Exception e) {
            Log.d(this.getClass().getSimpleName(),  "dbgstr failed!", e);
        }
        return sb.toString();
    }

    /**
     * Delegates so that logging and string concatenation get the same output as dbgstr.
     */
    public String toString() {
		return dbgstr();
	}

}
