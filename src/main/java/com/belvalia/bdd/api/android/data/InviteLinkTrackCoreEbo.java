/*
 * Abstract data holder, extending AmaEbo, that keeps the columns of one InviteLinkTrack row as
 * public, nullable, mutable fields. It also keeps a map of UploadFileInfo by String key. toString
 * is the only behavior: it turns the fields into a one-line debug string. Instances come from a
 * concrete subclass, because this class is abstract.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class InviteLinkTrackCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(InviteLinkTrackCoreEbo.class);

    public InviteLinkTrackPk pk = null;
    /**
     * Unlike the other fields, tblName starts as the literal "InviteLinkTrack" rather than null;
     * toString does not print it, and it does not print pk either.
     */
    public String tblName = "InviteLinkTrack";
    public Integer logOid = null;
    public String clientIp = null;
    public String requestUrl = null;
    public Integer inviteCodeReqOid = null;
    public InviteCodeTypeEnum codeType = null;
    public String tid = null;
    public String did = null;
    public Integer inviterOid = null;
    public InviteLinkActionTypeEnum actionType = null;
    public Date createTime = null;
    public ClientDetailTypeEnum clientDetailType = null;
    public String userInfo = null;
    public String userAgent = null;
    public UserAgentTypeEnum userAgentType = null;
    public String appVersion = null;

    /**
     * The counter fields are boxed Integers left null until assigned, so code doing arithmetic on
     * them must handle null before unboxing.
     */
    public Integer clickedCnt = null;
    public Integer mobClickedCnt = null;
    public Integer installAppCnt = null;
    public Integer openAppCnt = null;
    public Integer appViewCnt = null;
    public Integer joinCnt = null;
    public Integer usedCnt = null;

    /**
     * fileInfoMap starts as an empty HashMap, so a fresh instance can be added to without a null
     * check; toString leaves it out.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        // The output has the shape runtime-class-name@hex-identity-hash[logOid=..., ...,
        // usedCnt=...], for example InviteLinkTrackEbo's full name followed by @ and a hex number.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            // System.identityHashCode ignores any overridden hashCode, so the hex part tells
            // instances apart even when they hold equal field values.
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            // StringBuilder.append(Object) prints a null field as the text "null", so unset fields
            // still appear with their names.
            sb.append("logOid=").append(this.logOid).append(",");
            sb.append("clientIp=").append(this.clientIp).append(",");
            sb.append("requestUrl=").append(this.requestUrl).append(",");
            sb.append("inviteCodeReqOid=").append(this.inviteCodeReqOid).append(",");
            sb.append("codeType=").append(this.codeType).append(",");
            sb.append("tid=").append(this.tid).append(",");
            sb.append("did=").append(this.did).append(",");
            sb.append("inviterOid=").append(this.inviterOid).append(",");
            sb.append("actionType=").append(this.actionType).append(",");
            sb.append("createTime=").append(this.createTime).append(",");
            sb.append("clientDetailType=").append(this.clientDetailType).append(",");
            sb.append("userInfo=").append(this.userInfo).append(",");
            sb.append("userAgent=").append(this.userAgent).append(",");
            sb.append("userAgentType=").append(this.userAgentType).append(",");
            sb.append("appVersion=").append(this.appVersion).append(",");
            sb.append("clickedCnt=").append(this.clickedCnt).append(",");
            sb.append("mobClickedCnt=").append(this.mobClickedCnt).append(",");
            sb.append("installAppCnt=").append(this.installAppCnt).append(",");
            sb.append("openAppCnt=").append(this.openAppCnt).append(",");
            sb.append("appViewCnt=").append(this.appViewCnt).append(",");
            sb.append("joinCnt=").append(this.joinCnt).append(",");
            // The last field closes the bracket instead of adding a comma, so the list has no
            // trailing separator.
            sb.append("usedCnt=").append(this.usedCnt).append("]");
        } catch (Exception e) {
            // Any exception during the appends is logged as a warning, and whatever text was built
            // up to that point is still returned, so toString itself does not throw.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
