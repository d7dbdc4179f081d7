/*
 * Carries one employee record as public fields: scalar columns, and String companions ending in
 * Enc for three oid columns. It also holds lists of related leave, overtime, balance and
 * leave-request records, plus linked type, department and account beans. toString prints the class
 * name and identity hash, then nineteen columns from empOid to monthOfService in declaration
 * order. pk, tblName, accountUid, the Enc fields, the lists, fileInfoMap and the linked beans are
 * left out. A failure while building the text is logged at warn level and the partial text is
 * still returned.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class HrsEmployeeCoreEbo extends AmaEbo
{
	/**
	 * Static logger used only by toString to report a failure while building its text.
	 */
	private static final        Logger
	                            logger              = LoggerFactory.getLogger(HrsEmployeeCoreEbo.class);

	/**
	 * Primary key object, null until assigned and not printed by toString.
	 */
	public HrsEmployeePk        pk                  = null;

	/**
	 * An instance field rather than a constant, so each bean carries its own table name and it can
	 * be reassigned.
	 */
	public String               tblName             = "HrsEmployee";

	public Integer              empOid              = null;

	/**
	 * String companion of empOid; nothing here derives one from the other, so both must be set by
	 * whoever fills the bean, and the same holds for depOidEnc and empTypeOidEnc.
	 */
	public String               empOidEnc           = null;

	public String               empId               = null;

	public String               username            = null;

	public Integer              accountOid          = null;

	public String               name                = null;

	public Integer              depOid              = null;

	public String               depOidEnc           = null;

	public Integer              branchOid           = null;

	public Integer              empTypeOid          = null;

	public String               empTypeOidEnc       = null;

	public com.belvalia.hrs.android.data.GenderEnum
	                            gender              = null;

	public CalDate              takeOffDate         = null;

	public CalDate              terminateDate       = null;

	public String               workEmail           = null;

	public EmpStateFsm          state               = null;

	public MaritalStatusEnum    maritalStatus       = null;

	public String               nameForList         = null;

	public String               nickname            = null;

	public String               empInfo             = null;

	public Boolean              subscribeLveReq     = null;

	public Integer              monthOfService      = null;



	/**
	 * Every related-record list starts null rather than empty, so code reading one must check for
	 * null before iterating.
	 */
	public java.util.List<EmpLveBlnChgLogEbo>
	                            empLveBlnChgLogList = null;


	public java.util.List<LveBlnReqDetailEbo>
	                            lveBlnReqDetailList = null;


	public java.util.List<LeaveReqTempEbo>
	                            leaveReqTemp4EmpList
	                                                = null;


	public java.util.List<LeaveReqTempEbo>
	                            leaveReqTemp4VeriFiedEmpList
	                                                = null;


	public java.util.List<LeaveRequestEbo>
	                            leaveRequest4EmpList
	                                                = null;


	public java.util.List<LeaveRequestEbo>
	                            leaveRequest4ApplyEmpList
	                                                = null;


	public java.util.List<LeaveRequestEbo>
	                            leaveRequest4LineManagerList
	                                                = null;

	public java.util.List<EmpLeaveBalanceEbo>
	                            empLeaveBalanceList = null;

	public java.util.List<OvertimeReqEbo>
	                            overtimeReq4LineManagerList
	                                                = null;

	public java.util.List<OvertimeReqEbo>
	                            overtimeReq4EmpList = null;

	public java.util.List<LvsEmployeeEbo>
	                            lvsEmployee4EmpList = null;

	public java.util.List<LvsEmployeeEbo>
	                            lvsEmployee4Deputy1stEmpList
	                                                = null;

	public java.util.List<LvsEmployeeEbo>
	                            lvsEmployee4Deputy2ndEmpList
	                                                = null;

	public java.util.List<LveReqEbo>
	                            lveReqList          = null;

	public java.util.List<TodayLveReqEbo>
	                            todayLveReqList     = null;

	public java.util.List<UpcomingLveReqEbo>
	                            upcomingLveReqList  = null;

	/**
	 * accountUid sits beside accountOid but is not part of the toString output.
	 */
	public String               accountUid          = null;

	/**
	 * The only collection created eagerly, as an empty HashMap, so entries can be put without a
	 * null check.
	 */
	public Map<String, UploadFileInfo>
	                            fileInfoMap         = new java.util.HashMap<String, UploadFileInfo>();



	/**
	 * Linked employee-type bean with its app id; like the department and account beans below, it
	 * is not printed by toString.
	 */
	public HrsEmpTypeEbo employeeTypeEbo  = null;
	public String        employeeTypeAppId  = null;


	public HrsDepartmentEbo depEbo  = null;
	public String        depAppId  = null;


	/**
	 * Account and tenant-member beans for this employee's account; nothing here keeps them in step
	 * with accountOid.
	 */
	public Account            accountEbo          = null;

	public com.ralvovo.ama.data.TenantMember
	                          accountMemberEbo    = null;


	/**
	 * Builds debug text of the form
	 * ClassName@hexHash[empOid=...,empId=...,...,monthOfService=...].
	 */
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();

		try
		{
			// Gives the same prefix Object.toString would, and identityHashCode keeps the suffix
			// independent of any hashCode override.
			builder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));

			builder.append("[");
			builder.append("empOid");
			builder.append("=");
			// append(Object) writes the word null for an unset field, so empOid left null gives
			// empOid=null rather than an empty value.
			builder.append(empOid);
			builder.append(",");
			builder.append("empId");
			builder.append("=");
			builder.append(empId);
			builder.append(",");
			builder.append("username");
			builder.append("=");
			builder.append(username);
			builder.append(",");
			builder.append("accountOid");
			builder.append("=");
			builder.append(accountOid);
			builder.append(",");
			builder.append("name");
			builder.append("=");
			builder.append(name);
			builder.append(",");
			builder.append("depOid");
			builder.append("=");
			builder.append(depOid);
			builder.append(",");
			builder.append("branchOid");
			builder.append("=");
			builder.append(branchOid);
			builder.append(",");
			builder.append("empTypeOid");
			builder.append("=");
			builder.append(empTypeOid);
			builder.append(",");
			builder.append("gender");
			builder.append("=");
			// Enum, CalDate and state values are rendered through their own toString calls, which
			// run inside the try.
			builder.append(gender);
			builder.append(",");
			builder.append("takeOffDate");
			builder.append("=");
			builder.append(takeOffDate);
			builder.append(",");
			builder.append("terminateDate");
			builder.append("=");
			builder.append(terminateDate);
			builder.append(",");
			builder.append("workEmail");
			builder.append("=");
			builder.append(workEmail);
			builder.append(",");
			builder.append("state");
			builder.append("=");
			builder.append(state);
			builder.append(",");
			builder.append("maritalStatus");
			builder.append("=");
			builder.append(maritalStatus);
			builder.append(",");
			builder.append("nameForList");
			builder.append("=");
			builder.append(nameForList);
			builder.append(",");
			builder.append("nickname");
			builder.append("=");
			builder.append(nickname);
			builder.append(",");
			builder.append("empInfo");
			builder.append("=");
			builder.append(empInfo);
			builder.append(",");
			builder.append("subscribeLveReq");
			builder.append("=");
			builder.append(subscribeLveReq);
			builder.append(",");
			builder.append("monthOfService");
			builder.append("=");
			builder.append(monthOfService);
			// The closing bracket is written only when every earlier append succeeded.
			builder.append("]");
		} catch (Exception e)
		{
			// The catch keeps debug printing from throwing; the text built so far, such as
			// ...[empOid=5,empId= with no closing bracket, is still returned.
			logger.warn("dbgstr failed", e);
		}

		return builder.toString();
	}
}
