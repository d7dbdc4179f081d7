/*
 * Models one job-type change record for an employee: effective date, from and to job-type oids, a
 * remark, jobTpEffectDate, and audit times and account oids. Oids have parallel Enc strings.
 * Related objects for the employee, the from and to job types, and the accounts are left null, and
 * nothing here fills them in. toString prints only the scalar columns, so pk, the Enc fields, the
 * related objects and fileInfoMap never appear in it.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EmpJobTypeChgRecCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(EmpJobTypeChgRecCoreEbo.class);
	
	public EmpJobTypeChgRecPk pk = null;

	/**
	 * Public instance field initialized to this literal on every construction; callers may
	 * overwrite it.
	 */
	public String tblName = "EmpJobTypeChgRec";

	public Integer recOid = null;

    public String recOidEnc = null;

	public Integer empOid = null;

    public String empOidEnc = null;

	public CalDate effectiveDate = null;

	public Integer fromJobTypeOid = null;

    public String fromJobTypeOidEnc = null;

	public Integer toJobTypeOid = null;

    public String toJobTypeOidEnc = null;

	public String remark = null;

	/**
	 * CalDate, like effectiveDate; the audit fields below use java.util.Date instead.
	 */
	public CalDate jobTpEffectDate = null;

	public Date createTime = null;

	public Date updateTime = null;

	public Integer createAccountOid = null;

	public Integer updateAccountOid = null;

    /**
     * No initializers here, so these account and member references start as null.
     */
    public TenantMember createAccountMemberEbo;

    public String createAccountUid;

    public Account createAccountEbo;

    public TenantMember updateAccountMemberEbo;

    public String updateAccountUid;

    public Account updateAccountEbo;

    /**
     * Initialized to an empty HashMap so entries can be added immediately; the keys are Strings.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	/**
	 * toEbo and fromEbo are both JobTypeEbo, each paired with its own AppId string, and both start
	 * null.
	 */
	public JobTypeEbo toEbo = null;

	public String toAppId = null;

	public EmployeeEbo employeeEbo = null;

	public String employeeAppId = null;

	public JobTypeEbo fromEbo = null;

	public String fromAppId = null;

	public EmpJobTypeChgRecCoreEbo() {
	}

	/**
	 * Produces ClassName@hexIdentityHash[recOid=...,...,updateAccountOid=...]; nulls print as
	 * "null". An exception during building is logged at warn level and whatever was appended so
	 * far is returned.
	 */
	public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("recOid=");
            sb.append(this.recOid);
            sb.append(",");
            sb.append("empOid=");
            sb.append(this.empOid);
            sb.append(",");
            sb.append("effectiveDate=");
            sb.append(this.effectiveDate);
            sb.append(",");
            sb.append("fromJobTypeOid=");
            sb.append(this.fromJobTypeOid);
            sb.append(",");
            sb.append("toJobTypeOid=");
            sb.append(this.toJobTypeOid);
            sb.append(",");
            sb.append("remark=");
            sb.append(this.remark);
            sb.append(",");
            sb.append("jobTpEffectDate=");
            sb.append(this.jobTpEffectDate);
            sb.append(",");
            sb.append("createTime=");
            sb.append(this.createTime);
            sb.append(",");
            sb.append("updateTime=");
            sb.append(this.updateTime);
            sb.append(",");
            sb.append("createAccountOid=");
            sb.append(this.createAccountOid);
            sb.append(",");
            sb.append("updateAccountOid=");
            sb.append(this.updateAccountOid);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }

}
