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

/** Domain object for 'Comment' (core class)
 *
 */
public abstract class CommentCoreEbo extends AmaEbo {
	/**
	 * A per-class logger, used only when toString fails.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CommentCoreEbo.class);

	// Fields ...
	// ================================
	/** Entity's primary key. */
	public CommentPk pk = null;

	/** Comment unique ID. */
	public String commentUuid = null;

	/** Tenant ID. */
	public String tid = null;

	/** Comment belongs to App code. */
	public String appCode = null;

	/** Record belongs to a DB table. */
	public String tblName = null;

	/** Record unique ID. */
	public String record = null;

	/** Comment content. */
	public String content = null;

	/** Creator tenant member OID. */
	public Integer createUserOid = null;

	/** Comment create time. */
	public Date createTime = null;

	// associated uploaded files (may be empty)
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	// Associations (detailed or embedded)
	// ================================
	/** One-To-One Simple Association */
	public TenantMember createUserMemberEbo;

	/** One-To-One Simple Association */
	public Account createUserEbo;

	/**
	 * A plain uid string. Like the associations, it is not printed by toString.
	 */
	public String createUserUid;

	/**
	 * Builds a string of all field values (intended to be used during developing phase).
	 */
	@Override
	public String toString() {
		// Associations and fileInfoMap are left out, so logging does not expand related objects.
		StringBuilder dbgstr = new StringBuilder();
		try {
			dbgstr.append(getClass().getName());
			dbgstr.append('@');
			dbgstr.append(Integer.toHexString(System.identityHashCode(this)));
			dbgstr.append("[");
			// The full comment content is printed, so long comments make long log lines.
			dbgstr.append("commentUuid=");
			dbgstr.append(commentUuid);
			dbgstr.append(",");
			dbgstr.append("tid=");
			dbgstr.append(tid);
			dbgstr.append(",");
			dbgstr.append("appCode=");
			dbgstr.append(appCode);
			dbgstr.append(",");
			dbgstr.append("tblName=");
			dbgstr.append(tblName);
			dbgstr.append(",");
			dbgstr.append("record=");
			dbgstr.append(record);
			dbgstr.append(",");
			dbgstr.append("content=");
			dbgstr.append(content);
			dbgstr.append(",");
			dbgstr.append("createUserOid=");
			dbgstr.append(createUserOid);
			dbgstr.append(",");
			dbgstr.append("createTime=");
			dbgstr.append(createTime);
			dbgstr.append("]");
		} catch (Exception e) {
			// Logged, not thrown, to keep debug printing from interrupting callers.
			logger.warn("dbgstr failed", e);
		}
		return dbgstr.toString();
	}
}
