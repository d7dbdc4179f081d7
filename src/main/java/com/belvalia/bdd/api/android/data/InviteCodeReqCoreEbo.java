/*
 * Holds one invite code request record as a set of public fields: identifiers, the invited
 * contact, code type and state, expiry settings, usage counters, creator and updater references
 * with timestamps, and links to uploaded files and tenant extension data. Nothing here reads or
 * writes storage, and there is no validation between fields. The only behaviour is toString, which
 * renders a fixed subset of the scalar fields, in declaration order, for logging.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract, so a subclass such as InviteCodeReqEbo is what gets instantiated. Every field starts
 * null except tblName and fileInfoMap, so counters and flags must be null-checked before unboxing.
 */
public abstract class InviteCodeReqCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(InviteCodeReqCoreEbo.class);
    public InviteCodeReqPk pk = null;
    public String tblName = "InviteCodeReq";
    /**
     * InviteCodeReqCoreQueryBean also sorts on this column by default.
     */
    public java.lang.Integer reqOid = null;
    public String tid = null;
    public String did = null;
    public BrandTypeEnum brandType = null;
    public Email invitedEmail = null;
    public Phone invitedPhoneNumber = null;
    public InviteCodeTypeEnum codeType = null;
    public String inviteCode = null;
    public String urlCode = null;
    public InviteCodeReqStateEnum state = null;
    /**
     * Boxed Boolean: using it directly in a condition while it is still null throws
     * NullPointerException on unboxing.
     */
    public Boolean noExpire = null;
    public Date expireTime = null;
    /**
     * The counters start at null, not zero, so an expression such as clickedCnt + 1 on a fresh
     * object throws NullPointerException.
     */
    public java.lang.Integer clickedCnt = null;
    public java.lang.Integer mobClickedCnt = null;
    public java.lang.Integer installAppCnt = null;
    public java.lang.Integer openAppCnt = null;
    public java.lang.Integer appViewCnt = null;
    public java.lang.Integer joinCnt = null;
    public java.lang.Integer usedCnt = null;
    public java.lang.Integer createUserOid = null;
    /**
     * The creator's uid, member and account fields, and the matching updater fields below, have no
     * initializer, so they default to null. They are left out of toString, unlike createUserOid.
     */
    public String createUserUid;
    public TenantMember createUserMemberEbo;
    public Account createUserEbo;
    public java.lang.Integer updateUserOid = null;
    public String updateUserUid;
    public TenantMember updateUserMemberEbo;
    public Account updateUserEbo;
    public Date createTime = null;
    public Date updateTime = null;
    public java.lang.String inviteLink = null;
    public java.lang.Integer cfgExpireMin = null;
    /**
     * Apart from tblName, this is the only field created non-null, so entries can be put without a
     * null check. It is excluded from toString.
     */
    public java.util.Map<java.lang.String,com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new HashMap<>();
    public TenantExtEbo tenantExtEbo = null;
    public java.lang.String tenantExtAppId = null;

    @Override
    public String toString() {
        // Output is the class name, '@', the identity hash in hex, then name=value pairs. A fresh
        // object yields something like
        // InviteCodeReqEbo@1b6d3586[reqOid=null,tid=null,...,cfgExpireMin=null].
        StringBuilder sb = new StringBuilder();
        // Appending invitedEmail, invitedPhoneNumber and the enum fields calls their own toString,
        // which may throw. The catch keeps whatever was built instead of propagating the
        // exception.
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));

            sb.append("[");
            sb.append("reqOid=");
            sb.append(reqOid);
            sb.append(",");
            sb.append("tid=");
            sb.append(tid);
            sb.append(",");
            sb.append("did=");
            sb.append(did);
            sb.append(",");
            sb.append("brandType=");
            sb.append(brandType);
            sb.append(",");
            sb.append("invitedEmail=");
            sb.append(invitedEmail);
            sb.append(",");
            sb.append("invitedPhoneNumber=");
            sb.append(invitedPhoneNumber);
            sb.append(",");
            sb.append("codeType=");
            sb.append(codeType);
            sb.append(",");
            sb.append("inviteCode=");
            sb.append(inviteCode);
            sb.append(",");
            sb.append("urlCode=");
            sb.append(urlCode);
            sb.append(",");
            sb.append("state=");
            sb.append(state);
            sb.append(",");
            sb.append("noExpire=");
            sb.append(noExpire);
            sb.append(",");
            sb.append("expireTime=");
            sb.append(expireTime);
            sb.append(",");
            sb.append("clickedCnt=");
            sb.append(clickedCnt);
            sb.append(",");
            sb.append("mobClickedCnt=");
            sb.append(mobClickedCnt);
            sb.append(",");
            sb.append("installAppCnt=");
            sb.append(installAppCnt);
            sb.append(",");
            sb.append("openAppCnt=");
            sb.append(openAppCnt);
            sb.append(",");
            sb.append("appViewCnt=");
            sb.append(appViewCnt);
            sb.append(",");
            sb.append("joinCnt=");
            sb.append(joinCnt);
            sb.append(",");
            sb.append("usedCnt=");
            sb.append(usedCnt);
            sb.append(",");
            sb.append("createUserOid=");
            sb.append(createUserOid);
            sb.append(",");
            sb.append("updateUserOid=");
            sb.append(updateUserOid);
            sb.append(",");
            sb.append("createTime=");
            sb.append(createTime);
            sb.append(",");
            sb.append("updateTime=");
            sb.append(updateTime);
            sb.append(",");
            sb.append("inviteLink=");
            sb.append(inviteLink);
            sb.append(",");
            sb.append("cfgExpireMin=");
            sb.append(cfgExpireMin);
            sb.append("]");
        } catch (Exception e) {
            // After the warning, the text appended so far is returned, possibly without the
            // closing bracket.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }

}
