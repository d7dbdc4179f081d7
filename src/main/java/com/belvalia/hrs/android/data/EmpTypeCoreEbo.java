/*
 * Holds one EmpType row as public mutable fields: an oid with its Enc string, name, description, a
 * StateEnum state, empNum, audit times and accounts, and an isEmpty flag. It also has lists for
 * several kinds of child records, including separate from and to lists of type-change records.
 * toString prints only the scalar columns and never touches the lists.
 */
package com.belvalia.hrs.android.data;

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

public abstract class EmpTypeCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(EmpTypeCoreEbo.class);

	public EmpTypePk pk = null;
	public String tblName = "EmpType";

	public Integer empTypeOid = null;
	public String empTypeOidEnc = null;

	public String typeName = null;

	public String description = null;

	public StateEnum state = null;

	public Integer empNum = null;

	public Date createTime = null;

	public Date updateTime = null;

	public Integer createAccountOid = null;

	public Integer updateAccountOid = null;

	public Boolean isEmpty = null;

	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	/**
	 * The child lists have no initializer and stay null until assigned, so readers must check
	 * before iterating, unlike fileInfoMap.
	 */
	public List<EmpImpReqDataEbo> empImpReqDataList;

	public List<EmpImpReqOfferEbo> empImpReqOfferList;

	public List<EmpOfferEbo> empOfferList;

	public List<EmpStateDataEbo> empStateDataList;

	/**
	 * Two lists of the same EmpTypeChgRecEbo type, matching the from and to references that a
	 * change record carries.
	 */
	public List<EmpTypeChgRecEbo> empTypeChgRec4FromList;

	public List<EmpTypeChgRecEbo> empTypeChgRec4ToList;

	public List<EmployeeEbo> employeeList;

	public Account createAccountEbo;

	public TenantMember createAccountMemberEbo;

	public String createAccountUid;

	public Account updateAccountEbo;

	public TenantMember updateAccountMemberEbo;

	public String updateAccountUid;


	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Any exception is logged, and the partial text is returned.
		try {
			sb.append(this.getClass().getName());
			sb.append('@').append(Integer.toHexString(
				System.identityHashCode(this)));
			sb.append('[');
			sb.append("empTypeOid=").append(this.empTypeOid).append(",");
			sb.append("typeName=").append(this.typeName).append(",");
			sb.append("description=").append(this.description).append(",");
			sb.append("state=").append(this.state).append(",");
			sb.append("empNum=").append(this.empNum).append(",");
			sb.append("createTime=").append(this.createTime).append(",");
			sb.append("updateTime=").append(this.updateTime).append(",");
			sb.append("createAccountOid=").append(this.createAccountOid).append(",");
			sb.append("updateAccountOid=").append(this.updateAccountOid).append(",");
			sb.append("isEmpty=").append(this.isEmpty);
			sb.append(']');
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
}
