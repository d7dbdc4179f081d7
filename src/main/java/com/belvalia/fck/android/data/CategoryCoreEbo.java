/*
 * Holds one Category row as public fields on AmaEbo. These are the key, the table name, the scalar
 * columns, an upload-file map that starts empty, and relationship fields that start null. The
 * relationship fields are the creator and account Account/TenantMember links plus the cash-flow
 * and statistic lists. toString renders the scalar columns as a debug string.
 */
package com.belvalia.fck.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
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
public abstract class CategoryCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(CategoryCoreEbo.class);

    public CategoryPk pk = null;

    public String tblName = "Category";

    public Integer categoryOid = null;

    public String categoryOidEnc = null;

    public CategoryTypeEnum categoryType = null;

    public String name = null;

    public Integer createUserOid = null;

    public Date createTime = null;

    public Date updateTime = null;

    /**
     * These six columns, from type to recCnt, have the same names and types as the criteria of
     * CashFlowStatCoreQueryBean.
     */
    public CashFlowTypeEnum type = null;

    public Money amount = null;

    public CalDate recDate = null;

    public StatTypeEnum statType = null;

    public Integer accountOid = null;

    public Integer recCnt = null;


    /**
     * Starts as an empty HashMap, unlike the relationship fields, so entries can be put without a
     * null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    // The following relationship defines here
    public Account createUserEbo;
    public String createUserUid;
    public TenantMember createUserMemberEbo;

    public List<CashFlowEbo> cashFlowList;

    public List<CashFlowStatEbo> cashFlowStatList;

    public Account accountEbo;
    public String accountUid;
    public TenantMember accountMemberEbo;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        try {
            // Builds ClassName@identityHashHex[col=value,...] over the scalar columns only. pk,
            // tblName, categoryOidEnc, fileInfoMap and the relationships are left out, and a null
            // column prints as null.
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[").append("categoryOid").append("=").append(categoryOid).append(",").append("categoryType").append("=").append(categoryType).append(",").append("name").append("=").append(name).append(",").append("createUserOid").append("=").append(createUserOid).append(",").append("createTime").append("=").append(createTime).append(",").append("updateTime").append("=").append(updateTime).append(",").append("type").append("=").append(type).append(",").append("amount").append("=").append(amount).append(",").append("recDate").append("=").append(recDate).append(",").append("statType").append("=").append(statType).append(",").append("accountOid").append("=").append(accountOid).append(",").append("recCnt").append("=").append(recCnt).append("]");
        } catch (final Exception e) {
            // If a column's toString throws, the warning is logged and the text built up to that
            // point is returned, so the exception does not reach the caller.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
