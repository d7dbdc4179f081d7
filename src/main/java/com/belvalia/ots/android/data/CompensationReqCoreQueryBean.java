/*
 * Query criteria for compensation requests that mirror the persisted fields of
 * CompensationReqCoreEbo. Each field has a single value, a list of values and a QueryOperEnum, and
 * date fields add From and To bounds. otReqSqb nests criteria for the linked overtime request, and
 * the protected constructor sets the inherited ordering fields.
 */
package com.belvalia.ots.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class CompensationReqCoreQueryBean extends BaseQueryBean {

    /**
     * Every field follows the same pattern: the value, a Values list and an Oper.
     */
    public Integer reqOid = null;
    public List<Integer> reqOidValues = null;
    public QueryOperEnum reqOidOper = null;

    public String otReqId = null;
    public List<String> otReqIdValues = null;
    public QueryOperEnum otReqIdOper = null;

    public Integer empOid = null;
    public List<Integer> empOidValues = null;
    public QueryOperEnum empOidOper = null;

    public CompensationTypeEnum compensationType = null;
    public List<CompensationTypeEnum> compensationTypeValues = null;
    public QueryOperEnum compensationTypeOper = null;

    public CompReqActionTypeEnum actionType = null;
    public List<CompReqActionTypeEnum> actionTypeValues = null;
    public QueryOperEnum actionTypeOper = null;

    public CompReqStateFsm reqState = null;
    public List<CompReqStateFsm> reqStateValues = null;
    public QueryOperEnum reqStateOper = null;

    /**
     * CalDate and Date fields also carry From and To bounds.
     */
    public CalDate scheduleDate = null;
    public List<CalDate> scheduleDateValues = null;
    public CalDate scheduleDateFrom = null;
    public CalDate scheduleDateTo = null;
    public QueryOperEnum scheduleDateOper = null;

    public DayHour duration = null;
    public List<DayHour> durationValues = null;
    public QueryOperEnum durationOper = null;

    public Money amount = null;
    public List<Money> amountValues = null;
    public QueryOperEnum amountOper = null;

    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;

    public Date startTime = null;
    public List<Date> startTimeValues = null;
    public Date startTimeFrom = null;
    public Date startTimeTo = null;
    public QueryOperEnum startTimeOper = null;

    public Date stateChangeTime = null;
    public List<Date> stateChangeTimeValues = null;
    public Date stateChangeTimeFrom = null;
    public Date stateChangeTimeTo = null;
    public QueryOperEnum stateChangeTimeOper = null;

    public String tid = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;

    /**
     * The creator details and the nested overtime criteria have no Values or Oper companions.
     */
    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;
    public OvertimeReqQueryBean otReqSqb = null;

    protected CompensationReqCoreQueryBean() {
        // Starts with an empty orderBy and ascendant set to true.
        super();
        this.orderBy = "";
        this.ascendant = true;
    }
}
