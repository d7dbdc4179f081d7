package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service configuration entity. Boxed fields start as null, meaning not set; toString lists every
 * setting field except pk, tblName and fileInfoMap.
 */
public abstract class SvcCfgCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory
			.getLogger(SvcCfgCoreEbo.class);

	public SvcCfgPk pk = null;

	/**
	 * Fixed table name for this entity.
	 */
	public String tblName = "SvcCfg";

	public String svcName = null;

	/**
	 * Required. To indicate whether to synchronize accounts between
	 * employee/HR and Leave Server. Currently this is used only when Leave
	 * Server is integrated with Expense Claim.
	 */
	public Boolean syncAccountEnabled = null;

	/**
	 * Required. Used when the LeaveSystem and AttendSystem are set in the same VM.
	 * Eg, Server in "LeaveSystem", according to its Jndi name , an object of
	 * which class will be found
	 */
	public String lveProxy = null;

	/**
	 * Optional. Used when the LeaveSystem and Expense Claim are set in the
	 * same VM. Eg, clientJndiList = {"LeaveSystem", "Expense Claim"}, if an object
	 * needed by Leave Server is needed by Expense Claim as well, and it will be
	 * set and named according to the JNDI name in the clientJndiList.
	 */
	public List<String> clientJndiList = null;

	/**
	 * Required. Used when the LeaveSystem and AttendSystem are set in the same VM.
	 * Eg, Server in "LeaveSystem", according to its Jndi name , an object of
	 * which class will be found
	 */
	public String attendProxy = null;

	/**
	 * Required. Used when invoking a system service, to decide waiting time
	 * before a wrongly dead task is resumed.
	 */
	public Integer waitingTime = null;

	public Integer showCalendarDays = null;

	/**
	 * Required. Used to indicate whether the tutorial is completed.
	 */
	public Boolean tutorialCompleted = null;

	/**
	 * Required. Need password for create, modify, delete operations
	 */
	public Boolean needPwdCheck = null;

	/**
	 * Required. To indicate whether a service provides auto createFlow method
	 * call by Events in Tiger.
	 */
	public Boolean needCreateFlow = null;

	/**
	 * Required. To indicate whether a service provides auto terminateFlow
	 * method call by Events in Tiger.
	 */
	public Boolean needTerminateFlow = null;

	/**
	 * Required. Need password for delete employee operation
	 */
	public Boolean needPwdOnDelEmp = null;

	/**
	 * Required. To set whether the employee info of a service is configurable.
	 * Eg, Attend Server can connect to any Emp forms.(Xenon or other forms)
	 */
	public EmpInfoTypeEnum empInfoCfg = null;

	/**
	 * Required. To set whether the hr type of a service is configurable.
	 * Eg, allowances are not always managed by HR department.
	 */
	public HrTypeEnum hrType = null;

	/**
	 * Required. To set whether that any emails are sent
	 */
	public Boolean sendEmail = null;

	/**
	 * Required. Demo site or not
	 */
	public Boolean demo = null;

	/**
	 * Optional. Allow cross-day work time record
	 */
	public Boolean allowCrossDayWorkTime = null;

	/**
	 * Required. Set sign policy to BY_EMPLOYEE or BY_DEPARTMENT
	 */
	public SignPolicyEnum signPolicy = null;

	/**
	 * 本策略適用於組織階層員工個人資訊管理的工作電子郵件.
	 */
	public EmpInfoDispRuleEnum workEmailDispRule = null;
	/**
	 * Display rules for mobile and personal phone, set alongside workEmailDispRule.
	 */
	public EmpInfoDispRuleEnum mobilePhoneDispRule = null;
	public EmpInfoDispRuleEnum personalPhoneDispRule = null;

	/**
	 * Required.合約到期通知, 系統參數 (組織通知主管 或是公司通知當事人)
	 */
	public Boolean needNotifyContractInAdvance = null;

	/**
	 * (試用期)薪資決定通知, 系統參數 (組織通知主管 或是公司通知當事人)
	 */
	public Boolean needNotifyProbInAdvance = null;

	/**
	 * 勞動協議截止通知, 系統參數 (組織通知主管 或是公司通知當事人)
	 */
	public Boolean needNotifyAgreementInAdvance = null;

	/**
	 * 合約到期通知, 例如: 60 天, 表示合約到期前 60 天提醒主管.
	 */
	public Integer notifyContractInAdvanceDayHr = null;

	/**
	 * 合約到期通知, 例如: 45 天, 表示合約到期前 45 天提醒當事人.
	 */
	public Integer notifyContractInAdvanceDayEmp = null;

	/**
	 * (試用期)薪資決定通知, 例如: 60 天, 表示試用期到期前 60 天提醒主管.
	 */
	public Integer notifyProbationPeriodDayHr = null;

	/**
	 * (試用期)薪資決定通知, 例如: 45 天, 表示試用期到期前 45 天提醒當事人.
	 */
	public Integer notifyProbationPeriodDayEmp = null;

	/**
	 * 勞動協議截止通知, 例如: 60 天, 表示協議截止日前 60 天提醒主管.
	 */
	public Integer notifyAgreementAdvanceDayHr = null;

	/**
	 * 勞動協議截止通知, 例如: 45 天, 表示協議截止日前 45 天提醒當事人.
	 */
	public Integer notifyAgreementAdvanceDayEmp = null;

	/**
	 * 舊租戶資料載入的界線日.
	 */
	public Date oldTenantBoundaryDate = null;

	public String tid = null;

	/**
	 * 人事資料載入完成
	 *
	 * 說明: 該欄位是記錄租戶的人事資料是否載入完成.
	 */
	public Boolean empProfileReady = null;

	/**
	 * 需要副本人員預設為必填
	 */
	public Boolean ccnRequiredByDefault = null;

	/**
	 * Starts as an empty map rather than null, so callers can put entries without a null check.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		try {
			builder.append(getClass().getName());
			builder.append('@');
			builder.append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");

			builder.append("svcName=");
			builder.append(svcName);
			builder.append(",");

			builder.append("syncAccountEnabled=");
			builder.append(syncAccountEnabled);
			builder.append(",");

			builder.append("lveProxy=");
			builder.append(lveProxy);
			builder.append(",");

			builder.append("clientJndiList=");
			builder.append(clientJndiList);
			builder.append(",");

			builder.append("attendProxy=");
			builder.append(attendProxy);
			builder.append(",");

			builder.append("waitingTime=");
			builder.append(waitingTime);
			builder.append(",");

			builder.append("showCalendarDays=");
			builder.append(showCalendarDays);
			builder.append(",");

			builder.append("tutorialCompleted=");
			builder.append(tutorialCompleted);
			builder.append(",");

			builder.append("needPwdCheck=");
			builder.append(needPwdCheck);
			builder.append(",");

			builder.append("needCreateFlow=");
			builder.append(needCreateFlow);
			builder.append(",");

			builder.append("needTerminateFlow=");
			builder.append(needTerminateFlow);
			builder.append(",");

			builder.append("needPwdOnDelEmp=");
			builder.append(needPwdOnDelEmp);
			builder.append(",");

			builder.append("empInfoCfg=");
			builder.append(empInfoCfg);
			builder.append(",");

			builder.append("hrType=");
			builder.append(hrType);
			builder.append(",");

			builder.append("sendEmail=");
			builder.append(sendEmail);
			builder.append(",");

			builder.append("demo=");
			builder.append(demo);
			builder.append(",");

			builder.append("allowCrossDayWorkTime=");
			builder.append(allowCrossDayWorkTime);
			builder.append(",");

			builder.append("signPolicy=");
			builder.append(signPolicy);
			builder.append(",");

			builder.append("workEmailDispRule=");
			builder.append(workEmailDispRule);
			builder.append(",");

			builder.append("mobilePhoneDispRule=");
			builder.append(mobilePhoneDispRule);
			builder.append(",");

			builder.append("personalPhoneDispRule=");
			builder.append(personalPhoneDispRule);
			builder.append(",");

			builder.append("needNotifyContractInAdvance=");
			builder.append(needNotifyContractInAdvance);
			builder.append(",");

			builder.append("needNotifyProbInAdvance=");
			builder.append(needNotifyProbInAdvance);
			builder.append(",");

			builder.append("needNotifyAgreementInAdvance=");
			builder.append(needNotifyAgreementInAdvance);
			builder.append(",");

			builder.append("notifyContractInAdvanceDayHr=");
			builder.append(notifyContractInAdvanceDayHr);
			builder.append(",");

			builder.append("notifyContractInAdvanceDayEmp=");
			builder.append(notifyContractInAdvanceDayEmp);
			builder.append(",");

			builder.append("notifyProbationPeriodDayHr=");
			builder.append(notifyProbationPeriodDayHr);
			builder.append(",");

			builder.append("notifyProbationPeriodDayEmp=");
			builder.append(notifyProbationPeriodDayEmp);
			builder.append(",");

			builder.append("notifyAgreementAdvanceDayHr=");
			builder.append(notifyAgreementAdvanceDayHr);
			builder.append(",");

			builder.append("notifyAgreementAdvanceDayEmp=");
			builder.append(notifyAgreementAdvanceDayEmp);
			builder.append(",");

			builder.append("oldTenantBoundaryDate=");
			builder.append(oldTenantBoundaryDate);
			builder.append(",");

			builder.append("tid=");
			builder.append(tid);
			builder.append(",");

			builder.append("empProfileReady=");
			builder.append(empProfileReady);
			builder.append(",");

			builder.append("ccnRequiredByDefault=");
			builder.append(ccnRequiredByDefault);

			builder.append("]");
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}

		return builder.toString();
	}
}
