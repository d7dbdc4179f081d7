/*
 * Entity for one accounting row. Public fields mirror its columns and sit beside related objects:
 * the updating user's account, membership, uid and payroll items, plus a string-keyed map of
 * upload file info. toString gives a debug line of the class, identity hash and column fields
 * only.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AccountingCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(AccountingCoreEbo.class);

    /**
     * Key object; stays null until a caller sets it.
     */
    public AccountingPk pk = null;
    /**
     * Fixed table name that every instance carries.
     */
    public String tblName = "Accounting";

    public Integer acctOid = null;
    public String name = null;
    public IncomeCategoryEnum incomeCategory = null;
    public Boolean taxable = null;
    public IncomeClassEnum incomeClass = null;
    public Boolean deleted = null;
    public DefAcctEnum defAcct = null;
    public Integer updateUserOid = null;
    public Date createTime = null;
    public Date updateTime = null;
    public String dispName = null;

    /**
     * Related data filled in apart from the columns. toString leaves these out.
     */
    public Account updateUserEbo;
    public TenantMember updateUserMemberEbo;
    public String updateUserUid;
    public List<PayrollItemEbo> payrollItemList;

    /**
     * Starts as an empty map, never null, so callers can put entries without creating it.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        // Gives, for example, "...AccountingEbo@1b6d3586[acctOid=5,name=null,...,dispName=null]".
        // If appending throws, a warning is logged and the text built so far is returned.
        final StringBuilder dbgSb = new StringBuilder();
        try {
            dbgSb.append(this.getClass().getName());
            dbgSb.append('@');
            dbgSb.append(Integer.toHexString(System.identityHashCode(this)));
            dbgSb.append("[");
            dbgSb.append("acctOid=").append(acctOid).append(",");
            dbgSb.append("name=").append(name).append(",");
            dbgSb.append("incomeCategory=").append(incomeCategory).append(",");
            dbgSb.append("taxable=").append(taxable).append(",");
            dbgSb.append("incomeClass=").append(incomeClass).append(",");
            dbgSb.append("deleted=").append(deleted).append(",");
            dbgSb.append("defAcct=").append(defAcct).append(",");
            dbgSb.append("updateUserOid=").append(updateUserOid).append(",");
            dbgSb.append("createTime=").append(createTime).append(",");
            dbgSb.append("updateTime=").append(updateTime).append(",");
            dbgSb.append("dispName=").append(dispName);
            dbgSb.append("]");
        } catch(Exception ex) {
            logger.warn("dbgstr failed", ex);
        }
        return dbgSb.toString();
    }
}
