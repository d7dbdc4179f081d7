/*
 * Holds one employee record: its key, the employee oid, two deputy oids, the department name and
 * audit times. It also holds loaded HrsEmployeeEbo objects and app id strings for the employee and
 * each deputy, plus account and member objects for the creating and updating users. The class is
 * abstract with toString as its only behaviour, and LveEmployeeEbo is its concrete form.
 */
package com.belvalia.lve.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LveEmployeeCoreEbo 
extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(LveEmployeeCoreEbo.class);

	public LveEmployeePk pk = null;
	public String tblName = "LveEmployee"; // Ebo per-table constant.
	public Integer empOid = null;
	public String empOidEnc = null;
	/**
	 * Each deputy slot has its own oid, Enc string, employee object and app id. The two slots are
	 * independent, and either may stay null.
	 */
	public Integer deputy1stOid = null;
	public String deputy1stOidEnc = null;
	public Integer deputy2ndOid = null;
	public String deputy2ndOidEnc = null;
	public Date createTime = null;
	public Date updateTime = null;
	public Integer createUserOid = null;
	public Integer updateUserOid = null;
	public String depName = null;
	/**
	 * Initialised to an empty map, so entries can be added without a null check.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String,UploadFileInfo>();
	public HrsEmployeeEbo deputy1stEmpEbo = null;
	public String deputy1stEmpAppId = null;
	public HrsEmployeeEbo empEbo = null;
	public String empAppId = null;
	public HrsEmployeeEbo deputy2ndEmpEbo = null;
	public String deputy2ndEmpAppId = null;
	public Account updateUserEbo; // Load support EBO (Account)
	public TenantMember updateUserMemberEbo; // Load support EBO (Account)
	public Account createUserEbo; // Load support EBO (Account)
	public TenantMember createUserMemberEbo; // Load support EBO (Account)
	public String updateUserUid;
	public String createUserUid;


	/**
	 * Prints the class name, the identity hash and the scalar columns, leaving out the Enc
	 * strings, employee objects and user objects. Failures are logged as warnings, and the partial
	 * text is returned.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder("");

		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("empOid=").append(empOid).append(",");
			sb.append("deputy1stOid=").append(deputy1stOid).append(",");
			sb.append("deputy2ndOid=").append(deputy2ndOid).append(",");
			sb.append("createTime=").append(createTime).append(",");
			sb.append("updateTime=").append(updateTime).append(",");
			sb.append("createUserOid=").append(createUserOid).append(",");
			sb.append("updateUserOid=").append(updateUserOid).append(",");
			sb.append("depName=").append(depName);
			sb.append("]");
		} catch (Exception ex) {
			logger.warn("dbgstr failed", ex);
		}

		return sb.toString();
	}

}
