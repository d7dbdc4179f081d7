/*
 * Serializable holder of a user's uid, names, photo, oid and TenantUserTypeEnum type, all null
 * until set.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

public class UserInfo implements Serializable {
	public String uid;

	public String userName;

	public String userTeamName;

	public TenantUserTypeEnum userType;

	public String userPhoto;

	public Integer userOid;
}
