/*
 * Holds one project record as public fields: keys, parent link, descriptive text, status, manager
 * and member lists, date range, audit users and times, related entities, timesheets and uploaded
 * files. Fields start null except tblName and fileInfoMap, so readers must null-check the rest.
 * toString builds a debug description from a subset of the scalar and list fields. It leaves out
 * pk, tblName, the Enc strings, the user objects, the related lists and fileInfoMap. It does not
 * throw; it logs any failure instead.
 */
package com.belvalia.bts.android.data;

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

abstract public class ProjectCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(ProjectCoreEbo.class);
    public ProjectPk pk = null;
    /**
     * Fixed table name, held per instance rather than as a constant.
     */
    public String tblName = "Project";
    public Integer prjOid = null;
    public String prjOidEnc = null;
    public Integer parentOid = null;
    public String parentOidEnc = null;
    public String prjId = null;
    public String prjName = null;
    public String prjDesc = null;
    public PrjStatusEnum status = null;
    /**
     * Manager ids are a list here, whereas the query bean holds the same criterion as a String.
     */
    public List<Integer> mgrEmpOids = null;
    public Integer defWorkingHrs = null;
    public MemberTypeEnum memberType = null;
    public CalDate prjStartDate = null;
    public CalDate prjEndDate = null;
    public Integer updateEmpOid = null;
    public Date statusChgTime = null;
    /**
     * Audit users are held both as Account objects and as numeric oids, and createUserMemberEbo
     * and createUserUid add a TenantMember view and a uid string; nothing in this class keeps
     * these in step.
     */
    public Account createUserEbo;
    public Integer createUserOid = null;
    public Account updateUserEbo;
    public Integer updateUserOid = null;
    public Date createTime = null;
    public Date updateTime = null;
    public TenantMember createUserMemberEbo;
    public String createUserUid;
    public TenantMember updateUserMemberEbo;
    public String updateUserUid;
    public String parentPrjName = null;
    public List<Integer> memberList = null;
    public List<EmpDispData> members = null;
    public List<PrjEmpMapEbo> prjEmpMapList;
    public List<ProjectEbo> projectList;
    public List<TimesheetDetailEbo> timesheetDetailList;
    public List<TimesheetEbo> timesheetList;
    /**
     * Created empty rather than null, so entries can be added without first creating the map.
     */
    public Map<String,UploadFileInfo> fileInfoMap = new HashMap<String,UploadFileInfo>();
    public ProjectEbo parentPrjEbo = null;
    public String parentPrjAppId = null;

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      try {
        // Uses the identity hash, so the prefix names this instance even if a subclass overrides
        // hashCode.
        sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
        // StringBuilder.append(Object) prints null fields as the text null.
        sb.append("prjOid").append('=').append(this.prjOid).append(",");
        sb.append("parentOid").append('=').append(this.parentOid).append(",");
        sb.append("prjId").append('=').append(this.prjId).append(",");
        sb.append("prjName").append('=').append(this.prjName).append(",");
        sb.append("prjDesc").append('=').append(this.prjDesc).append(",");
        sb.append("status").append('=').append(this.status).append(",");
        sb.append("mgrEmpOids").append('=').append(this.mgrEmpOids).append(",");
        sb.append("defWorkingHrs").append('=').append(this.defWorkingHrs).append(",");
        sb.append("memberType").append('=').append(this.memberType).append(",");
        sb.append("prjStartDate").append('=').append(this.prjStartDate).append(",");
        sb.append("prjEndDate").append('=').append(this.prjEndDate).append(",");
        sb.append("updateEmpOid").append('=').append(this.updateEmpOid).append(",");
        sb.append("statusChgTime").append('=').append(this.statusChgTime).append(",");
        sb.append("createUserOid").append('=').append(this.createUserOid).append(",");
        sb.append("updateUserOid").append('=').append(this.updateUserOid).append(",");
        sb.append("createTime").append('=').append(this.createTime).append(",");
        sb.append("updateTime").append('=').append(this.updateTime).append(",");
        sb.append("parentPrjName").append('=').append(this.parentPrjName).append(",");
        // List fields print through each element's toString, which is where an exception could
        // arise.
        sb.append("memberList").append('=').append(this.memberList).append(",");
        sb.append("members").append('=').append(this.members).append("]");
      } catch (Exception ex) {
        logger.warn("dbgstr failed", ex);
      }
      return sb.toString();
    }

}
