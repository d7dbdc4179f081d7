/*
 * Holds one EmpTxferRec row as public mutable fields. Integer oids are each paired with an Enc
 * string, and the row also has two CalDate dates, a remark, audit times and account oids. There
 * are slots for the linked employee, the from and to departments, and the creating and updating
 * accounts. No code here fills or checks these fields; toString is the only behavior and reports
 * just the scalar columns.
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

public abstract class EmpTxferRecCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(EmpTxferRecCoreEbo.class);

	public EmpTxferRecPk pk = null;
	public String tblName = "EmpTxferRec";

	public Integer recOid = null;
	public String recOidEnc = null;

	public Integer empOid = null;
	public String empOidEnc = null;

	public CalDate effectiveDate = null;

	public Integer fromDepOid = null;
	public String fromDepOidEnc = null;

	public Integer toDepOid = null;
	public String toDepOidEnc = null;

	public String remark = null;

	public CalDate depEffectDate = null;

	public Date createTime = null;

	public Date updateTime = null;

	public Integer createAccountOid = null;

	public Integer updateAccountOid = null;

	/**
	 * Created eagerly so entries can be put without a null check, unlike the object fields below,
	 * which stay null until assigned.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	public Account createAccountEbo;

	public TenantMember createAccountMemberEbo;

	public String createAccountUid;

	public Account updateAccountEbo;

	public TenantMember updateAccountMemberEbo;

	public String updateAccountUid;


	/**
	 * The employee and each linked department get an object slot and an AppId string; nothing here
	 * keeps them in step with fromDepOid, toDepOid or empOid.
	 */
	public DepartmentEbo fromDepEbo = null;

	public String fromDepAppId = null;

	public EmployeeEbo employeeEbo = null;

	public String employeeAppId = null;

	public DepartmentEbo toDepEbo = null;

	public String toDepAppId = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// If any append throws, a warning is logged and the text built so far is returned instead
		// of the exception propagating.
		try {
			sb.append(this.getClass().getName());
			sb.append('@').append(Integer.toHexString(
				System.identityHashCode(this)));
			sb.append('[');
			sb.append("recOid=").append(this.recOid).append(",");
			sb.append("empOid=").append(this.empOid).append(",");
			sb.append("effectiveDate=").append(this.effectiveDate).append(",");
			sb.append("fromDepOid=").append(this.fromDepOid).append(",");
			sb.append("toDepOid=").append(this.toDepOid).append(",");
			sb.append("remark=").append(this.remark).append(",");
			sb.append("depEffectDate=").append(this.depEffectDate).append(",");
			sb.append("createTime=").append(this.createTime).append(",");
			sb.append("updateTime=").append(this.updateTime).append(",");
			sb.append("createAccountOid=").append(this.createAccountOid).append(",");
			// The last column has no trailing comma; Enc strings, fileInfoMap and linked objects
			// are never printed.
			sb.append("updateAccountOid=").append(this.updateAccountOid);
			sb.append(']');
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
}
