/*
 * Abstract record with a UserFavorStickerPk key, a table name, four column fields and a map of
 * UploadFileInfo by string key; toString prints only the four column fields and skips pk, tblName
 * and fileInfoMap.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class UserFavorStickerCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(UserFavorStickerCoreEbo.class);

	public UserFavorStickerPk pk = null;

	/**
	 * Defaults to the table name, but as an instance field it can be set to another value on each
	 * object.
	 */
	public String tblName = "UserFavorSticker";

	public Integer userOid = null;

	public String stickerId = null;

	public Date createTime = null;

	public Integer favorOrder = null;

	/**
	 * Starts as an empty HashMap rather than null, so callers can put entries without a null
	 * check.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	public String toString() {
		StringBuilder builder = new StringBuilder();
		try {
			builder.append(this.getClass().getName());
			builder.append("@").append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("userOid=");
			builder.append(userOid);
			builder.append(",");
			builder.append("stickerId=");
			builder.append(stickerId);
			builder.append(",");
			builder.append("createTime=");
			builder.append(createTime);
			builder.append(",");
			builder.append("favorOrder=");
			builder.append(favorOrder);
			builder.append("]");
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return builder.toString();
	}
}
