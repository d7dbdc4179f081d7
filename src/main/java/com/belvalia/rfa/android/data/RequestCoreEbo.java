/*
 * Holds one Request record as public, mutable fields and renders it as text for logs. Plain column
 * values sit beside linked records (EmployeeEbo, DepartmentEbo, and Account with TenantMember
 * pairs) and fileInfoMap, so one instance can carry a row together with the records it points to;
 * nothing in this class fills, links or checks them. The class is abstract, so instances come from
 * subclasses such as RequestEbo, which expose these fields through getters. toString is its only
 * behavior: it reads the column fields in a fixed order and changes no state.
 */
package com.belvalia.rfa.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.ExtEnum;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * The core entity class.
 *
 */

public abstract class RequestCoreEbo extends AmaEbo
{
    /**
     * Static and shared by every instance; only toString uses it, to report a failure while
     * building text.
     */
    private static final Logger logger = LoggerFactory.getLogger(RequestCoreEbo.class);

    public RequestPk pk = null;

    /**
     * Each instance starts with "Request"; the field is public and non-final, so a caller can
     * overwrite it on a single object.
     */
    public String tblName = "Request";

    public String requestId = null;

    public String requestContent = null;

    public Integer depOid = null;

    public Integer empOid = null;

    public Integer createUserOid = null;

    /**
     * The Uid strings have no initializer, so like the other fields they start as null, and
     * toString leaves all of them out.
     */
    public String createUserUid;

    public Integer updateUserOid = null;

    public String updateUserUid;

    public Date createTime = null;

    public Date updateTime = null;

    public TenantTypeEnum tenantType = null;

    public ExtEnum category = null;

    public Integer signDepOid = null;

    public String itemId = null;

    public String subject = null;

    public String content = null;

    /**
     * images and attFiles share the T3FileSet type, and RequestEbo returns images from
     * getSvcPhotos and attFiles from getFiles, so swapping the two changes what those getters hand
     * out.
     */
    public com.ralvovo.ama.data.T3FileSet images = null;

    public com.ralvovo.ama.data.T3FileSet attFiles = null;

    public Integer eformApproverOid = null;

    public String flowId = null;

    public Date flowApplyTime = null;

    /**
     * Typed as RequestFlowStateFsm, which implements L10NEnum; RequestEbo returns it through
     * getFlowState as that interface type.
     */
    public RequestFlowStateFsm flowState = null;

    public String tid = null;

    public String businessKey = null;

    /**
     * These three eform types are fully qualified to com.solrotor.abs.android.data, and
     * RequestEbo's overrides use the same types, so changing a type here also changes those method
     * signatures.
     */
    public com.solrotor.abs.android.data.EformStateFsm eformState = null;

    public com.solrotor.abs.android.data.EformSaveTypeEnum eformSaveType = null;

    public com.solrotor.abs.android.data.EformAssignTypeEnum eformAssignType = null;

    public Integer eformEmpOid = null;

    public String eformEmpName = null;

    public Integer eformDepOid = null;

    public String eformDepName = null;

    public String eformApproverUid = null;

    public String eformApproverName = null;

    public String flowCode = null;

    public Integer flowApplyUserOid = null;

    public String flowApplyUserUid;

    public String flowStateType = null;

    public Date flowStateChgTime = null;

    public Integer flowSignUserOid = null;

    public String flowSignUserUid;

    public String remark = null;

    public String signRemark = null;

    public Integer commentCnt = null;

    public String applicantName = null;

    public Integer approverUserOid = null;

    public String approverUserUid;

    /**
     * Starts as an empty HashMap, so a fresh instance can be read without a null check; the field
     * is public and can still be replaced with null.
     */
    public java.util.Map<String, UploadFileInfo> fileInfoMap = new java.util.HashMap<String, UploadFileInfo>();

    /**
     * The linked records from here to the end of the class are left out of toString, so printing
     * an instance never walks into them.
     */
    public EmployeeEbo employeeEbo = null;

    public String employeeAppId = null;

    public EmployeeEbo eformApprEmployeeEbo = null;

    public String eformApprEmployeeAppId = null;

    public DepartmentEbo departmentEbo = null;

    public String departmentAppId = null;

    public Account createUserEbo;

    public TenantMember createUserMemberEbo;

    public Account updateUserEbo;

    public TenantMember updateUserMemberEbo;

    public Account approverUserEbo;

    public TenantMember approverUserMemberEbo;

    public Account flowApplyUserEbo;

    public TenantMember flowApplyUserMemberEbo;

    public Account flowSignUserEbo;

    public TenantMember flowSignUserMemberEbo;

