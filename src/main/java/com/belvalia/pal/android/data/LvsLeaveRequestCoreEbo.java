/*
 * Holds one leave-request record as public mutable fields on top of AmaEbo, with tblName naming
 * its table and pk holding its key. The concrete subclass adds nothing. toString renders the data
 * fields for logs, but not pk, tblName or fileInfoMap.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LvsLeaveRequestCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(LvsLeaveRequestCoreEbo.class);

	/**
	 * Starts null, and nothing here keeps it in step with leaveReqId, so set both when the key
	 * changes.
	 */
	public LvsLeaveRequestPk pk = null;
	/**
	 * Table name held as an instance field, so each record carries it alongside its data.
	 */
	public String tblName = "LvsLeaveRequest";
	public String leaveReqId = null;
	public Integer depOid = null;
	public Integer empOid = null;
	public Integer leaveTypeOid = null;
	public Date leaveFrom = null;
	public Date leaveTo = null;
	public DayHour balance = null;
	public DayHour carryover = null;
	public LeaveStateEnum leaveState = null;
	public String empName = null;
	public String leaveTypeName = null;
	public LeaveDurationTypeEnum leaveDurationType = null;
	public LeaveDataUnitEnum leaveDataUnit = null;
	public DayHour duration = null;
	/**
	 * Display strings kept apart from duration; nothing here derives one from the other.
	 */
	public String durationForUi = null;
	public String leaveTimeForUi = null;
	public Boolean leaveStateChanged = null;
	public ChooseStateEnum chooseState = null;
	public Long refCnt = null;
	public String calcDuration = null;
	/**
	 * The only field initialised non-null, so callers can put entries without a null check; it is
	 * left out of toString.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	public String toString()
	{  
	    StringBuilder sb = new StringBuilder();  
	    // The try keeps toString from throwing: if appending a field fails, a warning is logged
	    // and the partial text built so far is returned, without the closing bracket.
	    try {
	        sb.append(this.getClass().getName())
	          .append('@')
	          .append(Integer.toHexString(System.identityHashCode(this)))
	          .append("[");
	        sb.append("leaveReqId=").append(leaveReqId).append(",");
		    sb.append("depOid=").append(depOid).append(",");
		    sb.append("empOid=").append(empOid).append(",");
		    sb.append("leaveTypeOid=").append(leaveTypeOid).append(",");
		    sb.append("leaveFrom=").append(leaveFrom).append(",");
		    sb.append("leaveTo=").append(leaveTo).append(",");
		    sb.append("balance=").append(balance).append(",");
		    sb.append("carryover=").append(carryover).append(",");
		    sb.append("leaveState=").append(leaveState).append(",");
		    sb.append("empName=").append(empName).append(",");
		    sb.append("leaveTypeName=").append(leaveTypeName).append(",");
		    sb.append("leaveDurationType=").append(leaveDurationType).append(",");
		    sb.append("leaveDataUnit=").append(leaveDataUnit).append(",");
		    sb.append("duration=").append(duration).append(",");
		    sb.append("durationForUi=").append(durationForUi).append(",");
		    sb.append("leaveTimeForUi=").append(leaveTimeForUi).append(",");
		    sb.append("leaveStateChanged=").append(leaveStateChanged).append(",");
		    sb.append("chooseState=").append(chooseState).append(",");
		    sb.append("refCnt=").append(refCnt).append(",");
		    sb.append("calcDuration=").append(calcDuration);
	    	sb.append("]");
	    } catch (Exception e) {
	    	logger.warn("dbgstr failed", e);
	    }
	    return sb.toString();
	}
}
