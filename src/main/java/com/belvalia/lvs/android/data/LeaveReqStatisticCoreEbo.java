/*
 * Holds one row of leave request statistics in memory as an AmaEbo with public fields. The row
 * carries grouping keys such as department, employee and leave type, the leave period and state,
 * and integer totals. A related LeaveRequestEbo can be attached together with its app id. Callers
 * set the fields directly, and toString is the only behaviour: it prints the column fields in a
 * fixed order and logs rather than throwing on failure.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LeaveReqStatisticCoreEbo extends AmaEbo {

	/**
	 * One logger shared by every instance; only the catch in toString uses it.
	 */
	private static final Logger logger = LoggerFactory.getLogger(LeaveReqStatisticCoreEbo.class);
	public LeaveReqStatisticPk pk = null;
	/**
	 * A per-instance copy of the table name, set at construction.
	 */
	public String tblName = "LeaveReqStatistic";
	public Integer statOid = null;
	public String statOidEnc = null;
	public QueryRangeEnum queryRange = null;
	public Date leaveRange = null;
	public LveRptTypeEnum rptType = null;
	public String reqId = null;
	public String reqIdEnc = null;
	public Integer depOid = null;
	public String depName = null;
	public Integer empOid = null;
	public String empName = null;
	public Integer leaveTypeOid = null;
	public String leaveTypeName = null;
	public Date leaveFrom = null;
	public Date leaveTo = null;
	public LeaveStateEnum leaveState = null;
	/**
	 * The totals are boxed Integers, so an unset total stays null instead of reading as zero, and
	 * toString prints it as null.
	 */
	public Integer durationSum = null;
	public Integer carryOverSum = null;
	public Integer lveBlnSum = null;
	public Integer rowSum = null;
	public Integer columnSum = null;
	public Date leaveDate = null;
	public Integer applicantNumber = null;
	public String empId = null;
	public String lveDurationForShow = null;
	public String flagForShow = null;
	public String lveRangeStr = null;
	/**
	 * Created empty so callers can add entries without creating the map first.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	public LeaveRequestEbo lveReqEbo = null;
	public String lveReqAppId = null;

/**
 * For statOid=4 with everything else null, this yields the runtime class name, @, the hex identity
 * hash, then [statOid=4,queryRange=null,...,lveRangeStr=null]. Dates appear in Date.toString form.
 * The text omits statOidEnc, reqIdEnc, pk, tblName, fileInfoMap, lveReqEbo and lveReqAppId.
 */
public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("statOid=");
			sb.append(this.statOid);
			sb.append(",");
			sb.append("queryRange=");
			sb.append(this.queryRange);
			sb.append(",");
			sb.append("leaveRange=");
			sb.append(this.leaveRange);
			sb.append(",");
			sb.append("rptType=");
			sb.append(this.rptType);
			sb.append(",");
			sb.append("reqId=");
			sb.append(this.reqId);
			sb.append(",");
			sb.append("depOid=");
			sb.append(this.depOid);
			sb.append(",");
			sb.append("depName=");
			sb.append(this.depName);
			sb.append(",");
			sb.append("empOid=");
			sb.append(this.empOid);
			sb.append(",");
			sb.append("empName=");
			sb.append(this.empName);
			sb.append(",");
			sb.append("leaveTypeOid=");
			sb.append(this.leaveTypeOid);
			sb.append(",");
			sb.append("leaveTypeName=");
			sb.append(this.leaveTypeName);
			sb.append(",");
			sb.append("leaveFrom=");
			sb.append(this.leaveFrom);
			sb.append(",");
			sb.append("leaveTo=");
			sb.append(this.leaveTo);
			sb.append(",");
			sb.append("leaveState=");
			sb.append(this.leaveState);
			sb.append(",");
			sb.append("durationSum=");
			sb.append(this.durationSum);
			sb.append(",");
			sb.append("carryOverSum=");
			sb.append(this.carryOverSum);
			sb.append(",");
			sb.append("lveBlnSum=");
			sb.append(this.lveBlnSum);
			sb.append(",");
			sb.append("rowSum=");
			sb.append(this.rowSum);
			sb.append(",");
			sb.append("columnSum=");
			sb.append(this.columnSum);
			sb.append(",");
			sb.append("leaveDate=");
			sb.append(this.leaveDate);
			sb.append(",");
			sb.append("applicantNumber=");
			sb.append(this.applicantNumber);
			sb.append(",");
			sb.append("empId=");
			sb.append(this.empId);
			sb.append(",");
			sb.append("lveDurationForShow=");
			sb.append(this.lveDurationForShow);
			sb.append(",");
			sb.append("flagForShow=");
			sb.append(this.flagForShow);
			sb.append(",");
			sb.append("lveRangeStr=");
			sb.append(this.lveRangeStr);
			sb.append("]");
		} catch (Exception e) {
			// Catching here keeps a failing field toString from propagating out of logging or
			// debugging code; the partial text returned lacks the closing bracket.
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
}
