/*
 * Describes filter criteria for overtime request queries, with one group of public fields per
 * request attribute. Each group has a single value, a list of values and a QueryOperEnum. The two
 * time attributes also have From and To bounds. Which of these a query reads is left to the code
 * that consumes the bean, and nothing here checks that the combination makes sense.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalTime;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class OtsOvertimeReqCoreQueryBean extends BaseQueryBean {
    /**
     * Single-value, value-list and operator fields for the request id; every later group follows
     * this pattern.
     */
    public String otReqId = null;
    public List<String> otReqIdValues = null;
    public QueryOperEnum otReqIdOper = null;

    public CalTime otStartTime = null;
    public List<CalTime> otStartTimeValues = null;
    /**
     * Range bounds exist only for the start and end times.
     */
    public CalTime otStartTimeFrom = null;
    public CalTime otStartTimeTo = null;
    public QueryOperEnum otStartTimeOper = null;

    public CalTime otEndTime = null;
    public List<CalTime> otEndTimeValues = null;
    public CalTime otEndTimeFrom = null;
    public CalTime otEndTimeTo = null;
    public QueryOperEnum otEndTimeOper = null;

    /**
     * Duration and the attributes after it get exact-value and list fields but no range.
     */
    public DayHour otDuration = null;
    public List<DayHour> otDurationValues = null;
    public QueryOperEnum otDurationOper = null;

    public Integer empOid = null;
    public List<Integer> empOidValues = null;
    public QueryOperEnum empOidOper = null;

    public Integer depOid = null;
    public List<Integer> depOidValues = null;
    public QueryOperEnum depOidOper = null;

    public OtReqStateFsm state = null;
    public List<OtReqStateFsm> stateValues = null;
    public QueryOperEnum stateOper = null;

    public CompensationTypeEnum compensationType = null;
    public List<CompensationTypeEnum> compensationTypeValues = null;
    public QueryOperEnum compensationTypeOper = null;

    /** 申请时的 comp type */
    public CompensationTypeEnum submittedCompType = null;
    public List<CompensationTypeEnum> submittedCompTypeValues = null;
    public QueryOperEnum submittedCompTypeOper = null;

    public String empName = null;
    public List<String> empNameValues = null;
    public QueryOperEnum empNameOper = null;

    public ChooseStateEnum chooseState = null;
    public List<ChooseStateEnum> chooseStateValues = null;
    public QueryOperEnum chooseStateOper = null;

    public String durationForUi = null;
    public List<String> durationForUiValues = null;
    public QueryOperEnum durationForUiOper = null;

    public String otTimeForUi = null;
    public List<String> otTimeForUiValues = null;
    public QueryOperEnum otTimeForUiOper = null;

    /** 状态是否更改过 */
    public Boolean stateChanged = null;
    public List<Boolean> stateChangedValues = null;
    public QueryOperEnum stateChangedOper = null;

    /** 用来标记是否reset ref */
    public Long refCnt = null;
    public List<Long> refCntValues = null;
    public QueryOperEnum refCntOper = null;

    /**
     * Default constructor
     */
    protected OtsOvertimeReqCoreQueryBean() {
        // Sets the inherited sort fields after the base constructor runs, so each subclass
        // instance starts with an empty orderBy and ascending order.
        super();
        this.orderBy = "";
        this.ascendant = true;
    }

}
