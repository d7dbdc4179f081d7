/*
 * Holds one employee record as public fields: ids and encoded ids, login name, account,
 * department, branch, employee type, take-off date, work email, state and marital status. It also
 * has slots for related participations, timesheets and timesheet details and logs, and for linked
 * account, department and type objects. Callers read and write the fields directly; only toString
 * adds behavior, printing the scalar columns for logs.
 */
package com.belvalia.bts.android.data;

import java.util.List;

/**
 * Core data object of the EO: employee (employee)
 */
public abstract class HrsEmployeeCoreEbo extends com.ralvovo.ama.data.AmaEbo {
	/**
	 * Used only when building the debug string throws.
	 */
	private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(HrsEmployeeCoreEbo.class);

	/**
	 * Key object; it stays null until assigned and is not derived from empOid here.
	 */
	public HrsEmployeePk pk = null;
	public java.lang.String tblName = "Employee";
	public java.lang.Integer empOid = null;
	public java.lang.String empOidEnc = null;
	public java.lang.String empId = null;
	public java.lang.String username = null;
	public java.lang.Integer accountOid = null;
	public java.lang.String name = null;
	public java.lang.Integer depOid = null;
	public java.lang.String depOidEnc = null;
	public java.lang.Integer branchOid = null;
	public java.lang.Integer empTypeOid = null;
	public java.lang.String empTypeOidEnc = null;
	public com.ralvovo.ama.data.CalDate takeOffDate = null;
	public java.lang.String workEmail = null;
	public com.belvalia.bts.android.data.EmpStateFsm state = null;
	public com.belvalia.bts.android.data.MaritalStatusEnum maritalStatus = null;
	/**
	 * Starts as an empty map rather than null, so callers can add file info without a null check;
	 * the list fields below start null instead.
	 */
	public java.util.Map<java.lang.String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new java.util.HashMap<java.lang.String, com.ralvovo.ama.data.UploadFileInfo>();
	public List<PrjEmpMapEbo> prjEmpMapList;
	public List<TimesheetEbo> timesheetList;
	public List<TimesheetDetailEbo> timesheetDetailList;
	public List<TimesheetLogEbo> timesheetLogList;
	public java.lang.String accountUid;
	public com.ralvovo.ama.data.Account accountEbo;
	public com.ralvovo.ama.data.TenantMember accountMemberEbo;

	/**
	 * Linked employee-type and department objects with their app ids, all null until assigned.
	 */
	public com.belvalia.bts.android.data.HrsEmpTypeEbo employeeTypeEbo = null;
	public java.lang.String employeeTypeAppId = null;
	public com.belvalia.bts.android.data.HrsDepartmentEbo depEbo = null;
	public java.lang.String depAppId = null;

    /**
     * Prints the class name, identity hash and the scalar columns in declaration order; encoded
     * ids, child lists, file info and linked objects are left out, and null fields print as the
     * text null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("empOid=");
            sb.append(empOid);
            sb.append(",");
            sb.append("empId=");
            sb.append(empId);
            sb.append(",");
            sb.append("username=");
            sb.append(username);
            sb.append(",");
            sb.append("accountOid=");
            sb.append(accountOid);
            sb.append(",");
            sb.append("name=");
            sb.append(name);
            sb.append(",");
            sb.append("depOid=");
            sb.append(depOid);
            sb.append(",");
            sb.append("branchOid=");
            sb.append(branchOid);
            sb.append(",");
            sb.append("empTypeOid=");
            sb.append(empTypeOid);
            sb.append(",");
            sb.append("takeOffDate=");
            sb.append(takeOffDate);
            sb.append(",");
            sb.append("workEmail=");
            sb.append(workEmail);
            sb.append(",");
            sb.append("state=");
            sb.append(state);
            sb.append(",");
            sb.append("maritalStatus=");
            sb.append(maritalStatus);
            sb.append("]");
        } catch (Exception e) {
            // If any append throws, a warning is logged and the text built so far is returned, so
            // logging an employee never fails because of this method.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
 }

}
