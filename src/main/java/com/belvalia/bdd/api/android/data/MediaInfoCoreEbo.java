/*
 * Holds one MediaInfo table row as public fields: the media file, an image file, a file set, the
 * media type, the owning user, tid, file name and a usage count. userEbo, userMemberEbo and
 * userUid can carry the owner's records. toString prints only the column fields, not these
 * records, the key, the table name or the file map.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class MediaInfoCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(MediaInfoCoreEbo.class);
	public MediaInfoPk pk = null;
	public String tblName = "MediaInfo";
	public Integer mediaOid = null;
	public T3File media = null;
	public T3File imageMedia = null;
	public T3FileSet fileSet = null;
	public MediaTypeEnum mediaType = null;
	public Integer userOid = null;
	public String tid = null;
	public String fileName = null;
	public Integer usedCnt = null;
	public Date createTime = null;
	public Date updateTime = null;

	/**
	 * Starts as an empty HashMap rather than null, so entries can be put without a null check.
	 */
	public Map<String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new HashMap<String, com.ralvovo.ama.data.UploadFileInfo>();

	public Account userEbo;
	public TenantMember userMemberEbo;
	public String userUid;

	@Override
	public String toString()
	{
		StringBuilder strbuf = new StringBuilder();
		try
		{
			// Yields, for example, MediaInfoEbo@1b6d3586[mediaOid=3,media=...,...]. The T3File and
			// T3FileSet fields render through their own toString, and nulls print as null.
			strbuf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			strbuf.append("mediaOid").append('=').append(this.mediaOid).append(",");
			strbuf.append("media").append('=').append(this.media).append(",");
			strbuf.append("imageMedia").append('=').append(this.imageMedia).append(",");
			strbuf.append("fileSet").append('=').append(this.fileSet).append(",");
			strbuf.append("mediaType").append('=').append(this.mediaType).append(",");
			strbuf.append("userOid").append('=').append(this.userOid).append(",");
			strbuf.append("tid").append('=').append(this.tid).append(",");
			strbuf.append("fileName").append('=').append(this.fileName).append(",");
			strbuf.append("usedCnt").append('=').append(this.usedCnt).append(",");
			strbuf.append("createTime").append('=').append(this.createTime).append(",");
			strbuf.append("updateTime").append('=').append(this.updateTime).append("]");
		}
		catch(Exception e)
		{
			// Any exception, including one thrown by a nested toString, is logged, and the partial
			// string is still returned.
			logger.warn("dbgstr failed", e);
		}
		return strbuf.toString();
	}
}
