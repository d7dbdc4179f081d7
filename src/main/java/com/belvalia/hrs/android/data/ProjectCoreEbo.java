/*
 * Holds one project row and the data loaded around it, as public fields filled and read directly
 * by other code. Column fields mirror the Project table, and the audit fields record who created
 * or last changed the row and when. Relationship fields hold related logs, employee mappings and
 * the parent and child projects. toString prints the column values for logging.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ProjectCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(ProjectCoreEbo.class);

	// primary keys
	public ProjectPk pk = null;

	/**
	 * Table name the record belongs to; it is fixed for this type.
	 */
	public String tblName = "Project";

	public Integer prjOid = null;

	public String prjOidEnc = null;

	/**
	 * Oid of the parent project, which points to parentPrjEbo when that relation is loaded.
	 */
	public Integer parentOid = null;

	public String parentOidEnc = null;

	public String prjId = null;

	public String prjName = null;

	public String prjDesc = null;

	public PrjStatusEnum status = null;

	/**
	 * Several manager employee oids in one column; the query bean carries this column as a String
	 * instead.
	 */
	public List<Integer> mgrEmpOids = null;

	public Integer defWorkingHrs = null;

	public MemberTypeEnum memberType = null;

	public CalDate prjStartDate = null;

	public CalDate prjEndDate = null;

	public Integer updateEmpOid = null;

	public Date statusChgTime = null;

	public Integer createUserOid = null;

	public Integer updateUserOid = null;

	public Date createTime = null;

	public Date updateTime = null;

	public String parentPrjName = null;

	/**
	 * Member oids as plain integers, while members holds display data for the same kind of data.
	 */
	public List<Integer> memberList = null;

	public List<EmpDispData> members = null;

	/**
	 * Starts as an empty map, never null, so callers can put entries without a null check.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	public TenantMember createUserMemberEbo;

	public Account createUserEbo;

	public String createUserUid;

	public TenantMember updateUserMemberEbo;

	public Account updateUserEbo;

	public String updateUserUid;

	// Relationships

	public List<ProjectLogEbo> projectLogList;

	public ProjectEbo parentPrjEbo;

	public String parentPrjAppId = null;

	public List<PrjEmpLogEbo> prjEmpLogList;

	public List<PrjEmpMapEbo> prjEmpMapList;

	public List<ProjectEbo> projectList;

	@Override
	public String toString() {
		// Relationship fields, pk, the user objects and the Enc strings are left out, so printing
		// never walks into related records.
		StringBuilder sb = new StringBuilder();

		try
		{
			// The prefix uses the identity hash, so two records with equal fields still print
			// differently.
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

			sb.append("prjOid=").append(this.prjOid).append(",");

			sb.append("parentOid=").append(this.parentOid).append(",");

			sb.append("prjId=").append(this.prjId).append(",");

			sb.append("prjName=").append(this.prjName).append(",");

			sb.append("prjDesc=").append(this.prjDesc).append(",");

			sb.append("status=").append(this.status).append(",");

			sb.append("mgrEmpOids=").append(this.mgrEmpOids).append(",");

			sb.append("defWorkingHrs=").append(this.defWorkingHrs).append(",");

			sb.append("memberType=").append(this.memberType).append(",");

			sb.append("prjStartDate=").append(this.prjStartDate).append(",");

			sb.append("prjEndDate=").append(this.prjEndDate).append(",");

			sb.append("updateEmpOid=").append(this.updateEmpOid).append(",");

			sb.append("statusChgTime=").append(this.statusChgTime).append(",");

			sb.append("createUserOid=").append(this.createUserOid).append(",");

			sb.append("updateUserOid=").append(this.updateUserOid).append(",");

			sb.append("createTime=").append(this.createTime).append(",");

			sb.append("updateTime=").append(this.updateTime).append(",");

			sb.append("parentPrjName=").append(this.parentPrjName).append(",");

			sb.append("memberList=").append(this.memberList).append(",");

			sb.append("members=").append(this.members);

			sb.append("]");
		}
		catch (Exception ex)
		{
			// On failure the partial text built so far is still returned, after a warning is
			// logged.
			logger.warn("dbgstr failed", ex);
		}

		return sb.toString();
	}
}
