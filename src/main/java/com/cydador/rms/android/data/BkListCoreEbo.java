/*
 * Holds one BkList record: the disabled entry's oid and its encoded form, the disabled user, the
 * service type and its encoded form, and creation data, plus a linked SvcBlackListMapEbo and its
 * app id. Public fields start null, apart from tblName and fileInfoMap. toString prints a one-line
 * debug view of the five plain columns.
 */
package com.cydador.rms.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public abstract class BkListCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(BkListCoreEbo.class);

    public BkListPk pk = null;

    public String tblName = "BkList";

    public Integer disabledOid = null;

    public String disabledOidEnc = null;

    public Integer disabledUserOid = null;

    public RmsSvcEnum svcType = null;

    public String svcTypeEnc = null;

    public Integer createUserOid = null;

    public Date createTime = null;

    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * The related blacklist-map record and its app id both stay null until a caller fills them.
     */
    public SvcBlackListMapEbo svcBlackListMapEbo = null;

    public String svcBlackListMapAppId = null;

    // Relational fields
    public String createUserUid;

    public Account createUserEbo;

    public TenantMember createUserMemberEbo;

    /**
     * User fields come in sets per role: disabledUser mirrors createUser with a uid, an account
     * and a membership.
     */
    public String disabledUserUid;

    public Account disabledUserEbo;

    public TenantMember disabledUserMemberEbo;

    public BkListCoreEbo() {
    }

    @Override
    public String toString() {
        // Builds the class name, '@' and the hex identity hash, then the bracketed columns; a
        // failure is logged and the partial text is returned.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("disabledOid=");
            sb.append(disabledOid);
            sb.append(",");
            sb.append("disabledUserOid=");
            sb.append(disabledUserOid);
            sb.append(",");
            sb.append("svcType=");
            sb.append(svcType);
            sb.append(",");
            sb.append("createUserOid=");
            sb.append(createUserOid);
            sb.append(",");
            sb.append("createTime=");
            sb.append(createTime);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
