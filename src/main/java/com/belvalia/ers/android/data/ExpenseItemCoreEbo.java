/*
 * Holds one expense line item as public, mutable fields: its oid, the owning expenseId, a Money
 * amount, a Y6dRg date range, a description, a type and a category, plus string forms of the
 * amount and range. The creator and updater appear both as oids and as linked account and member
 * objects, and expenseEbo links the whole expense. Every field is null by default except tblName
 * and fileInfoMap. toString reports the stored values and string forms but none of the links.
 */
package com.belvalia.ers.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.ExtEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ExpenseItemCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(ExpenseItemCoreEbo.class);
    public ExpenseItemCoreEbo() {
    }

    public ExpenseItemPk pk = null;
    /**
     * Public per-instance field that starts as ExpenseItem; any caller may replace it.
     */
    public String tblName = "ExpenseItem";

    public Integer itemOid = null;
    public String expenseId = null;
    public com.ralvovo.ama.data.Money amount = null;
    public com.ralvovo.ama.data.Y6dRg dateRange = null;
    public String descr = null;

    /**
     * String forms kept as separate fields; this class never derives them from amount or
     * dateRange, so they can disagree with those values until something sets them.
     */
    public String amountStr = null;
    public String amountStrByCode = null;
    public String dateRangeStr = null;

    @Override
    public String toString() {
        StringBuilder sbdr = new StringBuilder();
        try {
            sbdr.append(getClass().getName());
            sbdr.append('@');
            sbdr.append(Integer.toHexString(System.identityHashCode(this)));

            sbdr.append("[");
            sbdr.append("itemOid");
            sbdr.append("=");
            sbdr.append(this.itemOid);
            sbdr.append(",");
            sbdr.append("expenseId");
            sbdr.append("=");
            sbdr.append(this.expenseId);
            sbdr.append(",");
            sbdr.append("amount");
            sbdr.append("=");
            sbdr.append(this.amount);
            sbdr.append(",");
            sbdr.append("dateRange");
            sbdr.append("=");
            sbdr.append(this.dateRange);
            sbdr.append(",");
            sbdr.append("descr");
            sbdr.append("=");
            sbdr.append(this.descr);
            sbdr.append(",");
            sbdr.append("createUserOid");
            sbdr.append("=");
            sbdr.append(this.createUserOid);
            sbdr.append(",");
            sbdr.append("updateUserOid");
            sbdr.append("=");
            sbdr.append(this.updateUserOid);
            sbdr.append(",");
            sbdr.append("createTime");
            sbdr.append("=");
            sbdr.append(this.createTime);
            sbdr.append(",");
            sbdr.append("updateTime");
            sbdr.append("=");
            sbdr.append(this.updateTime);
            sbdr.append(",");
            sbdr.append("expenseType");
            sbdr.append("=");
            sbdr.append(this.expenseType);
            sbdr.append(",");
            sbdr.append("category");
            sbdr.append("=");
            sbdr.append(this.category);
            sbdr.append(",");
            sbdr.append("amountStr");
            sbdr.append("=");
            sbdr.append(this.amountStr);
            sbdr.append(",");
            sbdr.append("amountStrByCode");
            sbdr.append("=");
            sbdr.append(this.amountStrByCode);
            sbdr.append(",");
            sbdr.append("dateRangeStr");
            sbdr.append("=");
            sbdr.append(this.dateRangeStr);
            sbdr.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }

        return sbdr.toString();
    }

    //Associations
    public com.ralvovo.ama.data.Account createUserEbo;
    public com.ralvovo.ama.data.TenantMember createUserMemberEbo;
    public String createUserUid;
    public Integer createUserOid = null;
    public com.ralvovo.ama.data.Account updateUserEbo;
    public com.ralvovo.ama.data.TenantMember updateUserMemberEbo;
    public String updateUserUid;
    public Integer updateUserOid = null;
    /**
     * An empty HashMap at construction, so it is never null on a fresh object.
     */
    public java.util.Map<String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new java.util.HashMap<String, com.ralvovo.ama.data.UploadFileInfo>();

    //Neighbor associations
    public com.belvalia.ers.android.data.ExpenseEbo expenseEbo = null;

    /**
     * Declared after the associations yet printed by toString; createTime and updateTime are plain
     * java.util.Date instants with no zone of their own.
     */
    public String expenseAppId = null;
    public java.util.Date createTime = null;
    public java.util.Date updateTime = null;
    public ExtEnum expenseType = null;
    public CategoryEnum category = null;
}
