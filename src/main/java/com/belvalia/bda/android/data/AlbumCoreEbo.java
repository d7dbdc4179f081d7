/*
 * Holds one album record as public fields, each starting null except tblName and fileInfoMap.
 * Beside the album's own properties it carries linked objects: a photo list, a cover photo, upload
 * file info keyed by string, and Account, uid and TenantMember fields for the create, update and
 * uploader roles. toString builds a debug string from the album's own properties only, leaving out
 * pk, tblName and every linked object. The class is abstract and extends AmaEbo, so a subclass
 * supplies the concrete type.
 */
package com.belvalia.bda.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AlbumCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(AlbumCoreEbo.class);

    /**
     * Starts null and is left out of toString.
     */
    public AlbumPk pk = null;
    /**
     * Set to "Album" for every instance unless a caller reassigns it.
     */
    public String tblName = "Album";
    /**
     * Boxed types let each property hold null; these properties appear in toString in the same
     * order they are declared.
     */
    public Integer albumOid = null;
    public Integer coverOid = null;
    public String name = null;
    public String content = null;
    public Boolean collabr = null;
    public Boolean defaultAlbum = null;
    public Integer createUserOid = null;
    public Integer updateUserOid = null;
    public Integer uploaderUserOid = null;
    public Date createTime = null;
    public Date updateTime = null;
    public Integer lastUploadCnt = null;
    public Date lastUpdateTime = null;
    public Integer version = null;
    public com.ralvovo.ama.data.GeoPoint geoPoint = null;
    public String geoPlace = null;
    public com.ralvovo.ama.data.T3FileSet previewUrlFiles = null;
    public TenantTypeEnum tenantType = null;
    public String itemId = null;
    public Integer itemSeq = null;
    public Date pinTime = null;
    public Integer photoCount = null;
    public com.ralvovo.ama.data.T3File albumCover = null;
    public Integer likeCnt = null;
    public Integer commentCnt = null;
    public Boolean isLike = null;
    public Boolean isComment = null;
    public Integer readCnt = null;
    public Integer memberCnt = null;
    public Boolean isRead = null;
    public String actContent = null;
    public Integer totalPage = null;
    public Integer currentPageIndex = null;
    public String activityUuid = null;
    public String tid = null;
    public String tenantName = null;
    public String nameBeforeUpdate = null;
    public Integer newUploadCnt = null;
    public Boolean isEmptyAlbum = null;
    public String defaultAlbumAlias = null;
    /**
     * A List here, while AlbumCoreQueryBean declares the same name as a single String.
     */
    public List<String> photoPreviewList = null;
    public List<com.ralvovo.ama.data.T3File> t3filePreviewList = null;
    public String highlight = null;
    public Boolean passNotice = null;
    public String helpUrl = null;
    /**
     * Has no initializer, so it starts null like the other properties.
     */
    public List<PhotoEbo> photoList;
    /**
     * The only collection created up front, so entries can be put without a null check first.
     */
    public Map<String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new HashMap<String, com.ralvovo.ama.data.UploadFileInfo>();

    public PhotoEbo coverEbo = null;

    /**
     * One Account and one uid string per role; none of these appear in toString.
     */
    public Account createUserEbo, updateUserEbo, uploaderUserEbo;
    public String createUserUid, updateUserUid, uploaderUserUid;

    /**
     * One TenantMember per role, also left out of toString.
     */
    public com.ralvovo.ama.data.TenantMember createUserMemberEbo, updateUserMemberEbo, uploaderUserMemberEbo;

    /**
     * Starts null and is not part of the debug string.
     */
    public String coverAppId = null;

    @Override
    public String toString() {
        // Output is the class name, '@', the identity hash in hex, then name=value pairs in field
        // order inside brackets; for example albumOid 7 with nothing else set gives
        // ...[albumOid=7,coverOid=null,name=null,...,helpUrl=null], since StringBuilder writes
        // null as the text null.
        StringBuilder buff = new StringBuilder();

        try {
            // identityHashCode keeps the tag independent of any hashCode override.
            buff.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            buff.append("albumOid=").append(this.albumOid).append(",");
            buff.append("coverOid=").append(this.coverOid).append(",");
            buff.append("name=").append(this.name).append(",");
            buff.append("content=").append(this.content).append(",");
            buff.append("collabr=").append(this.collabr).append(",");
            buff.append("defaultAlbum=").append(this.defaultAlbum).append(",");
            buff.append("createUserOid=").append(this.createUserOid).append(",");
            buff.append("updateUserOid=").append(this.updateUserOid).append(",");
            buff.append("uploaderUserOid=").append(this.uploaderUserOid).append(",");
            buff.append("createTime=").append(this.createTime).append(",");
            buff.append("updateTime=").append(this.updateTime).append(",");
            buff.append("lastUploadCnt=").append(this.lastUploadCnt).append(",");
            buff.append("lastUpdateTime=").append(this.lastUpdateTime).append(",");
            buff.append("version=").append(this.version).append(",");
            buff.append("geoPoint=").append(this.geoPoint).append(",");
            buff.append("geoPlace=").append(this.geoPlace).append(",");
            buff.append("previewUrlFiles=").append(this.previewUrlFiles).append(",");
            buff.append("tenantType=").append(this.tenantType).append(",");
            buff.append("itemId=").append(this.itemId).append(",");
            buff.append("itemSeq=").append(this.itemSeq).append(",");
            buff.append("pinTime=").append(this.pinTime).append(",");
            buff.append("photoCount=").append(this.photoCount).append(",");
            buff.append("albumCover=").append(this.albumCover).append(",");
            buff.append("likeCnt=").append(this.likeCnt).append(",");
            buff.append("commentCnt=").append(this.commentCnt).append(",");
            buff.append("isLike=").append(this.isLike).append(",");
            buff.append("isComment=").append(this.isComment).append(",");
            buff.append("readCnt=").append(this.readCnt).append(",");
            buff.append("memberCnt=").append(this.memberCnt).append(",");
            buff.append("isRead=").append(this.isRead).append(",");
            buff.append("actContent=").append(this.actContent).append(",");
            buff.append("totalPage=").append(this.totalPage).append(",");
            buff.append("currentPageIndex=").append(this.currentPageIndex).append(",");
            buff.append("activityUuid=").append(this.activityUuid).append(",");
            buff.append("tid=").append(this.tid).append(",");
            buff.append("tenantName=").append(this.tenantName).append(",");
            buff.append("nameBeforeUpdate=").append(this.nameBeforeUpdate).append(",");
            buff.append("newUploadCnt=").append(this.newUploadCnt).append(",");
            buff.append("isEmptyAlbum=").append(this.isEmptyAlbum).append(",");
            buff.append("defaultAlbumAlias=").append(this.defaultAlbumAlias).append(",");
            buff.append("photoPreviewList=").append(this.photoPreviewList).append(",");
            buff.append("t3filePreviewList=").append(this.t3filePreviewList).append(",");
            buff.append("highlight=").append(this.highlight).append(",");
            buff.append("passNotice=").append(this.passNotice).append(",");
            // helpUrl is the last pair, so only it is followed by the closing bracket instead of a
            // comma.
            buff.append("helpUrl=").append(this.helpUrl).append("]");
        } catch(Exception e) {
            // If a field's own toString throws, the build stops at that field; the warning is
            // logged and the partial text, without the closing bracket, is still returned.
            logger.warn("dbgstr failed", e);
        }

        return buff.toString();
    }

}
