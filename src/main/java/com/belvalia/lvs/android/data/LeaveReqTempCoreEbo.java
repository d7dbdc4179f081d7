/*
 * Holds one leave request temp record in memory as an AmaEbo with public fields. It records the
 * requester, the leave type, the leave period as both Date and CalDate, the verification state and
 * verifier, and display strings and units. Related employee and leave type objects can be
 * attached, each with its own app id, including a second employee object for the verifier.
 * toString prints the column fields in a fixed order and logs instead of throwing if that fails.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LeaveReqTempCoreEbo extends AmaEbo {

	private static final Logger logger = LoggerFactory.getLogger(LeaveReqTempCoreEbo.class);
	public LeaveReqTempPk pk = null;
	public String tblName = "LeaveReqTemp";
	public Integer reqOid = null;
	/**
	 * Each oid with an Enc companion (reqOid, empOid, leaveTypeOid, verifyEmpOid) keeps that
	 * companion as a separate String. Nothing here keeps the pair in step, and toString prints
	 * only the oid.
	 */
	public String reqOidEnc = null;
	public Integer empOid = null;
	public String empOidEnc = null;
	public Integer leaveTypeOid = null;
	public String leaveTypeOidEnc = null;
	public Date leaveFrom = null;
	public Date leaveTo = null;
	public Date durationForQuery = null;
	public LeaveDayRangeTypeEnum leaveDayRange = null;
	/**
	 * verify and verifyForUi are separate enum fields of different types, and this code derives
	 * neither from the other.
	 */
	public LveReqTempVerifyStateEnum verify = null;
	public Date lastVerifyTime = null;
	public Integer verifyEmpOid = null;
	public String verifyEmpOidEnc = null;
	public Date createTime = null;
	public Date updateTime = null;
	public LveReqTempVerifyStateForUiEnum verifyForUi = null;
	public String leaveTimeForUi = null;
	public String leaveTimeForRpt = null;
	public String tid = null;
	/**
	 * leaveFromDate and leaveToDate sit alongside the Date fields leaveFrom and leaveTo, and no
	 * code here keeps them in step.
	 */
	public CalDate leaveFromDate = null;
	public CalDate leaveToDate = null;
	public LeaveDataUnitEnum leaveDataUnit = null;
	public UiLeaveDataUnitEnum uiLeaveDataUnit = null;
	/**
	 * Created empty so entries can be added without a null check.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	public HrsEmployeeEbo empEbo = null;
	public String empAppId = null;
	public LeaveTypeCodeEbo leaveTypeEbo = null;
	public String leaveTypeAppId = null;
	/**
	 * A second HrsEmployeeEbo, separate from empEbo, with its own app id field.
	 */
	public HrsEmployeeEbo veriFiedEmpEbo = null;
	public String veriFiedEmpAppId = null;

/**
 * Prints the runtime class name, @, the hex identity hash, then reqOid through uiLeaveDataUnit in
 * declaration order, for example [reqOid=9,empOid=2,...,uiLeaveDataUnit=null]. The text leaves out
 * pk, tblName, the Enc strings, fileInfoMap, the attached objects and their app ids.
 */
public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("reqOid=");
			sb.append(this.reqOid);
			sb.append(",");
			sb.append("empOid=");
			sb.append(this.empOid);
			sb.append(",");
			sb.append("leaveTypeOid=");
			sb.append(this.leaveTypeOid);
			sb.append(",");
			sb.append("leaveFrom=");
			sb.append(this.leaveFrom);
			sb.append(",");
			sb.append("leaveTo=");
			sb.append(this.leaveTo);
			sb.append(",");
			sb.append("durationForQuery=");
			sb.append(this.durationForQuery);
			sb.append(",");
			sb.append("leaveDayRange=");
			sb.append(this.leaveDayRange);
			sb.append(",");
			sb.append("verify=");
			sb.append(this.verify);
			sb.append(",");
			sb.append("lastVerifyTime=");
			sb.append(this.lastVerifyTime);
			sb.append(",");
			sb.append("verifyEmpOid=");
			sb.append(this.verifyEmpOid);
			sb.append(",");
			sb.append("createTime=");
			sb.append(this.createTime);
			sb.append(",");
			sb.append("updateTime=");
			sb.append(this.updateTime);
			sb.append(",");
			sb.append("verifyForUi=");
			sb.append(this.verifyForUi);
			sb.append(",");
			sb.append("leaveTimeForUi=");
			sb.append(this.leaveTimeForUi);
			sb.append(",");
			sb.append("leaveTimeForRpt=");
			sb.append(this.leaveTimeForRpt);
			sb.append(",");
			sb.append("tid=");
			sb.append(this.tid);
			sb.append(",");
			sb.append("leaveFromDate=");
			sb.append(this.leaveFromDate);
			sb.append(",");
			sb.append("leaveToDate=");
			sb.append(this.leaveToDate);
			sb.append(",");
			sb.append("leaveDataUnit=");
			sb.append(this.leaveDataUnit);
			sb.append(",");
			sb.append("uiLeaveDataUnit=");
			sb.append(this.uiLeaveDataUnit);
			sb.append("]");
		} catch (Exception e) {
			// A field toString that throws is logged at warn level, and the partial text is
			// returned without the closing bracket.
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
}
