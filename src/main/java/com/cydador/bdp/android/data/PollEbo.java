/*
 * Adapts a poll record to WallActivityIntf by mapping the interface's getters and setters onto
 * fields inherited from PollCoreEbo. Most methods pass a field straight through. The creator
 * identity methods choose between the member entity, the account entity and the raw creator
 * fields. The count helpers turn null into 0.
 */
package com.cydador.bdp.android.data;

import com.belvalia.bdc.android.data.AppCodeTypeEnum;
import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;
import java.util.List;

public class PollEbo extends PollCoreEbo implements WallActivityIntf {

	public List<CommentData> hitComments = null;

	@Override
	public List<CommentData> getHitComments() {
		return this.hitComments;
	}

	@Override
	public void setHitComments(List<CommentData> comments) {
		this.hitComments = comments;
	}

	/**
	 * The app code type is fixed at Poll, just as getAppCode below returns the fixed string bdp.
	 */
	@Override
	public AppCodeTypeEnum getAppCodeType() {
		return AppCodeTypeEnum.Poll;
	}

	@Override
	public Integer getLikeCnt() {
		return likeCnt;
	}
	
	@Override
	public Integer getCommentCnt() {
		return commentCnt;
	}

	/**
	 * Prefers createUserMemberEbo.userOid, then createUserOid, and returns -1 when neither is set.
	 */
	@Override
	public Integer getUserOid() {
		if (createUserMemberEbo != null) {
			return createUserMemberEbo.userOid;
		} else if (createUserOid != null) {
			return createUserOid;
		} else {
			return -1;
		}
	}

	/**
	 * Same priority as getUserOid, but falls back to createUserUid, which may itself be null.
	 */
	@Override
	public String getUid() {
		if (createUserMemberEbo != null) {
			return createUserMemberEbo.uid;
		} else {
			return createUserUid;
		}
	}

	@Override
	public String getTblName() {
		return tblName;
	}

	/**
	 * String.valueOf on a null pollOid gives the text null rather than throwing.
	 */
	@Override
	public String getRecordOid() {
		return String.valueOf(pollOid);
	}

	@Override
	public Boolean getIsLike() {
		return isLike;
	}

	@Override
	public Date getCreateTime() {
		return createTime;
	}
	
	/**
	 * Reports lastUpdateTime, not the updateTime field.
	 */
	@Override
	public Date getUpdateTime() {
		return lastUpdateTime;
	}

	/**
	 * Checks createUserEbo before createUserMemberEbo, the reverse of the identity getters above,
	 * and returns null when both are null.
	 */
	@Override
	public String getDispName() {
		if (createUserEbo != null) {
			return createUserEbo.dispUserNickname;
		} else if (createUserMemberEbo != null) {
			return createUserMemberEbo.dispUserNickname;
		} else {
			return null;
		}
	}

	/**
	 * Returns the tiny URL of the member photo, or an empty string (never null) when the member or
	 * the photo is missing.
	 */
	@Override
	public String getPhotoUrl() {
		if (createUserMemberEbo != null && createUserMemberEbo.dispUserPhoto != null) {
			return createUserMemberEbo.dispUserPhoto.getTinyUrl();
		} else {
			return "";
		}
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
		if (images != null) {
			return images;
		} else {
			return null;
		}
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
	public String getTid() {
		return tid;
	}

	/**
	 * The interface's memo is the poll content.
	 */
	@Override
	public String getMemo() {
		return content;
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
	
	/**
	 * Link preview files come from previewUrlFiles; getFiles below returns attFiles instead.
	 */
	@Override
    public T3FileSet getLink(){
	    return previewUrlFiles;
	}
	
	/**
	 * 
	 * @return number of voted users
	 */
	public int getVoterCount() {
		// A null voterCnt counts as 0, so callers get a primitive int without a null check.
		return voterCnt == null ? 0 : voterCnt;
	}
	
	/**
	 * 
	 * @return memberList.size, or memberCnt when memberList is empty
	 */
	public int getAssigneeCount() {
		// A non-empty memberList wins; otherwise memberCnt is used, with null read as 0. Example:
		// memberList null and memberCnt 5 gives 5; both null gives 0.
		if (memberList != null && !memberList.isEmpty()) {
			return memberList.size();
		} else {
			return memberCnt == null ? 0 : memberCnt;
		}
	}
	
	@Override
	public T3FileSet getFiles(){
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

	@Override
	public String getAppCode() {
		return "bdp";
	}
}
