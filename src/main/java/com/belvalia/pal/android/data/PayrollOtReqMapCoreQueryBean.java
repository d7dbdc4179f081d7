/*
 * Holds optional search criteria for payroll-to-overtime-request mapping records as public fields,
 * all starting as null. The fields come in one group per column. Each group has a single value, a
 * list of values of the same type and a QueryOperEnum operator. The two overtime time columns and
 * the two timestamp columns also carry From and To bounds. The class is abstract with a protected
 * constructor that fixes the inherited sort settings, so instances come from subclasses such as
 * PayrollOtReqMapQueryBean.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalTime;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * Every criterion defaults to null, so a caller fills in only the groups it wants; how a group's
 * value, list, operator and bounds combine is handled by code outside this class.
 */
public abstract class PayrollOtReqMapCoreQueryBean extends BaseQueryBean {
    /**
     * Unique identifier of the Payroll OTRequest mapping table.
     */
    public         Integer                   mapOid                     = null;
    /**
     * The list is typed like mapOid itself, so a set of ids can be given instead of one.
     */
    public         List<Integer>             mapOidValues               = null;
    public         QueryOperEnum             mapOidOper                 = null;

    /**
     * Payroll object id.
     */
    public         Integer                   payrollOid                 = null;
    public         List<Integer>             payrollOidValues           = null;
    public         QueryOperEnum             payrollOidOper             = null;

    /**
     * Overtime request id.
     */
    public         String                    otReqId                    = null;
    public         List<String>              otReqIdValues              = null;
    public         QueryOperEnum             otReqIdOper                = null;

    /**
     * Employee reference OID.
     */
    public         Integer                   empOid                     = null;
    public         List<Integer>             empOidValues               = null;
    public         QueryOperEnum             empOidOper                 = null;

    /**
     * Overtime start time
     */
    public         CalTime                   otStartTime                = null;
    public         List<CalTime>             otStartTimeValues          = null;
    /**
     * Start time is one of four columns with a From/To pair; the bounds are CalTime, matching
     * otStartTime.
     */
    public         CalTime                   otStartTimeFrom            = null;
    public         CalTime                   otStartTimeTo              = null;
    public         QueryOperEnum             otStartTimeOper            = null;

    /**
     * Overtime end time
     */
    public         CalTime                   otEndTime                  = null;
    public         List<CalTime>             otEndTimeValues            = null;
    public         CalTime                   otEndTimeFrom              = null;
    public         CalTime                   otEndTimeTo                = null;
    public         QueryOperEnum             otEndTimeOper              = null;

    /**
     * Overtime duration
     */
    public         DayHour                   otDuration                 = null;
    /**
     * otDuration has only a value, a list and an operator, so a range of durations cannot be
     * expressed with these fields.
     */
    public         List<DayHour>             otDurationValues           = null;
    public         QueryOperEnum             otDurationOper             = null;

    /**
     * State of the request
     */
    public         OtReqStateFsm             state                      = null;
    /**
     * The list uses OtReqStateFsm, the same type as state, so a group of states can be named
     * together.
     */
    public         List<OtReqStateFsm>       stateValues                = null;
    public         QueryOperEnum             stateOper                  = null;

    /**
     * Compensation type of the record.
     */
    public         CompensationTypeEnum      compensationType           = null;
    /**
     * compensationType and submittedCompType share CompensationTypeEnum, so the same constant can
     * filter either column.
     */
    public         List<CompensationTypeEnum> compensationTypeValues     = null;
    public         QueryOperEnum             compensationTypeOper       = null;

    /**
     * Adopted compensation type of this record.
     */
    public         CompensationTypeEnum      submittedCompType          = null;
    public         List<CompensationTypeEnum> submittedCompTypeValues    = null;
    public         QueryOperEnum             submittedCompTypeOper      = null;

    /**
     * Choose states.
     */
    public         ChooseStateEnum           chooseState                = null;
    public         List<ChooseStateEnum>     chooseStateValues          = null;
    public         QueryOperEnum             chooseStateOper            = null;

    /**
     * Creation timestamp
     */
    public         Date                      createTime                 = null;
    public         List<Date>                createTimeValues           = null;
    /**
     * The timestamp bounds are java.util.Date, unlike the CalTime bounds of the overtime columns.
     */
    public         Date                      createTimeFrom             = null;
    public         Date                      createTimeTo               = null;
    public         QueryOperEnum             createTimeOper             = null;

    /**
     * Last update timestamp
     */
    public         Date                      updateTime                 = null;
    public         List<Date>                updateTimeValues           = null;
    public         Date                      updateTimeFrom             = null;
    public         Date                      updateTimeTo               = null;
    public         QueryOperEnum             updateTimeOper             = null;

    /**
     * Transient field, employee name.
     */
    public         String                    empName                    = null;
    /**
     * The groups from empName to stateChanged use the same value, list and operator layout as the
     * stored columns, even though their doc comments mark them as transient.
     */
    public         List<String>              empNameValues              = null;
    public         QueryOperEnum             empNameOper                = null;

    /**
     * Transient field, the duration shown in Ui.
     */
    public         String                    durationForUi              = null;
    public         List<String>              durationForUiValues        = null;
    public         QueryOperEnum             durationForUiOper          = null;

    /**
     * Transient field, the ot time shown in Ui.
     */
    public         String                    otTimeForUi                = null;
    public         List<String>              otTimeForUiValues          = null;
    public         QueryOperEnum             otTimeForUiOper            = null;

    /**
     * Transient field, the state is changed or not.
     */
    public         Boolean                   stateChanged               = null;
    /**
     * Boxed Boolean values let null mean "not set", which stays distinct from false.
     */
    public         List<Boolean>             stateChangedValues         = null;
    public         QueryOperEnum             stateChangedOper           = null;

    /**
     * Only subclasses can call this. It overwrites the inherited orderBy with an empty string and
     * sets ascendant to true before any caller changes them.
     */
    protected PayrollOtReqMapCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
