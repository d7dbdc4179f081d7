/*
 * Collects filter criteria for querying user tasks, one group of public fields per task attribute,
 * mirroring the fields of UserTaskCoreEbo except pk and fileInfoMap. Each group offers a single
 * value, a list of values and a QueryOperEnum operator, and the Date, Timestamp and CalTime
 * attributes add From and To bounds. All criteria start null and the bean holds them without
 * checking or combining them, so which of value, list or bounds to fill for a given operator is
 * decided outside this class. The protected constructor fixes the inherited sort settings, so
 * every subclass such as UserTaskQueryBean starts with the same ordering.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalTime;
import com.ralvovo.ama.data.LocaleEnum;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.QueryOperEnum;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

abstract public class UserTaskCoreQueryBean extends BaseQueryBean  {
  /**
   * The taskId group shows the pattern repeated below: taskId for a single value, taskIdValues for
   * a list, taskIdOper for the operator; the bean does not check that the three agree.
   */
  public String taskId = null;
  /**
   * The list starts null rather than empty, so code that adds to it must create the list first.
   */
  public List<String> taskIdValues = null;
  public QueryOperEnum taskIdOper = null;

  public String taskDefKey = null;
  public List<String> taskDefKeyValues = null;
  public QueryOperEnum taskDefKeyOper = null;

  public String procInstId = null;
  public List<String> procInstIdValues = null;
  public QueryOperEnum procInstIdOper = null;

  public String procDefId = null;
  public List<String> procDefIdValues = null;
  public QueryOperEnum procDefIdOper = null;

  public String name = null;
  public List<String> nameValues = null;
  public QueryOperEnum nameOper = null;

  public String description = null;
  public List<String> descriptionValues = null;
  public QueryOperEnum descriptionOper = null;

  public String assigneeId = null;
  public List<String> assigneeIdValues = null;
  public QueryOperEnum assigneeIdOper = null;

  /**
   * Date attributes get two more fields: startTimeFrom and startTimeTo hold the two ends of a
   * range, and either may stay null on its own.
   */
  public Date startTime = null;
  public List<Date> startTimeValues = null;
  public Date startTimeFrom = null;
  public Date startTimeTo = null;
  public QueryOperEnum startTimeOper = null;

  public Date endTime = null;
  public List<Date> endTimeValues = null;
  public Date endTimeFrom = null;
  public Date endTimeTo = null;
  public QueryOperEnum endTimeOper = null;

  public Date claimTime = null;
  public List<Date> claimTimeValues = null;
  public Date claimTimeFrom = null;
  public Date claimTimeTo = null;
  public QueryOperEnum claimTimeOper = null;

  public Date dueTime = null;
  public List<Date> dueTimeValues = null;
  public Date dueTimeFrom = null;
  public Date dueTimeTo = null;
  public QueryOperEnum dueTimeOper = null;

  /**
   * 表單OID
   */
  public Integer eformOid = null;
  /**
   * Integer criteria use a list of boxed Integer, so elements may be null and comparing them needs
   * equals rather than ==.
   */
  public List<Integer> eformOidValues = null;
  public QueryOperEnum eformOidOper = null;

  /**
   * Domain ID
   */
  public String did = null;
  public List<String> didValues = null;
  public QueryOperEnum didOper = null;

  /**
   * Tenant ID
   */
  public String tid = null;
  public List<String> tidValues = null;
  public QueryOperEnum tidOper = null;

  /**
   * App ID/ Workspace ID
   */
  public String appCode = null;
  public List<String> appCodeValues = null;
  public QueryOperEnum appCodeOper = null;

  /**
   * Table ID
   */
  public String tblName = null;
  public List<String> tblNameValues = null;
  public QueryOperEnum tblNameOper = null;

  /**
   * 业务主记录ID
   */
  public String appRecordId = null;
  public List<String> appRecordIdValues = null;
  public QueryOperEnum appRecordIdOper = null;

  /**
   * 业务主记录的业务主键
   */
  public String businessKey = null;
  public List<String> businessKeyValues = null;
  public QueryOperEnum businessKeyOper = null;

  /**
   * 业务ITEM记录的业务主键
   */
  public String itemId = null;
  public List<String> itemIdValues = null;
  public QueryOperEnum itemIdOper = null;

  /**
   * 表單申請人OID
   */
  public Integer eformEmpOid = null;
  public List<Integer> eformEmpOidValues = null;
  public QueryOperEnum eformEmpOidOper = null;

  /**
   * 表單申請人所屬部門OID
   */
  public Integer eformDepOid = null;
  public List<Integer> eformDepOidValues = null;
  public QueryOperEnum eformDepOidOper = null;

  /**
   * 主旨
   */
  public String eformSubject = null;
  public List<String> eformSubjectValues = null;
  public QueryOperEnum eformSubjectOper = null;

  /**
   * 內容
   */
  public String eformContent = null;
  public List<String> eformContentValues = null;
  public QueryOperEnum eformContentOper = null;

  /**
   * 假別
   */
  public String eformCategory = null;
  public List<String> eformCategoryValues = null;
  public QueryOperEnum eformCategoryOper = null;

  /**
   * 休假/外出開始時間
   */
  public Timestamp eformFromTime = null;
  /**
   * Timestamp criteria keep the Timestamp type in value, list and bounds, separate from the
   * CalTime group below for the same start.
   */
  public List<Timestamp> eformFromTimeValues = null;
  public Timestamp eformFromTimeFrom = null;
  public Timestamp eformFromTimeTo = null;
  public QueryOperEnum eformFromTimeOper = null;

  /**
   * 休假/外出開始時間
   */
  public CalTime eformFromCalTime = null;
  /**
   * The CalTime form of the start has its own value, list and range fields, so a condition can be
   * set on either form independently of the other.
   */
  public List<CalTime> eformFromCalTimeValues = null;
  public CalTime eformFromCalTimeFrom = null;
  public CalTime eformFromCalTimeTo = null;
  public QueryOperEnum eformFromCalTimeOper = null;

  /**
   * 休假/外出結束時間
   */
  public Timestamp eformToTime = null;
  public List<Timestamp> eformToTimeValues = null;
  public Timestamp eformToTimeFrom = null;
  public Timestamp eformToTimeTo = null;
  public QueryOperEnum eformToTimeOper = null;

  /**
   * 休假/外出結束時間
   */
  public CalTime eformToCalTime = null;
  public List<CalTime> eformToCalTimeValues = null;
  public CalTime eformToCalTimeFrom = null;
  public CalTime eformToCalTimeTo = null;
  public QueryOperEnum eformToCalTimeOper = null;

  /**
   * 時數
   */
  public Float eformDuration = null;
  /**
   * The Float duration has only value, list and operator, with no From or To bounds, unlike the
   * time attributes.
   */
  public List<Float> eformDurationValues = null;
  public QueryOperEnum eformDurationOper = null;

  /**
   * 休假/外出時長単位
   */
  public TemporalUnitEnum eformDurationType = null;
  /**
   * Held as TemporalUnitEnum constants, whereas eformDurationUnit and eformDurationTerm below are
   * plain strings.
   */
  public List<TemporalUnitEnum> eformDurationTypeValues = null;
  public QueryOperEnum eformDurationTypeOper = null;

  /**
   * 休假時長単位
   */
  public String eformDurationUnit = null;
  public List<String> eformDurationUnitValues = null;
  public QueryOperEnum eformDurationUnitOper = null;

  /**
   * 休假/外出時間單位
   */
  public String eformDurationTerm = null;
  public List<String> eformDurationTermValues = null;
  public QueryOperEnum eformDurationTermOper = null;

  /**
   * 金額
   */
  public Money eformAmount = null;
  public List<Money> eformAmountValues = null;
  public QueryOperEnum eformAmountOper = null;

  /**
   * Follows the Date pattern with From and To bounds, as startTime does.
   */
  public Date eformUpdateTime = null;
  public List<Date> eformUpdateTimeValues = null;
  public Date eformUpdateTimeFrom = null;
  public Date eformUpdateTimeTo = null;
  public QueryOperEnum eformUpdateTimeOper = null;

  /**
   * Boolean criteria still get a list and an operator; because the Boolean can be null, an unset
   * criterion stays distinguishable from false.
   */
  public Boolean eformEnabled = null;
  public List<Boolean> eformEnabledValues = null;
  public QueryOperEnum eformEnabledOper = null;

  /**
   * 附加訊息
   */
  public String eformExtraInfo = null;
  public List<String> eformExtraInfoValues = null;
  public QueryOperEnum eformExtraInfoOper = null;

  /**
   * 申請人OID
   */
  public Integer applicantOid = null;
  public List<Integer> applicantOidValues = null;
  public QueryOperEnum applicantOidOper = null;

  /**
   * 申請時間
   */
  public Date applyTime = null;
  public List<Date> applyTimeValues = null;
  public Date applyTimeFrom = null;
  public Date applyTimeTo = null;
  public QueryOperEnum applyTimeOper = null;

  /**
   * 流程狀態
   */
  public String procState = null;
  public List<String> procStateValues = null;
  public QueryOperEnum procStateOper = null;

  /**
   * 流程動作
   */
  public String flowAction = null;
  public List<String> flowActionValues = null;
  public QueryOperEnum flowActionOper = null;

  /**
   * 處理意見
   */
  public String actionComment = null;
  public List<String> actionCommentValues = null;
  public QueryOperEnum actionCommentOper = null;

  /**
   * 任務名稱(Localize)
   */
  public String taskNameL10n = null;
  public List<String> taskNameL10nValues = null;
  public QueryOperEnum taskNameL10nOper = null;

  /**
   * 流程實例名稱(Localize)
   */
  public String procNameL10n = null;
  public List<String> procNameL10nValues = null;
  public QueryOperEnum procNameL10nOper = null;

  /**
   * 流程狀態(Localize)
   */
  public String procStateL10n = null;
  public List<String> procStateL10nValues = null;
  public QueryOperEnum procStateL10nOper = null;

  /**
   * 流程定義Key
   */
  public String procDefKey = null;
  public List<String> procDefKeyValues = null;
  public QueryOperEnum procDefKeyOper = null;

  /**
   * 申請人帳號
   */
  public String applicantUid = null;
  public List<String> applicantUidValues = null;
  public QueryOperEnum applicantUidOper = null;

  /**
   * 申請人名稱
   */
  public String applicantName = null;
  public List<String> applicantNameValues = null;
  public QueryOperEnum applicantNameOper = null;

  /**
   * 受派者帳號
   */
  public String assigneeUid = null;
  public List<String> assigneeUidValues = null;
  public QueryOperEnum assigneeUidOper = null;

  /**
   * 受派者名稱
   */
  public String assigneeName = null;
  public List<String> assigneeNameValues = null;
  public QueryOperEnum assigneeNameOper = null;

  /**
   * 假別(String)
   */
  public String eformCategoryL10n = null;
  public List<String> eformCategoryL10nValues = null;
  public QueryOperEnum eformCategoryL10nOper = null;

  /**
   * 表單申請人
   */
  public String eformEmpName = null;
  public List<String> eformEmpNameValues = null;
  public QueryOperEnum eformEmpNameOper = null;

  /**
   * 表單申請人部門
   */
  public String eformDepName = null;
  public List<String> eformDepNameValues = null;
  public QueryOperEnum eformDepNameOper = null;

  /**
   * 請假時間
   */
  public String eformDurationStr = null;
  public List<String> eformDurationStrValues = null;
  public QueryOperEnum eformDurationStrOper = null;

  /**
   * 功能名稱
   */
  public String eformFuncPage = null;
  public List<String> eformFuncPageValues = null;
  public QueryOperEnum eformFuncPageOper = null;

  /**
   * 功能頁面
   */
  public String eformUrl = null;
  public List<String> eformUrlValues = null;
  public QueryOperEnum eformUrlOper = null;

  /**
   * 使用CalTime類型的時間
   */
  public Boolean useCalTime = null;
  public List<Boolean> useCalTimeValues = null;
  public QueryOperEnum useCalTimeOper = null;

  /**
   * The LocaleEnum group closes the list and, like the other enum group, has no range fields.
   */
  public LocaleEnum locale = null;
  public List<LocaleEnum> localeValues = null;
  public QueryOperEnum localeOper = null;


  /**
   * Protected, so only subclasses construct it; it replaces the inherited orderBy and ascendant
   * with an empty string and false before any criteria are set.
   */
  protected UserTaskCoreQueryBean() {
    this.orderBy = "";
    this.ascendant = false;
  }

}
