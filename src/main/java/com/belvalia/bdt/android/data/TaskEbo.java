/*
 * Adapts a task's fields to WallActivityIntf so a task can be shown as a wall activity. Most
 * getters and setters map straight to inherited TaskCoreEbo fields, some under other names, and
 * creator details come from createUserMemberEbo when it is set. equals and hashCode rest only on
 * taskOid.
 */
package com.belvalia.bdt.android.data;

import com.belvalia.bdc.android.data.AppCodeTypeEnum;
import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;
import java.util.List;

public class TaskEbo extends TaskCoreEbo implements WallActivityIntf {

    /**
     * Comments attached through setHitComments; null until set.
     */
    public List<CommentData> hitComments = null;

    /**
     * Reads and replaces the inherited taskList field as a whole list, without copying it.
     */
    public List<TaskEbo> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskEbo> taskList) {
        this.taskList = taskList;
    }

    @Override
    public AppCodeTypeEnum getAppCodeType() {
        return AppCodeTypeEnum.Todo;
    }

    @Override
    public Integer getLikeCnt() {
        return this.likeCnt;
    }

    @Override
    public Integer getCommentCnt() {
        return this.commentCnt;
    }

    @Override
    public Integer getUserOid() {
        // prefer the member's user oid when the member is known
        if(createUserMemberEbo != null)
            return createUserMemberEbo.userOid;
        else
            return this.createUserOid;
    }

    @Override
    public String getUid()
    {
        // prefer the member's uid when the member is known
        if(createUserMemberEbo != null)
            return createUserMemberEbo.uid;
        else
            return this.createUserUid;
    }

    @Override
    public String getTblName() {
        return this.tblName;
    }

    /**
     * String.valueOf on an Integer gives its decimal text, so 42 becomes "42", and a null taskOid
     * gives the text "null" rather than a null reference.
     */
    @Override
    public String getRecordOid() {
        return String.valueOf(this.taskOid);
    }

    @Override
    public Boolean getIsLike() {
        return this.isLike;
    }

    @Override
    public Date getCreateTime() {
        return this.createTime;
    }

    /**
     * Reports lastUpdateTime, not the inherited updateTime field.
     */
    @Override
    public Date getUpdateTime() {
        return this.lastUpdateTime;
    }

    @Override
    public List<CommentData> getHitComments() {
        return this.hitComments;
    }

    @Override
    public void setHitComments(List<CommentData> comments) {
        this.hitComments = comments;
    }

    /**
     * Returns null when no member is set, while getPhotoUrl returns an empty string in the same
     * case, so callers see two different empty results.
     */
    @Override
    public String getDispName() {
        if(createUserMemberEbo != null)
            return createUserMemberEbo.dispUserNickname;
        else
            return null;
    }

    /**
     * Both the member and its dispUserPhoto must be non-null to get the tiny URL; otherwise the
     * result is an empty string.
     */
    @Override
    public String getPhotoUrl() {
        if(createUserMemberEbo != null && createUserMemberEbo.dispUserPhoto != null)
            return createUserMemberEbo.dispUserPhoto.getTinyUrl();
        else
            return "";
    }

    @Override
    public void setCommentCnt(Integer cnt) {
        this.commentCnt = cnt;
    }

    @Override
    public void setLikeCnt(Integer cnt) {
        this.likeCnt = cnt;
    }

    @Override
    public void setIsLike(Boolean like) {
        this.isLike = like;
    }

    /**
     * Both branches give images as it is, so the result is null when images is null.
     */
    @Override
    public T3FileSet getSvcPhotos() {
        if(this.images != null)
            return this.images;
        return null;
    }

    @Override
    public Integer getReadCnt() {
        return this.readCnt;
    }

    @Override
    public Boolean getIsRead() {
        return this.isRead;
    }

    @Override
    public void setReadCnt(Integer cnt) {
        this.readCnt = cnt;
    }

    @Override
    public void setIsRead(Boolean read) {
        this.isRead = read;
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
     * Two tasks are equal only when both taskOid values are non-null and hold the same int; an
     * instance whose taskOid is null equals no object, and any argument that is not a TaskEbo
     * gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if(this.taskOid != null)
            if(obj instanceof TaskEbo && ((TaskEbo)obj).taskOid != null && this.taskOid.intValue() == ((TaskEbo)obj).taskOid.intValue())
                return true;
        return false;
    }

    /**
     * Hashes taskOid to match equals; a null taskOid hashes to 0.
     */
    @Override
    public int hashCode() {
        return this.taskOid != null ? this.taskOid.hashCode() : 0;
    }

    /**
     * The wall memo is the task's content field.
     */
    @Override
    public String getMemo() {
        return this.content;
    }

    @Override
    public String getItemId() {
        return this.itemId;
    }

    @Override
    public Boolean getIsComment() {
        return this.isComment;
    }

    @Override
    public void setIsComment(Boolean value) {
        this.isComment = value;
    }

    /**
     * getLink returns the preview URL files and getFiles returns the attached files, which are two
     * separate T3FileSet fields.
     */
    @Override
    public T3FileSet getLink() {
        return this.previewUrlFiles;
    }

    @Override
    public T3FileSet getFiles() {
        return this.attFiles;
    }

    @Override
    public Integer getMemberCnt() {
        return this.memberCnt;
    }

    @Override
    public Integer getItemSeq()
    {
        return itemSeq;
    }

    @Override
    public String getAppCode() {
        return "bdt";
    }
}
