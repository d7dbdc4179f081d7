/*
 * Holds one check-in and check-out record as public mutable fields: location, address, place and
 * time for each side, plus remark, two file sets, state enums, employee and department keys,
 * report strings and creator links. Every field starts null except tblName, fixed to "CheckIn",
 * and fileInfoMap, which starts as an empty map. toString renders only the scalar columns for
 * logging and never throws; on a failure it falls back to the text it built so far.
 */
package com.belvalia.ckn.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Core EBO for CheckIn
 *
 */
public abstract class CheckInCoreEbo extends AmaEbo {

    /**
     * Used only to log a failure inside toString.
     */
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(CheckInCoreEbo.class);

    /**
     * Ebo.pk
     */
    public CheckInPk pk = null;

    /**
     * Ebo.tblName
     */
    public String tblName = "CheckIn";

    /**
     * Ebo.checkOid
     */
    public Integer checkOid = null;

    /**
     * Ebo.inGeoPoint
     */
    public GeoPoint inGeoPoint = null;

    /**
     * Ebo.inGeoAddress
     */
    public String inGeoAddress = null;

    /**
     * Ebo.inGeoPlace
     */
    public String inGeoPlace = null;

    /**
     * Ebo.inTime
     */
    public Date inTime = null;

    /**
     * Ebo.outGeoPoint
     */
    public GeoPoint outGeoPoint = null;

    /**
     * Ebo.outGeoAddress
     */
    public String outGeoAddress = null;

    /**
     * Ebo.outGeoPlace
     */
    public String outGeoPlace = null;

    /**
     * Ebo.outTime
     */
    public Date outTime = null;

    /**
     * Ebo.remark
     */
    public String remark = null;

    /**
     * Ebo.images
     */
    public T3FileSet images = null;

    /**
     * Ebo.attFiles
     */
    public T3FileSet attFiles = null;

    /**
     * Ebo.checkState
     */
    public CheckStateEnum checkState = null;

    /**
     * Ebo.depOid
     */
    public Integer depOid = null;

    /**
     * Ebo.empOid
     */
    public Integer empOid = null;

    /**
     * Ebo.createUserOid
     */
    public Integer createUserOid = null;

    /**
     * Ebo.createTime
     */
    public Date createTime = null;

    /**
     * Ebo.updateTime
     */
    public Date updateTime = null;

    /**
     * Ebo.empId
     */
    public String empId = null;

    /**
     * Ebo.depName
     */
    public String depName = null;

    /**
     * Ebo.reportTarget
     */
    public ReportTargetEnum reportTarget = null;

    /**
     * Ebo.duration
     */
    public String duration = null;

    /**
     * Ebo.remark4Rpt
     */
    public String remark4Rpt = null;

    /**
     * Ebo.checkState4Web
     */
    public CheckState4WebEnum checkState4Web = null;

    /**
     * Ebo.inDispPlace
     */
    public String inDispPlace = null;

    /**
     * Ebo.outDispPlace
     */
    public String outDispPlace = null;

    /**
     * Ebo.domainInTime4Rpt
     */
    public String domainInTime4Rpt = null;

    /**
     * Ebo.domainOutTime4Rpt
     */
    public String domainOutTime4Rpt = null;

    /** EBO relationship: Account */
    public Account createUserEbo;

    /** EBO relationship: TenantMember */
    public TenantMember createUserMemberEbo;

    /**
     * Creator uid kept beside createUserEbo and createUserMemberEbo; it starts null and toString
     * does not print it.
     */
    public String createUserUid;


    /**
     * Created empty rather than null, so callers can put String-keyed entries at once; toString
     * leaves it out.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    /**
     * Linked employee object; nothing in this class keeps it or employeeAppId in step with empOid
     * or empId.
     */
    public EmployeeEbo employeeEbo = null;
    public String employeeAppId = null;
    /**
     * Linked department object; like the employee link, it is set independently of depOid and
     * depName.
     */
    public DepartmentEbo departmentEbo = null;
    public String departmentAppId = null;

    /**
     * Prints the columns from checkOid to domainOutTime4Rpt in declaration order and skips pk,
     * tblName, the creator links, fileInfoMap and the linked employee and department. Because
     * DepartmentCoreEbo also omits its checkInList, a check-in and a department that point at each
     * other print without recursing.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        try {
            // Mimics the class@hex prefix of Object.toString using identityHashCode, so the tag
            // does not change if a subclass overrides hashCode, e.g.
            // com.belvalia.ckn.android.data.CheckInEbo@1b6d3586[.
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            // append(Object) writes a null field as the text null and calls each value's own
            // toString, such as GeoPoint or T3FileSet; that call is what the surrounding try
            // guards against.
            sb.append("checkOid=").append(this.checkOid).append(",");
            sb.append("inGeoPoint=").append(this.inGeoPoint).append(",");
            sb.append("inGeoAddress=").append(this.inGeoAddress).append(",");
            sb.append("inGeoPlace=").append(this.inGeoPlace).append(",");
            sb.append("inTime=").append(this.inTime).append(",");
            sb.append("outGeoPoint=").append(this.outGeoPoint).append(",");
            sb.append("outGeoAddress=").append(this.outGeoAddress).append(",");
            sb.append("outGeoPlace=").append(this.outGeoPlace).append(",");
            sb.append("outTime=").append(this.outTime).append(",");
            sb.append("remark=").append(this.remark).append(",");
            sb.append("images=").append(this.images).append(",");
            sb.append("attFiles=").append(this.attFiles).append(",");
            sb.append("checkState=").append(this.checkState).append(",");
            sb.append("depOid=").append(this.depOid).append(",");
            sb.append("empOid=").append(this.empOid).append(",");
            sb.append("createUserOid=").append(this.createUserOid).append(",");
            sb.append("createTime=").append(this.createTime).append(",");
            sb.append("updateTime=").append(this.updateTime).append(",");
            sb.append("empId=").append(this.empId).append(",");
            sb.append("depName=").append(this.depName).append(",");
            sb.append("reportTarget=").append(this.reportTarget).append(",");
            sb.append("duration=").append(this.duration).append(",");
            sb.append("remark4Rpt=").append(this.remark4Rpt).append(",");
            sb.append("checkState4Web=").append(this.checkState4Web).append(",");
            sb.append("inDispPlace=").append(this.inDispPlace).append(",");
            sb.append("outDispPlace=").append(this.outDispPlace).append(",");
            sb.append("domainInTime4Rpt=").append(this.domainInTime4Rpt).append(",");
            // The last entry closes the bracket instead of adding a comma.
            sb.append("domainOutTime4Rpt=").append(this.domainOutTime4Rpt).append("]");
        }
        catch (Exception e)
        {
            // On failure the text built so far is kept, so the result lacks the closing bracket
            // and any later fields.
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }

}
