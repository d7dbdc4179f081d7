/*
 * Carries a service configuration row keyed by service name, with a simulation-mode flag and an
 * upload file map; toString prints only svcName and simMode.
 */
package com.cydador.crm.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SvcCfgCoreEbo extends AmaEbo {
	final static private Logger logger = LoggerFactory.getLogger(SvcCfgCoreEbo.class);

	/**
	 * pk object
	 */
	public SvcCfgPk pk = null;

	/**
	 * table name
	 */
	public String tblName = "SvcCfg";

	/**
	 * service name
	 */
	public String svcName = null;

	/**
	 * simulation mode
	 */
	public Boolean simMode = null;

	/**
	 * uploaded file info map
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	/**
	 * Produces the full class name, the identity hash in hex and [svcName=...,simMode=...]; if an
	 * append throws, the warning is logged and the partial text is returned.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).
				append('@').append(Integer.toHexString(System.identityHashCode(this))).
				append("[");
			sb.append("svcName=").append(svcName).append(",");
			sb.append("simMode=").append(simMode);
			sb.append("]");
		}
		catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}

		return sb.toString();
	}

}
