/*
 * Adapts the photo fields of PhotoCoreEbo to WallActivityIntf in the same way AlbumEbo does for
 * albums, reading and writing the inherited fields directly. It reports AppCodeTypeEnum.Album and
 * app code "bda" like AlbumEbo, but takes its record id from photoOid and its update time from
 * updateTime. It adds two public boolean flags that default to false.
 */
package com.belvalia.bda.android.data;

import com.belvalia.bdc.android.data.AppCodeTypeEnum;
import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;
import java.util.List;

public class PhotoEbo extends PhotoCoreEbo implements WallActivityIntf
{
  public boolean isChecked;

  public boolean isUploading;

  /**
   * getSvcPhotos and getFiles always return null.
   */
  @Override
  public T3FileSet getSvcPhotos()
  {
    return null;
  }

  @Override
  public List<CommentData> getHitComments()
  {
    return null;
  }

  @Override
  public void setHitComments(List<CommentData> hitComments)
  {
    
  }

  @Override
  public T3FileSet getFiles()
  {
    return null;
  }

  /**
   * Photos report the Album type too, the same value AlbumEbo returns.
   */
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
   * Member uid wins; createUserUid is the fallback only when createUserMemberEbo is null.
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
   * photoOid 42 gives "42"; an unset photoOid gives the text "null" from String.valueOf.
   */
  @Override
  public String getRecordOid()
  {
    return String.valueOf(photoOid);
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
   * Uses updateTime, whereas AlbumEbo.getUpdateTime uses lastUpdateTime.
   */
  @Override
  public Date getUpdateTime()
  {
    return updateTime;
  }

  /**
   * Returns null without a member record, while getPhotoUrl below returns "" in the same case.
   */
  @Override
  public String getDispName()
  {
    if (createUserMemberEbo != null)
      return createUserMemberEbo.dispUserNickname;
    else
      return null;
  }

  /**
   * Both the member and its dispUserPhoto must be non-null to reach getTinyUrl; otherwise the
   * empty string is returned.
   */
  @Override
  public String getPhotoUrl()
  {
    if (createUserMemberEbo != null && createUserMemberEbo.dispUserPhoto != null)
      return createUserMemberEbo.dispUserPhoto.getTinyUrl();
    else
      return "";
  }

  /**
   * Setters write straight into the inherited fields, so the new values also show up in
   * PhotoCoreEbo.toString.
   */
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

  @Override
  public String getAppCode()
  {
    return "bda";
  }
}
