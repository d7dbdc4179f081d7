/*
 * Base entity for a short code service item row, holding its key, five data columns and a map of
 * upload file info. Subclasses such as ShortCodeSvcItemEbo add nothing, so these public fields are
 * the whole record, and toString prints the data columns for logging.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class ShortCodeSvcItemCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(
		ShortCodeSvcItemCoreEbo.class);

	public ShortCodeSvcItemPk pk = null;
	/**
	 * Table name carried with each instance, preset to ShortCodeSvcItem.
	 */
	public String tblName = "ShortCodeSvcItem";

	public String shortCode = null;
	public String did = null;
	public String itemKey = null;
	public String itemId = null;
	public Date createTime = null;

	/**
	 * Starts as an empty map rather than null, so callers can put entries without a null check.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		try {
			// Only the five data columns are printed; pk, tblName and fileInfoMap are left out. A
			// failure is logged as a warning and the partial text is returned.
			sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("shortCode="); sb.append(this.shortCode); sb.append(",");
			sb.append("did="); sb.append(this.did); sb.append(",");
			sb.append("itemKey="); sb.append(this.itemKey); sb.append(",");
			sb.append("itemId="); sb.append(this.itemId); sb.append(",");
			sb.append("createTime="); sb.append(this.createTime); sb.append("]");
		}
		catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}

		return sb.toString();
	}
}
