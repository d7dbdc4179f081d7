/*
 * Models one job-title change record for an employee: effective date, from and to job-title oids,
 * a remark, a separate job-title effect date, and audit times and account oids. Each oid has a
 * parallel Enc string field. Related objects (employee, from and to job titles, creating and
 * updating accounts and members) sit beside the raw oids, and nothing here fills them in. toString
 * prints only the scalar columns, leaving out pk, the Enc strings, the related objects and
 * fileInfoMap.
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

public abstract class EmpJobTitleChgRecCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(EmpJobTitleChgRecCoreEbo.class);
	
	public EmpJobTitleChgRecPk pk = null;

	/**
	 * Set per instance and public, so a caller can overwrite it; every new instance starts with
	 * this literal.
	 */
	public String tblName = "EmpJobTitleChgRec";

	public Integer recOid = null;

    public String recOidEnc = null;

	public Integer empOid = null;

    public String empOidEnc = null;

	public CalDate effectiveDate = null;

	public Integer fromJobTitleOid = null;

    public String fromJobTitleOidEnc = null;

	public Integer toJobTitleOid = null;

    public String toJobTitleOidEnc = null;

	public String remark = null;

	public CalDate jobTitleEffectDate = null;

	/**
	 * createTime and updateTime are java.util.Date timestamps, while effectiveDate and
	 * jobTitleEffectDate use the date-only CalDate type.
	 */
	public Date createTime = null;

	public Date updateTime = null;

	public Integer createAccountOid = null;

	public Integer updateAccountOid = null;

    /**
     * These account and member fields have no initializer, so they default to null like the other
     * references.
     */
    public TenantMember createAccountMemberEbo;

    public String createAccountUid;

    public Account createAccountEbo;

    public TenantMember updateAccountMemberEbo;

    public String updateAccountUid;

    public Account updateAccountEbo;

    /**
     * Starts as an empty HashMap, so callers can put entries without a null check; the map is
     * keyed by String.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	/**
	 * toEbo and fromEbo share the JobTitleEbo type, and each sits beside its own AppId string;
	 * both stay null until assigned.
	 */
	public JobTitleEbo toEbo = null;

	public String toAppId = null;

	public EmployeeEbo employeeEbo = null;

	public String employeeAppId = null;

	public JobTitleEbo fromEbo = null;

	public String fromAppId = null;

	public EmpJobTitleChgRecCoreEbo() {
	}

	/**
	 * Builds ClassName@hexIdentityHash[recOid=...,...,updateAccountOid=...], printing null fields
	 * as "null". A failure while appending is logged at warn level and the partial text is
	 * returned instead of propagating.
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
            sb.append("fromJobTitleOid=");
            sb.append(this.fromJobTitleOid);
            sb.append(",");
            sb.append("toJobTitleOid=");
            sb.append(this.toJobTitleOid);
            sb.append(",");
            sb.append("remark=");
            sb.append(this.remark);
            sb.append(",");
            sb.append("jobTitleEffectDate=");
            sb.append(this.jobTitleEffectDate);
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
