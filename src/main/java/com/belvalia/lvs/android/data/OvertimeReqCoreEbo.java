/*
 * Holds one overtime request record as public fields: the stored columns, the approval-flow and
 * e-form state, and the related accounts, tenant members, employee and department objects with
 * their child lists. The class is abstract, so instances come from a subclass such as
 * OvertimeReqEbo, which exposes some of these fields through CommonInfoIntf getters and setters.
 * Every instance field except tblName and fileInfoMap starts as null, so readers must expect null
 * for anything not yet assigned. toString builds a one-line debug string of the scalar columns.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Core Ebo.
 */
public abstract class OvertimeReqCoreEbo extends AmaEbo 
{
    /**
     * Static and shared by all instances; in this class it is used only by toString, to report a
     * failure while building the string.
     */
    private static final Logger logger = LoggerFactory.getLogger(OvertimeReqCoreEbo.class);

    


    /**
     * Primary-key object, held apart from the otReqId column; toString does not print it.
     */
    public OvertimeReqPk pk = null;

    /**
     * An instance field, not a constant: each object carries its own copy of the table name, and
     * any instance can reassign it without affecting others.
     */
    public String tblName =  "OvertimeReq";
    
    /**
     * 单据Id
     */
    public String otReqId = null;
    /**
     * The *Enc strings (otReqIdEnc, depOidEnc, empOidEnc, lineManagerOidEnc) are separate fields
     * beside their Oid or Id columns; no code here links a pair, so setting one leaves the other
     * unchanged, and toString prints neither Enc field.
     */
    public String otReqIdEnc = null;
    /**
     * 部门Oid
     */
    public Integer depOid = null;
    public String depOidEnc = null;
    /**
     * 员工Oid
     */
    public Integer empOid = null;
    public String empOidEnc = null;
    /**
     * 申请类型
     */
    public OtApplyTypeEnum applyType = null;
    /**
     * 加班时段起始
     */
    public Date otFrom = null;
    /**
     * 加班时段结束
     */
    public Date otTo = null;
    /**
     * 加班时数
     */
    public Float duration = null;
    /**
     * 加班状态
     */
    public OtStateEnum otState = null;
    /**
     * 审核意见
     */
    public String signRemark = null;
    /**
     * 主管Oid
     */
    public Integer lineManagerOid = null;
    public String lineManagerOidEnc = null;
    /**
     * 此假別计假起始日
     */
    public CalDate lveEffectiveDate = null;
    /**
     * 此假別计假到期日
     */
    public CalDate lveExpireDate = null;
    /**
     * 注册日起可用假额
     */
    public Float lveBln = null;
    /**
     * 剩余可用假额
     */
    public Float lveBlnRemain = null;
    /**
     * 注册日期
     */
    public Date createTime = null;
    /**
     * 修改日期
     */
    public Date updateTime = null;
    /**
     * 创建人
     */
    public Integer createAccountOid = null;
    /**
     * 修改人
     */
    public Integer updateAccountOid = null;
    /**
     * 主管
     */
    public String lineManager = null;
    /**
     * 加班开始日期Fram
     */
    public CalDate otFromDate = null;
    /**
     * 加班开始时间
     */
    public String otFromTime = null;
    /**
     * 加班结束日期To
     */
    public CalDate otToDate = null;
    /**
     * 加班结束时间
     */
    public String otToTime = null;
    /**
     * 加班开始时间UI
     */
    public List<String> otFromTimeList = null;
    /**
     * 加班结束时间UI
     */
    public List<String> otToTimeList = null;
    /**
     * 申请
     */
    public Float totalApplied = null;
    /**
     * 核准
     */
    public Float totalApproved = null;
    /**
     * 补休
     */
    public Float totalApvLeave = null;
    /**
     * 给付
     */
    public Float totalApvPay = null;
    /**
     * 驳回
     */
    public Float totalRejected = null;
    /**
     * 每日可加班时数
     */
    public Float remainHoursPerDay = null;
    /**
     * 每月可加班时数
     */
    public Float remainHoursPerMon = null;
    /**
     * 加班时数
     */
    public Date durationForQuery = null;
    /**
     * 人员类别Oid
     */
    public Integer empTypeOid = null;
    public Integer loginIdForSign = null;
    /**
     * 记录创联&修改时间
     */
    public String reqTimeForUi = null;
    /**
     * 迁入租户类型
     */
    public TenantTypeEnum tenantType = null;
    /**
     * Read by OvertimeReqEbo.getItemId for CommonInfoIntf callers.
     */
    public String itemId = null;
    /**
     * Read and written through getContent and setContent in OvertimeReqEbo, so interface callers
     * and direct field access share this one value.
     */
    public String content = null;
    /**
     * Exposed to CommonInfoIntf as getSvcPhotos, not under its own name.
     */
    public T3FileSet images = null;
    /**
     * Exposed to CommonInfoIntf as getFiles, so this set, not images, is what interface callers
     * get as the request's files.
     */
    public T3FileSet attFiles = null;
    /**
     * 审核人Oid
     */
    public Integer eformApproverOid = null;
    /**
     * 审核流程Id
     */
    public String flowId = null;
    /**
     * 交易Id
     */
    public String tid = null;
    /**
     * businessKey
     */
    public String businessKey = null;
    /**
     * 审核状态
     */
    public com.solrotor.abs.android.data.EformStateFsm eformState = null;
    /**
     * 储存种类
     */
    public com.solrotor.abs.android.data.EformSaveTypeEnum eformSaveType = null;
    /**
     * 派送类别
     */
    public com.solrotor.abs.android.data.EformAssignTypeEnum eformAssignType = null;
    /**
     * 提案人Oid
     */
    public Integer eformEmpOid = null;
    /**
     * 提案人姓名
     */
    public String eformEmpName = null;
    /**
     * 提案人部门Oid
     */
    public Integer eformDepOid = null;
    /**
     * 提案人部门名称
     */
    public String eformDepName = null;
    /**
     * 审核人Uid
     */
    public String eformApproverUid = null;
    /**
     * 审核人名称
     */
    public String eformApproverName = null;
    /**
     * 流程编号
     */
    public String flowCode = null;
    /**
     * 申请人Oid
     */
    public Integer flowApplyUserOid = null;
    /**
     * 单据申请时间
     */
    public Date flowApplyTime = null;
    /**
     * 单据状态
     */
    public OtStateEnum flowState = null;
    /**
     * 单据状态Type
     */
    public String flowStateType = null;
    /**
     * 单据状态改变时间
     */
    public Date flowStateChgTime = null;
    /**
     * 签审人Oid
     */
    public Integer flowSignUserOid = null;
    /**
     * 备注
     */
    public String notes = null;

