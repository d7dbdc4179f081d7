/*
 * Base entity that holds the columns of one stored file record as public fields, plus joined data
 * for the creating and updating accounts. Every column field starts null; only the upload map
 * starts filled. toString builds a bracketed field=value dump for logs and does not throw, because
 * any failure while appending is caught and logged.
 */
package com.belvalia.fms.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class FileStorageCoreEbo extends AmaEbo {

	private static final Logger logger = LoggerFactory.getLogger(FileStorageCoreEbo.class);

	/**
	 * The primary key object; it is left out of the toString output.
	 */
	public FileStoragePk pk = null;

	/**
	 * Every instance starts with this fixed name; like pk, it is not printed by toString.
	 */
	public String tblName = "FileStorage";

	public Integer fileOid = null;

	public String name = null;

	public String ext = null;

	public String subject = null;

	public String content = null;

	public T3File storage = null;

	/**
	 * Boxed types are used throughout and start as null, so callers must check for null before
	 * unboxing to avoid NullPointerException.
	 */
	public Integer length = null;

	public Boolean deleted = null;

	public Integer createUserOid = null;

	public Integer updateUserOid = null;

	public Date createTime = null;

	public Date updateTime = null;

	public Date lastUpdateTime = null;

	public TenantTypeEnum tenantType = null;

	public String itemId = null;

	public Integer itemSeq = null;

	public Date pinTime = null;

	public Boolean passNotice = null;

	public String helpUrl = null;

	public GeoPoint geoPoint = null;

	public String geoPlace = null;

	public String activityUuid = null;

	public String activityContent = null;

	public String tid = null;

	public String tenantName = null;

	public Boolean isComment = null;

	public Integer commentCnt = null;

	public Boolean isLike = null;

	public Integer likeCnt = null;

	public Boolean isRead = null;

	public Integer readCnt = null;

	public Integer memberCnt = null;

	public List<String> previewUrls = null;

	public String highlight = null;

	/**
	 * This is the only field that starts non-null, so callers can put entries without creating the
	 * map first; toString leaves it out.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String,UploadFileInfo>();


	/* Join User Database Entity Objects */
	public Account createUserEbo;
	/**
	 * These joined accounts, members and uids are also left out of toString.
	 */
	public Account updateUserEbo;
	public TenantMember createUserMemberEbo;
	public TenantMember updateUserMemberEbo;
	public String createUserUid;
	public String updateUserUid;

	/**
	 * Returns debugging string
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		try {
			// The output starts with the runtime class name, '@' and the hex identity hash, as
			// Object.toString does. As a result, the concrete subclass name appears even though
			// this class is abstract.
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));

			sb.append("[");

			sb.append("fileOid=");
			// StringBuilder.append prints a null field as the text null, so unset fields show as
			// fileOid=null rather than throwing.
			sb.append(fileOid);
			sb.append(",");

			sb.append("name=");
			sb.append(name);
			sb.append(",");

			sb.append("ext=");
			sb.append(ext);
			sb.append(",");

			sb.append("subject=");
			sb.append(subject);
			sb.append(",");

			sb.append("content=");
			sb.append(content);
			sb.append(",");

			sb.append("storage=");
			// Object fields such as storage, geoPoint and tenantType print through their own
			// toString.
			sb.append(storage);
			sb.append(",");

			sb.append("length=");
			sb.append(length);
			sb.append(",");

			sb.append("deleted=");
			sb.append(deleted);
			sb.append(",");

			sb.append("createUserOid=");
			sb.append(createUserOid);
			sb.append(",");

			sb.append("updateUserOid=");
			sb.append(updateUserOid);
			sb.append(",");

			sb.append("createTime=");
			sb.append(createTime);
			sb.append(",");

			sb.append("updateTime=");
			sb.append(updateTime);
			sb.append(",");

			sb.append("lastUpdateTime=");
			sb.append(lastUpdateTime);
			sb.append(",");

			sb.append("tenantType=");
			sb.append(tenantType);
			sb.append(",");

			sb.append("itemId=");
			sb.append(itemId);
			sb.append(",");

			sb.append("itemSeq=");
			sb.append(itemSeq);
			sb.append(",");

			sb.append("pinTime=");
			sb.append(pinTime);
			sb.append(",");

			sb.append("passNotice=");
			sb.append(passNotice);
			sb.append(",");

			sb.append("helpUrl=");
			sb.append(helpUrl);
			sb.append(",");

			sb.append("geoPoint=");
			sb.append(geoPoint);
			sb.append(",");

			sb.append("geoPlace=");
			sb.append(geoPlace);
			sb.append(",");

			sb.append("activityUuid=");
			sb.append(activityUuid);
			sb.append(",");

			sb.append("activityContent=");
			sb.append(activityContent);
			sb.append(",");

			sb.append("tid=");
			sb.append(tid);
			sb.append(",");

			sb.append("tenantName=");
			sb.append(tenantName);
			sb.append(",");

			sb.append("isComment=");
			sb.append(isComment);
			sb.append(",");

			sb.append("commentCnt=");
			sb.append(commentCnt);
			sb.append(",");

			sb.append("isLike=");
			sb.append(isLike);
			sb.append(",");

			sb.append("likeCnt=");
			sb.append(likeCnt);
			sb.append(",");

			sb.append("isRead=");
			sb.append(isRead);
			sb.append(",");

			sb.append("readCnt=");
			sb.append(readCnt);
			sb.append(",");

			sb.append("memberCnt=");
			sb.append(memberCnt);
			sb.append(",");

			sb.append("previewUrls=");
			// The list appends through its own toString, for example [a, b] for two URLs, or null
			// if the field is unset.
			sb.append(previewUrls);
			sb.append(",");

			sb.append("highlight=");
			// highlight is the last entry, so no comma follows it before the closing bracket,
			// giving text such as ...,highlight=null].
			sb.append(highlight);

			sb.append("]");
		}
		catch (Exception e) {
			// If any appended value's toString throws, a warning is logged and the partial text
			// built so far is returned, which may lack the closing bracket.
			logger.warn("dbgstr failed", e);
		}

		return sb.toString();
	}

}
