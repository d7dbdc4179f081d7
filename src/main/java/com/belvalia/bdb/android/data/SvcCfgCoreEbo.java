/*
 * Service configuration record keyed by SvcCfgPk. It holds svcName, a simMode flag and a map of
 * attachment file info that each instance creates for itself, with tblName fixed to "SvcCfg".
 */
package com.belvalia.bdb.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public abstract class SvcCfgCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(SvcCfgCoreEbo.class);

	public SvcCfgPk pk = null;
	public String tblName = "SvcCfg";

	public String svcName = null;
	public Boolean simMode = null;

	//管理附加档资讯(attachment)
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();


	/**
	 * Builds the class name, the identity hash in hex and the two fields, e.g.
	 * SvcCfgEbo@1f2a[svcName=bdb,simMode=null]. A failure is logged, and whatever was built so far
	 * is returned.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			 sb.append("svcName=").append(svcName).append(",");
			 sb.append("simMode=").append(simMode).append("]");
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}

}
