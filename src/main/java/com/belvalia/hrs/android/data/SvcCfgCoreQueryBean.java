/*
 * Collects optional filter criteria for a query over configuration records, one group of public
 * fields per column. Each group pairs a single value of the column's type with a list of values of
 * the same type and a QueryOperEnum operator. The one date column also gets From and To bounds.
 * Every field starts as null, so a caller fills in only the groups it needs and leaves the rest
 * unset. The protected constructor sets the inherited ordering fields, and SvcCfgQueryBean is the
 * concrete class through which the bean is constructed.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * Declared abstract with only a protected constructor, so callers create it through a subclass
 * such as SvcCfgQueryBean.
 */
public abstract class SvcCfgCoreQueryBean extends BaseQueryBean {
	 /**
	  * Every column follows the same pattern. The plain field holds one value, the Values list
	  * holds several values of the same type, and the Oper field names the comparison. The class
	  * stores the three independently and imposes no link between them.
	  */
	 public String svcName = null;
     public List<String> svcNameValues = null;
     public QueryOperEnum svcNameOper = null;

	 /**
	  * Boxed Boolean lets the field hold null as a third state besides true and false, and null is
	  * its starting value.
	  */
	 public Boolean syncAccountEnabled = null;
     public List<Boolean> syncAccountEnabledValues = null;
     public QueryOperEnum syncAccountEnabledOper = null;

	 public String lveProxy = null;
     public List<String> lveProxyValues = null;
     public QueryOperEnum lveProxyOper = null;

	 public String clientJndiList = null;
     public List<String> clientJndiListValues = null;
     public QueryOperEnum clientJndiListOper = null;

	 public String attendProxy = null;
     public List<String> attendProxyValues = null;
     public QueryOperEnum attendProxyOper = null;

	 /**
	  * Boxed Integer keeps a criterion of 0 distinguishable from the null start value; for
	  * example, waitingTime = 0 is not the same as waitingTime = null.
	  */
	 public Integer waitingTime = null;
     public List<Integer> waitingTimeValues = null;
     public QueryOperEnum waitingTimeOper = null;

	 public Integer showCalendarDays = null;
     public List<Integer> showCalendarDaysValues = null;
     public QueryOperEnum showCalendarDaysOper = null;

	 public Boolean tutorialCompleted = null;
     public List<Boolean> tutorialCompletedValues = null;
     public QueryOperEnum tutorialCompletedOper = null;

	 public Boolean needPwdCheck = null;
     public List<Boolean> needPwdCheckValues = null;
     public QueryOperEnum needPwdCheckOper = null;

	 public Boolean needCreateFlow = null;
     public List<Boolean> needCreateFlowValues = null;
     public QueryOperEnum needCreateFlowOper = null;

	 public Boolean needTerminateFlow = null;
     public List<Boolean> needTerminateFlowValues = null;
     public QueryOperEnum needTerminateFlowOper = null;

	 public Boolean needPwdOnDelEmp = null;
     public List<Boolean> needPwdOnDelEmpValues = null;
     public QueryOperEnum needPwdOnDelEmpOper = null;

	 /**
	  * Enum-typed columns take the enum constants themselves, such as a HrTypeEnum value, not
	  * their int codes.
	  */
	 public EmpInfoTypeEnum empInfoCfg = null;
     public List<EmpInfoTypeEnum> empInfoCfgValues = null;
     public QueryOperEnum empInfoCfgOper = null;

	 public HrTypeEnum hrType = null;
     public List<HrTypeEnum> hrTypeValues = null;
     public QueryOperEnum hrTypeOper = null;

	 public Boolean sendEmail = null;
     public List<Boolean> sendEmailValues = null;
     public QueryOperEnum sendEmailOper = null;

	 public Boolean demo = null;
     public List<Boolean> demoValues = null;
     public QueryOperEnum demoOper = null;

	 public Boolean allowCrossDayWorkTime = null;
     public List<Boolean> allowCrossDayWorkTimeValues = null;
     public QueryOperEnum allowCrossDayWorkTimeOper = null;

