/*
 * Holds one info item as public fields: its oid, name, type, default value, deleted flag, defVar,
 * value, the updating user, and create and update times. It also holds lists of referencing map
 * and change-log entities, which may be null. toString prints only the scalar columns. pk, the
 * user objects, fileInfoMap and both lists are left out, so printing never walks related records.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class InfoItemCoreEbo extends AmaEbo {
	public InfoItemPk pk = null;

	public String tblName = "InfoItem";

	public Integer infoItemOid = null;

	public String infoItemName = null;

	public InfoItemTypeEnum infoItemType = null;

	public BigDecimal defValue = null;

	public Boolean deleted = null;

	public DefVarEnum defVar = null;

	public Integer updateUserOid = null;

	public String updateUserUid;

	public Account updateUserEbo;

	public TenantMember updateUserMemberEbo;

	public Date createTime = null;

	public Date updateTime = null;

	/**
	 * This field is kept apart from defValue, and toString prints both.
	 */
	public BigDecimal value = null;

	/**
	 * The map starts empty rather than null, so entries can be added without a null check.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	/**
	 * Referenced EBOs (may be null)
	 */
    public List<EmpInfoItemMapEbo> empInfoItemMapList;

    /**
     * Referenced EBOs (may be null)
     */
    public List<InfoItemChangeLogEbo> infoItemChangeLogList;

	private static final Logger logger = LoggerFactory.getLogger(InfoItemCoreEbo.class);

	public String toString() {
		StringBuilder sb = new StringBuilder();

		// If an append fails, the warning is logged and the text built up to that point is
		// returned instead of throwing.
		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("infoItemOid=").append(infoItemOid).append(",");
			sb.append("infoItemName=").append(infoItemName).append(",");
			sb.append("infoItemType=").append(infoItemType).append(",");
			sb.append("defValue=").append(defValue).append(",");
			sb.append("deleted=").append(deleted).append(",");
			sb.append("defVar=").append(defVar).append(",");
			sb.append("updateUserOid=").append(updateUserOid).append(",");
			sb.append("createTime=").append(createTime).append(",");
			sb.append("updateTime=").append(updateTime).append(",");
			sb.append("value=").append(value).append("]");
		} catch(Exception ex) {
            logger.warn("dbgstr failed", ex);
        }

        return sb.toString();
    };
}
