/*
 * Holds one tenant-to-app mapping record as public, nullable fields that callers read and assign
 * directly, with linked records and child lists kept beside the scalar columns. The class is
 * abstract, and its only behaviour is toString, which renders the scalar columns for log output.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TenantAppMapCoreEbo extends AmaEbo {

	private static final Logger logger = LoggerFactory.getLogger(TenantAppMapCoreEbo.class);

    public java.lang.Integer mapOid = null;
    public Integer tenantOid = null;
    public String appCode = null;
    /**
     * Holds a TenantAppStateFsm constant or null. toString prints it by constant name, such as
     * Active, because the localized toString needs a Context.
     */
    public TenantAppStateFsm tenantAppState = null;
    public Integer sortOrder = null;
    public Boolean deleted = null;
    public Boolean appDeleted = null;
    public Boolean tenantDeleted = null;
    public Boolean enable = null;
    public java.util.Date createTime = null;
    /**
     * Starts as an empty HashMap rather than null, so entries can be put without a null check.
     */
    public Map<java.lang.String, UploadFileInfo> fileInfoMap = new HashMap<java.lang.String, UploadFileInfo>();
    public List<TenantAppLogEbo> tenantAppLogList;
    public AppEbo appEbo = null;
    public String appAppId = null;
    public List<TenantDefaultRoleEbo> tenantDefaultRoleList;
    public TenantEbo tenantEbo = null;
    public String tenantAppId = null;
    public List<TenantUserRoleEbo> tenantUserRoleList;
    
	public TenantAppMapPk pk = null;
	public String tblName = "TenantAppMap";
    
    /**
     * Output looks like ClassName@hex[mapOid=...,createTime=...] and lists the ten scalar columns
     * in declaration order. Linked records, lists, fileInfoMap, pk and tblName are left out, and a
     * null field prints as null.
     */
    public String toString()
    {
    	StringBuilder sb = new StringBuilder();
    	try
    	{
    		sb.append(this.getClass().getName());
    		sb.append('@');
    		// identityHashCode ignores any overridden hashCode, so two records with equal fields
    		// still get distinct tags; a hash of 255 prints as ff.
    		sb.append(Integer.toHexString(System.identityHashCode(this)));
    		sb.append("[");
			sb.append("mapOid=");
			sb.append(mapOid);
			sb.append(",");
			sb.append("tenantOid=");
			sb.append(tenantOid);
			sb.append(",");
			sb.append("appCode=");
			sb.append(appCode);
			sb.append(",");
			sb.append("tenantAppState=");
			sb.append(tenantAppState);
			sb.append(",");
			sb.append("sortOrder=");
			sb.append(sortOrder);
			sb.append(",");
			sb.append("deleted=");
			sb.append(deleted);
			sb.append(",");
			sb.append("appDeleted=");
			sb.append(appDeleted);
			sb.append(",");
			sb.append("tenantDeleted=");
			sb.append(tenantDeleted);
			sb.append(",");
			sb.append("enable=");
			sb.append(enable);
			sb.append(",");
			sb.append("createTime=");
			sb.append(createTime);
			sb.append("]");
    	}
    	catch(Exception e)
    	{
    		// If appending a field throws, the warning is logged and the text built up to that
    		// point is returned, so a logging call is not broken by one bad field.
    		logger.warn("dbgstr failed", e);
    	}
    	return sb.toString();
    }
}