	 public SignPolicyEnum signPolicy = null;
     public List<SignPolicyEnum> signPolicyValues = null;
     public QueryOperEnum signPolicyOper = null;

	 public EmpInfoDispRuleEnum workEmailDispRule = null;
     public List<EmpInfoDispRuleEnum> workEmailDispRuleValues = null;
     public QueryOperEnum workEmailDispRuleOper = null;

	 public EmpInfoDispRuleEnum mobilePhoneDispRule = null;
     public List<EmpInfoDispRuleEnum> mobilePhoneDispRuleValues = null;
     public QueryOperEnum mobilePhoneDispRuleOper = null;

	 public EmpInfoDispRuleEnum personalPhoneDispRule = null;
     public List<EmpInfoDispRuleEnum> personalPhoneDispRuleValues = null;
     public QueryOperEnum personalPhoneDispRuleOper = null;

	 public Boolean needNotifyContractInAdvance = null;
     public List<Boolean> needNotifyContractInAdvanceValues = null;
     public QueryOperEnum needNotifyContractInAdvanceOper = null;

	 public Boolean needNotifyProbInAdvance = null;
     public List<Boolean> needNotifyProbInAdvanceValues = null;
     public QueryOperEnum needNotifyProbInAdvanceOper = null;

	 public Boolean needNotifyAgreementInAdvance = null;
     public List<Boolean> needNotifyAgreementInAdvanceValues = null;
     public QueryOperEnum needNotifyAgreementInAdvanceOper = null;

	 public Integer notifyContractInAdvanceDayHr = null;
     public List<Integer> notifyContractInAdvanceDayHrValues = null;
     public QueryOperEnum notifyContractInAdvanceDayHrOper = null;

	 public Integer notifyContractInAdvanceDayEmp = null;
     public List<Integer> notifyContractInAdvanceDayEmpValues = null;
     public QueryOperEnum notifyContractInAdvanceDayEmpOper = null;

	 public Integer notifyProbationPeriodDayHr = null;
     public List<Integer> notifyProbationPeriodDayHrValues = null;
     public QueryOperEnum notifyProbationPeriodDayHrOper = null;

	 public Integer notifyProbationPeriodDayEmp = null;
     public List<Integer> notifyProbationPeriodDayEmpValues = null;
     public QueryOperEnum notifyProbationPeriodDayEmpOper = null;

	 public Integer notifyAgreementAdvanceDayHr = null;
     public List<Integer> notifyAgreementAdvanceDayHrValues = null;
     public QueryOperEnum notifyAgreementAdvanceDayHrOper = null;

	 public Integer notifyAgreementAdvanceDayEmp = null;
     public List<Integer> notifyAgreementAdvanceDayEmpValues = null;
     public QueryOperEnum notifyAgreementAdvanceDayEmpOper = null;

	 /**
	  * The date column is the only group with range bounds: one date, a list of dates, and a
	  * From/To pair.
	  */
	 public Date oldTenantBoundaryDate = null;
     public List<Date> oldTenantBoundaryDateValues = null;
     /**
      * From and To are separate fields, so either can be set while the other stays null.
      */
     public Date oldTenantBoundaryDateFrom = null;
     public Date oldTenantBoundaryDateTo = null;
     public QueryOperEnum oldTenantBoundaryDateOper = null;

	 public String tid = null;
     public List<String> tidValues = null;
     public QueryOperEnum tidOper = null;

	 public Boolean empProfileReady = null;
     public List<Boolean> empProfileReadyValues = null;
     public QueryOperEnum empProfileReadyOper = null;

	 public Boolean ccnRequiredByDefault = null;
     public List<Boolean> ccnRequiredByDefaultValues = null;
     public QueryOperEnum ccnRequiredByDefaultOper = null;


	 /**
	  * Being protected, it is callable only from subclasses and this package, and it runs before
	  * any subclass constructor body.
	  */
	 protected SvcCfgCoreQueryBean() {
		 // An empty orderBy and ascendant = true are the inherited ordering defaults every
		 // instance starts with; callers change them after construction.
		 orderBy = "";
		 this.ascendant = true;
	 }
}
