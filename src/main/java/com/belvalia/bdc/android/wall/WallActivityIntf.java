/*
 * Contract for a wall activity record as the wall code sees it: its identifiers (tenant, app code,
 * tid, activity uuid, table and record oid), its times, its counters, its flags, its attachments
 * and its display text. It extends Serializable and RecordData. Setters are declared only for the
 * like, comment and read counts and flags, and for hit comments, so these are the only values
 * callers can change through the interface.
 */
package com.belvalia.bdc.android.wall;

import com.belvalia.bdc.android.data.AppCodeTypeEnum;
import com.belvalia.bdc.android.data.CommentData;
import com.ralvovo.ama.cache.RecordData;
import com.ralvovo.ama.data.T3FileSet;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface WallActivityIntf extends Serializable, RecordData {
    public String getTenantName();
    public String getAppCode();
    public String getTid();
    public String getActivityUuid();
    public String getTblName();
    public String getRecordOid();
    public Date getUpdateTime();
    public Date getCreateTime();

    public Integer getCommentCnt();

    public Integer getLikeCnt();
    public void setLikeCnt(Integer likeCnt);

    /**
     * Boxed Booleans and Integers let an implementation return null, so callers should check
     * before unboxing.
     */
    public Boolean getIsLike();
    public void setIsLike(Boolean isLike);

    public Integer getReadCnt();
    public Integer getMemberCnt();
    public AppCodeTypeEnum getAppCodeType();
    public String getUid();
    public List<CommentData> getHitComments();
    public void setHitComments(List<CommentData> hitComments);
    public String getItemId();
    public String getPhotoUrl();
    public T3FileSet getLink();
    public T3FileSet getSvcPhotos();
    public T3FileSet getFiles();
    public Integer getItemSeq();
    public String getDispName();
    public String getMemo();
    public Integer getUserOid();
    public Boolean getIsRead();
    public Boolean getIsComment();
    public void setIsComment(Boolean isComment);
    public void setCommentCnt(Integer commentCnt);

    public void setReadCnt(Integer readCnt);
    public void setIsRead(Boolean isRead);

}
