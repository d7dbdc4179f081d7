/*
 * Holds one link record as public mutable fields that start null, along with creator details and a
 * map of upload file info, and renders selected fields into a debug string. LinkEbo extends it and
 * exposes these fields through its getters and setters.
 */
package com.belvalia.lnk.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LinkCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(LinkCoreEbo.class);

    /**
     * Primary key wrapper; this class does not keep it in step with linkOid, and toString leaves
     * it out.
     */
    public LinkPk pk = null;

    /**
     * Table name that LinkEbo.getTblName returns; unlike most fields, it starts non-null.
     */
    public String tblName = "Link";

    public Integer linkOid = null;

    public String subject = null;

    public String url = null;

    public Integer createUserOid = null;

    public Date createTime = null;

    public Date updateTime = null;

    public Date lastUpdateTime = null;

    public T3File previewUrlFile = null;

    public Integer version = null;

    public TenantTypeEnum tenantType = null;

    public String itemId = null;

    public Integer itemSeq = null;

    public MemberTypeEnum memberType = null;

    public Date pinTime = null;

    public Integer likeCnt = null;

    public Integer commentCnt = null;

    public Boolean isLike = null;

    public Boolean isComment = null;

    public Integer readCnt = null;

    public Boolean isRead = null;

    public Integer memberCnt = null;

    public String activityUuid = null;

    public String tid = null;

    public String tenantName = null;

    public String highlight = null;

    public Boolean passNotice = null;

    public String helpUrl = null;

    public Boolean urlChanged = null;

    /**
     * The creator account, member record and uid have no initializer and so start null; LinkEbo
     * prefers createUserMemberEbo for user oid, uid, name and photo, and falls back to
     * createUserOid and createUserUid.
     */
    public Account createUserEbo;

    public TenantMember createUserMemberEbo;

    public String createUserUid;

    /**
     * Starts as an empty HashMap rather than null, so callers can add entries without a null
     * check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @SuppressWarnings("boxing")
    public String toString() {
        StringBuilder dbgstr = new StringBuilder();
        try {
            dbgstr.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));

            dbgstr.append("[");
            // Null fields print as the text null because StringBuilder.append(Object) writes it,
            // so a record with no oid yet shows linkOid=null.
            dbgstr.append("linkOid").append('=').append(this.linkOid).append(',');
            dbgstr.append("subject").append('=').append(this.subject).append(',');
            dbgstr.append("url").append('=').append(this.url).append(',');
            dbgstr.append("createUserOid").append('=').append(this.createUserOid).append(',');
            dbgstr.append("createTime").append('=').append(this.createTime).append(',');
            dbgstr.append("updateTime").append('=').append(this.updateTime).append(',');
            dbgstr.append("lastUpdateTime").append('=').append(this.lastUpdateTime).append(',');
            dbgstr.append("previewUrlFile").append('=').append(this.previewUrlFile).append(',');
            dbgstr.append("version").append('=').append(this.version).append(',');
            dbgstr.append("tenantType").append('=').append(this.tenantType).append(',');
            dbgstr.append("itemId").append('=').append(this.itemId).append(',');
            dbgstr.append("itemSeq").append('=').append(this.itemSeq).append(',');
            dbgstr.append("memberType").append('=').append(this.memberType).append(',');
            dbgstr.append("pinTime").append('=').append(this.pinTime).append(',');
            dbgstr.append("likeCnt").append('=').append(this.likeCnt).append(',');
            dbgstr.append("commentCnt").append('=').append(this.commentCnt).append(',');
            dbgstr.append("isLike").append('=').append(this.isLike).append(',');
            dbgstr.append("isComment").append('=').append(this.isComment).append(',');
            dbgstr.append("readCnt").append('=').append(this.readCnt).append(',');
            dbgstr.append("isRead").append('=').append(this.isRead).append(',');
            dbgstr.append("memberCnt").append('=').append(this.memberCnt).append(',');
            dbgstr.append("activityUuid").append('=').append(this.activityUuid).append(',');
            dbgstr.append("tid").append('=').append(this.tid).append(',');
            dbgstr.append("tenantName").append('=').append(this.tenantName).append(',');
            dbgstr.append("highlight").append('=').append(this.highlight).append(',');
            dbgstr.append("passNotice").append('=').append(this.passNotice).append(',');
            dbgstr.append("helpUrl").append('=').append(this.helpUrl).append(',');
            dbgstr.append("urlChanged").append('=').append(this.urlChanged).append(']');
        }
        catch (Exception ex) {
            // If a field's toString throws, the warning is logged and the text built so far is
            // returned without its closing bracket.
            logger.warn("dbgstr failed", ex);
        }
        return dbgstr.toString();
    }
}
