/*
 * Holds one record that pairs a tenant id and an event id with an expiry time, together with a key
 * object, a table-name literal and a file map for each instance. toString prints the three data
 * fields, and if it fails it logs and returns the partial text.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CmpEventCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(CmpEventCoreEbo.class);
	public CmpEventPk pk = null;
	public String tblName = "CmpEvent";
	public String tenantId = null;
	public Integer eventOid = null;
	public Date expiryTime = null;
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	
	public CmpEventCoreEbo() {
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			// The identity hash in hex keeps two records with equal fields apart in logs.
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("tenantId=").append(this.tenantId).append(",");
			sb.append("eventOid=").append(this.eventOid).append(",");
			sb.append("expiryTime=").append(this.expiryTime).append("]");
		} 
		catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
}
