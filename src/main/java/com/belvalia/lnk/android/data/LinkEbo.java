/*
 * Adapts the link record from LinkCoreEbo to WallActivityIntf, so code working through that
 * interface can read and update a link. Creator details come from createUserMemberEbo when it is
 * present and otherwise from the plain creator fields. The attachment sets return null, and the
 * memo is empty. Like, comment and read state is updated through setters that write the inherited
 * public fields.
 */
package com.belvalia.lnk.android.data;

import com.belvalia.bdc.android.data.AppCodeTypeEnum;
import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;
import java.util.List;

public class LinkEbo extends LinkCoreEbo implements WallActivityIntf {
	
	/**
	 * Starts null, and LinkCoreEbo.toString does not include it.
	 */
	public List<CommentData> hitComments = null;

	@Override
	public List<CommentData> getHitComments() {
		return this.hitComments;
	}

	@Override
	public void setHitComments(List<CommentData> hitComments) {
		this.hitComments = hitComments;
	}

	@Override
	public AppCodeTypeEnum getAppCodeType() {
		return AppCodeTypeEnum.Link;
	}

	@Override
	public Integer getLikeCnt() {
		return likeCnt;
	}

	@Override
	public Integer getCommentCnt() {
		return commentCnt;
	}

	@Override
	public Integer getUserOid() {
		// Prefers the member record's userOid; if createUserMemberEbo is null, it falls back to
		// createUserOid, which may itself be null.
		return (createUserMemberEbo != null ? createUserMemberEbo.userOid : createUserOid);
	}

	@Override
	public String getUid() {
		return createUserMemberEbo != null ? createUserMemberEbo.uid : createUserUid;
	}

	@Override
	public String getTblName() {
		return tblName;
	}

	@Override
	public String getRecordOid() {
		// A null linkOid goes to the Object overload of String.valueOf, so it becomes the text
		// null instead of throwing, while linkOid 42 gives "42".
		return String.valueOf(linkOid);
	}
	
	@Override
	public Boolean getIsLike() {
		return isLike;
	}

	@Override
	public Date getCreateTime() {
		return createTime;
	}

	// For links the update time is the last update time
	@Override
	public Date getUpdateTime() {
		return lastUpdateTime;
	}
	

	@Override
	public String getDispName() {
		// With no member record, the display name is null, unlike getPhotoUrl, which gives an
		// empty string.
		return 	createUserMemberEbo != null ? createUserMemberEbo.dispUserNickname : null;
	}

	@Override
	public String getPhotoUrl() {
		// Needs both the member record and its photo; otherwise it returns an empty string instead
		// of null.
		return createUserMemberEbo != null && createUserMemberEbo.dispUserPhoto!= null ? createUserMemberEbo.dispUserPhoto.getTinyUrl() : "";
	}
	
	@Override
	public void setCommentCnt(Integer commentCnt) {
		this.commentCnt = commentCnt;
	}

	@Override
	public void setLikeCnt(Integer likeCnt) {
		this.likeCnt = likeCnt;
	}

	@Override
	public void setIsLike(Boolean isLike) {
		this.isLike = isLike;
	}

	@Override
	public Integer getReadCnt() {
		return readCnt;
	}

	@Override
	public Boolean getIsRead() {
		return isRead;
	}

	@Override
	public void setReadCnt(Integer readCnt) {
		this.readCnt = readCnt;
	}

	@Override
	public void setIsRead(Boolean isRead) {
		this.isRead = isRead;
	}
	
	@Override
	public T3FileSet getLink() {
		// Links expose no link, photo or file sets through this interface, so each of these three
		// getters returns null.
		return null;
	}
	
	@Override
	public T3FileSet getSvcPhotos() {
		return null;
	}
	
	@Override
	public T3FileSet getFiles() {
		return null;
	}
	
	@Override
	public String getAppCode() {
		// Pairs with getAppCodeType, which reports AppCodeTypeEnum.Link.
		return "lnk";
	}

	@Override
	public String getActivityUuid() {
		return this.activityUuid;
	}

	@Override
	public String getTenantName() {
		return this.tenantName;
	}

	@Override
	public String getTid() {
		return tid;
	}

	@Override
	public String getItemId() {
		return itemId;
	}

	@Override
	public String getMemo() {
		return "";
	}

	@Override
	public Boolean getIsComment() {
		return isComment;
	}

	@Override
	public void setIsComment(Boolean isComment) {
		this.isComment = isComment;
	}
	
	// Equal by itemId when it is set; hashCode is not overridden.
	@Override
	public boolean equals(Object o) {
		// With itemId set, null or a non-LinkEbo is never equal; two records with the same
		// itemId are equal yet may hash differently.
		if(itemId != null) {
			return o instanceof LinkEbo && itemId.equals(((LinkEbo)o).itemId);
		} else {
			return super.equals(o);
		}
	}

	@Override
	public Integer getMemberCnt() {
		return memberCnt;
	}

	@Override
	public Integer getItemSeq() {
		return itemSeq;
	}
}
