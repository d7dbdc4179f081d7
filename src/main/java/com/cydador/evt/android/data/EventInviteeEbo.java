/*
 * Presents an event invitee record through WallActivityIntf. Counters and flags (likes, comments,
 * reads, isLike, isRead) are read from and written to the linked eventEbo. When eventEbo is null,
 * each of these getters falls back to -1 or false and each of these setters does nothing. Identity
 * comes from the creator fields, while the display name and photo come from hostUserMemberEbo,
 * with empty strings when they are absent.
 */
package com.cydador.evt.android.data;

import com.belvalia.bdc.android.data.AppCodeTypeEnum;
import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;
import java.util.List;

/**
 * Fields such as eventEbo, createUserOid and hostUserMemberEbo are inherited from
 * EventInviteeCoreEbo.
 */
public class EventInviteeEbo extends EventInviteeCoreEbo implements WallActivityIntf {

    @Override
    public AppCodeTypeEnum getAppCodeType() {
        return AppCodeTypeEnum.Event;
    }
    /**
     * Returned by getTblName, so these items report the Event table.
     */
    public static final String TABLE_NAME = "Event";

    /**
     * -1 marks a missing eventEbo, distinct from a real zero; when eventEbo exists, its likeCnt is
     * returned as is, even if that is null.
     */
    @Override
    public Integer getLikeCnt() {
        if (null != this.eventEbo)
            return this.eventEbo.likeCnt;
        else
            return -1;
    }
    @Override
    public Integer getCommentCnt() {
        if (null != this.eventEbo)
            return this.eventEbo.commentCnt;
        else
            return -1;
    }
    /**
     * Attributes the item to the record's creator through createUserOid, giving -1 when that is
     * unset.
     */
    @Override
    public Integer getUserOid() {
        if (null != this.createUserOid)
            return this.createUserOid;
        else
            return -1;
    }
    /**
     * Prefers the uid on createUserMemberEbo and falls back to createUserUid, which may itself be
     * null.
     */
    @Override
    public String getUid() {
        if (null != this.createUserMemberEbo)
            return this.createUserMemberEbo.uid;
        else
            return this.createUserUid;
    }
    /**
     * The record oid is the event's oid, so every invitee of one event reports the same value.
     */
    @Override
    public String getRecordOid() {
        return String.valueOf(this.eventOid);
    }

    @Override
    public Boolean getIsLike() {
        if (null != this.eventEbo)
            return this.eventEbo.isLike;
        else
            return false;
    }


    /**
     * Prefers the event's creation time and falls back to this record's own createTime.
     */
    @Override
    public Date getCreateTime() {
        if (null != this.eventEbo)
            return this.eventEbo.createTime;
        else
            return this.createTime;
    }
    /**
     * Uses lastUpdateTime rather than updateTime as the item's update time.
     */
    @Override
    public Date getUpdateTime() {
        return this.lastUpdateTime;
    }
    /**
     * Host nickname, or an empty string when the host member or its nickname is missing, so this
     * never returns null.
     */
    @Override
    public String getDispName() {
        String uname = "";
        if (null != this.hostUserMemberEbo && null != this.hostUserMemberEbo.dispUserNickname) {
            uname = this.hostUserMemberEbo.dispUserNickname;
        }
        return uname;
    }
    /**
     * Tiny-size URL of the host's photo; an empty string when the host member or photo is missing.
     */
    @Override
    public String getPhotoUrl() {
        String url = "";
        if (null != this.hostUserMemberEbo && null != this.hostUserMemberEbo.dispUserPhoto)
        {
            url = this.hostUserMemberEbo.dispUserPhoto.getTinyUrl();
        }
        return url;
    }

    /**
     * Writes through to eventEbo, so getCommentCnt returns the new count; with no eventEbo the
     * value is dropped.
     */
    @Override
    public void setCommentCnt(Integer commentCnt) {
        if (this.eventEbo != null)
            this.eventEbo.commentCnt = commentCnt;
    }

    @Override
    public void setLikeCnt(Integer likeCnt) {
        if (this.eventEbo != null)
            this.eventEbo.likeCnt = likeCnt;
    }

    @Override
    public void setIsLike(Boolean isLike) {
        if (this.eventEbo != null)
            this.eventEbo.isLike = isLike;
    }

    /**
     * The event's image set, or null when eventEbo or its images are absent.
     */
    @Override
    public T3FileSet getSvcPhotos() {
        if (this.eventEbo != null && this.eventEbo.images != null)
        {
            return this.eventEbo.images;
        }
            return null;
    }

    @Override
    public Integer getReadCnt() {
        if (this.eventEbo != null)
            return this.eventEbo.readCnt;
        else
            return -1;
    }

    @Override
    public Boolean getIsRead() {
        if (this.eventEbo != null)
            return this.eventEbo.isRead;
        else
            return false;
    }

    @Override
    public void setReadCnt(Integer readCnt) {
        if (this.eventEbo != null)
            this.eventEbo.readCnt = readCnt;
    }

    @Override
    public void setIsRead(Boolean isRead) {
        if (this.eventEbo != null)
            this.eventEbo.isRead = isRead;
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

    @Override
    public String getItemId() {
        return this.itemId;
    }

    /**
     * App code string that goes with the Event value from getAppCodeType.
     */
    @Override
    public String getAppCode() {
        return "evt";
    }

    @Override
    public String getTblName() {
        return TABLE_NAME;
    }

    /**
     * This record has no data for the members from here down: getters return null and setters
     * ignore their argument.
     */
    @Override
    public Integer getMemberCnt() {
        return null;
    }

    @Override
    public Integer getItemSeq() {
        return null;
    }

    @Override
    public Boolean getIsComment() {
        return null;
    }

    @Override
    public void setIsComment(Boolean aBoolean) {

    }

    @Override
    public void setHitComments(List<CommentData> commentDatas) {

    }

    @Override
    public List<CommentData> getHitComments() {
        return null;
    }

    @Override
    public String getMemo() {
        return null;
    }

    @Override
    public T3FileSet getFiles() {
        return null;
    }

    @Override
    public T3FileSet getLink() {
        return null;
    }
}