    /**
     * Builds ClassName@hexIdentityHash[name=value,...] over the column fields from requestId to
     * approverUserOid; pk, tblName, the Uid strings, fileInfoMap and the linked records are not
     * printed. A null field prints as "null", because StringBuilder.append writes that text for a
     * null reference.
     */
    public String toString()
    {
        StringBuilder stringBuilder = new StringBuilder();

        try
        {
            // identityHashCode ignores any hashCode override in AmaEbo or a subclass, so the hex
            // part tells apart two instances whose fields are equal.
            stringBuilder
                .append(this.getClass().getName())
                .append('@')
                .append(Integer.toHexString(System.identityHashCode(this)))
                .append("[");

            stringBuilder
                .append("requestId=")
                .append(requestId)
                .append(',');

            stringBuilder
                .append("requestContent=")
                .append(requestContent)
                .append(',');

            stringBuilder
                .append("depOid=")
                .append(depOid)
                .append(',');

            stringBuilder
                .append("empOid=")
                .append(empOid)
                .append(',');

            stringBuilder
                .append("createUserOid=")
                .append(createUserOid)
                .append(',');

            stringBuilder
                .append("updateUserOid=")
                .append(updateUserOid)
                .append(',');

            stringBuilder
                .append("createTime=")
                .append(createTime)
                .append(',');

            stringBuilder
                .append("updateTime=")
                .append(updateTime)
                .append(',');

            stringBuilder
                .append("tenantType=")
                .append(tenantType)
                .append(',');

            stringBuilder
                .append("category=")
                .append(category)
                .append(',');

            stringBuilder
                .append("signDepOid=")
                .append(signDepOid)
                .append(',');

            stringBuilder
                .append("itemId=")
                .append(itemId)
                .append(',');

            stringBuilder
                .append("subject=")
                .append(subject)
                .append(',');

            stringBuilder
                .append("content=")
                .append(content)
                .append(',');

            stringBuilder
                .append("images=")
                .append(images)
                .append(',');

            stringBuilder
                .append("attFiles=")
                .append(attFiles)
                .append(',');

            stringBuilder
                .append("eformApproverOid=")
                .append(eformApproverOid)
                .append(',');

            stringBuilder
                .append("flowId=")
                .append(flowId)
                .append(',');

            stringBuilder
                .append("flowApplyTime=")
                .append(flowApplyTime)
                .append(',');

            // This uses the enum's no-argument toString, which yields the constant name such as
            // Submitted, not the localized label from toString(Context).
            stringBuilder
                .append("flowState=")
                .append(flowState)
                .append(',');

            stringBuilder
                .append("tid=")
                .append(tid)
                .append(',');

            stringBuilder
                .append("businessKey=")
                .append(businessKey)
                .append(',');

            stringBuilder
                .append("eformState=")
                .append(eformState)
                .append(',');

            stringBuilder
                .append("eformSaveType=")
                .append(eformSaveType)
                .append(',');

            stringBuilder
                .append("eformAssignType=")
                .append(eformAssignType)
                .append(',');

            stringBuilder
                .append("eformEmpOid=")
                .append(eformEmpOid)
                .append(',');

            stringBuilder
                .append("eformEmpName=")
                .append(eformEmpName)
                .append(',');

            stringBuilder
                .append("eformDepOid=")
                .append(eformDepOid)
                .append(',');

            stringBuilder
                .append("eformDepName=")
                .append(eformDepName)
                .append(',');

            stringBuilder
                .append("eformApproverUid=")
                .append(eformApproverUid)
                .append(',');

            stringBuilder
                .append("eformApproverName=")
                .append(eformApproverName)
                .append(',');

            stringBuilder
                .append("flowCode=")
                .append(flowCode)
                .append(',');

            stringBuilder
                .append("flowApplyUserOid=")
                .append(flowApplyUserOid)
                .append(',');

            stringBuilder
                .append("flowStateType=")
                .append(flowStateType)
                .append(',');

            stringBuilder
                .append("flowStateChgTime=")
                .append(flowStateChgTime)
                .append(',');

            stringBuilder
                .append("flowSignUserOid=")
                .append(flowSignUserOid)
                .append(',');

            stringBuilder
                .append("remark=")
                .append(remark)
                .append(',');

            stringBuilder
                .append("signRemark=")
                .append(signRemark)
                .append(',');

            stringBuilder
                .append("commentCnt=")
                .append(commentCnt)
                .append(',');

            stringBuilder
                .append("applicantName=")
                .append(applicantName)
                .append(',');

            // The last field is followed by ']' instead of ','; a field printed after this one
            // must take over the closing bracket.
            stringBuilder
                .append("approverUserOid=")
                .append(approverUserOid)
                .append(']');
        }
        catch (Exception exception)
        {
            // A field whose toString throws causes a logged warning and a truncated result without
            // the closing ']', instead of an exception escaping from logging code.
            logger.warn("dbgstr failed", exception);
        }

        return stringBuilder.toString();
    }

}
