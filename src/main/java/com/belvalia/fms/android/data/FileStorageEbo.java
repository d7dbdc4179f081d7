/*
 * Adapts a stored file record to the wall-activity interface, so wall code can read counts,
 * author, timestamps and like, read and comment flags from it the same way as from other activity
 * items. Most getters and setters pass straight through to fields inherited from
 * FileStorageCoreEbo. Author details come from the attached member record when there is one, and
 * otherwise from the plain creator fields.
 */
package com.belvalia.fms.android.data;

import com.belvalia.bdc.android.data.AppCodeTypeEnum;
import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;
import java.util.List;

@SuppressWarnings("serial")
public class FileStorageEbo extends FileStorageCoreEbo implements WallActivityIntf {

    /**
     * Comments shown with the item; this starts as null and changes only through setHitComments.
     */
    public List<CommentData> hitComments = null;

    @Override
    public List<CommentData> getHitComments() {
        return hitComments;
    }

    @Override
    public void setHitComments(List<CommentData> hitComments) {
        this.hitComments = hitComments;
    }

    @Override
    public AppCodeTypeEnum getAppCodeType() {
        return AppCodeTypeEnum.File;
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
     * Prefers the attached member record so the oid matches the loaded profile, and falls back to
     * createUserOid when none is attached; getUid follows the same rule with createUserUid.
     */
    @Override
    public Integer getUserOid() {
        return createUserMemberEbo != null ? createUserMemberEbo.userOid : createUserOid;
    }

    @Override
    public String getUid() {
        return createUserMemberEbo != null ? createUserMemberEbo.uid : createUserUid;
    }

    @Override
    public String getTblName() {
        return tblName;
    }

    /**
     * The interface keys records by string, so the file oid is converted to text here.
     */
    @Override
    public String getRecordOid() {
        return String.valueOf(fileOid);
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
     * The interface's update time maps onto lastUpdateTime.
     */
    @Override
    public Date getUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * Returns null, with no fallback name, when no member record is attached.
     */
    @Override
    public String getDispName() {
        return createUserMemberEbo != null ? createUserMemberEbo.dispUserNickname : null;
    }

    /**
     * Returns null, so this item gives the wall no file set; getLink and getSvcPhotos below do the
     * same.
     */
    @Override
    public T3FileSet getFiles() {
        return null;
    }

    @Override
    public T3FileSet getLink() {
        return null;
    }

    @Override
    public T3FileSet getSvcPhotos() {
        return null;
    }

    /**
     * Gives the author's tiny-size photo URL, and returns the empty string instead of null when
     * there is no member record or no photo.
     */
    @Override
    public String getPhotoUrl() {
        if (createUserMemberEbo != null && createUserMemberEbo.dispUserPhoto != null)
            return createUserMemberEbo.dispUserPhoto.getTinyUrl();
        return "";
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
    public String getActivityUuid() {
        return this.activityUuid;
    }

    @Override
    public String getTenantName() {
        return this.tenantName;
    }

    @Override
    public String getTid() {
        return this.tid;
    }

    /**
     * The interface's memo text is this record's content field.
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
        return this.isComment;
    }

    @Override
    public void setIsComment(Boolean isComment) {
        this.isComment = isComment;
    }

    /**
     * When itemId is set, items are equal only if their itemIds match; an argument that is not a
     * FileStorageEbo is never equal. With no itemId, the superclass decides.
     */
    @Override
    public boolean equals(Object o) {
        if (this.itemId != null) {
            if (!(o instanceof FileStorageEbo))
                return false;
            FileStorageEbo file = (FileStorageEbo)o;
            // With this itemId "x" and the other item's itemId null, the result is false, because
            // String.equals(null) is false.
            return file != null && this.itemId.equals(file.itemId);
        }
        else
            return super.equals(o);
    }

    @Override
    public Integer getMemberCnt() {
        return this.memberCnt;
    }

    @Override
    public Integer getItemSeq() {
        return this.itemSeq;
    }
    
    /**
     * A constant code, the same for every instance and independent of any field.
     */
    @Override
    public String getAppCode(){
    	return "fms";
    }
}
