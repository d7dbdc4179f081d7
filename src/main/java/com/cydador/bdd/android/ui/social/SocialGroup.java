/*
 * Presents a Group as a list entry whose type depends on its groupType. There are four accepted
 * kinds, covering joined groups, business groups, and invitations in and out; any other kind fails
 * construction. The domain-group flag is set by the caller and read by SocialInfo's ordering,
 * which puts domain groups first.
 */
package com.cydador.bdd.android.ui.social;

import com.cydador.acc.android.data.GroupTypeEnum;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.Group;

import java.io.Serializable;

public class SocialGroup extends GroupSocialInfo implements Serializable {
	private Group group;
	private Type listItemType;
	/**
	 * Starts false. A list sorted before this is set does not reorder on its own.
	 */
	private boolean isDomainGroup = false;

	public SocialGroup(Group group) {
		super();
		this.group = group;

		switch(group.groupType) {
		case MyGroup:
			listItemType = Type.MY_GROUP;
			break;
		case BizGroup:
			listItemType = Type.BizzGroup;
			break;
		case PendingInvitationGroup:
			listItemType = Type.GROUP_INCOMING_REQ;
			break;
		case JoinRequestGroup:
			listItemType = Type.GROUP_OUTGOING_REQ;
			break;
		default:
			// A null groupType throws NullPointerException at the switch rather than reaching this
			// line.
			throw new AssertionError();
		}
	}

	@Override
	public Type getItemType() {
		return listItemType;
	}

	@Override
	public String getDisplayName() {
		return group.tenantName;
	}

	public String getDid() {
		return group.did;
	}

	public String getTid() {
		return group.tid;
	}

	public void setDomainGroup(boolean val) {
		isDomainGroup = val;
	}

	@Override
	public boolean isDomainGroup() {
		return isDomainGroup;
	}

	@Override
	public boolean isNewGroup() {
		return group.isNew();
	}

	public GroupTypeEnum getStatus() {
		return group.groupType;
	}

	public boolean isStarred() {
		return group.starred;
	}

	/**
	 * Returns the wrapped Group itself.
	 */
	public DispGroupData getMobDispGroupData() {
		return group;
	}
}
