/*
 * A plain data holder for one row of a member selection list, read by SelectMemberItemView to draw
 * name, sub texts, photo, state and checkbox. did, tid and selectedTid are fixed by the
 * constructor and feed the photo lookups; everything else is set afterwards through setters or
 * public fields. Selection combines two flags, and a fixed item always reports selected. The
 * static comparator orders rows by name.
 */
package com.cydador.bdd.android.ui;

import com.belvalia.bdd.api.android.data.GroupMemberStateEnum;
import com.belvalia.bdd.api.android.data.TenantUserTypeEnum;
import com.ralvovo.ama.util.ComparisonUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SelectMemberData implements SelectUserItem, FixableUserItem {

    /**
     * Casts both arguments, so sorting a list that holds any other SelectOptionItem type throws
     * ClassCastException.
     */
    public static final Comparator<SelectOptionItem> comparator = (s1, s2) -> {
        SelectMemberData h1 = (SelectMemberData) s1;
        SelectMemberData h2 = (SelectMemberData) s2;
        return ComparisonUtils.compareAlphabetically(h1.getName(), h2.getName());
    };

    public List<String> matchGroup = new ArrayList<>();
    /**
     * Fixed rows are locked: SelectMemberItemView ignores taps on them and draws a disabled
     * checkbox.
     */
    public boolean fixedItem;
    /**
     * When non-empty, SelectMemberItemView shows this in place of the sub description.
     */
    public String matchedKeyword;
    private String did;
    private String tid;
    private String selectedTid;
    private String uid;
    private String photoUrl;
    private String name;
    private String subName;
    private String subDescription;
    private boolean selected;
    private GroupMemberStateEnum state;
    private TenantUserTypeEnum userType;
    private boolean skyUser;


	public SelectMemberData(String did, String tid, String selectedTid) {
	    this.did = did;
	    this.tid = tid;
	    this.selectedTid = selectedTid;
	}

	public String getDid() {
        return did;
    }

    public String getTid() {
        return tid;
    }

    public String getSelectedTid() {
        return selectedTid;
    }

    @Override
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

	@Override
    public String getKey() {
	    return uid;
	}

    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getSubDescription() {
        return subDescription;
    }

    public void setSubDescription(String subDescription) {
        this.subDescription = subDescription;
    }

    public GroupMemberStateEnum getState() {
        return state;
    }

    public void setState(GroupMemberStateEnum state) {
        this.state = state;
    }

    public TenantUserTypeEnum getUserType() {
        return userType;
    }

    public void setUserType(TenantUserTypeEnum userType) {
        this.userType = userType;
    }

    public boolean isSkyUser() {
        return skyUser;
    }

    public void setSkyUser(boolean skyUser) {
        this.skyUser = skyUser;
    }

    @Override
    public boolean isSelected() {
        // Example: fixedItem true and selected false still returns true, and setSelected(false)
        // cannot clear it; only setFixedItem(false) can.
        return selected || fixedItem;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isFixedItem() {
        return fixedItem;
    }

    @Override
    public void setFixedItem(boolean fixedItem) {
        this.fixedItem = fixedItem;
    }

	@Override
	public String getDiscription() {
		return null;
	}

	@Override
	public Object getPersistData() {
		return null;
	}
}
