/*
 * Exposes an album record through WallActivityIntf by reading and writing fields it inherits, so
 * counts and flags changed through the interface setters land directly in those fields with no
 * copying or checks. Creator details come from createUserMemberEbo when it is set; otherwise each
 * getter falls back to createUserUid, null or an empty string. The class adds a selection flag and
 * a hit-comment list, which is the one interface value it stores itself.
 */
package com.belvalia.bda.android.data;

import com.belvalia.bdc.android.data.AppCodeTypeEnum;
import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;
import java.util.List;

public class AlbumEbo extends AlbumCoreEbo implements WallActivityIntf
{
  public boolean isChecked;

  /**
   * Starts null and stays null until setHitComments is called; getHitComments returns exactly the
   * list reference stored here.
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

  /**
   * Both this and getFiles always return null, whatever the album holds.
   */
  @Override
  public T3FileSet getSvcPhotos()
  {
    return null;
  }

  @Override
  public T3FileSet getFiles()
  {
    return null;
  }

  @Override
  public AppCodeTypeEnum getAppCodeType()
  {
    return AppCodeTypeEnum.Album;
  }

  @Override
  public Integer getLikeCnt()
  {
    return likeCnt;
  }

  @Override
  public Integer getCommentCnt()
  {
    return commentCnt;
  }

  @Override
  public Integer getUserOid()
  {
    return createUserOid;
  }

  /**
   * Prefers the uid of the attached member record; only when createUserMemberEbo is null does it
   * return createUserUid, which may itself be null.
   */
  @Override
  public String getUid()
  {
    if (createUserMemberEbo != null)
      return createUserMemberEbo.uid;
    else
      return createUserUid;
  }

  @Override
  public String getTblName()
  {
    return tblName;
  }

  /**
   * String.valueOf on the Integer gives "12" for albumOid 12 and the text "null" when albumOid is
   * unset, never a Java null.
   */
  @Override
  public String getRecordOid()
  {
    return String.valueOf(albumOid);
  }

  @Override
  public Boolean getIsLike()
  {
    return isLike;
  }

  @Override
  public Date getCreateTime()
  {
    return createTime;
  }

  /**
   * Backed by the inherited lastUpdateTime field.
   */
  @Override
  public Date getUpdateTime()
  {
    return lastUpdateTime;
  }

  @Override
  public String getDispName()
  {
    if (createUserMemberEbo != null)
      return createUserMemberEbo.dispUserNickname;
    else
      return null;
  }

  /**
   * Returns an empty string, not null, when there is no member record or it has no photo;
   * getTinyUrl is reached only when both are present.
   */
  @Override
  public String getPhotoUrl()
  {
    if (createUserMemberEbo != null && createUserMemberEbo.dispUserPhoto != null)
      return createUserMemberEbo.dispUserPhoto.getTinyUrl();
    else
      return "";
  }

  @Override
  public void setCommentCnt(Integer commentCnt)
  {
    this.commentCnt = commentCnt;
  }

  @Override
  public void setLikeCnt(Integer likeCnt)
  {
    this.likeCnt = likeCnt;
  }

  @Override
  public void setIsLike(Boolean isLike)
  {
    this.isLike = isLike;
  }

  @Override
  public Integer getReadCnt()
  {
    return readCnt;
  }

  @Override
  public Boolean getIsRead()
  {
    return isRead;
  }

  @Override
  public void setReadCnt(Integer readCnt)
  {
    this.readCnt = readCnt;
  }

  @Override
  public void setIsRead(Boolean isRead)
  {
    this.isRead = isRead;
  }

  @Override
  public String getActivityUuid()
  {
    return activityUuid;
  }

  @Override
  public String getTenantName()
  {
    return tenantName;
  }

  @Override
  public String getTid()
  {
    return tid;
  }

  @Override
  public String getMemo()
  {
    return content;
  }

  @Override
  public String getItemId()
  {
    return itemId;
  }

  @Override
  public Boolean getIsComment()
  {
    return isComment;
  }

  @Override
  public void setIsComment(Boolean isComment)
  {
    this.isComment = isComment;
  }

  @Override
  public T3FileSet getLink()
  {
    return previewUrlFiles;
  }

  @Override
  public Integer getMemberCnt()
  {
    return memberCnt;
  }

  @Override
  public Integer getItemSeq()
  {
    return itemSeq;
  }

  /**
   * Fixed app code, independent of the record's contents.
   */
  @Override
  public String getAppCode()
  {
    return "bda";
  }
}
