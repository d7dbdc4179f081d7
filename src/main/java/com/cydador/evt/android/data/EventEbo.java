/*
 * Adapts an event record to WallActivityIntf so it can be shown as a wall activity. Each interface
 * getter reads an inherited event field, and several read a field with a different name: getMemo
 * reads detail, getLink reads previewUrlFiles, getFiles reads attFiles and getUpdateTime reads
 * lastUpdateTime. Setters write straight back to those fields, and the user-facing getters fall
 * back to -1 or an empty string when the creator data is absent.
 */
package com.cydador.evt.android.data;

import com.belvalia.bdc.android.data.AppCodeTypeEnum;
import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;
import java.util.List;

public class EventEbo extends EventCoreEbo implements WallActivityIntf {

	public List<CommentData> hitComments = null;
	/**
	 * Nothing in this class computes this value, so it stays null until setEventListDateTitle is
	 * called.
	 */
	private String eventListDateTitle = null;

	@Override
	public List<CommentData> getHitComments() {
		return hitComments;
	}

	@Override
	public void setHitComments(List<CommentData> hitComments) {
		this.hitComments = hitComments;
	}

	public String getEventListDateTitle() {
		return eventListDateTitle;
	}

	public void setEventListDateTitle(String eventListDateTitle) {
		this.eventListDateTitle = eventListDateTitle;
	}

	/**
	 * getAppCodeType, getAppCode and getTblName return fixed values, the same for every instance.
	 */
	@Override
	public AppCodeTypeEnum getAppCodeType() {
		return AppCodeTypeEnum.Event;
	}

	@Override
	public String getAppCode() {
		return "evt";
	}

	@Override
	public String getTblName() {
		return "Event";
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
		// A missing creator is reported as -1 rather than null, so this method never returns null.
		if(createUserOid != null)
			return createUserOid;
		else return -1;
	}

	@Override
	public String getUid() {
		// Prefers the uid on the member object. When that object is null, the plain createUserUid
		// field is returned, which may itself be null.
		if(createUserMemberEbo != null)
			return createUserMemberEbo.uid;
		else return createUserUid;
	}

	@Override
	public String getRecordOid() {
		// String.valueOf on a null Integer picks the Object overload and returns the text "null",
		// not a null reference, so an unset eventOid yields that four-letter string.
		return String.valueOf(eventOid);
	}

	@Override
	public Boolean getIsLike() {
		return isLike;
	}

	@Override
	public Date getCreateTime() {
		return createTime;
	}

	@Override
	public String getDispName() {
		if(createUserMemberEbo != null && createUserMemberEbo.dispUserNickname != null)
			return createUserMemberEbo.dispUserNickname;
		else return "";

	}

	@Override
	public String getPhotoUrl() {
		if(createUserMemberEbo != null && createUserMemberEbo.dispUserPhoto != null) {
			// Returns the tiny variant of the creator's photo. With no member object or no photo,
			// the result is an empty string rather than null.
			return createUserMemberEbo.dispUserPhoto.getTinyUrl();
		}
		else return "";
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
	public T3FileSet getSvcPhotos() {
		// Both branches return images, so a null images field gives null.
		if(images != null) return images;
		else return null;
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
	public String getActivityUuid() {
		return activityUuid;
	}

	@Override
	public String getTenantName() {
		return tenantName;
	}

	@Override
	public Date getUpdateTime() {
		return lastUpdateTime;
	}

	@Override
	public String getTid() {
		return tid;
	}

	@Override
	public String getMemo() {
		return detail;
	}

	@Override
	public String getItemId() {
		return itemId;
	}

	@Override
	public Boolean getIsComment() {
		return isComment;
	}

	@Override
	public void setIsComment(Boolean isComment) {
		this.isComment = isComment;	
	}

	@Override
	public T3FileSet getLink() {
		return previewUrlFiles;
	}

	@Override
	public T3FileSet getFiles() {
		return attFiles;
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