    /**
     * Unlike the child lists below, which start null, this map is created eagerly as an empty
     * HashMap, so callers can put entries without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * For each of the create, update, flow-apply and flow-sign users there is an Oid column, an
     * Account object, a Uid string and a TenantMember; these are independent fields, so no code
     * here keeps them consistent when one of them changes.
     */
    public Account createAccountEbo;
    public String createAccountUid;

    public TenantMember createAccountMemberEbo;

    public Account updateAccountEbo;
    public String updateAccountUid;

    public TenantMember updateAccountMemberEbo;

    public Account flowApplyUserEbo;
    /**
     * getFlowApplyUserUid returns this field, while getFlowApplyUserOid returns flowApplyUserOid,
     * so interface callers see whatever each field holds, even if they disagree.
     */
    public String flowApplyUserUid;

    public TenantMember flowApplyUserMemberEbo;

    public Account flowSignUserEbo;
    public String flowSignUserUid;

    public TenantMember flowSignUserMemberEbo;

    /**
     * Related department object with depAppId beside it; like the employee and manager objects,
     * toString does not print it.
     */
    public HrsDepartmentEbo depEbo = null;
    public String depAppId = null;
    /**
     * 员工档案
     */
    public HrsEmployeeEbo empEbo = null;
    public String empAppId = null;
    /**
     * These child lists have no initializer and stay null until assigned, so check for null before
     * iterating.
     */
    public List<OvertimeBlnRecEbo> overtimeBlnRecList;
    /**
     * 假单附件
     */
    public List<OvertimeReqAttEbo> overtimeReqAttList;
    /**
     * 假单状态日志
     */
    public List<OvertimeFlowLogEbo> overtimeFlowLogList;
    

