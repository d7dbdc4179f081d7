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
 * Query criteria for events: each column has a single value, a value list and an operator, and a
 * null field places no condition on the query; date columns also carry From/To bounds.
 */
public abstract class EventCoreQueryBean extends BaseQueryBean {
    /**
     * Defaults to an empty orderBy with ascending order, so no sort column is chosen here.
     */
    protected EventCoreQueryBean() {
        super();
        orderBy = "";
        ascendant = true;
    }

    /** event oid */
    public Integer eventOid = null;
    /** event oid list */
    public List<Integer> eventOidValues = null;
    /** eventOid query operation */
    public QueryOperEnum eventOidOper = null;
    /** event topic */
    public String eventTopic = null;
    /** event topic list */
    public List<String> eventTopicValues = null;
    /** eventTopic query operation */
    public QueryOperEnum eventTopicOper = null;
    /** event description */
    public String eventDesc = null;
    /** event description list */
    public List<String> eventDescValues = null;
    /** eventDesc query operation */
    public QueryOperEnum eventDescOper = null;
    /** currency type */
    public CurrencyEnum currencyType = null;
    /** currency type list */
    public List<CurrencyEnum> currencyTypeValues = null;
    /** currencyType query operation */
    public QueryOperEnum currencyTypeOper = null;
    /** minimum quantity */
    public Integer minQty = null;
    /** minimum quantity list */
    public List<Integer> minQtyValues = null;
    /** minQty query operation */
    public QueryOperEnum minQtyOper = null;
    /** maximum quantity */
    public Integer maxQty = null;
    /** maximum quantity list */
    public List<Integer> maxQtyValues = null;
    /** maxQty query operation */
    public QueryOperEnum maxQtyOper = null;
    /**
     * Start time criterion; the From/To pair holds range bounds for this column.
     */
    public Date startTime = null;
    public List<Date> startTimeValues = null;
    public Date startTimeFrom = null;
    public Date startTimeTo = null;
    /** startTime query operation */
    public QueryOperEnum startTimeOper = null;
    /**
     * Expiry time criterion, with From/To range bounds like startTime.
     */
    public Date expiryTime = null;
    public List<Date> expiryTimeValues = null;
    public Date expiryTimeFrom = null;
    public Date expiryTimeTo = null;
    /** expiryTime query operation */
    public QueryOperEnum expiryTimeOper = null;
    /**
     * Event state criterion, as an EventStateFsm value or list.
     */
    public EventStateFsm state = null;
    public List<EventStateFsm> stateValues = null;
    /** state query operation */
    public QueryOperEnum stateOper = null;
    /**
     * Reason attached to the state, matched by value or list.
     */
    public EventStateReasonEnum stateReason = null;
    public List<EventStateReasonEnum> stateReasonValues = null;
    /** stateReason query operation */
    public QueryOperEnum stateReasonOper = null;
    /**
     * Whether the minimum quantity has been passed, matched as a Boolean.
     */
    public Boolean isOverMinQty = null;
    public List<Boolean> isOverMinQtyValues = null;
    /** isOverMinQty query operation */
    public QueryOperEnum isOverMinQtyOper = null;
    /** filename of the promotion photo */
    public String photoFileName = null;
    /**
     * List form of photoFileName, used with photoFileNameOper.
     */
    public List<String> photoFileNameValues = null;
    /** photoFileName query operation */
    public QueryOperEnum photoFileNameOper = null;
    /** allowShareMedia */
    public Boolean allowShareMedia = null;
    /** allowShareMedia list */
    public List<Boolean> allowShareMediaValues = null;
    /** allowShareMedia query operation */
    public QueryOperEnum allowShareMediaOper = null;
    /** allowViewOrder */
    public Boolean allowViewOrder = null;
    /** allowViewOrder list */
    public List<Boolean> allowViewOrderValues = null;
    /** allowViewOrder query operation */
    public QueryOperEnum allowViewOrderOper = null;
    /** allowDuplicateOrder */
    public Boolean allowDuplicateOrder = null;
    /** allowDuplicateOrder list */
    public List<Boolean> allowDuplicateOrderValues = null;
    /** allowDuplicateOrder query operation */
    public QueryOperEnum allowDuplicateOrderOper = null;
    /** eventCover */
    public T3File eventCover = null;
    /**
     * List form of eventCover, used with eventCoverOper.
     */
    public List<T3File> eventCoverValues = null;
    /** eventCover query operation */
    public QueryOperEnum eventCoverOper = null;
    /**
     * Tenant type criterion, matched by value or list.
     */
    public TenantTypeEnum tenantType = null;
    public List<TenantTypeEnum> tenantTypeValues = null;
    /** tenantType query operation */
    public QueryOperEnum tenantTypeOper = null;
    /** item ID */
    public String itemId = null;
    public List<String> itemIdValues = null;
    /** itemId query operation */
    public QueryOperEnum itemIdOper = null;
    /** Send updating notification or not */
    public Boolean sendUpdNotify = null;
    public List<Boolean> sendUpdNotifyValues = null;
    /** sendUpdNotify query operation */
    public QueryOperEnum sendUpdNotifyOper = null;
    /** Event Name Suggestion */
    public String nameSuggest = null;
    public List<String> nameSuggestValues = null;
    /** nameSuggest query operation */
    public QueryOperEnum nameSuggestOper = null;
    /**
     * Total quantity criterion, with list and operator.
     */
    public Integer totalQuantity = null;
    public List<Integer> totalQuantityValues = null;
    /** totalQuantity query operation */
    public QueryOperEnum totalQuantityOper = null;
    /**
     * Total price criterion, compared as Money values.
     */
    public Money totalPrice = null;
    public List<Money> totalPriceValues = null;
    /** totalPrice query operation */
    public QueryOperEnum totalPriceOper = null;
    public Integer remainProduct = null;
    public List<Integer> remainProductValues = null;
    /** remainProduct query operation */
    public QueryOperEnum remainProductOper = null;
    public String initUserName = null;
    public List<String> initUserNameValues = null;
    /** initUserName query operation */
    public QueryOperEnum initUserNameOper = null;
    public String oriEventTopic = null;
    public List<String> oriEventTopicValues = null;
    /** oriEventTopic query operation */
    public QueryOperEnum oriEventTopicOper = null;
    public String categoryList = null;
    public List<String> categoryListValues = null;
    /** categoryList query operation */
    public QueryOperEnum categoryListOper = null;
    public String categoryNameList = null;
    public List<String> categoryNameListValues = null;
    /** categoryNameList query operation */
    public QueryOperEnum categoryNameListOper = null;
    public Integer categoryOid = null;
    public List<Integer> categoryOidValues = null;
    /** categoryOid query operation */
    public QueryOperEnum categoryOidOper = null;
    /**
     * Display time is held as a String here, not a Date, so it gets no From/To range.
     */
    public String eventDispTime = null;
    public List<String> eventDispTimeValues = null;
    /** eventDispTime query operation */
    public QueryOperEnum eventDispTimeOper = null;
    public Boolean allDayEvent = null;
    public List<Boolean> allDayEventValues = null;
    /** allDayEvent query operation */
    public QueryOperEnum allDayEventOper = null;
    public Boolean isInitiator = null;
    public List<Boolean> isInitiatorValues = null;
    /** isInitiator query operation */
    public QueryOperEnum isInitiatorOper = null;
    public Boolean canUpdate = null;
    public List<Boolean> canUpdateValues = null;
    /** canUpdate query operation */
    public QueryOperEnum canUpdateOper = null;
    public Boolean canSubscribe = null;
    public List<Boolean> canSubscribeValues = null;
    /** canSubscribe query operation */
    public QueryOperEnum canSubscribeOper = null;
    public Boolean canUnsubscribe = null;
    public List<Boolean> canUnsubscribeValues = null;
    /** canUnsubscribe query operation */
    public QueryOperEnum canUnsubscribeOper = null;
    public Boolean canDuplicate = null;
    public List<Boolean> canDuplicateValues = null;
    /** canDuplicate query operation */
    public QueryOperEnum canDuplicateOper = null;
    public Boolean canOrder = null;
    public List<Boolean> canOrderValues = null;
    /** canOrder query operation */
    public QueryOperEnum canOrderOper = null;
    public Boolean showCountDown = null;
    public List<Boolean> showCountDownValues = null;
    /** showCountDown query operation */
    public QueryOperEnum showCountDownOper = null;
    public String stateDesc = null;
    public List<String> stateDescValues = null;
    /** stateDesc query operation */
    public QueryOperEnum stateDescOper = null;
    public Integer commentCount = null;
    public List<Integer> commentCountValues = null;
    /** commentCount query operation */
    public QueryOperEnum commentCountOper = null;
    /**
     * Countdown start criterion, with its own From/To range bounds.
     */
    public Date startTimeCountDown = null;
    public List<Date> startTimeCountDownValues = null;
    public Date startTimeCountDownFrom = null;
    public Date startTimeCountDownTo = null;
    /** startTimeCountDown query operation */
    public QueryOperEnum startTimeCountDownOper = null;
    /**
     * Query condition, a QueryConditionEnum taken with its own operator like any other column.
     */
    public QueryConditionEnum queryCondition = null;
    public List<QueryConditionEnum> queryConditionValues = null;
    /** queryCondition query operation */
    public QueryOperEnum queryConditionOper = null;
    public Integer createEventUserOid = null;
    public List<Integer> createEventUserOidValues = null;
    /** createEventUserOid query operation */
    public QueryOperEnum createEventUserOidOper = null;
    /**
     * Audit columns; create and update times each take a value, list or From/To range.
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
     * Nested criteria for the category side.
     */
    public CategoryQueryBean categorySqb = null;

    /**
     * Nested criteria for the initiating user.
     */
    public AccUserQueryBean initUserSqb = null;
    
    
    /**
     * Resolved account, member and uid of the event creator; these have no operator field.
     */
    public Account createEventUserEbo;
    public TenantMember createEventUserMemberEbo;
    public String createEventUserUid;

    /**
     * Resolved account, member and uid of the last updater.
     */
    public Account updateUserEbo; 

    public TenantMember updateUserMemberEbo;
    public String updateUserUid;


}
