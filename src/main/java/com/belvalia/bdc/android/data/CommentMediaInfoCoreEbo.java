/*
 * Holds one CommentMediaInfo record: its column fields (mediaOid, mediaType, two T3File fields,
 * userOid, tid, url, stickerId, audioLength, commentUuid, createTime), plus a pk, the table name,
 * a map of upload file info and three user-related fields. Column fields start null, while tblName
 * and fileInfoMap come preset, so callers can read or add to them without setup. toString renders
 * only the column fields.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

abstract public class CommentMediaInfoCoreEbo extends com.ralvovo.ama.data.AmaEbo {
	private static final org.slf4j.Logger logger =
		org.slf4j.LoggerFactory.getLogger(CommentMediaInfoCoreEbo.class);

	public CommentMediaInfoPk pk = null;
	public String tblName = "CommentMediaInfo";

	/** 編號 */
	public Integer mediaOid = null;

	/** 類型 */
	public MediaTypeEnum mediaType = null;

	/** 檔案 */
	public com.ralvovo.ama.data.T3File media = null;

	/** 圖像 */
	public com.ralvovo.ama.data.T3File imageMedia = null;

	/** 用戶內碼 */
	public Integer userOid = null;

	public String tid = null;

	/** 超連結 */
	public String url = null;

	/** 貼圖代碼 */
	public String stickerId = null;

	/** 音訊長度 */
	public Integer audioLength = null;

	public String commentUuid = null;

	/** 建立時間 */
	public java.util.Date createTime = null;

	/** 圖檔清單 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	/**
	 * Set independently of userOid; none of the three user fields is printed by toString.
	 */
	public com.ralvovo.ama.data.Account userEbo;
	public com.ralvovo.ama.data.TenantMember userMemberEbo;
	public String userUid;

	/**
	 * pk, tblName and fileInfoMap are also omitted; a failure logs a warning labelled dbgstr and
	 * returns the text built so far.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb .append(this.getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append("[")
				.append("mediaOid=")
				.append(mediaOid)
				.append(",")

				.append("mediaType=")
				.append(mediaType)
				.append(",")

				.append("media=")
				.append(media)
				.append(",")

				.append("imageMedia=")
				.append(imageMedia)
				.append(",")

				.append("userOid=")
				.append(userOid)
				.append(",")

				.append("tid=")
				.append(tid)
				.append(",")

				.append("url=")
				.append(url)
				.append(",")

				.append("stickerId=")
				.append(stickerId)
				.append(",")

				.append("audioLength=")
				.append(audioLength)
				.append(",")

				.append("commentUuid=")
				.append(commentUuid)
				.append(",")

				.append("createTime=")
				.append(createTime)
				.append("]")
				;
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}

}
