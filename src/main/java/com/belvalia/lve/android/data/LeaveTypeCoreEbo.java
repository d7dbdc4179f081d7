/*
 * Holds one leave type record: its key, name, state, unit and category, audit times and user oids.
 * It also holds related leave requests, uploaded file info, and loaded account and member objects
 * for the creating and updating users. The class is abstract and its only behaviour is toString;
 * values are set directly on the public fields.
 */
package com.belvalia.lve.android.data;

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

public abstract class LeaveTypeCoreEbo 
extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(LeaveTypeCoreEbo.class);

	public LeaveTypePk pk = null;
	/**
	 * Fixed table name, identical on every instance.
	 */
	public String tblName = "LeaveType"; // Ebo per-table constant.
	public Integer leaveTypeOid = null;
	public String leaveTypeOidEnc = null;
	public String leaveTypeName = null;
	public StateEnum state = null;
	public LeaveUnitTypeEnum leaveUnit = null;
	public Date createTime = null;
	public Date updateTime = null;
	public Integer createUserOid = null;
	public Integer updateUserOid = null;
	public LeaveTypeCategoryEnum lveTypeCategory = null;
	public List<LeaveReqEbo> leaveReqList;
	/**
	 * Starts as an empty map, unlike the other reference fields, so entries can be added without a
	 * null check.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String,UploadFileInfo>();
	public Account updateUserEbo; // Load support EBO (Account)
	public TenantMember updateUserMemberEbo; // Load support EBO (Account)
	public Account createUserEbo; // Load support EBO (Account)
	public TenantMember createUserMemberEbo; // Load support EBO (Account)
	public String updateUserUid;
	public String createUserUid;


	/**
	 * Prints the class name, the identity hash and the scalar columns only; the Enc string, lists,
	 * maps and user objects are left out. Any exception is logged as a warning, and the text built
	 * so far is returned.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder("");

		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("leaveTypeOid=").append(leaveTypeOid).append(",");
			sb.append("leaveTypeName=").append(leaveTypeName).append(",");
			sb.append("state=").append(state).append(",");
			sb.append("leaveUnit=").append(leaveUnit).append(",");
			sb.append("createTime=").append(createTime).append(",");
			sb.append("updateTime=").append(updateTime).append(",");
			sb.append("createUserOid=").append(createUserOid).append(",");
			sb.append("updateUserOid=").append(updateUserOid).append(",");
			sb.append("lveTypeCategory=").append(lveTypeCategory);
			sb.append("]");
		} catch (Exception ex) {
			logger.warn("dbgstr failed", ex);
		}

		return sb.toString();
	}

}
