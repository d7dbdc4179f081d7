/*
 * Holds one tenant-to-category mapping record as public, nullable fields, with the linked category
 * and tenant kept beside four scalar columns. The class is abstract, and its toString prints only
 * those columns for logs.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TenantCatMapCoreEbo extends AmaEbo {

	private static final Logger logger = LoggerFactory.getLogger(TenantCatMapCoreEbo.class);

    public java.lang.Integer mapOid = null;
    public Integer tenantOid = null;
    public Integer catOid = null;
    public java.util.Date createTime = null;
    /**
     * Starts as an empty HashMap, so it is never null on a new object and can take entries
     * directly.
     */
    public Map<java.lang.String, UploadFileInfo> fileInfoMap = new HashMap<java.lang.String, UploadFileInfo>();
    public CategoryEbo categoryEbo = null;
    public String categoryAppId = null;
    public TenantEbo tenantEbo = null;
    public String tenantAppId = null;
    
	public TenantCatMapPk pk = null;
	public String tblName = "TenantCatMap";
    
    /**
     * With mapOid 3, tenantOid 1 and catOid 8, the text after the identity tag begins
     * [mapOid=3,tenantOid=1,catOid=8, and ends with createTime. Linked objects are skipped.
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
			sb.append("mapOid=");
			sb.append(mapOid);
			sb.append(",");
			sb.append("tenantOid=");
			sb.append(tenantOid);
			sb.append(",");
			sb.append("catOid=");
			sb.append(catOid);
			sb.append(",");
			sb.append("createTime=");
			sb.append(createTime);
			sb.append("]");
    	}
    	catch(Exception e)
    	{
    		// The exception is logged, and the text appended so far is still returned.
    		logger.warn("dbgstr failed", e);
    	}
    	return sb.toString();
    }
}
