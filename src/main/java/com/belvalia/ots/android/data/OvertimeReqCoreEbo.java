/*
 * Holds one record for the OvertimeReq table as public fields: times, employee and department ids,
 * state, compensation, leave dates, attachments and audit fields. It also has eform and flow
 * status fields, display and report strings, date ranges and start/end entry lists, and slots for
 * linked objects and lists such as otReqFlowLogList. Nothing here fills, converts or checks any
 * field. The class only stores values and prints a subset of them in toString.
 */
package com.belvalia.ots.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class OvertimeReqCoreEbo extends AmaEbo {
	/**
	 * Used only by toString, to report a failed build.
	 */
	private static final Logger logger = LoggerFactory.getLogger(OvertimeReqCoreEbo.class);
	/**
	 * Key object kept apart from otReqId. This class does not keep the two in step, and toString
	 * leaves it out.
	 */
	public OvertimeReqPk pk = null;
	public java.lang.String tblName = "OvertimeReq";
	public java.lang.String otReqId = null;
	/**
	 * The *Enc strings (here and for empOid, depOid and eformApproverOid) sit next to their ids;
	 * none of them appears in toString.
	 */
	public java.lang.String otReqIdEnc = null;
	/**
	 * Start and end are CalTime values and the length is a DayHour. otDuration is not derived from
	 * the two times here, so all three are set on their own.
	 */
	public com.ralvovo.ama.data.CalTime otStartTime = null;
	public com.ralvovo.ama.data.CalTime otEndTime = null;
	public com.ralvovo.ama.data.DayHour otDuration = null;
	public java.lang.Integer empOid = null;
	public java.lang.String empOidEnc = null;
	public java.lang.Integer depOid = null;
	public java.lang.String depOidEnc = null;
	public java.lang.Integer lineMgrOid = null;
	/**
	 * state and flowState are both OtReqStateFsm values stored separately; nothing here keeps them
	 * equal.
	 */
	public com.belvalia.ots.android.data.OtReqStateFsm state = null;
	/**
	 * compensationType and submittedCompType are separate values, and otCompType and
	 * otCompTypeList below are two more; none is copied from another here.
	 */
	public com.belvalia.ots.android.data.CompensationTypeEnum compensationType = null;
	public com.belvalia.ots.android.data.CompensationTypeEnum submittedCompType = null;
	public com.ralvovo.ama.data.CalDate leaveEffectiveDate = null;
	public com.ralvovo.ama.data.CalDate leaveExpiryDate = null;
	public com.ralvovo.ama.data.DayHour leaveBln = null;
	public java.lang.Integer signDepOid = null;
	public java.lang.String detail = null;
			public java.lang.String itemId = null;
	public java.lang.String content = null;
			/**
			 * T3FileSet values print through their own toString, which can throw and cut toString
			 * short.
			 */
			public com.ralvovo.ama.data.T3FileSet images = null;
			public com.ralvovo.ama.data.T3FileSet attFiles = null;
	public java.lang.Integer eformApproverOid = null;
	public java.lang.String eformApproverOidEnc = null;
	public java.lang.String flowId = null;
	public com.belvalia.ots.android.data.TenantTypeEnum tenantType = null;
	public java.util.Date createTime = null;
	public java.util.Date updateTime = null;
	public java.lang.Integer createUserOid = null;
	public java.lang.Integer updateUserOid = null;
	public java.lang.String tid = null;
	public java.lang.String businessKey = null;
	/**
	 * The eform* group uses enums from the com.solrotor.abs.android.data package, unlike the other
	 * typed fields.
	 */
	public com.solrotor.abs.android.data.EformStateFsm eformState = null;
	public com.solrotor.abs.android.data.EformSaveTypeEnum eformSaveType = null;
	public com.solrotor.abs.android.data.EformAssignTypeEnum eformAssignType = null;
	public java.lang.Integer eformEmpOid = null;
	public java.lang.String eformEmpName = null;
		public java.lang.String eformEmpId = null;
	public java.lang.Integer eformDepOid = null;
	public java.lang.String eformDepName = null;
		public java.lang.String eformApproverUid = null;
		public java.lang.String eformApproverName = null;
	public java.lang.String flowCode = null;
	public java.lang.Integer flowApplyUserOid = null;
	public java.util.Date flowApplyTime = null;
	public com.belvalia.ots.android.data.OtReqStateFsm flowState = null;
	/**
	 * A plain String kept next to the typed flowState; no conversion between them happens here.
	 */
	public java.lang.String flowStateType = null;
	public java.util.Date flowStateChgTime = null;
	public java.lang.Integer flowSignUserOid = null;
	/**
	 * Boxed, so it stays null, not 0, until someone sets it.
	 */
	public java.lang.Integer commentCnt = null;
	public java.lang.String signRemark = null;
	public com.belvalia.ots.android.data.OtDurationTypeEnum otDurationType = null;
	/**
	 * These UI and report strings, and the totals and remaining-OT values below, are Strings
	 * rather than numbers, so this class does no arithmetic on them.
	 */
	public java.lang.String otReqTimeUi = null;
	public java.lang.String otReqTimeRpt = null;
	public java.lang.String otDurationUi = null;
	public java.lang.String otDurationRpt = null;
	public java.lang.String approvalManager = null;
	public java.lang.String totalApplied = null;
	public java.lang.String totalApproved = null;
	public java.lang.String totalApprovedLeave = null;
	public java.lang.String totalApprovedPay = null;
	public java.lang.String totalRejected = null;
	public java.lang.String dailyRemainingOt = null;
	public java.lang.String monthlyRemainingOt = null;
	/**
	 * Two range types plus otQueryRange; this class reads none of them.
	 */
	public com.ralvovo.ama.data.Y6dRg otY6dDateRange = null;
	public com.ralvovo.ama.data.DateRg otDateRange = null;
	public com.belvalia.ots.android.data.OtQueryRangeEnum otQueryRange = null;
	public java.lang.Integer empTypeOid = null;
	/**
	 * Boxed Boolean, so null is a third state next to true and false.
	 */
	public java.lang.Boolean disableCompensation = null;
	/**
	 * Dates and Hhmm strings kept apart from otStartTime and otEndTime; nothing here converts
	 * between them.
	 */
	public com.ralvovo.ama.data.CalDate otStartDate = null;
	public com.ralvovo.ama.data.CalDate otEndDate = null;
	public java.lang.String otStartHhmmStr = null;
	public java.lang.String otEndHhmmStr = null;
	public com.belvalia.ots.android.data.CompensationTypeEnum otCompType = null;
	/**
	 * Five lists for start, end and compensation entries. All start null, and this class does not
	 * tie their lengths together, so code that walks them with a shared index must check their
	 * sizes first.
	 */
	public java.util.List<java.lang.String> otStartHhmmList = null;
	public java.util.List<java.lang.String> otEndHhmmList = null;
	public java.util.List<com.ralvovo.ama.data.Hhmm> otStartHhmmObjList = null;
	public java.util.List<com.ralvovo.ama.data.Hhmm> otEndHhmmObjList = null;
	public java.util.List<com.belvalia.ots.android.data.CompensationTypeEnum> otCompTypeList = null;
	public com.ralvovo.ama.data.CalDate applyDate = null;
	public com.ralvovo.ama.data.CalTime applyTime = null;
	/**
	 * The only collection that starts filled in, as an empty map. otReqFlowLogList and
	 * compensationReqList stay null until assigned, so readers must check them for null.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	public List<OtReqFlowLogEbo> otReqFlowLogList;
	/**
	 * Each user id (flowApplyUserOid, flowSignUserOid, createUserOid, updateUserOid) has a
	 * matching Account, TenantMember and uid slot. These start null and toString leaves them out.
	 */
	public Account flowApplyUserEbo;
	public TenantMember flowApplyUserMemberEbo;
	public java.lang.String flowApplyUserUid;
	public Account flowSignUserEbo;
	public TenantMember flowSignUserMemberEbo;
	public java.lang.String flowSignUserUid;

	public Account createUserEbo;
	public TenantMember createUserMemberEbo;
	public java.lang.String createUserUid;
	public Account updateUserEbo;
	public TenantMember updateUserMemberEbo;
	public java.lang.String updateUserUid;
	public List<CompensationReqEbo> compensationReqList;
	/**
	 * Linked employee and department objects, each with an app id string, next to
	 * eformApproverOid, depOid and empOid. None is loaded or printed here.
	 */
	public HrsEmployeeEbo eformApproverEbo = null;
	public java.lang.String eformApproverAppId = null;


	public HrsDepartmentEbo depEbo = null;
	public java.lang.String depAppId = null;

	public HrsEmployeeEbo empEbo = null;
	public java.lang.String empAppId = null;

	/**
	 * Builds the class name, '@', the identity hash in hex, then name=value pairs for the fields
	 * from otReqId to applyTime. It leaves out pk, tblName, the *Enc strings, fileInfoMap, both
	 * linked lists and all linked objects. A null prints as "null", and a list prints through
	 * List.toString, using each element's toString.
	 */
	public String toString() {
		StringBuilder str = new StringBuilder();
		try {
			str.append(getClass().getName());
			str.append('@');
			str.append(Integer.toHexString(System.identityHashCode(this)));
			str.append("[");
			str.append("otReqId=");
			str.append(otReqId);
			str.append(",");
			str.append("otStartTime=");
			str.append(otStartTime);
			str.append(",");
			str.append("otEndTime=");
			str.append(otEndTime);
			str.append(",");
			str.append("otDuration=");
			str.append(otDuration);
			str.append(",");
			str.append("empOid=");
			str.append(empOid);
			str.append(",");
			str.append("depOid=");
			str.append(depOid);
			str.append(",");
			str.append("lineMgrOid=");
			str.append(lineMgrOid);
			str.append(",");
			str.append("state=");
			str.append(state);
			str.append(",");
			str.append("compensationType=");
			str.append(compensationType);
			str.append(",");
			str.append("submittedCompType=");
			str.append(submittedCompType);
			str.append(",");
			str.append("leaveEffectiveDate=");
			str.append(leaveEffectiveDate);
			str.append(",");
			str.append("leaveExpiryDate=");
			str.append(leaveExpiryDate);
			str.append(",");
			str.append("leaveBln=");
			str.append(leaveBln);
			str.append(",");
			str.append("signDepOid=");
			str.append(signDepOid);
			str.append(",");
			str.append("detail=");
			str.append(detail);
			str.append(",");
			str.append("itemId=");
			str.append(itemId);
			str.append(",");
			str.append("content=");
			str.append(content);
			str.append(",");
			str.append("images=");
			str.append(images);
			str.append(",");
			str.append("attFiles=");
			str.append(attFiles);
			str.append(",");
			str.append("eformApproverOid=");
			str.append(eformApproverOid);
			str.append(",");
			str.append("flowId=");
			str.append(flowId);
			str.append(",");
			str.append("tenantType=");
			str.append(tenantType);
			str.append(",");
			str.append("createTime=");
			str.append(createTime);
			str.append(",");
			str.append("updateTime=");
			str.append(updateTime);
			str.append(",");
			str.append("createUserOid=");
			str.append(createUserOid);
			str.append(",");
			str.append("updateUserOid=");
			str.append(updateUserOid);
			str.append(",");
			str.append("tid=");
			str.append(tid);
			str.append(",");
			str.append("businessKey=");
			str.append(businessKey);
			str.append(",");
			str.append("eformState=");
			str.append(eformState);
			str.append(",");
			str.append("eformSaveType=");
			str.append(eformSaveType);
			str.append(",");
			str.append("eformAssignType=");
			str.append(eformAssignType);
			str.append(",");
			str.append("eformEmpOid=");
			str.append(eformEmpOid);
			str.append(",");
			str.append("eformEmpName=");
			str.append(eformEmpName);
			str.append(",");
			str.append("eformEmpId=");
			str.append(eformEmpId);
			str.append(",");
			str.append("eformDepOid=");
			str.append(eformDepOid);
			str.append(",");
			str.append("eformDepName=");
			str.append(eformDepName);
			str.append(",");
			str.append("eformApproverUid=");
			str.append(eformApproverUid);
			str.append(",");
			str.append("eformApproverName=");
			str.append(eformApproverName);
			str.append(",");
			str.append("flowCode=");
			str.append(flowCode);
			str.append(",");
			str.append("flowApplyUserOid=");
			str.append(flowApplyUserOid);
			str.append(",");
			str.append("flowApplyTime=");
			str.append(flowApplyTime);
			str.append(",");
			str.append("flowState=");
			str.append(flowState);
			str.append(",");
			str.append("flowStateType=");
			str.append(flowStateType);
			str.append(",");
			str.append("flowStateChgTime=");
			str.append(flowStateChgTime);
			str.append(",");
			str.append("flowSignUserOid=");
			str.append(flowSignUserOid);
			str.append(",");
			str.append("commentCnt=");
			str.append(commentCnt);
			str.append(",");
			str.append("signRemark=");
			str.append(signRemark);
			str.append(",");
			str.append("otDurationType=");
			str.append(otDurationType);
			str.append(",");
			str.append("otReqTimeUi=");
			str.append(otReqTimeUi);
			str.append(",");
			str.append("otReqTimeRpt=");
			str.append(otReqTimeRpt);
			str.append(",");
			str.append("otDurationUi=");
			str.append(otDurationUi);
			str.append(",");
			str.append("otDurationRpt=");
			str.append(otDurationRpt);
			str.append(",");
			str.append("approvalManager=");
			str.append(approvalManager);
			str.append(",");
			str.append("totalApplied=");
			str.append(totalApplied);
			str.append(",");
			str.append("totalApproved=");
			str.append(totalApproved);
			str.append(",");
			str.append("totalApprovedLeave=");
			str.append(totalApprovedLeave);
			str.append(",");
			str.append("totalApprovedPay=");
			str.append(totalApprovedPay);
			str.append(",");
			str.append("totalRejected=");
			str.append(totalRejected);
			str.append(",");
			str.append("dailyRemainingOt=");
			str.append(dailyRemainingOt);
			str.append(",");
			str.append("monthlyRemainingOt=");
			str.append(monthlyRemainingOt);
			str.append(",");
			str.append("otY6dDateRange=");
			str.append(otY6dDateRange);
			str.append(",");
			str.append("otDateRange=");
			str.append(otDateRange);
			str.append(",");
			str.append("otQueryRange=");
			str.append(otQueryRange);
			str.append(",");
			str.append("empTypeOid=");
			str.append(empTypeOid);
			str.append(",");
			str.append("disableCompensation=");
			str.append(disableCompensation);
			str.append(",");
			str.append("otStartDate=");
			str.append(otStartDate);
			str.append(",");
			str.append("otEndDate=");
			str.append(otEndDate);
			str.append(",");
			str.append("otStartHhmmStr=");
			str.append(otStartHhmmStr);
			str.append(",");
			str.append("otEndHhmmStr=");
			str.append(otEndHhmmStr);
			str.append(",");
			str.append("otCompType=");
			str.append(otCompType);
			str.append(",");
			str.append("otStartHhmmList=");
			str.append(otStartHhmmList);
			str.append(",");
			str.append("otEndHhmmList=");
			str.append(otEndHhmmList);
			str.append(",");
			str.append("otStartHhmmObjList=");
			str.append(otStartHhmmObjList);
			str.append(",");
			str.append("otEndHhmmObjList=");
			str.append(otEndHhmmObjList);
			str.append(",");
			str.append("otCompTypeList=");
			str.append(otCompTypeList);
			str.append(",");
			str.append("applyDate=");
			str.append(applyDate);
			str.append(",");
			str.append("applyTime=");
			str.append(applyTime);
			str.append("]");
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return str.toString();

	}
}
