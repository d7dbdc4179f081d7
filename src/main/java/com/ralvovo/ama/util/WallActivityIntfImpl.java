/*
 * Stands in for a wall activity that has no data behind it: each interface method is implemented
 * without any state, so nothing passed to one method is ever seen by another. The class declares
 * no fields, so instances carry nothing of their own and any one can replace another.
 */
package com.ralvovo.ama.util;

import com.belvalia.bdc.android.data.AppCodeTypeEnum;
import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;
import java.util.List;

/**
 * <p>Empty implementation of {@link WallActivityIntf}.</p>
 * <p>Every getter returns null and every setter does nothing.</p>
 */
public class WallActivityIntfImpl implements WallActivityIntf {
  @Override
  public Boolean getIsLike() {
    return null;
  }

  /**
   * Because nothing is stored, calling setIsLike(true) and then getIsLike() still yields null, so
   * callers cannot rely on a set-then-get round trip.
   */
  @Override
  public void setIsLike(Boolean isLike) {

  }

  @Override
  public Boolean getIsRead() {
    return null;
  }

  @Override
  public void setIsRead(Boolean isRead) {

  }

  /**
   * Counts come back as a null Integer, not zero, so assigning getCommentCnt() to an int unboxes
   * null and throws NullPointerException.
   */
  @Override
  public Integer getCommentCnt() {
    return null;
  }

  @Override
  public void setCommentCnt(Integer commentCnt) {

  }

  @Override
  public Integer getLikeCnt() {
    return null;
  }

  @Override
  public void setLikeCnt(Integer likeCnt) {

  }

  @Override
  public Integer getReadCnt() {
    return null;
  }

  @Override
  public void setReadCnt(Integer readCnt) {

  }

  /**
   * The list is null rather than empty, so iterating it without a null check throws
   * NullPointerException.
   */
  @Override
  public List<CommentData> getHitComments() {
    return null;
  }

  @Override
  public void setHitComments(List<CommentData> hitComments) {

  }

  @Override
  public String getMemo() {
    return null;
  }

  /**
   * Like getMemo and the identity getters below, the file sets have no setter in this class, so
   * they are read-only here and always null.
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

  @Override
  public Boolean getIsComment() {
    return null;
  }

  @Override
  public void setIsComment(Boolean canComment) {

  }

  @Override
  public Integer getMemberCnt() {
    return null;
  }

  @Override
  public String getActivityUuid() {
    return null;
  }

  @Override
  public String getRecordOid() {
    return null;
  }

  @Override
  public String getTblName() {
    return null;
  }

  @Override
  public String getTid() {
    return null;
  }

  @Override
  public String getTenantName() {
    return null;
  }

  @Override
  public String getPhotoUrl() {
    return null;
  }

  @Override
  public String getUid() {
    return null;
  }

  @Override
  public Integer getUserOid() {
    return null;
  }

  @Override
  public String getDispName() {
    return null;
  }

  @Override
  public String getItemId() {
    return null;
  }

  @Override
  public AppCodeTypeEnum getAppCodeType() {
    return null;
  }

  @Override
  public String getAppCode() {
    return null;
  }

  @Override
  public Integer getItemSeq() {
    return null;
  }

  @Override
  public Date getCreateTime() {
    return null;
  }

  @Override
  public Date getUpdateTime() {
    return null;
  }
}
