package com.belvalia.bdd.api.android.data;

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

/**
 * Abstract entity for one short URL row, with the table name fixed in tblName. Plain public
 * fields; all start null except fileInfoMap, so callers must null-check before use.
 */
abstract public class ShortenUrlCoreEbo extends AmaEbo {
    private final static Logger logger = LoggerFactory.getLogger(ShortenUrlCoreEbo.class);

    /** URL Shortener key. */
    public ShortenUrlPk pk = null;

    /**
     * Keep this equal to the table's name; it is a plain mutable field.
     */
    public String tblName = "ShortenUrl";

    /** Short URL Oid. */
    public Integer shortUrlOid = null;

    /** URL type indicate what this URL is for. */
    public ShortUrlTypeEnum urlType = null;

    /** Indicate the identity of the short URL entry. */
    public String identifier = null;

    /** Indicate the creation time of this short URL entry. */
    public Date createTime = null;

    /** Indicate which user created this short URL entry. */
    public Integer createUserOid = null;

    /** Indicate which brand created this short URL entry. */
    public BrandTypeEnum brandType = null;

    /**
     * Left without a doc comment; use it as named.
     */
    public String uid = null;

    public String did = null;

    /** Indicate the tenant id. */
    public String tid = null;

    /** Indicate the invite code. */
    public String inviteCode = null;

    /** The code type indicates what the invite code is for. */
    public InviteCodeTypeEnum codeType = null;

    /** Indicate the name of the brand whose invite code you are using.
    It may be a company name, a class name, etc. **/
    public String name = null;

    /** Indicate the photo of the brand whose invite code you are using. */
    public T3File photo = null;

    /** Indicate who created this invite code. */
    public Integer inviterOid = null;

    /** Indicate who created this invite code. */
    public String inviterUid = null;

    /** Indicate who created this invite code. */
    public String inviterDispName = null;

    /** Indicate the email domain, notice the domain may not be a well formed
    domain. This field is usually used for email validation. **/
    public String emailDomain = null;

    /** the email address of the invited user. */
    public String invitedEmail = null;

    /** the phone number of the invited user. */
    public String invitedPhoneNumber = null;

    /** Indicate the attachment of this entry. */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /** Account entity who create this entry. */
    public Account createUserEbo;

    /** Tenant Member who create this entry. */
    public TenantMember createUserMemberEbo;

    /** User uid who create this entry. */
    public String createUserUid;

    /**
     * Leaves every field at its declared default.
     */
    public ShortenUrlCoreEbo() {
    }

    /**
     * Omits pk, tblName, fileInfoMap and the createUser* fields. photo prints through its own
     * toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)))
                .append("[");

            sb.append("shortUrlOid=").append(shortUrlOid);

            sb.append(",").append("urlType=").append(urlType);

            sb.append(",").append("identifier=").append(identifier);

            sb.append(",").append("createTime=").append(createTime);

            sb.append(",").append("createUserOid=").append(createUserOid);

            sb.append(",").append("brandType=").append(brandType);

            sb.append(",").append("uid=").append(uid);

            sb.append(",").append("did=").append(did);

            sb.append(",").append("tid=").append(tid);

            sb.append(",").append("inviteCode=").append(inviteCode);

            sb.append(",").append("codeType=").append(codeType);

            sb.append(",").append("name=").append(name);

            sb.append(",").append("photo=").append(photo);

            sb.append(",").append("inviterOid=").append(inviterOid);

            sb.append(",").append("inviterUid=").append(inviterUid);

            sb.append(",").append("inviterDispName=").append(inviterDispName);

            sb.append(",").append("emailDomain=").append(emailDomain);

            sb.append(",").append("invitedEmail=").append(invitedEmail);

            sb.append(",").append("invitedPhoneNumber=").append(invitedPhoneNumber);

            sb.append("]");

        }
        catch (Exception e) {
            // Failures are only logged; the partial text is still returned.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }

}
