/*
 * Holds one employee company change record as plain public fields. These cover the record and
 * employee keys with their Enc string forms, the two effective dates, source and target company
 * keys, audit times and account references. Linked company and employee objects sit beside their
 * keys, each with an app id string. Only toString has code, and it prints the scalar columns for
 * debugging.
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

public abstract class EmpCompanyChgRecCoreEbo extends AmaEbo {
	/**
	 * Shared by all instances and used only to report a failure while building the debug string.
	 */
	private static final Logger logger = LoggerFactory.getLogger(EmpCompanyChgRecCoreEbo.class);

	// -------------------- Field ------------------------
	public EmpCompanyChgRecPk pk = null;
	/**
	 * Defaults to this record's table name for every instance.
	 */
	public String tblName = "EmpCompanyChgRec";
	public Integer recOid = null;
	public String recOidEnc = null;
	public Integer empOid = null;
	public String empOidEnc = null;
	public CalDate effectiveDate = null;
	public Integer fromCompanyOid = null;
	public String fromCompanyOidEnc = null;
	public Integer toCompanyOid = null;
	public String toCompanyOidEnc = null;
	public String remark = null;
	public CalDate compEffectDate = null;
	public Date createTime = null;
	public Date updateTime = null;
	public Integer createAccountOid = null;
	public Integer updateAccountOid = null;
	public Account createAccountEbo = null;
	public String createAccountUid = null;
	public Account updateAccountEbo = null;
	public String updateAccountUid = null;
	public TenantMember createAccountMemberEbo = null;
	public TenantMember updateAccountMemberEbo = null;
	/**
	 * Created empty for each instance, so entries can be added without a null check.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	/**
	 * Linked objects for the target company, the employee and the source company, each paired with
	 * an app id string.
	 */
	public CompanyEbo toEbo = null;
	public String toAppId = null;
	public EmployeeEbo employeeEbo = null;
	public String employeeAppId = null;
	public CompanyEbo fromEbo = null;
	public String fromAppId = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
				sb.append("recOid=").append(this.recOid).append(",");
				sb.append("empOid=").append(this.empOid).append(",");
				sb.append("effectiveDate=").append(this.effectiveDate).append(",");
				sb.append("fromCompanyOid=").append(this.fromCompanyOid).append(",");
				sb.append("toCompanyOid=").append(this.toCompanyOid).append(",");
				sb.append("remark=").append(this.remark).append(",");
				sb.append("compEffectDate=").append(this.compEffectDate).append(",");
				sb.append("createTime=").append(this.createTime).append(",");
				sb.append("updateTime=").append(this.updateTime).append(",");
				sb.append("createAccountOid=").append(this.createAccountOid).append(",");
				sb.append("updateAccountOid=").append(this.updateAccountOid);
			sb.append("]");
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
};
