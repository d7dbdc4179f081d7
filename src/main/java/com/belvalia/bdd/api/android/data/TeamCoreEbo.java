/*
 * Holds one Team record as public fields: oids, strings, dates, a Boolean and two enums, together
 * with a primary-key object, a table name defaulting to Team and a map of upload file info. It
 * also carries related objects that are not among those scalar fields: account, uid and
 * tenant-member references for the creating, updating and managing users, a parent team, a list of
 * child teams and a list of user extensions. Every field starts null except tblName and the empty
 * fileInfoMap. toString renders only the scalar fields for debugging.
 */
package com.belvalia.bdd.api.android.data;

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

public abstract class TeamCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(TeamCoreEbo.class);

	public TeamPk pk = null;
	public String tblName = "Team";
	public Integer teamOid = null;
	public String did = null;
	public Integer parentTeamOid = null;
	public String name = null;
	public Integer managerUserOid = null;
	public TeamStateEnum state = null;
	public String depId = null;
	public String address = null;
	public String phone = null;
	public String phoneExt = null;
	public String fax = null;
	public String email = null;
	public Integer empNum = null;
	public Integer empNumIncChild = null;
	public Integer timeSlotOid = null;
	public Date timeSlotUpdTime = null;
	public Integer managerEmpOid = null;
	public Integer calListOid = null;
	public String groupTid = null;
	public BrandTypeEnum brandType = null;
	public Boolean autoCreateGroup = null;
	public Date createTime = null;
	public Date updateTime = null;
	public Integer createUserOid = null;
	public Integer updateUserOid = null;
	public String tid = null;
	/**
	 * Starts as an empty HashMap, so entries can be put without a null check; toString does not
	 * include it.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	public TenantMember updateUserMemberEbo;
	public String updateUserUid;
	public Account updateUserEbo;

	/**
	 * Object references that are set separately from the matching oid fields above; toString omits
	 * all of them.
	 */
	public TeamEbo parentTeamEbo = null;
	public String parentTeamAppId = null;
	public Account createUserEbo;
	public String createUserUid;
	public TenantMember createUserMemberEbo;

	public Account managerUserEbo;
	public String managerUserUid;
	public TenantMember managerUserMemberEbo;

	public List<TeamEbo> teamList;

	public List<UserExtEbo> userExtList;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append("[")
				.append("teamOid=").append(this.teamOid).append(",")
				.append("did=").append(this.did).append(",")
				.append("parentTeamOid=").append(this.parentTeamOid).append(",")
				.append("name=").append(this.name).append(",")
				.append("managerUserOid=").append(this.managerUserOid).append(",")
				.append("state=").append(this.state).append(",")
				.append("depId=").append(this.depId).append(",")
				.append("address=").append(this.address).append(",")
				.append("phone=").append(this.phone).append(",")
				.append("phoneExt=").append(this.phoneExt).append(",")
				.append("fax=").append(this.fax).append(",")
				.append("email=").append(this.email).append(",")
				.append("empNum=").append(this.empNum).append(",")
				.append("empNumIncChild=").append(this.empNumIncChild).append(",")
				.append("timeSlotOid=").append(this.timeSlotOid).append(",")
				.append("timeSlotUpdTime=").append(this.timeSlotUpdTime).append(",")
				.append("managerEmpOid=").append(this.managerEmpOid).append(",")
				.append("calListOid=").append(this.calListOid).append(",")
				.append("groupTid=").append(this.groupTid).append(",")
				.append("brandType=").append(this.brandType).append(",")
				.append("autoCreateGroup=").append(this.autoCreateGroup).append(",")
				.append("createTime=").append(this.createTime).append(",")
				.append("updateTime=").append(this.updateTime).append(",")
				.append("createUserOid=").append(this.createUserOid).append(",")
				.append("updateUserOid=").append(this.updateUserOid).append(",")
				.append("tid=").append(this.tid)
				.append("]");
		} catch(Exception e) {
				// Reached if a field's toString throws; the text built up to that point is still
				// returned after this warning.
				logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}

}
