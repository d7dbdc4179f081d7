/*
 * Roster entry exposed through IRosterData, adding a separately settable display name and display
 * photo URL. Ordering puts higher tenant user type values first, then sorts by display name with
 * AlphabeticalComparator; getters for data this type does not hold return null.
 */
package com.belvalia.org.android.data;

import com.google.common.collect.ComparisonChain;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.IRosterData;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.util.AlphabeticalComparator;

public class RosterData extends RosterCoreData implements IRosterData {

    /**
     * Separate from userDispName; null until setDisplayUserName is called, and it is what
     * compareTo sorts by.
     */
    private String memberDisplayName;
    private String memberDisplayPhotoUrl;

    @Override
    public int compareTo(IRosterData another) {
        // Arguments are swapped in the first step, giving descending type order: this type 1
        // against another type 2 compares 2 to 1, a positive result, so this sorts after. Names
        // are compared only when the types tie.
        return ComparisonChain.start().compare(another.getTenantUserTypeValue(), this.getTenantUserTypeValue())
                .compare(memberDisplayName, another.getDisplayUserName(), AlphabeticalComparator.getInstance()).result();
    }

    @Override
    public String getKey() {
        // The key and the display uid are both the plain uid.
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
    public void setDisplayUserName(String displayName) {
        this.memberDisplayName = displayName;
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
    public void setDisplayPhotoUrl(String photoUrl) {
        this.memberDisplayPhotoUrl = photoUrl;
    }

    @Override
    public String getDepartment() {
        return null;
    }

    @Override
    public String getEmpId() {
        return null;
    }

    @Override
    public Integer getEmpOid() {
        return null;
    }

    @Override
    public Integer getGenderValue() {
        return null;
    }

    @Override
    public Phone getMobilePhone() {
        return null;
    }

    @Override
    public Phone getPersonalPhone() {
        return null;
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

    @Override
    public int getTenantUserTypeValue() {
        // A null tenantUserType maps to 0, so it ties with any type whose value is 0 and sorts
        // after positive values in compareTo.
        return null != tenantUserType ? tenantUserType.value() : 0;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public Email getWorkEmail() {
        return null;
    }

    @Override
    public Phone getWorkPhone() {
        return null;
    }

    @Override
    public String getWorkPhoneExt() {
        return null;
    }

    @Override
    public Long getDisplayOid() {
        return null;
    }

    @Override
    public String getTeam() {
        return team;
    }
}
