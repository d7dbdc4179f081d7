/*
 * Holds the SvcCfg record's columns as public, nullable fields: service name, email-notify flag,
 * default currency and vrfEventStateIntvl. toString gives a one-line debug dump of them.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The SvcCfg entity bean class.
 */
public abstract class SvcCfgCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(SvcCfgCoreEbo.class);

	/**
	 * Null by default; a new SvcCfgPk starts with svcName "gbs".
	 */
	public SvcCfgPk pk = null;
	public String tblName = "SvcCfg";
	public String svcName = null;
	/**
	 * Boxed Boolean, so null means not set, which is distinct from false.
	 */
	public Boolean emailNotify = null;
	public CurrencyTypeEnum defaultCurrency = null;
	public Integer vrfEventStateIntvl = null;
	
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	
	/**
	 * Provides debugging information.
	 * @return Debug string.
	 */
	public String toString() {
		final StringBuilder string = new StringBuilder();
		try {
			string.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			string.append("[");
			string.append("svcName=").append(svcName).append(",");
			string.append("emailNotify=").append(emailNotify).append(",");
			string.append("defaultCurrency=").append(defaultCurrency).append(",");
			// This is the last field, so it has no trailing comma; pk, tblName and fileInfoMap are
			// not printed.
			string.append("vrfEventStateIntvl=").append(vrfEventStateIntvl);
			string.append("]");
		} catch (Exception e) {
			// If appending fails, the error is logged and the partial text is returned.
			logger.warn("dbgstr failed", e);
		}
		return string.toString();
	}
}
