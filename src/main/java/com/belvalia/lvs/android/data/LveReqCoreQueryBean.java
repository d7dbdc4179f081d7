/*
 * Abstract query bean holding filter inputs for leave requests. Each column gets a single value, a
 * list of values and a QueryOperEnum operator, and the two date columns also get From and To
 * bounds. empSqb nests an employee query bean. Every field starts null, and the constructor sets
 * the inherited ordering to an empty orderBy with ascendant true.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * LveReqSqb: 請假單
 */
@SuppressWarnings("unused")
public abstract class LveReqCoreQueryBean extends BaseQueryBean {

    public String dataId     = null;
    /**
     * The list and operator follow the same naming for every column below: name, nameValues,
     * nameOper.
     */
    public List<String> dataIdValues = null;
    public QueryOperEnum dataIdOper = null;
    public String leaveReqId     = null;
    public List<String> leaveReqIdValues = null;
    public QueryOperEnum leaveReqIdOper = null;
    public Integer empOid     = null;
    public List<Integer> empOidValues = null;
    public QueryOperEnum empOidOper = null;
    public String empName     = null;
    public List<String> empNameValues = null;
    public QueryOperEnum empNameOper = null;
    public String leaveTypeName     = null;
    public List<String> leaveTypeNameValues = null;
    public QueryOperEnum leaveTypeNameOper = null;
    public Date leaveFrom     = null;
    public List<Date> leaveFromValues = null;
    /**
     * leaveFromFrom and leaveFromTo are the two ends of a range on leaveFrom; leaveTo has the same
     * pair.
     */
    public Date leaveFromFrom  = null;
    public Date leaveFromTo    = null;
    public QueryOperEnum leaveFromOper = null;
    public Date leaveTo     = null;
    public List<Date> leaveToValues = null;
    public Date leaveToFrom  = null;
    public Date leaveToTo    = null;
    public QueryOperEnum leaveToOper = null;
    public String leaveStateName     = null;
    public List<String> leaveStateNameValues = null;
    public QueryOperEnum leaveStateNameOper = null;
    public String name     = null;
    public List<String> nameValues = null;
    public QueryOperEnum nameOper = null;
    public String nameForList     = null;
    public List<String> nameForListValues = null;
    public QueryOperEnum nameForListOper = null;
    public String lveDurationForShow     = null;
    public List<String> lveDurationForShowValues = null;
    public QueryOperEnum lveDurationForShowOper = null;
    /**
     * leaveState is the enum counterpart of the text column leaveStateName, and each has its own
     * triple.
     */
    public LeaveStateEnum leaveState     = null;
    public List<LeaveStateEnum> leaveStateValues = null;
    public QueryOperEnum leaveStateOper = null;
    public String leaveTimeForUi     = null;
    public List<String> leaveTimeForUiValues = null;
    public QueryOperEnum leaveTimeForUiOper = null;
    public String leaveTimeForRpt     = null;
    public List<String> leaveTimeForRptValues = null;
    public QueryOperEnum leaveTimeForRptOper = null;
    public Boolean isOneDayLeave     = null;
    public List<Boolean> isOneDayLeaveValues = null;
    public QueryOperEnum isOneDayLeaveOper = null;
    public Boolean isDurationInDayUnit     = null;
    public List<Boolean> isDurationInDayUnitValues = null;
    public QueryOperEnum isDurationInDayUnitOper = null;
    public Integer deputyOid     = null;
    public List<Integer> deputyOidValues = null;
    public QueryOperEnum deputyOidOper = null;
    public Float totalDuration     = null;
    public List<Float> totalDurationValues = null;
    public QueryOperEnum totalDurationOper = null;
    /**
     * Enum-typed columns take enum constants and lists of them, not stored integers.
     */
    public LeaveDataUnitEnum leaveDataUnit = null;
    public List<LeaveDataUnitEnum> leaveDataUnitValues = null;
    public QueryOperEnum leaveDataUnitOper = null;
    public UiLeaveDataUnitEnum uiLeaveDataUnit = null;
    public List<UiLeaveDataUnitEnum> uiLeaveDataUnitValues = null;
    public QueryOperEnum uiLeaveDataUnitOper = null;

    /**
     * Holds a separate HrsEmployeeQueryBean instead of flat employee columns.
     */
    public HrsEmployeeQueryBean empSqb = null;

    /**
     * Default Constructor
     */
    protected LveReqCoreQueryBean() {
        // orderBy and ascendant come from BaseQueryBean; these defaults apply to every subclass,
        // LveReqQueryBean included.
        orderBy = "";
        ascendant = true;
    }
}
