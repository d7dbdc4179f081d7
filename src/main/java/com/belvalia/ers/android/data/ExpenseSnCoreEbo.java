/*
 * Holds one ExpenseSn record as public, mutable fields: its oid and encoded oid, year, month,
 * serialNum and expenseId, plus create and update times and users. Users appear both as oids and
 * as linked account and member objects. Unlike the item and flow log entities, it has no
 * ExpenseEbo link, only the expenseId string. toString prints the stored values but leaves out pk,
 * tblName, the encoded oid and every link.
 */
package com.belvalia.ers.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ExpenseSnCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(ExpenseSnCoreEbo.class);
    public ExpenseSnCoreEbo() {
    }

    public ExpenseSnPk pk = null;
    /**
     * Starts as ExpenseSn on each instance and can be overwritten by any caller.
     */
    public String tblName = "ExpenseSn";

    public Integer expenseSnOid = null;
    public String expenseSnOidEnc = null;
    /**
     * Boxed Integers, so an unset year, month or serialNum is null; no range is checked here.
     */
    public Integer year = null;
    public Integer month = null;
    public Integer serialNum = null;
    public String expenseId = null;

    @Override
    public String toString() {
        StringBuilder sbdr = new StringBuilder();
        try {
            sbdr.append(getClass().getName());
            sbdr.append('@');
            sbdr.append(Integer.toHexString(System.identityHashCode(this)));

            sbdr.append("[");
            sbdr.append("expenseSnOid");
            sbdr.append("=");
            sbdr.append(this.expenseSnOid);
            sbdr.append(",");
            sbdr.append("year");
            sbdr.append("=");
            sbdr.append(this.year);
            sbdr.append(",");
            sbdr.append("month");
            sbdr.append("=");
            sbdr.append(this.month);
            sbdr.append(",");
            sbdr.append("serialNum");
            sbdr.append("=");
            sbdr.append(this.serialNum);
            sbdr.append(",");
            sbdr.append("createTime");
            sbdr.append("=");
            sbdr.append(this.createTime);
            sbdr.append(",");
            sbdr.append("updateTime");
            sbdr.append("=");
            sbdr.append(this.updateTime);
            sbdr.append(",");
            sbdr.append("createUserOid");
            sbdr.append("=");
            sbdr.append(this.createUserOid);
            sbdr.append(",");
            sbdr.append("updateUserOid");
            sbdr.append("=");
            sbdr.append(this.updateUserOid);
            sbdr.append(",");
            sbdr.append("expenseId");
            sbdr.append("=");
            sbdr.append(this.expenseId);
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
     * Initialized to an empty HashMap, so it is non-null on construction.
     */
    public java.util.Map<String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new java.util.HashMap<String, com.ralvovo.ama.data.UploadFileInfo>();

    public java.util.Date createTime = null;
    public java.util.Date updateTime = null;
}
