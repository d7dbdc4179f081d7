/*
 * Holds one Business Key row as public fields, plus related account, member and upload-file data,
 * and renders the key columns as a debug string. Every field starts null except tblName and
 * fileInfoMap, and BusinessKeyEbo subclasses it without adding anything.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Business Key
 */
public abstract class BusinessKeyCoreEbo extends AmaEbo {

	private static final Logger logger = LoggerFactory.getLogger(BusinessKeyCoreEbo.class);

	public BusinessKeyPk pk = null;			/** Business Key Pk */
	public String tblName = "BusinessKey";			/** Table Name */

	/** Business Key Oid */
	public Integer businessKeyOid = null;
	/** Business Key Oid Enc */
	public String businessKeyOidEnc = null;
	/** Year */
	public Integer year = null;
	/** Month */
	public Integer month = null;
	/** Serial Number */
	public Integer serialNum = null;
	/** Create Time */
	public Date createTime = null;
	/** Update Time */
	public Date updateTime = null;
	public Integer createUserOid = null;
	public Integer updateUserOid = null;
	/** Business Key */
	public String businessKey = null;
	
	public Account createUserEbo;
	public Account updateUserEbo;

	public TenantMember createUserMemberEbo;
	public TenantMember updateUserMemberEbo;

	public String createUserUid;
	public String updateUserUid;

	/**
	 * Starts as an empty HashMap rather than null, so entries can be added straight away.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	/**
	 * Builds ClassName@identityHash[businessKeyOid=..,...,businessKey=..] from the scalar columns
	 * only. businessKeyOidEnc, pk, the user objects, the uids and fileInfoMap are left out. Null
	 * fields print as null, and Dates use Date.toString.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("businessKeyOid=");
			sb.append(businessKeyOid);
			sb.append(",");
			sb.append("year=");
			sb.append(year);
			sb.append(",");
			sb.append("month=");
			sb.append(month);
			sb.append(",");
			sb.append("serialNum=");
			sb.append(serialNum);
			sb.append(",");
			sb.append("createTime=");
			sb.append(createTime);
			sb.append(",");
			sb.append("updateTime=");
			sb.append(updateTime);
			sb.append(",");
			sb.append("createUserOid=");
			sb.append(createUserOid);
			sb.append(",");
			sb.append("updateUserOid=");
			sb.append(updateUserOid);
			sb.append(",");
			sb.append("businessKey=");
			sb.append(businessKey);
			sb.append("]");
		} catch (Exception e) {
			// If appending fails, the warning is logged and the text built so far is still
			// returned.
			logger.warn("dbgstr failed", e);
		}

		return sb.toString();
	}
}
