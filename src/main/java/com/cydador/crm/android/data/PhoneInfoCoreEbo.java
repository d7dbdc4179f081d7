/*
 * Carries one phone record: its ids, PhoneTypeEnum, number and extension, description, create and
 * update times, display forms, attached file info and a linked ContactEbo. toString renders the
 * scalar columns as a one-line debug string and logs through slf4j if building it fails.
 */
package com.cydador.crm.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PhoneInfoCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(PhoneInfoCoreEbo.class);
	
	public PhoneInfoPk pk = null;
	public String tblName = "PhoneInfo";
	public Integer phoneInfoOid = null;
	public Integer ctcOid = null;
	public String ctcOidEnc = null;
	public PhoneTypeEnum phoneType = null;
	public Phone number = null;
	public String extension = null;
	public String description = null;
	public Date createTime = null;
	public Date updateTime = null;
	public String numberWithExt = null;
	public String displayPhone = null;
	/**
	 * Starts as an empty map, so callers can add entries without a null check until the field is
	 * reassigned.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	public ContactEbo contactEbo = null;
	public String contactAppId = null;

	@Override
	public String toString() {
		// Leaves out pk, tblName, ctcOidEnc, fileInfoMap, contactEbo and contactAppId, so the
		// linked contact is not traversed here. If appending fails, the partial text is still
		// returned.
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("phoneInfoOid=").append(phoneInfoOid).append(",");
			sb.append("ctcOid=").append(ctcOid).append(",");
			sb.append("phoneType=").append(phoneType).append(",");
			sb.append("number=").append(number).append(",");
			sb.append("extension=").append(extension).append(",");
			sb.append("description=").append(description).append(",");
			sb.append("createTime=").append(createTime).append(",");
			sb.append("updateTime=").append(updateTime).append(",");
			sb.append("numberWithExt=").append(numberWithExt).append(",");
			sb.append("displayPhone=").append(displayPhone);
			sb.append("]");
		}
		catch(Exception e) {
			logger.warn("dbgstr failed", e);
		}

		return sb.toString();
	}
}
