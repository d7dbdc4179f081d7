/*
 * Base entity for a like record, holding identifying strings, creator details, a creation time and
 * a map of uploaded file info, with a toString for logs.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LikeCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(LikeCoreEbo.class);

	public LikePk pk = null;
	public String likeUuid = null;
	public String tid = null;
	public String appCode = null;
	public String tblName = null;
	public String record = null;
	public Integer createUserOid = null;
	public Date createTime = null;
	public Account createUserEbo = null;
	public TenantMember createUserMemberEbo = null;
	public String createUserUid = null;
	/**
	 * Starts as an empty map rather than null, so callers can add entries without a null check.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	@Override
	public String toString() {
		// Prints only the scalar identifying fields and createTime; pk, the creator objects,
		// createUserUid and fileInfoMap are left out, and a null field prints as null.
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("likeUuid=").append(likeUuid).append(",");
			sb.append("tid=").append(tid).append(",");
			sb.append("appCode=").append(appCode).append(",");
			sb.append("tblName=").append(tblName).append(",");
			sb.append("record=").append(record).append(",");
			sb.append("createUserOid=").append(createUserOid).append(",");
			sb.append("createTime=").append(createTime);
			sb.append("]");
		} catch (Exception ex) {
			// On failure, a warning is logged and the partial text is still returned.
			logger.warn("dbgstr failed", ex);
		}
		return sb.toString();
	}
}