    /**
     * 主管档案
     */
    public HrsEmployeeEbo lineManagerEbo = null;
    public String lineManagerAppId = null;

    /*
     * (non-Javadoc)
     * 
     * @see com.ralvovo.ama.data.AmaEbo#toString()
     */
    @Override
    public String toString()
    {
        // Created before the try so that whatever was appended before a failure can still be
        // returned.
        StringBuilder sb = new StringBuilder();

        try {
            // Uses the runtime class, so an OvertimeReqEbo prints as
            // com.belvalia.lvs.android.data.OvertimeReqEbo rather than the name of this abstract
            // class.
            sb.append(this.getClass().getName());
            // Adds the identity hash in hex, as Object.toString does, so distinct objects with
            // equal fields can still be told apart; for example, a hash of 255 prints as @ff.
            sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            // Each column is appended as name=value through append(Object), so a null field prints
            // as the text null instead of throwing; for example, otReqId null and depOid 12 give
            // [otReqId=null,depOid=12,...
            sb.append("otReqId" + "=").append(otReqId);
            sb.append(",");
            sb.append("depOid" + "=").append(depOid);
            sb.append(",");
            sb.append("empOid" + "=").append(empOid);
            sb.append(",");
            sb.append("applyType" + "=").append(applyType);
            sb.append(",");
            sb.append("otFrom" + "=").append(otFrom);
            sb.append(",");
            sb.append("otTo" + "=").append(otTo);
            sb.append(",");
            // Float values print through String.valueOf, so 2.5 shows as duration=2.5 and 8 shows
            // as duration=8.0.
            sb.append("duration" + "=").append(duration);
            sb.append(",");
            sb.append("otState" + "=").append(otState);
            sb.append(",");
            sb.append("signRemark" + "=").append(signRemark);
            sb.append(",");
            sb.append("lineManagerOid" + "=").append(lineManagerOid);
            sb.append(",");
            sb.append("lveEffectiveDate" + "=").append(lveEffectiveDate);
            sb.append(",");
            sb.append("lveExpireDate" + "=").append(lveExpireDate);
            sb.append(",");
            sb.append("lveBln" + "=").append(lveBln);
            sb.append(",");
            sb.append("lveBlnRemain" + "=").append(lveBlnRemain);
            sb.append(",");
            sb.append("createTime" + "=").append(createTime);
            sb.append(",");
            sb.append("updateTime" + "=").append(updateTime);
            sb.append(",");
            sb.append("createAccountOid" + "=").append(createAccountOid);
            sb.append(",");
            sb.append("updateAccountOid" + "=").append(updateAccountOid);
            sb.append(",");
            sb.append("lineManager" + "=").append(lineManager);
            sb.append(",");
            sb.append("otFromDate" + "=").append(otFromDate);
            sb.append(",");
            sb.append("otFromTime" + "=").append(otFromTime);
            sb.append(",");
            sb.append("otToDate" + "=").append(otToDate);
            sb.append(",");
            sb.append("otToTime" + "=").append(otToTime);
            sb.append(",");
            // Lists print through their own toString; for example, a two-element list shows as [a,
            // b], and a null list shows as null.
            sb.append("otFromTimeList" + "=").append(otFromTimeList);
            sb.append(",");
            sb.append("otToTimeList" + "=").append(otToTimeList);
            sb.append(",");
            sb.append("totalApplied" + "=").append(totalApplied);
            sb.append(",");
            sb.append("totalApproved" + "=").append(totalApproved);
            sb.append(",");
            sb.append("totalApvLeave" + "=").append(totalApvLeave);
            sb.append(",");
            sb.append("totalApvPay" + "=").append(totalApvPay);
            sb.append(",");
            sb.append("totalRejected" + "=").append(totalRejected);
            sb.append(",");
            sb.append("remainHoursPerDay" + "=").append(remainHoursPerDay);
            sb.append(",");
            sb.append("remainHoursPerMon" + "=").append(remainHoursPerMon);
            sb.append(",");
            sb.append("durationForQuery" + "=").append(durationForQuery);
            sb.append(",");
            sb.append("empTypeOid" + "=").append(empTypeOid);
            sb.append(",");
            sb.append("loginIdForSign" + "=").append(loginIdForSign);
            sb.append(",");
            sb.append("reqTimeForUi" + "=").append(reqTimeForUi);
            sb.append(",");
            sb.append("tenantType" + "=").append(tenantType);
            sb.append(",");
            sb.append("itemId" + "=").append(itemId);
            sb.append(",");
            sb.append("content" + "=").append(content);
            sb.append(",");
            // The text of the file sets comes from T3FileSet's own toString.
            sb.append("images" + "=").append(images);
            sb.append(",");
            sb.append("attFiles" + "=").append(attFiles);
            sb.append(",");
            sb.append("eformApproverOid" + "=").append(eformApproverOid);
            sb.append(",");
            sb.append("flowId" + "=").append(flowId);
            sb.append(",");
            sb.append("tid" + "=").append(tid);
            sb.append(",");
            sb.append("businessKey" + "=").append(businessKey);
            sb.append(",");
            sb.append("eformState" + "=").append(eformState);
            sb.append(",");
            sb.append("eformSaveType" + "=").append(eformSaveType);
            sb.append(",");
            sb.append("eformAssignType" + "=").append(eformAssignType);
            sb.append(",");
            sb.append("eformEmpOid" + "=").append(eformEmpOid);
            sb.append(",");
            sb.append("eformEmpName" + "=").append(eformEmpName);
            sb.append(",");
            sb.append("eformDepOid" + "=").append(eformDepOid);
            sb.append(",");
            sb.append("eformDepName" + "=").append(eformDepName);
            sb.append(",");
            sb.append("eformApproverUid" + "=").append(eformApproverUid);
            sb.append(",");
            sb.append("eformApproverName" + "=").append(eformApproverName);
            sb.append(",");
            sb.append("flowCode" + "=").append(flowCode);
            sb.append(",");
            sb.append("flowApplyUserOid" + "=").append(flowApplyUserOid);
            sb.append(",");
            sb.append("flowApplyTime" + "=").append(flowApplyTime);
            sb.append(",");
            sb.append("flowState" + "=").append(flowState);
            sb.append(",");
            sb.append("flowStateType" + "=").append(flowStateType);
            sb.append(",");
            sb.append("flowStateChgTime" + "=").append(flowStateChgTime);
            sb.append(",");
            sb.append("flowSignUserOid" + "=").append(flowSignUserOid);
            sb.append(",");
            // notes is the last column printed; pk, tblName, the *Enc strings, fileInfoMap and the
            // related objects and lists are left out.
            sb.append("notes" + "=").append(notes);
            // The closing bracket is appended only when every earlier append succeeded, so output
            // without a trailing ] shows that a failure occurred.
            sb.append("]");
        }
        catch (Exception ex)
        {
            // An exception raised while appending any field is logged at warn level and swallowed,
            // so toString does not pass Exception subclasses to its caller.
            OvertimeReqCoreEbo.logger.warn("dbgstr failed", ex);
        }
        // After a failure this returns the partial text built up to the failing field.
        return sb.toString();
    }
}
