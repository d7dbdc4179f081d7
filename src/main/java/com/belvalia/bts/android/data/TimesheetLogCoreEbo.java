/*
 * Abstract entity for one timesheet log row. Public fields hold the row's columns: ids, time,
 * date, hours, operation and remark. Every column starts null. Alongside them sit the related
 * employee, timesheet and creating-user objects and a map of upload file info. toString prints
 * only the scalar columns, for debugging.
 */
package com.belvalia.bts.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TimesheetLogCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(TimesheetLogCoreEbo.class);

	/**
	 * Left null by default; nothing here keeps it in step with logOid.
	 */
	public TimesheetLogPk pk = null;
	/**
	 * An instance field with a literal default, so each object holds its own value and it can be
	 * reassigned.
	 */
	public String tblName = "TimesheetLog";
	public Integer logOid = null;
	public Date logTime = null;
	public Integer timesheetOid = null;
	/**
	 * The Enc variants sit beside the matching integer ids and are never printed by toString.
	 */
	public String timesheetOidEnc = null;
	public Integer prjOid = null;
	public Integer empOid = null;
	public CalDate timesheetDate = null;
	public BigDecimal totalHours = null;
	public TimesheetOperationEnum operation = null;
	public String remark = null;
	public Integer createEmpOid = null;
	public String createEmpOidEnc = null;
	public Integer createUserOid = null;

	/**
	 * Unlike the other reference fields this starts as an empty HashMap, so entries can be put
	 * without creating the map first.
	 */
	public Map<String,UploadFileInfo> fileInfoMap = new HashMap<String,UploadFileInfo>();
	public String createUserUid;
	public TenantMember createUserMemberEbo;
	public Account createUserEbo;
	public HrsEmployeeEbo employeeEbo = null;
	public String employeeAppId = null;
	public TimesheetEbo timesheetEbo = null;
	public String timesheetAppId = null;

	/**
	 * Prints logOid through createUserOid in declaration order, comma-separated with no trailing
	 * comma. pk, tblName, the Enc fields, fileInfoMap and the related objects are omitted.
	 */
	public String toString() {
		StringBuilder v = new StringBuilder();
		try {
			v.append(getClass().getName());
			v.append('@');
			v.append(Integer.toHexString(System.identityHashCode(this)));
			v.append("[");

			v.append("logOid=");
			v.append(logOid);
			v.append(",");

			v.append("logTime=");
			v.append(logTime);
			v.append(",");

			v.append("timesheetOid=");
			v.append(timesheetOid);
			v.append(",");

			v.append("prjOid=");
			v.append(prjOid);
			v.append(",");

			v.append("empOid=");
			v.append(empOid);
			v.append(",");

			v.append("timesheetDate=");
			v.append(timesheetDate);
			v.append(",");

			v.append("totalHours=");
			v.append(totalHours);
			v.append(",");

			v.append("operation=");
			v.append(operation);
			v.append(",");

			v.append("remark=");
			v.append(remark);
			v.append(",");

			v.append("createEmpOid=");
			v.append(createEmpOid);
			v.append(",");

			v.append("createUserOid=");
			v.append(createUserOid);

			v.append("]");
		} catch (Exception ex) {
			// On failure it logs a warning and returns the partial text built so far instead of
			// throwing.
			logger.warn("dbgstr failed", ex);
		}
		return v.toString();
	}
}
