/*
 * Serializable implementation of WallActivityIntf that holds wall activity fields behind getters
 * and setters. Some getters read fields, while others return fixed values (0, false, "", "Name" or
 * null), and setIsLike, setIsComment and setHitComments discard their argument. As a result, like,
 * comment, user, photo and file data given to an instance is not kept. activityUuid, tenantName,
 * itemId and memberCnt have getters but no setters here, so they stay null unless set by
 * reflection or deserialization.
 */
package com.belvalia.bdc.android.wall;

import com.belvalia.bdc.android.data.AppCodeTypeEnum;
import com.belvalia.bdc.android.data.CommentData;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class WallActivityData implements WallActivityIntf, Serializable {

    /**
     * A fixed serial version keeps instances serialized by one build readable by another, as long
     * as the fields still match.
     */
    private static final long serialVersionUID = 1L;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public AppCodeTypeEnum getAppCodeType() {
        return appCodeType;
    }

    public void setAppCodeType(AppCodeTypeEnum appCodeType) {
        this.appCodeType = appCodeType;
    }

    public String getTblName() {
        return tblName;
    }

    public void setTblName(String tblName) {
        this.tblName = tblName;
    }

    public String getRecordOid() {
        return recordOid;
    }

    public void setRecordOid(String recordOid) {
        this.recordOid = recordOid;
    }

    public Integer getCommentCnt() {
        return commentCnt;
    }

    public void setCommentCnt(Integer commentCnt) {
        this.commentCnt = commentCnt;
    }

    public Integer getLikeCnt() {
        return likeCnt;
    }

    public void setLikeCnt(Integer likeCnt) {
        this.likeCnt = likeCnt;
    }

    public TenantMember getCreateUserMemberEbo() {
        return createUserMemberEbo;
    }

    public void setCreateUserMemberEbo(TenantMember createUserMemberEbo) {
        this.createUserMemberEbo = createUserMemberEbo;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * The update time is read from and written to lastUpdateTime, not to the updateTime field
     * declared at the end of the class.
     */
    public Date getUpdateTime() {
        return lastUpdateTime;
    }

    public void setUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    /**
     * Always 0, whatever record the instance holds.
     */
    public Integer getUserOid() {
        return 0;
    }

    /**
     * Always false, and setIsLike below stores nothing, so a like set through the interface is
     * lost.
     */
    public Boolean getIsLike() {
        return false;
    }

    public Integer getReadCnt() {
        return readCnt;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setReadCnt(Integer readCnt) {
        this.readCnt = readCnt;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public String getActivityUuid() {
        return activityUuid;
    }

    /**
     * Always the empty string.
     */
    public String getUid() {
        return "";
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getItemId() {
        return itemId;
    }

    public void setIsLike(Boolean isLike) {

    }

    /**
     * Returns null rather than false, so callers unboxing this Boolean get a NullPointerException.
     */
    public Boolean getIsComment() {
        return null;
    }

    public void setIsComment(Boolean isComment) {

    }

    public Integer getMemberCnt() {
        return memberCnt;
    }

    /**
     * Always null, and setHitComments ignores its list, so hit comments cannot be carried by this
     * class.
     */
    public List<CommentData> getHitComments() {
        return null;
    }

    public void setHitComments(List<CommentData> hitComments) {

    }

    public T3FileSet getSvcPhotos() {
        return null;
    }

    public Integer getItemSeq() {
        return null;
    }

    /**
     * Always the literal "Name", for every instance.
     */
    public String getDispName() {
        return "Name";
    }

    public String getMemo() {
        return null;
    }

    public T3FileSet getFiles() {
        return null;
    }

    public String getPhotoUrl() {
        return null;
    }

    public T3FileSet getLink() {
        return null;
    }

    private Integer commentCnt;
    private Integer likeCnt;
    private Integer memberCnt;
    private Boolean isRead;
    private String itemId;
    private String appCode;
    private Integer readCnt;
    private Date createTime;
    /**
     * Public, unlike the other fields, so it can be assigned directly as well as through
     * setCreateUserMemberEbo.
     */
    public TenantMember createUserMemberEbo;
    private String tenantName;
    private String tid;
    private String tblName;
    private String recordOid;
    private String activityUuid;
    private AppCodeTypeEnum appCodeType;
    private Date lastUpdateTime;
    private Date updateTime;
}
