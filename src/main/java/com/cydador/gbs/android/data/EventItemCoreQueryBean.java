package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * Query criteria for event items: value, list and operator per column; null fields add no
 * condition.
 */
public abstract class EventItemCoreQueryBean extends BaseQueryBean {
    /**
     * Empty orderBy with ascending order by default.
     */
    protected EventItemCoreQueryBean() {
        super();
        orderBy = "";
        ascendant = true;
    }

    /** event item table primary key (oid) */
    public Integer itemOid = null;
    /** item oid list */
    public List<Integer> itemOidValues = null;
    /** itemOid query operation */
    public QueryOperEnum itemOidOper = null;
    /** event id (oid) */
    public Integer eventOid = null;
    /** event oid list */
    public List<Integer> eventOidValues = null;
    /** eventOid query operation */
    public QueryOperEnum eventOidOper = null;
    /** filename of the promotion photo */
    public String itemPhotoFileName = null;
    /**
     * List form of itemPhotoFileName.
     */
    public List<String> itemPhotoFileNameValues = null;
    /** itemPhotoFileName query operation */
    public QueryOperEnum itemPhotoFileNameOper = null;
    /**
     * Item name criterion, matched by value or list.
     */
    public String itemName = null;
    public List<String> itemNameValues = null;
    /** itemName query operation */
    public QueryOperEnum itemNameOper = null;
    /** item description */
    public String itemDesc = null;
    public List<String> itemDescValues = null;
    /** itemDesc query operation */
    public QueryOperEnum itemDescOper = null;
    /**
     * Item state criterion.
     */
    public ItemStateEnum state = null;
    public List<ItemStateEnum> stateValues = null;
    /** state query operation */
    public QueryOperEnum stateOper = null;
    /** price per unit */
    public Money price = null;
    /** price list */
    public List<Money> priceValues = null;
    /** price query operation */
    public QueryOperEnum priceOper = null;
    /** The name of product unit(ex. pack or box or bottle...etc.) */
    public String itemUnit = null;
    public List<String> itemUnitValues = null;
    /** itemUnit query operation */
    public QueryOperEnum itemUnitOper = null;
    /** max qty of item */
    public Integer maxQty = null;
    /** maxQty list */
    public List<Integer> maxQtyValues = null;
    /** maxQty query operation */
    public QueryOperEnum maxQtyOper = null;
    /** remaining qty of item */
    public Integer remainQty = null;
    /** remainQty list */
    public List<Integer> remainQtyValues = null;
    /** remainQty query operation */
    public QueryOperEnum remainQtyOper = null;
    /** available qty */
    public Integer availableQty = null;
    /** availableQty list */
    public List<Integer> availableQtyValues = null;
    /** availableQty query operation */
    public QueryOperEnum availableQtyOper = null;
    /**
     * Audit criteria; each date column adds From/To range bounds.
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
    /** item image */
    public T3File itemImage = null;
    public List<T3File> itemImageValues = null;
    /** itemImage query operation */
    public QueryOperEnum itemImageOper = null;
    /**
     * Further columns follow the same value, list and operator pattern.
     */
    public Boolean requiredAttrSet = null;
    public List<Boolean> requiredAttrSetValues = null;
    /** requiredAttrSet query operation */
    public QueryOperEnum requiredAttrSetOper = null;
    public String attrTypeStr = null;
    public List<String> attrTypeStrValues = null;
    /** attrTypeStr query operation */
    public QueryOperEnum attrTypeStrOper = null;
    public String oriItemName = null;
    public List<String> oriItemNameValues = null;
    /** oriItemName query operation */
    public QueryOperEnum oriItemNameOper = null;
    public String oriItemDesc = null;
    public List<String> oriItemDescValues = null;
    /** oriItemDesc query operation */
    public QueryOperEnum oriItemDescOper = null;
    public Integer totalItemQuantity = null;
    public List<Integer> totalItemQuantityValues = null;
    /** totalItemQuantity query operation */
    public QueryOperEnum totalItemQuantityOper = null;
    public Money subTotal = null;
    public List<Money> subTotalValues = null;
    /** subTotal query operation */
    public QueryOperEnum subTotalOper = null;
    public Integer userBuyQuantity = null;
    public List<Integer> userBuyQuantityValues = null;
    /** userBuyQuantity query operation */
    public QueryOperEnum userBuyQuantityOper = null;
    public Money userBuySubTotal = null;
    public List<Money> userBuySubTotalValues = null;
    /** userBuySubTotal query operation */
    public QueryOperEnum userBuySubTotalOper = null;
    public String unitPrice = null;
    public List<String> unitPriceValues = null;
    /** unitPrice query operation */
    public QueryOperEnum unitPriceOper = null;

    /**
     * Nested criteria on the owning event.
     */
    public EventQueryBean eventSqb = null;
    
    
    /**
     * Resolved creator and updater details; they have no operator field.
     */
    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;

    public Account updateUserEbo;
    public TenantMember updateUserMemberEbo;
    public String updateUserUid;    
}
