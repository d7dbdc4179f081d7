/*
 * Holds the filter criteria for querying UpcomingLveReq records, with one group per data column of
 * UpcomingLveReqCoreEbo and none for its Enc fields or linked employee objects. Each group is a
 * single value, a list of values and a QueryOperEnum operator, and the two Date columns add From
 * and To fields. Callers build the concrete UpcomingLveReqQueryBean, set only the groups they need
 * and pass it to BaseQueryBean-based code, which reads the fields. The groups match
 * TodayLveReqCoreQueryBean's, except that isTmp, dispEmpName and leaveDuration are absent.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.Date;
import java.util.List;

/**
 * UpcomingLveReq CoreQueryBean
 */
abstract
public class UpcomingLveReqCoreQueryBean extends BaseQueryBean {
    /**
     * Like every group here, all three fields start null, and nothing in this class validates them
     * or ties the operator to the value or list it goes with.
     */
    public String                dataId;
    public List<String>          dataIdValues;
    public QueryOperEnum         dataIdOper;


    public String                leaveReqId;
    public List<String>          leaveReqIdValues;
    public QueryOperEnum         leaveReqIdOper;


    public Integer               empOid;
    public List<Integer>         empOidValues;
    public QueryOperEnum         empOidOper;


    public String                empName;
    public List<String>          empNameValues;
    public QueryOperEnum         empNameOper;


    public String                leaveTypeName;
    public List<String>          leaveTypeNameValues;
    public QueryOperEnum         leaveTypeNameOper;


    /**
     * leaveFromFrom and leaveFromTo sit beside the value and list, named for the two ends of a
     * date range; leaveTo repeats this five-field layout.
     */
    public Date                  leaveFrom;
    public List<Date>            leaveFromValues;
    public Date                  leaveFromFrom;
    public Date                  leaveFromTo;
    public QueryOperEnum         leaveFromOper;


    public Date                  leaveTo;
    public List<Date>            leaveToValues;
    public Date                  leaveToFrom;
    public Date                  leaveToTo;
    public QueryOperEnum         leaveToOper;


    public String                leaveStateName;
    public List<String>          leaveStateNameValues;
    public QueryOperEnum         leaveStateNameOper;


    public String                name;
    public List<String>          nameValues;
    public QueryOperEnum         nameOper;


    public String                nameForList;
    public List<String>          nameForListValues;
    public QueryOperEnum         nameForListOper;


    public String                lveDurationForShow;
    public List<String>          lveDurationForShowValues;
    public QueryOperEnum         lveDurationForShowOper;


    public LeaveStateEnum        leaveState;
    public List<LeaveStateEnum>  leaveStateValues;
    public QueryOperEnum         leaveStateOper;


    public String                leaveTimeForUi;
    public List<String>          leaveTimeForUiValues;
    public QueryOperEnum         leaveTimeForUiOper;


    public String                leaveTimeForRpt;
    public List<String>          leaveTimeForRptValues;
    public QueryOperEnum         leaveTimeForRptOper;


    public Boolean               isOneDayLeave;
    public List<Boolean>         isOneDayLeaveValues;
    public QueryOperEnum         isOneDayLeaveOper;


    public Boolean               isDurationInDayUnit;
    public List<Boolean>         isDurationInDayUnitValues;
    public QueryOperEnum         isDurationInDayUnitOper;


    public Integer               deputyOid;
    public List<Integer>         deputyOidValues;
    public QueryOperEnum         deputyOidOper;


    public Float                 totalDuration;
    public List<Float>           totalDurationValues;
    public QueryOperEnum         totalDurationOper;


    public LeaveDataUnitEnum     leaveDataUnit;
    public List<LeaveDataUnitEnum> leaveDataUnitValues;
    public QueryOperEnum         leaveDataUnitOper;


    /**
     * Values here are UiLeaveDataUnitEnum constants, and Unused_0 can be set too, although the
     * enum's own getAllEnums list leaves it out.
     */
    public UiLeaveDataUnitEnum   uiLeaveDataUnit;
    public List<UiLeaveDataUnitEnum> uiLeaveDataUnitValues;
    public QueryOperEnum         uiLeaveDataUnitOper;


    public Integer               dupEmpOid;
    public List<Integer>         dupEmpOidValues;
    public QueryOperEnum         dupEmpOidOper;


    public String                deputyName;
    public List<String>          deputyNameValues;
    public QueryOperEnum         deputyNameOper;


    public String                leaveReqState;
    public List<String>          leaveReqStateValues;
    public QueryOperEnum         leaveReqStateOper;


    public T3File                empPhoto;
    public List<T3File>          empPhotoValues;
    public QueryOperEnum         empPhotoOper;


    public String                dispDuration;
    public List<String>          dispDurationValues;
    public QueryOperEnum         dispDurationOper;


    /**
     * Nested query beans typed for LveReq and HrsEmployee; unlike the groups above, they have no
     * list or operator and stay null unless set.
     */
    public LveReqQueryBean       lveReqSqb;
    public HrsEmployeeQueryBean  dupEmpSqb;



    /**
     * Protected, so only subclasses build it; it runs after BaseQueryBean's constructor and sets
     * the inherited orderBy to an empty string and ascendant to true.
     */
    protected UpcomingLveReqCoreQueryBean() {
        super();
        this.orderBy = "";
        this.ascendant = true;
    }

}

// end of UpcomingLveReqCoreQueryBean.java
