/*
 * Holds one employee's leave settings as public mutable fields: keys, two deputies, a manual leave
 * balance, work hours and a leave duration type, plus audit times and account ids. Next to the raw
 * ids it carries linked objects for the employee, department, leave type and deputies, each paired
 * with an app-id string. It also carries the creating and updating accounts. toString renders the
 * scalar fields into one debugging line.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LvsEmployeeCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(LvsEmployeeCoreEbo.class);

	public LvsEmployeePk pk = null;
	/**
	 * Preset to the entity name rather than null, unlike most other fields.
	 */
	public String tblName = "LvsEmployee";
	public Integer empOid = null;
	/**
	 * Each numeric oid here has a matching *Enc string field. Both start null, and nothing in this
	 * class keeps them in step.
	 */
	public String empOidEnc = null;
	public Integer depOid = null;
	public String depOidEnc = null;
	

	public Integer deputy1stOid = null;
	public String deputy1stOidEnc = null;
	public String deputy1stName = null;
	public Integer deputy2ndOid = null;
	public String deputy2ndOidEnc = null;
	public String deputy2ndName = null;
	public Date createTime = null;
	public Date updateTime = null;
	public Integer createAccountOid = null;
	public Integer updateAccountOid = null;
	public String empId = null;
	

	public Boolean subscribeLveReq = null;
	public String deputyForQuery = null;
	public String empName = null;
	public Integer manualLeaveTypeOid = null;
	public String manualLeaveTypeOidEnc = null;
	public Float manualBalance = null;
	public Boolean isLeaveUnitDay = null;
	public String empTypeNameWithId = null;
	public Float workHour = null;
	

	public LeaveDurationTypeEnum lveDurationType = null;
	public String tid = null;
	/**
	 * The only collection created eagerly, so callers can put entries without a null check;
	 * empLeaveBalanceList below starts null.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	

	/**
	 * Each linked object sits next to a String app-id field; all of them start null.
	 */
	public HrsEmployeeEbo deputy1stEmpEbo = null;
	public String deputy1stEmpAppId = null;
	public HrsDepartmentEbo depEbo = null;
	public String depAppId = null;
	public LeaveTypeCodeEbo leaveTypeEbo = null;
	public String leaveTypeAppId = null;
	public HrsEmployeeEbo empEbo = null;
	public String empAppId = null;
	public HrsEmployeeEbo deputy2ndEmpEbo = null;
	public String deputy2ndEmpAppId = null;
	


	/**
	 * The audit account fields have no initializer, so they default to null like the rest.
	 */
	public Account updateAccountEbo;
	public String updateAccountUid;
	public TenantMember updateAccountMemberEbo;
	public Account createAccountEbo;
	public String createAccountUid;
	public TenantMember createAccountMemberEbo;

	public List<EmpLeaveBalanceEbo> empLeaveBalanceList;
	
	/**
	 * Builds ClassName@hexIdentityHash[empOid=...,...,tid=...] using the runtime class name, e.g.
	 * ...LvsEmployeeEbo@1b6d3586[empOid=7,depOid=null,...,tid=null]; null fields print as "null".
	 * The output leaves out the pk, the *Enc strings, the linked objects, the accounts, the file
	 * map and the balance list.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		try {

			 
			builder.append(this.getClass().getName());
			builder.append('@');
			// Uses System.identityHashCode, so the text never depends on an overridden hashCode.
			builder.append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("empOid=");
			builder.append(this.empOid);
			builder.append(",");

			builder.append("depOid=");
			builder.append(this.depOid);
			builder.append(",");

			builder.append("deputy1stOid=");
			builder.append(this.deputy1stOid);
			builder.append(",");

			builder.append("deputy1stName=");
			builder.append(this.deputy1stName);
			builder.append(",");

			builder.append("deputy2ndOid=");
			builder.append(this.deputy2ndOid);
			builder.append(",");

			builder.append("deputy2ndName=");
			builder.append(this.deputy2ndName);
			builder.append(",");

			builder.append("createTime=");
			builder.append(this.createTime);
			builder.append(",");

			builder.append("updateTime=");
			builder.append(this.updateTime);
			builder.append(",");

			builder.append("createAccountOid=");
			builder.append(this.createAccountOid);
			builder.append(",");

			builder.append("updateAccountOid=");
			builder.append(this.updateAccountOid);
			builder.append(",");

			builder.append("empId=");
			builder.append(this.empId);
			builder.append(",");

			builder.append("subscribeLveReq=");
			builder.append(this.subscribeLveReq);
			builder.append(",");

			builder.append("deputyForQuery=");
			builder.append(this.deputyForQuery);
			builder.append(",");

			builder.append("empName=");
			builder.append(this.empName);
			builder.append(",");

			builder.append("manualLeaveTypeOid=");
			builder.append(this.manualLeaveTypeOid);
			builder.append(",");

			builder.append("manualBalance=");
			builder.append(this.manualBalance);
			builder.append(",");

			builder.append("isLeaveUnitDay=");
			builder.append(this.isLeaveUnitDay);
			builder.append(",");

			builder.append("empTypeNameWithId=");
			builder.append(this.empTypeNameWithId);
			builder.append(",");

			builder.append("workHour=");
			builder.append(this.workHour);
			builder.append(",");

			builder.append("lveDurationType=");
			builder.append(this.lveDurationType);
			builder.append(",");

			builder.append("tid=");
			builder.append(this.tid);
			builder.append("]");

		} catch (Exception e) {
			// If any append throws, the failure is logged as a warning and the partly built text
			// is returned instead of propagating.
			logger.warn("dbgstr failed", e);
		}
		return builder.toString();
	}

}
