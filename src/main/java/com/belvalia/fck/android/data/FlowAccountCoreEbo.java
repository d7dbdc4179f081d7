/*
 * Holds one FlowAccount row as public fields on AmaEbo. These are the key, the table name, the
 * scalar columns (including seven Money amounts), an upload-file map that starts empty, and
 * relationship fields that start null. The relationship fields are the creator's Account and
 * TenantMember, three CashFlowEbo lists and a CashFlowStatEbo list. toString renders the scalar
 * columns for debugging.
 */
package com.belvalia.fck.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The BO class is used for simulating POJO structure with data binding mechanism.
 */
public abstract class FlowAccountCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(FlowAccountCoreEbo.class);

    public FlowAccountPk pk = null;

    public String tblName = "FlowAccount";

    public Integer accountOid = null;

    public String accountOidEnc = null;

    public String name = null;

    public Integer createUserOid = null;

    public Date createTime = null;

    public Date updateTime = null;

    public Money transfer = null;

    public Money balance = null;

    public Integer recCnt = null;

    public Money initValue = null;

    public Money monthBalance = null;

    public Money income = null;

    public Money expense = null;

    public Money transferOut = null;


    /**
     * Created as an empty HashMap, unlike the relationship fields, so entries can be added without
     * a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    // The following relationship defines here
    public Account createUserEbo;
    public String createUserUid;
    public TenantMember createUserMemberEbo;

    /**
     * The three CashFlowEbo lists are independent fields; nothing in this class fills, merges or
     * cross-checks them.
     */
    public List<CashFlowEbo> cashFlow4InAccountList;

    public List<CashFlowEbo> cashFlow4OutAccountList;

    public List<CashFlowEbo> cashFlow4AccountList;

    public List<CashFlowStatEbo> cashFlowStatList;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        try {
            // Output looks like ClassName@hex[accountOid=..,name=..,...], with the columns in
            // declaration order. pk, tblName, accountOidEnc, fileInfoMap and all relationship
            // fields are omitted.
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[").append("accountOid").append("=").append(accountOid).append(",").append("name").append("=").append(name).append(",").append("createUserOid").append("=").append(createUserOid).append(",").append("createTime").append("=").append(createTime).append(",").append("updateTime").append("=").append(updateTime).append(",").append("transfer").append("=").append(transfer).append(",").append("balance").append("=").append(balance).append(",").append("recCnt").append("=").append(recCnt).append(",").append("initValue").append("=").append(initValue).append(",").append("monthBalance").append("=").append(monthBalance).append(",").append("income").append("=").append(income).append(",").append("expense").append("=").append(expense).append(",").append("transferOut").append("=").append(transferOut).append("]");
        } catch (final Exception e) {
            // A column whose toString throws stops the chain; the warning is logged and the
            // partial text built so far is returned.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
