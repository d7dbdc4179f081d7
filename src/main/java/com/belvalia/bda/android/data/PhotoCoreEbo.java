/*
 * Holds one photo record as public mutable fields, together with its album, creator and
 * file-upload details, and renders the scalar fields as a debug string. Every scalar field starts
 * null, so an unset value stays distinct from false or zero. PhotoEbo reads and writes these
 * fields directly to serve its interface getters and setters. toString lists the scalar fields in
 * declaration order and leaves out the key, album, creator and file-map references.
 */
package com.belvalia.bda.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class PhotoCoreEbo extends AmaEbo
{
  private static final Logger logger = LoggerFactory.getLogger(PhotoCoreEbo.class);

  // ------------------------------------------------------------
  // Property Declarations
  // ------------------------------------------------------------

  public List<AlbumEbo> albumList;

  public PhotoPk pk = null;

  /**
   * Defaults to "Photo" and is what PhotoEbo.getTblName reports unless reassigned.
   */
  public String tblName = "Photo";


  /**
   * PhotoEbo.getRecordOid turns this into a string, giving "null" when unset.
   */
  public Integer photoOid = null;

  public Integer albumOid = null;

  public T3File photo = null;

  /**
   * Served as the memo text by PhotoEbo.getMemo.
   */
  public String content = null;

  /**
   * StoreTypeEnum.getEnum(int) only ever produces Local or S3 here; null means unset.
   */
  public StoreTypeEnum storeType = null;

  public Boolean downloadable = null;

  public Integer createUserOid = null;


  public Date createTime = null;


  /**
   * PhotoEbo.getUpdateTime reports this field; lastUpdateTime below is printed by toString but not
   * read by that getter.
   */
  public Date updateTime = null;


  public Date lastUpdateTime = null;


  public Integer version = null;


  public GeoPoint geoPoint = null;


  public String geoPlace = null;

  /**
   * Returned as the link by PhotoEbo.getLink.
   */
  public T3FileSet previewUrlFiles = null;


  public TenantTypeEnum tenantType = null;

  public String itemId = null;

  public Integer itemSeq = null;

  public Date pinTime = null;

  public Boolean cover = null;

  /**
   * These counters and flags are overwritten directly through PhotoEbo's setters with no range
   * checks; a negative or null count is stored as given.
   */
  public Integer likeCnt = null;


  public Integer commentCnt = null;


  public Boolean isLike = null;


  public Boolean isComment = null;


  public Integer readCnt = null;


  public Integer memberCnt = null;


  public Boolean isRead = null;


  public String activityUuid = null;


  public String tid = null;


  public String tenantName = null;

  public String highlight = null;

  public String albumName = null;

  // ------------------------------------------------------------
  // Audit Property Declarations
  // ------------------------------------------------------------

  public String createUserUid;

  public Account createUserEbo;

  /**
   * When set, PhotoEbo takes the uid, nickname and tiny photo URL from this record instead of
   * createUserUid.
   */
  public TenantMember createUserMemberEbo;

  // ------------------------------------------------------------
  // Other Property Declarations
  // ------------------------------------------------------------

  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  /**
   * Not included in toString, nor are albumList and fileInfoMap.
   */
  public AlbumEbo albumEbo = null;

  public String albumAppId = null;


  // ------------------------------------------------------------
  // Method Declarations
  // ------------------------------------------------------------

  @Override
  public String toString()
  {
    // Append order matches the field declarations from photoOid through albumName, each as
    // name=value separated by commas, e.g. [photoOid=5,albumOid=3,photo=null,...].
    StringBuilder mStr = new StringBuilder();
    try
    {
      mStr.append(this.getClass().getName());
      mStr.append('@');
      mStr.append(Integer.toHexString(System.identityHashCode(this)));
      mStr.append("[");
      mStr.append("photoOid=");
      mStr.append(photoOid);
      mStr.append(","); 
      mStr.append("albumOid=");
      mStr.append(albumOid);
      mStr.append(","); 
      mStr.append("photo=");
      // Nested objects are appended through their own toString, and a null reference appears as
      // "null".
      mStr.append(photo);
      mStr.append(","); 
      mStr.append("content=");
      mStr.append(content);
      mStr.append(","); 
      mStr.append("storeType=");
      mStr.append(storeType);
      mStr.append(","); 
      mStr.append("downloadable=");
      mStr.append(downloadable);
      mStr.append(","); 
      mStr.append("createUserOid=");
      mStr.append(createUserOid);
      mStr.append(","); 
      mStr.append("createTime=");
      mStr.append(createTime);
      mStr.append(","); 
      mStr.append("updateTime=");
      mStr.append(updateTime);
      mStr.append(","); 
      mStr.append("lastUpdateTime=");
      mStr.append(lastUpdateTime);
      mStr.append(","); 
      mStr.append("version=");
      mStr.append(version);
      mStr.append(","); 
      mStr.append("geoPoint=");
      mStr.append(geoPoint);
      mStr.append(","); 
      mStr.append("geoPlace=");
      mStr.append(geoPlace);
      mStr.append(","); 
      mStr.append("previewUrlFiles=");
      mStr.append(previewUrlFiles);
      mStr.append(","); 
      mStr.append("tenantType=");
      mStr.append(tenantType);
      mStr.append(","); 
      mStr.append("itemId=");
      mStr.append(itemId);
      mStr.append(","); 
      mStr.append("itemSeq=");
      mStr.append(itemSeq);
      mStr.append(","); 
      mStr.append("pinTime=");
      mStr.append(pinTime);
      mStr.append(","); 
      mStr.append("cover=");
      mStr.append(cover);
      mStr.append(","); 
      mStr.append("likeCnt=");
      mStr.append(likeCnt);
      mStr.append(","); 
      mStr.append("commentCnt=");
      mStr.append(commentCnt);
      mStr.append(","); 
      mStr.append("isLike=");
      mStr.append(isLike);
      mStr.append(","); 
      mStr.append("isComment=");
      mStr.append(isComment);
      mStr.append(","); 
      mStr.append("readCnt=");
      mStr.append(readCnt);
      mStr.append(","); 
      mStr.append("memberCnt=");
      mStr.append(memberCnt);
      mStr.append(","); 
      mStr.append("isRead=");
      mStr.append(isRead);
      mStr.append(","); 
      mStr.append("activityUuid=");
      mStr.append(activityUuid);
      mStr.append(","); 
      mStr.append("tid=");
      mStr.append(tid);
      mStr.append(","); 
      mStr.append("tenantName=");
      mStr.append(tenantName);
      mStr.append(","); 
      mStr.append("highlight=");
      mStr.append(highlight);
      mStr.append(","); 
      mStr.append("albumName=");
      mStr.append(albumName);
      mStr.append("]");
    }
    catch(Exception ex)
    {
      // A failure while appending is logged as a warning, and the partial text built so far is
      // still returned rather than thrown.
      logger.warn("dbgstr failed" , ex);
    }
    return mStr.toString();
  }

}
