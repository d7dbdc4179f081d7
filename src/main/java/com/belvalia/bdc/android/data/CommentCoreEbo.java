/*
 * Holds one comment record as public fields: identifiers such as commentUuid, tid and appRecordId,
 * the content, the creator, a timestamp, flags, and attachments such as a map point, file, url,
 * audio length or sticker id. The creator appears in several forms: an oid, a uid, an Account and
 * a TenantMember. toString renders only createUserOid and creatorUserType of these, along with the
 * other comment fields, for logging.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CommentCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(CommentCoreEbo.class);

	public CommentPk pk = null;


	/**
	 * These fields have no initializer but still default to null, like the explicit nulls below.
	 */
	public Account createUserEbo;
	public String createUserUid;

	public String commentUuid = null;
	public String tid = null;
	public String appCode = null;
	public AppCodeTypeEnum appCodeType = null;
	public String tblName = null;
	public String appRecordId = null;
	public String content = null;
	public Integer createUserOid = null;
	public TenantMember createUserMemberEbo;

	public TenantUserTypeEnum creatorUserType = null;
	public Date createTime = null;
	/**
	 * Boxed Boolean, so modified and adminDelete can be null as well as true or false.
	 */
	public Boolean modified = null;
	public MediaTypeEnum mediaType = null;
	public Integer commentMediaOid = null;
	public MapPoint mapPoint = null;
	public String commentKey = null;
	public Boolean adminDelete = null;
	public T3File media = null;
	public String url = null;
	public Integer audioLength = null;

	public String stickerId = null;

	/**
	 * Starts empty and non-null. It is left out of toString, together with pk and the creator
	 * objects.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<>();

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		try {
			builder.append(getClass().getName()).append('@')
					.append(Integer.toHexString(System.identityHashCode(this))).append("[");
			builder.append("commentUuid=").append(this.commentUuid).append(",");
			builder.append("tid=").append(this.tid).append(",");
			builder.append("appCode=").append(this.appCode).append(",");
			builder.append("appCodeType=").append(this.appCodeType).append(",");
			builder.append("tblName=").append(this.tblName).append(",");
			builder.append("appRecordId=").append(this.appRecordId).append(",");
			builder.append("content=").append(this.content).append(",");
			builder.append("createUserOid=").append(this.createUserOid).append(",");
			builder.append("creatorUserType=").append(this.creatorUserType).append(",");
			builder.append("createTime=").append(this.createTime).append(",");
			builder.append("modified=").append(this.modified).append(",");
			builder.append("mediaType=").append(this.mediaType).append(",");
			builder.append("commentMediaOid=").append(this.commentMediaOid).append(",");
			builder.append("mapPoint=").append(this.mapPoint).append(",");
			builder.append("commentKey=").append(this.commentKey).append(",");
			builder.append("adminDelete=").append(this.adminDelete).append(",");
			// Printed through T3File's own toString; a null media prints as "null".
			builder.append("media=").append(this.media).append(",");
			builder.append("url=").append(this.url).append(",");
			builder.append("audioLength=").append(this.audioLength).append(",");
			builder.append("stickerId=").append(this.stickerId).append("]");
		} catch (Exception e) {
			// A failure partway through logs a warning, and toString still returns whatever was
			// appended so far.
			logger.warn("dbgstr failed", e);
		}

		return builder.toString();
	}
}
