/*
 * Holds one EmpTypeChgRec row as public mutable fields. Integer oids are each paired with an Enc
 * string, and the row also has two CalDate dates, a remark, audit times and account oids. There
 * are slots for the linked employee, the from and to EmpTypeEbo objects, and the creating and
 * updating accounts. No code here fills or checks them; toString is the only behavior and reports
 * the scalar columns alone.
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

public abstract class EmpTypeChgRecCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(EmpTypeChgRecCoreEbo.class);

	public EmpTypeChgRecPk pk = null;
	public String tblName = "EmpTypeChgRec";

	public Integer recOid = null;
	public String recOidEnc = null;

	public Integer empOid = null;
	public String empOidEnc = null;

	public CalDate effectiveDate = null;

	public Integer fromEmpTypeOid = null;
	public String fromEmpTypeOidEnc = null;

	public Integer toEmpTypeOid = null;
	public String toEmpTypeOidEnc = null;

	public String remark = null;

	public CalDate empTpEffectDate = null;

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
	 * toEbo and fromEbo are both EmpTypeEbo and pair with toEmpTypeOid and fromEmpTypeOid by name
	 * only; nothing here keeps them in sync.
	 */
	public EmpTypeEbo toEbo = null;

	public String toAppId = null;

	public EmployeeEbo employeeEbo = null;

	public String employeeAppId = null;

	public EmpTypeEbo fromEbo = null;

	public String fromAppId = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Any exception from an append is logged as a warning, and the partial text is returned
		// instead.
		try {
			sb.append(this.getClass().getName());
			sb.append('@').append(Integer.toHexString(
				System.identityHashCode(this)));
			sb.append('[');
			sb.append("recOid=").append(this.recOid).append(",");
			sb.append("empOid=").append(this.empOid).append(",");
			sb.append("effectiveDate=").append(this.effectiveDate).append(",");
			sb.append("fromEmpTypeOid=").append(this.fromEmpTypeOid).append(",");
			sb.append("toEmpTypeOid=").append(this.toEmpTypeOid).append(",");
			sb.append("remark=").append(this.remark).append(",");
			sb.append("empTpEffectDate=").append(this.empTpEffectDate).append(",");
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
