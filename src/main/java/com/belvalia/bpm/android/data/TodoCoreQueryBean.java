package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalTime;
import com.ralvovo.ama.data.LocaleEnum;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.QueryOperEnum;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

public abstract class TodoCoreQueryBean extends BaseQueryBean {
    /**
     * taskId, taskIdValues and taskIdOper make up the first group. Each group's three fields are
     * independent: setting one does not clear or fill the others.
     */
    public String                      taskId             = null                        ;
    /**
     * Values lists start null rather than empty, so code reading them must allow for null.
     * Assigning a list stores the caller's own reference, so later changes to that list show
     * through this bean.
     */
    public List<String>                taskIdValues       = null                        ;
    /**
     * Carries the operator chosen for the taskId group. It starts null, and nothing in this class
     * supplies a default operator.
     */
    public QueryOperEnum               taskIdOper         = null                        ;
    public String                      taskDefKey         = null                        ;
    public List<String>                taskDefKeyValues   = null                        ;
    public QueryOperEnum               taskDefKeyOper     = null                        ;
    public String                      procInstId         = null                        ;
    public List<String>                procInstIdValues   = null                        ;
    public QueryOperEnum               procInstIdOper     = null                        ;
    public String                      procDefId          = null                        ;
    public List<String>                procDefIdValues    = null                        ;
    public QueryOperEnum               procDefIdOper      = null                        ;
    public String                      name               = null                        ;
    public List<String>                nameValues         = null                        ;
    public QueryOperEnum               nameOper           = null                        ;
    public String                      description        = null                        ;
    public List<String>                descriptionValues  = null                        ;
    public QueryOperEnum               descriptionOper    = null                        ;
    public String                      assigneeId         = null                        ;
    public List<String>                assigneeIdValues   = null                        ;
    public QueryOperEnum               assigneeIdOper     = null                        ;
    /**
     * Date properties get two extra fields, From and To, so assignTime has five fields: value,
     * Values, From, To and Oper. Nothing here checks that From is not after To, or that any of
     * them is set together with the others.
     */
    public Date                        assignTime         = null                        ;
    public List<Date>                  assignTimeValues   = null                        ;
    public Date                        assignTimeFrom     = null                        ;
    public Date                        assignTimeTo       = null                        ;
    public QueryOperEnum               assignTimeOper     = null                        ;
    public Date                        dueTime            = null                        ;
    public List<Date>                  dueTimeValues      = null                        ;
    public Date                        dueTimeFrom        = null                        ;
    public Date                        dueTimeTo          = null                        ;
    public QueryOperEnum               dueTimeOper        = null                        ;
    public Integer                     eformOid           = null                        ;
    public List<Integer>               eformOidValues     = null                        ;
    public QueryOperEnum               eformOidOper       = null                        ;
    /**
     * did and tid are used as they stand and follow the same three-field pattern as the other
     * String groups.
     */
    public String                      did                = null                        ;
    public List<String>                didValues          = null                        ;
    public QueryOperEnum               didOper            = null                        ;
    public String                      tid                = null                        ;
    public List<String>                tidValues          = null                        ;
    public QueryOperEnum               tidOper            = null                        ;
    public String                      appCode            = null                        ;
    public List<String>                appCodeValues      = null                        ;
    public QueryOperEnum               appCodeOper        = null                        ;
    public String                      tblName            = null                        ;
    public List<String>                tblNameValues      = null                        ;
    public QueryOperEnum               tblNameOper        = null                        ;
    public String                      appRecordId        = null                        ;
    public List<String>                appRecordIdValues  = null                        ;
    public QueryOperEnum               appRecordIdOper    = null                        ;
    public String                      businessKey        = null                        ;
    public List<String>                businessKeyValues  = null                        ;
    public QueryOperEnum               businessKeyOper    = null                        ;
    public String                      itemId             = null                        ;
    public List<String>                itemIdValues       = null                        ;
    public QueryOperEnum               itemIdOper         = null                        ;
    public Integer                     eformEmpOid        = null                        ;
    public List<Integer>               eformEmpOidValues  = null                        ;
    public QueryOperEnum               eformEmpOidOper    = null                        ;
    public Integer                     eformDepOid        = null                        ;
    public List<Integer>               eformDepOidValues  = null                        ;
    public QueryOperEnum               eformDepOidOper    = null                        ;
    public String                      eformSubject       = null                        ;
    public List<String>                eformSubjectValues = null                        ;
    public QueryOperEnum               eformSubjectOper   = null                        ;
    public String                      eformContent       = null                        ;
    public List<String>                eformContentValues = null                        ;
    public QueryOperEnum               eformContentOper   = null                        ;
    public String                      eformCategory      = null                        ;
    public List<String>                eformCategoryValues = null                        ;
    public QueryOperEnum               eformCategoryOper  = null                        ;
    public Timestamp                   eformFromTime      = null                        ;
    public List<Timestamp>             eformFromTimeValues = null                        ;
    public Timestamp                   eformFromTimeFrom  = null                        ;
    public Timestamp                   eformFromTimeTo    = null                        ;
    public QueryOperEnum               eformFromTimeOper  = null                        ;
    /**
     * CalTime groups also carry From and To, so the start of the range can be bounded on both its
     * Timestamp field and its CalTime field. The two sets of bounds are separate and are not kept
     * in step here.
     */
    public CalTime                     eformFromCalTime   = null                        ;
    public List<CalTime>               eformFromCalTimeValues = null                        ;
    public CalTime                     eformFromCalTimeFrom = null                        ;
    public CalTime                     eformFromCalTimeTo = null                        ;
    public QueryOperEnum               eformFromCalTimeOper = null                        ;
    public Timestamp                   eformToTime        = null                        ;
    public List<Timestamp>             eformToTimeValues  = null                        ;
    public Timestamp                   eformToTimeFrom    = null                        ;
    public Timestamp                   eformToTimeTo      = null                        ;
    public QueryOperEnum               eformToTimeOper    = null                        ;
    public CalTime                     eformToCalTime     = null                        ;
    public List<CalTime>               eformToCalTimeValues = null                        ;
    public CalTime                     eformToCalTimeFrom = null                        ;
    public CalTime                     eformToCalTimeTo   = null                        ;
    public QueryOperEnum               eformToCalTimeOper = null                        ;
    /**
     * eformDuration is numeric but has no From or To fields. Only Date, Timestamp and CalTime
     * groups carry bounds in this class, so Integer, Float and Money groups have exactly three
     * fields each.
     */
    public Float                       eformDuration      = null                        ;
    public List<Float>                 eformDurationValues = null                        ;
    public QueryOperEnum               eformDurationOper  = null                        ;
    /**
     * Enum group. The list holds TemporalUnitEnum constants, and null entries are not rejected
     * here.
     */
    public TemporalUnitEnum            eformDurationType  = null                        ;
    public List<TemporalUnitEnum>      eformDurationTypeValues = null                        ;
    public QueryOperEnum               eformDurationTypeOper = null                        ;
    public String                      eformDurationUnit  = null                        ;
    public List<String>                eformDurationUnitValues = null                        ;
    public QueryOperEnum               eformDurationUnitOper = null                        ;
    public String                      eformDurationTerm  = null                        ;
    public List<String>                eformDurationTermValues = null                        ;
    public QueryOperEnum               eformDurationTermOper = null                        ;
    /**
     * Money group with value, list and operator only. Any comparison of amounts depends on the
     * code that reads the bean.
     */
    public Money                       eformAmount        = null                        ;
    public List<Money>                 eformAmountValues  = null                        ;
    public QueryOperEnum               eformAmountOper    = null                        ;
    /**
     * Same five-field layout as assignTime, applied to eformUpdateTime.
     */
    public Date                        eformUpdateTime    = null                        ;
    public List<Date>                  eformUpdateTimeValues = null                        ;
    public Date                        eformUpdateTimeFrom = null                        ;
    public Date                        eformUpdateTimeTo  = null                        ;
    public QueryOperEnum               eformUpdateTimeOper = null                        ;
    /**
     * Boolean group. The list can hold TRUE, FALSE or both, while the single value stays null
     * until set, so unset and FALSE are distinct states.
     */
    public Boolean                     eformEnabled       = null                        ;
    public List<Boolean>               eformEnabledValues = null                        ;
    public QueryOperEnum               eformEnabledOper   = null                        ;
    public String                      eformExtraInfo     = null                        ;
    public List<String>                eformExtraInfoValues = null                        ;
    public QueryOperEnum               eformExtraInfoOper = null                        ;
    public Integer                     applicantOid       = null                        ;
    public List<Integer>               applicantOidValues = null                        ;
    public QueryOperEnum               applicantOidOper   = null                        ;
    /**
     * Five-field Date group for applyTime. A caller can set only From, only To, or both, and the
     * class stores whatever it is given.
     */
    public Date                        applyTime          = null                        ;
    public List<Date>                  applyTimeValues    = null                        ;
    public Date                        applyTimeFrom      = null                        ;
    public Date                        applyTimeTo        = null                        ;
    public QueryOperEnum               applyTimeOper      = null                        ;
    public String                      procState          = null                        ;
    public List<String>                procStateValues    = null                        ;
    public QueryOperEnum               procStateOper      = null                        ;
    public String                      flowAction         = null                        ;
    public List<String>                flowActionValues   = null                        ;
    public QueryOperEnum               flowActionOper     = null                        ;
    public String                      taskNameL10n       = null                        ;
    public List<String>                taskNameL10nValues = null                        ;
    public QueryOperEnum               taskNameL10nOper   = null                        ;
    public String                      procNameL10n       = null                        ;
    public List<String>                procNameL10nValues = null                        ;
    public QueryOperEnum               procNameL10nOper   = null                        ;
    public String                      procStateL10n      = null                        ;
    public List<String>                procStateL10nValues = null                        ;
    public QueryOperEnum               procStateL10nOper  = null                        ;
    public String                      procDefKey         = null                        ;
    public List<String>                procDefKeyValues   = null                        ;
    public QueryOperEnum               procDefKeyOper     = null                        ;
    public String                      applicantUid       = null                        ;
    public List<String>                applicantUidValues = null                        ;
    public QueryOperEnum               applicantUidOper   = null                        ;
    public String                      applicantName      = null                        ;
    public List<String>                applicantNameValues = null                        ;
    public QueryOperEnum               applicantNameOper  = null                        ;
    public String                      dashboardItemId    = null                        ;
    public List<String>                dashboardItemIdValues = null                        ;
    public QueryOperEnum               dashboardItemIdOper = null                        ;
    public String                      dashboardSubject   = null                        ;
    public List<String>                dashboardSubjectValues = null                        ;
    public QueryOperEnum               dashboardSubjectOper = null                        ;
    public String                      eformCategoryL10n  = null                        ;
    public List<String>                eformCategoryL10nValues = null                        ;
    public QueryOperEnum               eformCategoryL10nOper = null                        ;
    public String                      eformSummary       = null                        ;
    public List<String>                eformSummaryValues = null                        ;
    public QueryOperEnum               eformSummaryOper   = null                        ;
    public String                      eformHtmlSummary   = null                        ;
    public List<String>                eformHtmlSummaryValues = null                        ;
    public QueryOperEnum               eformHtmlSummaryOper = null                        ;
    public String                      eformEmpName       = null                        ;
    public List<String>                eformEmpNameValues = null                        ;
    public QueryOperEnum               eformEmpNameOper   = null                        ;
    public String                      eformDepName       = null                        ;
    public List<String>                eformDepNameValues = null                        ;
    public QueryOperEnum               eformDepNameOper   = null                        ;
    public String                      eformDurationStr   = null                        ;
    public List<String>                eformDurationStrValues = null                        ;
    public QueryOperEnum               eformDurationStrOper = null                        ;
    public String                      eformFuncPage      = null                        ;
    public List<String>                eformFuncPageValues = null                        ;
    public QueryOperEnum               eformFuncPageOper  = null                        ;
    public String                      eformUrl           = null                        ;
    public List<String>                eformUrlValues     = null                        ;
    public QueryOperEnum               eformUrlOper       = null                        ;
    public String                      eformDurationTzCared = null                        ;
    public List<String>                eformDurationTzCaredValues = null                        ;
    public QueryOperEnum               eformDurationTzCaredOper = null                        ;
    public String                      pageId             = null                        ;
    public List<String>                pageIdValues       = null                        ;
    public QueryOperEnum               pageIdOper         = null                        ;
    /**
     * Boolean group. As with eformEnabled, null, TRUE and FALSE are three distinct starting points
     * for the value.
     */
    public Boolean                     useCalTime         = null                        ;
    public List<Boolean>               useCalTimeValues   = null                        ;
    public QueryOperEnum               useCalTimeOper     = null                        ;
    /**
     * Enum group over LocaleEnum, built like the eformDurationType group.
     */
    public LocaleEnum                  locale             = null                        ;
    public List<LocaleEnum>            localeValues       = null                        ;
    public QueryOperEnum               localeOper         = null                        ;
    public String                      timeDuration       = null                        ;
    public List<String>                timeDurationValues = null                        ;
    public QueryOperEnum               timeDurationOper   = null                        ;
    public Boolean                     onlyManagerTask    = null                        ;
    public List<Boolean>               onlyManagerTaskValues = null                        ;
    public QueryOperEnum               onlyManagerTaskOper = null                        ;

    /**
     * Protected, so only subclasses and classes in this package can call it. It leaves every group
     * field null and sets only the two inherited sort fields.
     */
    protected TodoCoreQueryBean() {
        // Set to the empty string rather than left at whatever the superclass assigns. What an
        // empty orderBy means is up to the code that reads it.
        orderBy = "";
        // Starts false here, whereas UserActionCoreQueryBean starts ascendant at true, so the two
        // query beans begin with opposite sort directions.
        ascendant = false;
    }
}
