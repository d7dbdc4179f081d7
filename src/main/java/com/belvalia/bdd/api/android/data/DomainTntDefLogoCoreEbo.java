/*
 * Abstract entity base, extending AmaEbo, for logo records that carry a DomainTypeEnum, a
 * TenantTypeEnum, a T3File logo, an enabled flag and create and update times. Instances start with
 * tblName set to "DomainTntDefLogo" and fileInfoMap set to an empty HashMap of their own; every
 * other field starts null. toString prints the seven data fields from logoOid to updateTime but
 * not pk, tblName or fileInfoMap.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DomainTntDefLogoCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(DomainTntDefLogoCoreEbo.class);
	public DomainTntDefLogoPk pk = null;
	/**
	 * A public instance field, so each object carries its own copy and a caller can reassign it.
	 */
	public String tblName = "DomainTntDefLogo";
	public Integer logoOid = null;
	public DomainTypeEnum domainType = null;
	public TenantTypeEnum tenantType = null;
	public T3File logo = null;
	public Boolean enabled = null;
	public Date createTime = null;
	public Date updateTime = null;
	/**
	 * Each instance gets its own map, so puts on one object do not show up in another. This is the
	 * only field besides tblName that is non-null at construction.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	@Override
	public String toString() {
		StringBuilder dbgstr = new StringBuilder();
		try {
			dbgstr.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			dbgstr.append("["); {
			dbgstr.append("logoOid");
			dbgstr.append("=");
			dbgstr.append(this.logoOid);
			dbgstr.append(",");
		}
		{
			dbgstr.append("domainType");
			dbgstr.append("=");
			dbgstr.append(this.domainType);
			dbgstr.append(",");
		}
		{
			dbgstr.append("tenantType");
			dbgstr.append("=");
			dbgstr.append(this.tenantType);
			dbgstr.append(",");
		}
		{
			dbgstr.append("logo");
			dbgstr.append("=");
			// logo is rendered through T3File's toString.
			dbgstr.append(this.logo);
			dbgstr.append(",");
		}
		{
			dbgstr.append("enabled");
			dbgstr.append("=");
			dbgstr.append(this.enabled);
			dbgstr.append(",");
		}
		{
			dbgstr.append("createTime");
			dbgstr.append("=");
			// Dates are printed through Date.toString, which uses the JVM's default time zone.
			dbgstr.append(this.createTime);
			dbgstr.append(",");
		}
		{
			dbgstr.append("updateTime");
			dbgstr.append("=");
			dbgstr.append(this.updateTime);
			dbgstr.append("");
		}
		dbgstr.append("]");
		} catch(Exception ex) {
			// The warning text here is "dbgstr failed" rather than the "toString() failed" used in
			// the argument classes. As there, the partial string is still returned.
			logger.warn("dbgstr failed", ex);
		}
		return dbgstr.toString();
	}
}
