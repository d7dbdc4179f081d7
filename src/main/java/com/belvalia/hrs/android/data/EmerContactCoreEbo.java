/*
 * Holds one contact record tied to an employee, with relationship, name, id number, phone, address
 * and remark, as the base of EmerContactEbo. Plain public fields carry the record's keys, details,
 * creator and updater data, times, a file map and a many-to-one link to the owning employee, and
 * toString renders a subset of them for logs.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EmerContactCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(EmerContactCoreEbo.class);

    /**
     * pk starts null, and tblName is fixed to EmerContact for every instance.
     */
    public EmerContactPk pk = null;
    public String tblName = "EmerContact";

	/**
	 * Each oid field has a paired Enc string field; toString prints only the integer form.
	 */
	public Integer dataOid = null;
	public String dataOidEnc = null;
	public Integer empOid = null;
	public String empOidEnc = null;
	public RelationshipEnum relationship = null;
	public String name = null;
	public String idNo = null;
	public String phone = null;
	public String address = null;
	public String remark = null;
	/**
	 * The creator and updater Account and TenantMember objects sit beside the plain account oids
	 * and uid strings and have no initializer, so they start null.
	 */
	public Account createAccountEbo;
	public TenantMember createAccountMemberEbo;
	public Account updateAccountEbo;
	public TenantMember updateAccountMemberEbo;
	public Integer createAccountOid = null;
	public Integer updateAccountOid = null;
	public String createAccountUid;
	public String updateAccountUid;
	public Date createTime = null;
	public Date updateTime = null;

 /**
  * Starts as an empty HashMap on each new instance, keyed by a string.
  */
 public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

//ManyToOne
/* 緊急聯絡人所歸屬的員工 */
	public EmployeeEbo employeeEbo = null;
	/* 緊急聯絡人所歸屬的員工 */
	public String employeeAppId = null;

	//<editor-fold defaultstate="collapsed" desc="8 方法: toString() ">
	@Override
	public String toString() {
		// Builds the class name, @ and the identity hash in hex, then bracketed name=value pairs
		// for the data and audit fields; Enc strings, account objects, uids, the file map and the
		// employee link are left out. A failure partway is logged at warn level and the text built
		// so far is returned.
		StringBuilder strBuilder = new StringBuilder();

		try {
			strBuilder.append(this.getClass().getName()).
				append('@').
				append(Integer.toHexString(System.identityHashCode(this)));
			strBuilder.append("[");
				strBuilder.append("dataOid").append("=").append(this.dataOid).append(",");
				strBuilder.append("empOid").append("=").append(this.empOid).append(",");
				strBuilder.append("relationship").append("=").append(this.relationship).append(",");
				strBuilder.append("name").append("=").append(this.name).append(",");
				strBuilder.append("idNo").append("=").append(this.idNo).append(",");
				strBuilder.append("phone").append("=").append(this.phone).append(",");
				strBuilder.append("address").append("=").append(this.address).append(",");
				strBuilder.append("remark").append("=").append(this.remark).append(",");
				strBuilder.append("createAccountOid").append("=").append(this.createAccountOid).append(",");
				strBuilder.append("updateAccountOid").append("=").append(this.updateAccountOid).append(",");
				strBuilder.append("createTime").append("=").append(this.createTime).append(",");
				strBuilder.append("updateTime").append("=").append(this.updateTime);
			strBuilder.append("]");
		}
		catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}

		return strBuilder.toString();
	}
	//</editor-fold>
}
