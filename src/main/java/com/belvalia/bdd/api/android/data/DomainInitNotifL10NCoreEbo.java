/*
 * Abstract record type for DomainInitNotifL10N entries, each with a localeOid and tied to a parent
 * notification through notifOid. It holds a LocaleEnum value, content, an emailTemplateKey, url,
 * enable flag, timestamps and user oids, plus a notifEbo reference to the parent
 * DomainInitNotifEbo and a notifAppId string. The parent type keeps a list of these records, so
 * the two can refer to each other. Neither this toString nor the parent's prints the other object,
 * so logging one does not walk into the other.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DomainInitNotifL10NCoreEbo extends AmaEbo {

	private static final Logger logger = LoggerFactory.getLogger(DomainInitNotifL10NCoreEbo.class);

    public DomainInitNotifL10NPk pk = null;
    public String tblName = "DomainInitNotifL10N";
    public Integer localeOid = null;
    public Integer notifOid = null;
    public LocaleEnum localeVal = null;
    public String content = null;
    public String emailTemplateKey = null;
    public String url = null;
    public Boolean enable = null;
    public Date createTime = null;
    public Date updateTime = null;
    public Integer createUserOid = null;
    public Integer updateUserOid = null;
    /**
     * Holds the parent object while notifOid holds its id; nothing here checks that they agree.
     */
    public com.belvalia.bdd.api.android.data.DomainInitNotifEbo notifEbo = null;
    /**
     * Not part of toString, like notifEbo and the user objects below.
     */
    public String notifAppId = null;

    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;
    public Account updateUserEbo;
    public TenantMember updateUserMemberEbo;
    public String updateUserUid;

    /** {@inheritDoc} */
    public String toString() {
        // Example output:
        // ...DomainInitNotifL10NEbo@1b6d3586[localeOid=7,notifOid=3,localeVal=...,updateUserOid=null],
        // since getClass gives the concrete subclass name; exceptions are logged as warnings and
        // the partial text returned.
        StringBuilder __dbgstrSB = new StringBuilder();

        try {
            __dbgstrSB.append(getClass().getName());
            __dbgstrSB.append('@');
            __dbgstrSB.append(Integer.toHexString(System.identityHashCode(this)));

            __dbgstrSB.append("[");
            __dbgstrSB.append("localeOid=");
            __dbgstrSB.append(localeOid);
            __dbgstrSB.append(',');
            __dbgstrSB.append("notifOid=");
            __dbgstrSB.append(notifOid);
            __dbgstrSB.append(',');
            __dbgstrSB.append("localeVal=");
            __dbgstrSB.append(localeVal);
            __dbgstrSB.append(',');
            __dbgstrSB.append("content=");
            __dbgstrSB.append(content);
            __dbgstrSB.append(',');
            __dbgstrSB.append("emailTemplateKey=");
            __dbgstrSB.append(emailTemplateKey);
            __dbgstrSB.append(',');
            __dbgstrSB.append("url=");
            __dbgstrSB.append(url);
            __dbgstrSB.append(',');
            __dbgstrSB.append("enable=");
            __dbgstrSB.append(enable);
            __dbgstrSB.append(',');
            __dbgstrSB.append("createTime=");
            __dbgstrSB.append(createTime);
            __dbgstrSB.append(',');
            __dbgstrSB.append("updateTime=");
            __dbgstrSB.append(updateTime);
            __dbgstrSB.append(',');
            __dbgstrSB.append("createUserOid=");
            __dbgstrSB.append(createUserOid);
            __dbgstrSB.append(',');
            __dbgstrSB.append("updateUserOid=");
            __dbgstrSB.append(updateUserOid);
            __dbgstrSB.append("]");
        } catch(Exception e) {
            logger.warn("dbgstr failed", e);
        }

        return __dbgstrSB.toString();
    }
}
