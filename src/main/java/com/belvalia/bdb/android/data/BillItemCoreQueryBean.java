/*
 * Filter criteria for bill items. Each column gets a value, a value list and a QueryOperEnum, and
 * create and update times also get From/To bounds. billSqb lets an item query carry a
 * BillQueryBean alongside its own fields. All criteria start null. The constructor sets the
 * inherited orderBy to an empty string and ascendant to true.
 */
package com.belvalia.bdb.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class BillItemCoreQueryBean extends BaseQueryBean {


    public Integer itemOid = null;
    public List<Integer> itemOidValues = null;
    public QueryOperEnum itemOidOper = null;
    public Integer billOid = null;
    public List<Integer> billOidValues = null;
    public QueryOperEnum billOidOper = null;
    public Integer collectUserOid = null;
    public List<Integer> collectUserOidValues = null;
    public QueryOperEnum collectUserOidOper = null;
    /**
     * No initializer, so these default to null, and they have no list or operator companion.
     */
    public String collectUserUid;
    public Account collectUserEbo;
    public TenantMember collectUserMemberEbo;
    public Integer payUserOid = null;
    public List<Integer> payUserOidValues = null;
    public QueryOperEnum payUserOidOper = null;
    public String payUserUid;
    public Account payUserEbo;
    public TenantMember payUserMemberEbo;
    public String subject = null;
    public List<String> subjectValues = null;
    public QueryOperEnum subjectOper = null;
    public Money subTotal = null;
    public List<Money> subTotalValues = null;
    public QueryOperEnum subTotalOper = null;
    public ItemStatusEnum itemStatus = null;
    public List<ItemStatusEnum> itemStatusValues = null;
    public QueryOperEnum itemStatusOper = null;
    public ReceiveStatusEnum receiveStatus = null;
    public List<ReceiveStatusEnum> receiveStatusValues = null;
    public QueryOperEnum receiveStatusOper = null;
    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;
    public String createUserUid;
    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public Integer updateUserOid = null;
    public List<Integer> updateUserOidValues = null;
    public QueryOperEnum updateUserOidOper = null;
    public String updateUserUid;
    public Account updateUserEbo;
    public TenantMember updateUserMemberEbo;
    public java.util.Date createTime = null;
    public List<java.util.Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;
    public java.util.Date updateTime = null;
    public List<java.util.Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;
    public String collectUserName = null;
    public List<String> collectUserNameValues = null;
    public QueryOperEnum collectUserNameOper = null;
    public String payUserName = null;
    public List<String> payUserNameValues = null;
    public QueryOperEnum payUserNameOper = null;
    /**
     * Starts null, so no nested bill criteria are present unless a caller assigns one.
     */
    public BillQueryBean billSqb = null;
    /**
     * Protected, so instances are built through BillItemQueryBean.
     */
    protected BillItemCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }

}
