package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * Query criteria for item options: value, list and operator per column.
 */
public abstract class EventItemOptionCoreQueryBean extends BaseQueryBean {
    /**
     * Empty orderBy with ascending order by default.
     */
    protected EventItemOptionCoreQueryBean() {
        super();
        orderBy = "";
        ascendant = true;
    }

    /** event item option table primary key (oid) */
    public Integer itemOptionOid = null;
    /** event item option oid list */
    public List<Integer> itemOptionOidValues = null;
    /** itemOptionOid query operation */
    public QueryOperEnum itemOptionOidOper = null;
    /** event item id (oid) */
    public Integer itemOid = null;
    /** item oid list */
    public List<Integer> itemOidValues = null;
    /** itemOid query operation */
    public QueryOperEnum itemOidOper = null;
    /** item option name */
    public String itemOptionName = null;
    /**
     * List form of itemOptionName.
     */
    public List<String> itemOptionNameValues = null;
    /** itemOptionName query operation */
    public QueryOperEnum itemOptionNameOper = null;
    public CatAttrTypeEnum attributeType = null;
    /** attributeType list */
    public List<CatAttrTypeEnum> attributeTypeValues = null;
    /** attributeType query operation */
    public QueryOperEnum attributeTypeOper = null;
    /**
     * Option state criterion.
     */
    public ItemStateEnum state = null;
    public List<ItemStateEnum> stateValues = null;
    /** state query operation */
    public QueryOperEnum stateOper = null;
    /**
     * Date audit columns also take From/To range bounds.
     */
    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    /** createTime query operation */
    public QueryOperEnum createTimeOper = null;
    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    /** updateTime query operation */
    public QueryOperEnum updateTimeOper = null;
    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    /** createUserOid query operation */
    public QueryOperEnum createUserOidOper = null;
    public Integer updateUserOid = null;
    public List<Integer> updateUserOidValues = null;
    /** updateUserOid query operation */
    public QueryOperEnum updateUserOidOper = null;

    /**
     * Nested criteria on the owning event item.
     */
    public EventItemQueryBean eventItemSqb = null;
    
    
    /**
     * Resolved creator and updater details.
     */
    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;

    public Account updateUserEbo;
    public TenantMember updateUserMemberEbo;
    public String updateUserUid;    
}
