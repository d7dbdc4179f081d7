/*
 * Holds one tenant block-list record as public, nullable fields, with linked tenant, user and
 * creator objects beside the scalar columns. The class is abstract, and toString is its only
 * behaviour, printing just the scalar columns.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TenantBlockListCoreEbo extends AmaEbo {

	private static final Logger logger = LoggerFactory.getLogger(TenantBlockListCoreEbo.class);

    public java.lang.Integer blockOid = null;
    public Integer tenantOid = null;
    public Integer userOid = null;
    public String remark = null;
    public Integer createUserOid = null;
    public java.util.Date createTime = null;
    public Map<java.lang.String, UploadFileInfo> fileInfoMap = new HashMap<java.lang.String, UploadFileInfo>();
    public TenantEbo tenantEbo = null;
    public String tenantAppId = null;
    public UserEbo userEbo = null;
    public String userAppId = null;
    /**
     * Like the two fields below it, this has no initializer, so as an instance field it starts as
     * null.
     */
    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;
    
	public TenantBlockListPk pk = null;
	public String tblName = "TenantBlockList";
    
    /**
     * Prints class name, @ and the identity hash in hex, then six columns from blockOid to
     * createTime. Linked objects, ids, fileInfoMap, pk and tblName are left out, and a remark of
     * null prints as null.
     */
    public String toString()
    {
    	StringBuilder sb = new StringBuilder();
    	try
    	{
    		sb.append(this.getClass().getName());
    		sb.append('@');
    		sb.append(Integer.toHexString(System.identityHashCode(this)));
    		sb.append("[");
			sb.append("blockOid=");
			sb.append(blockOid);
			sb.append(",");
			sb.append("tenantOid=");
			sb.append(tenantOid);
			sb.append(",");
			sb.append("userOid=");
			sb.append(userOid);
			sb.append(",");
			sb.append("remark=");
			sb.append(remark);
			sb.append(",");
			sb.append("createUserOid=");
			sb.append(createUserOid);
			sb.append(",");
			sb.append("createTime=");
			sb.append(createTime);
			sb.append("]");
    	}
    	catch(Exception e)
    	{
    		// A failing append is logged, and the partial string is returned instead of an
    		// exception.
    		logger.warn("dbgstr failed", e);
    	}
    	return sb.toString();
    }
}
