/*
 * Entity for a row of the Post table. It holds subject and content, type, dates, file sets, tenant
 * and member type, like, comment and read counters and flags, geo data and preview links. Every
 * public field starts null except tblName and the empty fileInfoMap. toString builds a one-line
 * debug text from the scalar fields and file sets.
 */
package com.cydador.nts.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PostCoreEbo
    extends AmaEbo
{
    private static final Logger logger = LoggerFactory.getLogger(PostCoreEbo.class);

    public PostPk pk = null;

    public String tblName = "Post";

    public Integer postOid = null;

    public String subject = null;

    public String content = null;

    public PostTypeEnum postType = null;

    public CalDate endDate = null;

    public Integer createUserOid = null;

    public Date createTime = null;

    public Date updateTime = null;

    public T3FileSet images = null;

    /**
     * Has no initializer, so unlike fileInfoMap it is null until assigned.
     */
    public List<AttendeeEbo> attendeeList;

    public String geoPlace = null;

    public GeoPoint geoPoint = null;

    public Date lastUpdateTime = null;

    public T3FileSet previewUrlImgs = null;

    public T3FileSet previewUrlFiles = null;

    public Integer version = null;

    public TenantTypeEnum tenantType = null;

    public String itemId = null;

    public Integer itemSeq = null;

    /**
     * Stored as the enum constant. Its numeric form is memberType.value(), and the readable label
     * needs toString(Context).
     */
    public MemberTypeEnum memberType = null;

    public Date pinTime = null;

    public T3FileSet attFiles = null;

    /**
     * likeCnt, commentCnt, readCnt and memberCnt are boxed, so null stays distinct from 0, and
     * unboxing a null one into an int throws NullPointerException.
     */
    public Integer likeCnt = null;

    public Integer commentCnt = null;

    /**
     * Boolean flags are boxed, so each can be true, false or null. Testing a null one directly in
     * an if statement throws NullPointerException.
     */
    public Boolean isLike = null;

    public Boolean isComment = null;

    public Integer readCnt = null;

    public Boolean isRead = null;

    public Integer memberCnt = null;

    public String activityUuid = null;

    public String tid = null;

    public String tenantName = null;

    public List<String> previewUrls = null;

    public String highlight = null;

    public Boolean passNotice = null;

    public String helpUrl = null;

    /**
     * Post.createUserOid
     */
    public Account createUserEbo;

    public TenantMember createUserMemberEbo;

    public String createUserUid;

    /**
     * Starts as an empty map, so callers can add entries without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Prints every scalar field, file set and previewUrls, and leaves out pk, tblName,
     * attendeeList, the createUser objects, createUserUid and fileInfoMap. memberType prints its
     * constant name, such as Single, because plain toString is used, and content is printed in
     * full.
     */
    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        try {
            strBuilder.append(getClass().getName())
                .append('@')
                .append(Integer.toHexString(java.lang.System.identityHashCode(this)))
                .append("[")
                .append("postOid=")
                .append(this.postOid)
                .append(",")
                .append("subject=")
                .append(this.subject)
                .append(",")
                .append("content=")
                .append(this.content)
                .append(",")
                .append("postType=")
                .append(this.postType)
                .append(",")
                .append("endDate=")
                .append(this.endDate)
                .append(",")
                .append("createUserOid=")
                .append(this.createUserOid)
                .append(",")
                .append("createTime=")
                .append(this.createTime)
                .append(",")
                .append("updateTime=")
                .append(this.updateTime)
                .append(",")
                .append("images=")
                .append(this.images)
                .append(",")
                .append("geoPlace=")
                .append(this.geoPlace)
                .append(",")
                .append("geoPoint=")
                .append(this.geoPoint)
                .append(",")
                .append("lastUpdateTime=")
                .append(this.lastUpdateTime)
                .append(",")
                .append("previewUrlImgs=")
                .append(this.previewUrlImgs)
                .append(",")
                .append("previewUrlFiles=")
                .append(this.previewUrlFiles)
                .append(",")
                .append("version=")
                .append(this.version)
                .append(",")
                .append("tenantType=")
                .append(this.tenantType)
                .append(",")
                .append("itemId=")
                .append(this.itemId)
                .append(",")
                .append("itemSeq=")
                .append(this.itemSeq)
                .append(",")
                .append("memberType=")
                .append(this.memberType)
                .append(",")
                .append("pinTime=")
                .append(this.pinTime)
                .append(",")
                .append("attFiles=")
                .append(this.attFiles)
                .append(",")
                .append("likeCnt=")
                .append(this.likeCnt)
                .append(",")
                .append("commentCnt=")
                .append(this.commentCnt)
                .append(",")
                .append("isLike=")
                .append(this.isLike)
                .append(",")
                .append("isComment=")
                .append(this.isComment)
                .append(",")
                .append("readCnt=")
                .append(this.readCnt)
                .append(",")
                .append("isRead=")
                .append(this.isRead)
                .append(",")
                .append("memberCnt=")
                .append(this.memberCnt)
                .append(",")
                .append("activityUuid=")
                .append(this.activityUuid)
                .append(",")
                .append("tid=")
                .append(this.tid)
                .append(",")
                .append("tenantName=")
                .append(this.tenantName)
                .append(",")
                .append("previewUrls=")
                .append(this.previewUrls)
                .append(",")
                .append("highlight=")
                .append(this.highlight)
                .append(",")
                .append("passNotice=")
                .append(this.passNotice)
                .append(",")
                .append("helpUrl=")
                .append(this.helpUrl)
                .append("]");
        } catch (Exception e) {
            // If appending a field throws, a warning is logged and the text built up to that point
            // is returned.
            logger.warn("dbgstr failed", e);
        }

        return strBuilder.toString();
    }
}
