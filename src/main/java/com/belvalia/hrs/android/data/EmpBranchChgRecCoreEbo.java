/*
 * Holds one record of an employee's change of branch office, with the from and to branch oids,
 * effective dates, a remark, creator and updater data, times and a file map. It also holds
 * many-to-one links to the employee and to both branch offices. toString renders the scalar fields
 * for logs.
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

public abstract class EmpBranchChgRecCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(EmpBranchChgRecCoreEbo.class);

    /**
     * pk starts null, and tblName is fixed to EmpBranchChgRec for every instance.
     */
    public EmpBranchChgRecPk pk = null;
    public String tblName = "EmpBranchChgRec";

	public Integer recOid = null;
	public String recOidEnc = null;
	public Integer empOid = null;
	public String empOidEnc = null;
	/**
	 * effectiveDate and branchEffectDate are two separate CalDate fields, and both are printed by
	 * toString.
	 */
	public CalDate effectiveDate = null;
	/**
	 * Each branch oid has its own Enc string, and the matching BranchOfficeEbo objects are held
	 * separately in fromEbo and toEbo.
	 */
	public Integer fromBranchOid = null;
	public String fromBranchOidEnc = null;
	public Integer toBranchOid = null;
	public String toBranchOidEnc = null;
	public String remark = null;
	public CalDate branchEffectDate = null;
	public Date createTime = null;
	public Date updateTime = null;
	public Integer createAccountOid = null;
	public Integer updateAccountOid = null;
	/**
	 * The creator and updater Account and TenantMember objects and uid strings are held alongside
	 * the plain account oids, and only the oids are printed by toString.
	 */
	public Account createAccountEbo;
	public TenantMember createAccountMemberEbo;
	public Account updateAccountEbo;
	public TenantMember updateAccountMemberEbo;
	public String createAccountUid;
	public String updateAccountUid;

 /**
  * Starts as an empty HashMap on each new instance.
  */
 public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

//ManyToOne
/* 分公司異動記錄所歸屬的分公司(異動後) */
	public BranchOfficeEbo toEbo = null;
	/* 分公司異動記錄所歸屬的分公司(異動後) */
	public String toAppId = null;
//ManyToOne
/* 分公司異動記錄所歸屬的員工 */
	public EmployeeEbo employeeEbo = null;
	/* 分公司異動記錄所歸屬的員工 */
	public String employeeAppId = null;
//ManyToOne
/* 分公司異動記錄所歸屬的分公司(原始) */
	public BranchOfficeEbo fromEbo = null;
	/* 分公司異動記錄所歸屬的分公司(原始) */
	public String fromAppId = null;

	//<editor-fold defaultstate="collapsed" desc="8 方法: toString() ">
	@Override
	public String toString() {
		// Output is class@hexIdentityHash followed by bracketed name=value pairs in field order,
		// ending with updateAccountOid. Enc strings, account objects, uids, the file map, and
		// toEbo, employeeEbo and fromEbo with their AppId strings are left out. If building fails,
		// the error is logged at warn and the partial text is returned.
		StringBuilder strBuilder = new StringBuilder();

		try {
			strBuilder.append(this.getClass().getName()).
				append('@').
				append(Integer.toHexString(System.identityHashCode(this)));
			strBuilder.append("[");
				strBuilder.append("recOid").append("=").append(this.recOid).append(",");
				strBuilder.append("empOid").append("=").append(this.empOid).append(",");
				strBuilder.append("effectiveDate").append("=").append(this.effectiveDate).append(",");
				strBuilder.append("fromBranchOid").append("=").append(this.fromBranchOid).append(",");
				strBuilder.append("toBranchOid").append("=").append(this.toBranchOid).append(",");
				strBuilder.append("remark").append("=").append(this.remark).append(",");
				strBuilder.append("branchEffectDate").append("=").append(this.branchEffectDate).append(",");
				strBuilder.append("createTime").append("=").append(this.createTime).append(",");
				strBuilder.append("updateTime").append("=").append(this.updateTime).append(",");
				strBuilder.append("createAccountOid").append("=").append(this.createAccountOid).append(",");
				strBuilder.append("updateAccountOid").append("=").append(this.updateAccountOid);
			strBuilder.append("]");
		}
		catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}

		return strBuilder.toString();
	}
	//</editor-fold>
}
