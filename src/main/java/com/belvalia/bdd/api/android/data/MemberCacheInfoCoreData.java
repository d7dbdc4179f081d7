/*
 * Holds one cached member record as public nullable fields: identity keys, display name and photo,
 * contact details, permission, chat id, linked user info and a deleted flag. A copy constructor
 * fills a new record from an existing one, and dbgstr renders the fields as one bracketed debug
 * line, which toString returns. Because the class is Serializable, a record can be written out
 * with its field values.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;

@SuppressWarnings("unused")
public abstract class MemberCacheInfoCoreData extends AmaData implements Serializable {
    /**
     * Fixed stream version; changing it stops earlier serialized records from deserializing.
     */
    private static final long serialVersionUID = 1L;

    public String dispName = null;
    public T3File photo = null;
    public String tid = null;
    public String did = null;
    public Integer userOid = null;
    public String userOidEnc = null;
    public String uid = null;
    public String userTeamName = null;
    public Boolean useAlias = null;
    public String email = null;
    public String phoneNumber = null;
    public TenantUserTypeEnum permision = null;

    public Integer tenantUserMapOid = null;
	public String jabberId = null;    public UserCacheInfoData userInfo = null;

    public Boolean deleted = null;

    public MemberCacheInfoCoreData() {
    }

    /**
     * Shallow copy: object fields such as userInfo end up shared with vo rather than duplicated. A
     * null vo throws NullPointerException at the first field read.
     */
    public MemberCacheInfoCoreData(MemberCacheInfoCoreData vo) throws Exception {
        tid = vo.tid;
        did = vo.did;
        userOid = vo.userOid;
        userOidEnc = vo.userOidEnc;
        uid = vo.uid;
        dispName = vo.dispName;
        userTeamName = vo.userTeamName;
        useAlias = vo.useAlias;
        email = vo.email;
        phoneNumber = vo.phoneNumber;
        permision = vo.permision;
        tenantUserMapOid = vo.tenantUserMapOid;
        jabberId = vo.jabberId;
        userInfo = vo.userInfo;
        deleted = vo.deleted;
    }

    /**
     * Builds ClassName@hexIdentityHash[tid=...,deleted=...], and null fields print as the text
     * null, for example tid=null. If an append throws, the failure is logged at debug level and
     * the text built so far is returned.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("tid=").append(tid).append(",");
            sb.append("did=").append(did).append(",");
            sb.append("userOid=").append(userOid).append(",");
            sb.append("userOidEnc=").append(userOidEnc).append(",");
            sb.append("uid=").append(uid).append(",");
            sb.append("dispName=").append(dispName).append(",");
            sb.append("userTeamName=").append(userTeamName).append(",");
            sb.append("useAlias=").append(useAlias).append(",");
            sb.append("email=").append(email).append(",");
            sb.append("phoneNumber=").append(phoneNumber).append(",");
            sb.append("permision=").append(permision).append(",");
            sb.append("tenantUserMapOid=").append(tenantUserMapOid).append(",");
            sb.append("jabberId=").append(jabberId).append(",");
            sb.append("userInfo=").append(userInfo).append(",");
            sb.append("deleted=").append(deleted).append("]");
        } catch (Exception e) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    /**
     * Delegates so that logs and string concatenation show the dbgstr form.
     */
    @Override
    public String toString() {
        return dbgstr();
    }
}
