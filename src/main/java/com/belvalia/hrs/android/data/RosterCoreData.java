/*
 * Holds one roster member's employee and user-account details as public serializable fields on top
 * of AmaData. The copy constructor copies every field from another instance, and toString
 * delegates to dbgstr, which writes all fields into a single debug line. gender starts as
 * Nonspecific while every other field starts null.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;

import java.io.Serializable;

abstract public class RosterCoreData extends AmaData implements Serializable {
	/**
	 * Explicit serial version, so the stream identifier does not depend on a computed default.
	 */
	private static final long serialVersionUID = 1L;

	public Integer empOid = null;

	public String empId = null;

	public String name = null;

	public String uid = null;

	public String department = null;

	public String title = null;

	public Phone workPhone = null;

	public String workPhoneExt = null;

	public Phone mobilePhone = null;

	public Email workEmail = null;

	public Phone personalPhone = null;

	/**
	 * Defaults to Nonspecific rather than null, so a new instance already has a gender.
	 */
	public GenderEnum gender = GenderEnum.Nonspecific;

	public String userDispName = null;

	public String userTeamName = null;

	public String userPhotoUrl = null;

	public TenantUserTypeEnum tenantUserType = null;

	/**
	 * Leaves every field at its declared default.
	 */
	public RosterCoreData() {

	}

    /**
     * Shallow copy: the Phone and Email objects are shared with other, so changing one of them
     * shows through both instances. A null other throws NullPointerException on the first read.
     */
    public RosterCoreData(RosterCoreData other) throws Exception {
			this.empOid = other.empOid;
			this.empId = other.empId;
			this.name = other.name;
			this.uid = other.uid;
			this.department = other.department;
			this.title = other.title;
			this.workPhone = other.workPhone;
			this.workPhoneExt = other.workPhoneExt;
			this.mobilePhone = other.mobilePhone;
			this.workEmail = other.workEmail;
			this.personalPhone = other.personalPhone;
			this.gender = other.gender;
			this.userDispName = other.userDispName;
			this.userTeamName = other.userTeamName;
			this.userPhotoUrl = other.userPhotoUrl;
			this.tenantUserType = other.tenantUserType;

    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        // Any exception while appending is logged at debug level with its stack trace, and the
        // partial string is still returned.
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("empOid=");
            sb.append(empOid);
            sb.append(","); // separate elements
            sb.append("empId=");
            sb.append(empId);
            sb.append(","); // separate elements
            sb.append("name=");
            sb.append(name);
            sb.append(","); // separate elements
            sb.append("uid=");
            sb.append(uid);
            sb.append(","); // separate elements
            sb.append("department=");
            sb.append(department);
            sb.append(","); // separate elements
            sb.append("title=");
            sb.append(title);
            sb.append(","); // separate elements
            sb.append("workPhone=");
            sb.append(workPhone);
            sb.append(","); // separate elements
            sb.append("workPhoneExt=");
            sb.append(workPhoneExt);
            sb.append(","); // separate elements
            sb.append("mobilePhone=");
            sb.append(mobilePhone);
            sb.append(","); // separate elements
            sb.append("workEmail=");
            sb.append(workEmail);
            sb.append(","); // separate elements
            sb.append("personalPhone=");
            sb.append(personalPhone);
            sb.append(","); // separate elements
            sb.append("gender=");
            sb.append(gender);
            sb.append(","); // separate elements
            sb.append("userDispName=");
            sb.append(userDispName);
            sb.append(","); // separate elements
            sb.append("userTeamName=");
            sb.append(userTeamName);
            sb.append(","); // separate elements
            sb.append("userPhotoUrl=");
            sb.append(userPhotoUrl);
            sb.append(","); // separate elements
            sb.append("tenantUserType=");
            sb.append(tenantUserType);
            sb.append("]");
        } catch(Exception e) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    /**
     * Printing the object or concatenating it gives the full dbgstr output, names, phones and
     * emails included.
     */
    @Override
    public String toString() {
        return dbgstr();
    }
}
