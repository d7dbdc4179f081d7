/*
 * Holds one leave-type code record as public fields on AmaEbo, keyed by leaveOid through pk. Its
 * toString for logs covers the data fields but not pk, tblName or fileInfoMap.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LvsLeaveTypeCodeCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(LvsLeaveTypeCodeCoreEbo.class);

	public LvsLeaveTypeCodePk pk = null;
	public String tblName = "LvsLeaveTypeCode";
	public Integer leaveOid = null;
	public String leaveTypeCode = null;
	public String leaveTypeName = null;
	public LeaveDurationTypeEnum leaveDurationType = null;
	public LeaveDataUnitEnum leaveDataUnit = null;
	/**
	 * Display name kept separately from leaveTypeName; nothing here derives one from the other.
	 */
	public String dispLeaveTypeName = null;
	/**
	 * Initialised empty, unlike every other field.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	public String toString()
	{  
	    StringBuilder sb = new StringBuilder();  
	    // Any failure while building is logged as a warning, and the partial text is returned
	    // without the closing bracket.
	    try {
	        sb.append(this.getClass().getName())
	          .append('@')
	          .append(Integer.toHexString(System.identityHashCode(this)))
	          .append("[");
	        sb.append("leaveOid=").append(leaveOid).append(",");
		    sb.append("leaveTypeCode=").append(leaveTypeCode).append(",");
		    sb.append("leaveTypeName=").append(leaveTypeName).append(",");
		    sb.append("leaveDurationType=").append(leaveDurationType).append(",");
		    sb.append("leaveDataUnit=").append(leaveDataUnit).append(",");
		    sb.append("dispLeaveTypeName=").append(dispLeaveTypeName);
	    	sb.append("]");
	    } catch (Exception e) {
	    	logger.warn("dbgstr failed", e);
	    }
	    return sb.toString();
	}
}
