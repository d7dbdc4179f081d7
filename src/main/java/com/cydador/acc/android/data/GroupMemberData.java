/*
 * Exposes inherited member fields through the search and display interfaces: getKey and
 * getDisplayUid both return uid, and getUserName and getPhotoUrl return the inherited name and
 * photo. The display name and display photo URL are held in this class's own fields, which stay
 * null until a caller sets them.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.IMemberDisplayData;
import com.ralvovo.ama.data.Searchable;

public class GroupMemberData extends GroupMemberCoreData implements Searchable, IMemberDisplayData {
    private String memberDisplayName;
    private String memberDisplayPhotoUrl;

    @Override
    public String getKey() {
        return uid;
    }

    @Override
    public String getUserName() {
        return dispName;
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
	public void setDisplayUserName(String displayUserName) {
		this.memberDisplayName = displayUserName;
	}

	@Override
	public String getPhotoUrl() {
		return dispUserPhotoUrl;
	}

	@Override
	public String getDisplayUid() {
		return uid;
	}

	@Override
	public Long getDisplayOid() {
		// A null userOid yields null, not a boxed zero.
		return this.userOid != null ? this.userOid.longValue() : null;
	}

	@Override
	public String getDisplayPhotoUrl() {
		return memberDisplayPhotoUrl;
	}

	@Override
	public void setDisplayPhotoUrl(String displayPhotoUrl) {
		this.memberDisplayPhotoUrl = displayPhotoUrl;
	}
}
