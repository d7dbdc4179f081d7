/*
 * Adapts a post record to WallActivityIntf, mostly by passing inherited post fields through the
 * interface's getters and setters. A few getters derive their answer instead. The app code and its
 * type come from postType. Author identity and display data prefer the attached member record. The
 * update time is read from lastUpdateTime. The setters write straight into the inherited counters
 * and flags, so interface callers and direct field readers see the same state.
 */
package com.cydador.nts.android.data;

import com.belvalia.bdc.android.data.AppCodeTypeEnum;
import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;

public class PostEbo extends PostCoreEbo implements WallActivityIntf {
    public String appCode;

    public AppCodeTypeEnum appCodeType;

    public java.util.List<CommentData> hitComments = null;

    /**
     * @return : hitComments
     */
    @Override
    public java.util.List<CommentData> getHitComments() {
        return hitComments;
    }

    @Override
    public void setHitComments(java.util.List<CommentData> hitComments) {
        this.hitComments = hitComments;
    }

    @Override
    public AppCodeTypeEnum getAppCodeType() {
        // Only Bulletin maps to the Bulletin type; Note, Unused_0 and a null postType all fall
        // through to Note.
        return postType == PostTypeEnum.Bulletin ? AppCodeTypeEnum.Bulletin
                : AppCodeTypeEnum.Note;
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
    public String getAppCode() {
        // Uses the same test as getAppCodeType: Bulletin gives "bbs", and anything else, including
        // null, gives "nts".
        return postType == PostTypeEnum.Bulletin ? "bbs" : "nts";
    }

    @Override
    public Integer getUserOid() {
        // The member record wins whenever it is attached, even if its userOid is null;
        // createUserOid is used only when no member record is present. getUid follows the same
        // rule.
        if (createUserMemberEbo != null) {
            return createUserMemberEbo.userOid;
        }
        return createUserOid;
    }

    @Override
    public String getUid() {
        if (createUserMemberEbo != null) {
            return createUserMemberEbo.uid;
        }
        return createUserUid;
    }

    @Override
    public String getTblName() {
        return tblName;
    }

    @Override
    public String getRecordOid() {
        // String.valueOf on the Integer yields the text "null", not a null reference, when postOid
        // is unset.
        return String.valueOf(postOid);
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
        // With no member record the display name is null, whereas getPhotoUrl returns an empty
        // string in the same case.
        if (createUserMemberEbo != null) {
            return createUserMemberEbo.dispUserNickname;
        }

        return null;
    }

    @Override
    public String getPhotoUrl() {
        // Both the member record and its photo must be present; otherwise the result is an empty
        // string, never null.
        if (createUserMemberEbo != null
                && createUserMemberEbo.dispUserPhoto != null) {
            return createUserMemberEbo.dispUserPhoto.getTinyUrl();
        }

        return "";
    }

    @Override
    public void setCommentCnt(Integer arg) {
        commentCnt = arg;
    }

    @Override
    public Date getUpdateTime() {
        // Reports lastUpdateTime as the update time, not the updateTime field.
        return lastUpdateTime;
    }

    @Override
    public void setLikeCnt(Integer arg) {
        likeCnt = arg;
    }

    @Override
    public void setIsLike(Boolean arg) {
        isLike = arg;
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
    public void setReadCnt(Integer arg) {
        this.readCnt = arg;
    }

    @Override
    public void setIsRead(Boolean arg) {
        this.isRead = arg;
    }

    // WallActivityIntf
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

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public String getMemo() {
        return null;
    }

    @Override
    public Boolean getIsComment() {
        return isComment;
    }

    @Override
    public T3FileSet getSvcPhotos() {
        // Returns images when it is set and null otherwise, so the result always equals images.
        if (images != null) {
            return images;
        }

        return null;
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
