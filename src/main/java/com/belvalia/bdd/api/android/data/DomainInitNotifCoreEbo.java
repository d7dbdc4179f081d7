/*
 * Abstract record type for DomainInitNotif entries: a notifOid, a days count, brand type, content,
 * url, enable flag, timestamps and creating and updating user oids, plus a list of
 * DomainInitNotifL10NEbo children. Beside each numeric user oid it has slots for the matching
 * Account, TenantMember and uid string. DomainInitNotifL10NCoreEbo points back to this type
 * through its notifEbo field, so the two can be linked both ways. toString renders only the scalar
 * fields.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DomainInitNotifCoreEbo extends AmaEbo {

	private static final Logger logger = LoggerFactory.getLogger(DomainInitNotifCoreEbo.class);

    public DomainInitNotifPk pk = null;
    public String tblName = "DomainInitNotif";
    public Integer notifOid = null;
    public Integer days = null;
    public BrandTypeEnum brandType = null;
    public String content = null;
    public String url = null;
    public Boolean enable = null;
    public Date createTime = null;
    public Date updateTime = null;
    public Integer createUserOid = null;
    public Integer updateUserOid = null;
    public List<com.belvalia.bdd.api.android.data.DomainInitNotifL10NEbo> domainInitNotifL10NList;

    /**
     * Starts as an empty HashMap, while the children list and the user slots below start null.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    /**
     * These createUser and updateUser slots sit beside createUserOid and updateUserOid; nothing
     * here fills them or keeps them consistent with those oids.
     */
    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;
    public Account updateUserEbo;
    public TenantMember updateUserMemberEbo;
    public String updateUserUid;

    /** {@inheritDoc} */
    public String toString() {
        // Prints notifOid through updateUserOid in declaration order, e.g.
        // ...[notifOid=3,days=1,...,updateUserOid=null]; pk, tblName, the list, the map and the
        // user objects are left out. An exception is logged as a warning and the partial text
        // returned.
        StringBuilder __dbgstrSB = new StringBuilder();

        try {
            __dbgstrSB.append(getClass().getName());
            __dbgstrSB.append('@');
            __dbgstrSB.append(Integer.toHexString(System.identityHashCode(this)));

            __dbgstrSB.append("[");
            __dbgstrSB.append("notifOid=");
            __dbgstrSB.append(notifOid);
            __dbgstrSB.append(',');
            __dbgstrSB.append("days=");
            __dbgstrSB.append(days);
            __dbgstrSB.append(',');
            __dbgstrSB.append("brandType=");
            __dbgstrSB.append(brandType);
            __dbgstrSB.append(',');
            __dbgstrSB.append("content=");
            __dbgstrSB.append(content);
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
