/*
 * Holds one change-log record of an info item as public fields: the log key, the item's oid, name,
 * type and default value, the updating user, and the log date and time. toString prints only the
 * scalar columns. pk, the user objects, fileInfoMap and the foreign-key fields are left out.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class InfoItemChangeLogCoreEbo extends AmaEbo {
	public InfoItemChangeLogPk pk = null;

	public String tblName = "InfoItemChangeLog";

	public Integer logOid = null;

	public Integer infoItemOid = null;

	public String infoItemName = null;

	public InfoItemTypeEnum infoItemType = null;

	public BigDecimal defValue = null;

	public Integer updateUserOid = null;

	public String updateUserUid;

	public Account updateUserEbo;

	public TenantMember updateUserMemberEbo;

	public CalDate logDate = null;

	public Date logTime = null;

	/**
	 * The map starts empty rather than null, so entries can be added without a null check.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	/**
	 * Foreign EBO (may be null)
	 */
    public InfoItemEbo fKEbo = null;

    /**
     * Foreign key appId
     */
	public String fKAppId = null;

	private static final Logger logger = LoggerFactory.getLogger(InfoItemChangeLogCoreEbo.class);

	public String toString() {
		StringBuilder sb = new StringBuilder();

		// If an append fails, the warning is logged and the text built up to that point is still
		// returned, so the method never throws.
		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("logOid=").append(logOid).append(",");
			sb.append("infoItemOid=").append(infoItemOid).append(",");
			sb.append("infoItemName=").append(infoItemName).append(",");
			sb.append("infoItemType=").append(infoItemType).append(",");
			sb.append("defValue=").append(defValue).append(",");
			sb.append("updateUserOid=").append(updateUserOid).append(",");
			sb.append("logDate=").append(logDate).append(",");
			sb.append("logTime=").append(logTime).append("]");
		} catch(Exception ex) {
            logger.warn("dbgstr failed", ex);
        }

        return sb.toString();
    };
}
