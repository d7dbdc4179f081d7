/*
 * Presents a Group as a list entry of type BizzGroup. The getters read the group's fields
 * directly. Sorting and filtering come from SocialInfo and use tenantName as the display name.
 */
package com.cydador.bdd.android.ui.social;

import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.bdd.android.data.cache.Group;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;

public class SocialBizzGroup extends SocialInfo implements Serializable {
	private Group group;
	private Type listItemType;
	
	public SocialBizzGroup(Group group) {
		super();
		this.group = group;
		this.listItemType = Type.BizzGroup;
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
	
	/**
	 * Builds a new T3File on each call by copying the group's four photo URLs. Changing the result
	 * does not touch the group.
	 */
	public T3File getBizzGroupPhoto() {
		T3File tf3 = new T3File();
		tf3.setLargeUrl(this.group.getPhotoLargeUrl());
		tf3.setTinyUrl(this.group.getPhotoTinyUrl());
		tf3.setMediumUrl(this.group.getPhotoMediumUrl());
		tf3.setSmallUrl(this.group.getPhotoSmallUrl());
		return tf3;
	}

	public boolean isStarred() {
		return group.starred;
	}

	public boolean isAdmin() {
		// Compares the enum by identity; a null user type gives false.
		return (group.getGroupUserType() == TenantUserTypeEnum.Admin);
	}
}
