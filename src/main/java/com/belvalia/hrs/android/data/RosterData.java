/*
 * Adapts RosterCoreData to IRosterData, mostly by returning its public fields from getters. It
 * adds a private display name and display photo URL that are filled only through their setters,
 * and compareTo sorts members by higher tenant user type first, then by display name
 * alphabetically. getDisplayOid and getTeam always return null.
 */
package com.belvalia.hrs.android.data;

import com.google.common.collect.ComparisonChain;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.IRosterData;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.util.AlphabeticalComparator;

public class RosterData extends RosterCoreData implements IRosterData {
    public RosterData() {
        super();
    }

 	@Override
 	public Long getDisplayOid() {
 		return null;
 	}
 	
    @Override
    public String getTeam() {
        return null;
    }

    /**
     * Separate from userDispName: only setDisplayUserName fills it, and compareTo sorts on it.
     */
    private String memberDisplayName;

 	private String memberDisplayPhotoUrl;

 	/**
 	 * The first compare takes another before this, so a type value of 2 sorts ahead of 1; ties
 	 * fall through to this display name against the other's, using AlphabeticalComparator.
 	 */
 	@Override
 	public int compareTo(IRosterData another) {
 		return ComparisonChain.start().
 				compare(another.getTenantUserTypeValue(), getTenantUserTypeValue()).
 				compare(memberDisplayName, another.getDisplayUserName(), AlphabeticalComparator.getInstance()).result();
 	}

 	/**
 	 * The key is the uid, the same value getDisplayUid and getUid return.
 	 */
 	@Override
 	public String getKey() {
 		return uid;
 	}

 	@Override
 	public String getDisplayUid() {
 		return uid;
 	}

 	@Override
 	public String getUserName() {
 		return userDispName;
 	}

 	@Override
 	public String getTeamName() {
 		return userTeamName;
 	}

 	@Override
 	public String getDisplayUserName() {
 		return memberDisplayName;
 	}

 	@Override
 	public void setDisplayUserName(String name) {
 		memberDisplayName = name;
 	}

 	@Override
 	public String getPhotoUrl() {
 		return userPhotoUrl;
 	}

 	@Override
 	public String getDisplayPhotoUrl() {
 		return memberDisplayPhotoUrl;
 	}

 	@Override
 	public void setDisplayPhotoUrl(String url) {
 		memberDisplayPhotoUrl = url;
 	}

 	@Override
 	public Integer getEmpOid() {
 		return empOid;
 	}

 	@Override
 	public String getEmpId() {
 		return empId;
 	}

 	@Override
 	public String getName() {
 		return name;
 	}

 	@Override
 	public String getUid() {
 		return uid;
 	}

 	@Override
 	public String getDepartment() {
 		return department;
 	}

 	@Override
 	public String getTitle() {
 		return title;
 	}

 	@Override
 	public Phone getWorkPhone() {
 		return workPhone;
 	}

 	@Override
 	public String getWorkPhoneExt() {
 		return workPhoneExt;
 	}

 	@Override
 	public Phone getMobilePhone() {
 		return mobilePhone;
 	}

 	@Override
 	public Email getWorkEmail() {
 		return workEmail;
 	}

 	@Override
 	public Phone getPersonalPhone() {
 		return personalPhone;
 	}

 	/**
 	 * Null when gender is null, otherwise the enum's value().
 	 */
 	@Override
 	public Integer getGenderValue() {
 		if (this.gender != null) {
 			return this.gender.value();
 		}
 		return null;
 	}

 	@Override
 	public String getUserDispName() {
 		return userDispName;
 	}

 	@Override
 	public String getUserTeamName() {
 		return userTeamName;
 	}

 	@Override
 	public String getUserPhotoUrl() {
 		return userPhotoUrl;
 	}

 	/**
 	 * Returns 0 when the type is missing, so such members tie with any type of value 0 and sort
 	 * after types with positive values.
 	 */
 	@Override
 	public int getTenantUserTypeValue() {
 		if (this.tenantUserType != null) {
 			return this.tenantUserType.value();
 		}
 		return 0;
 	}
}
