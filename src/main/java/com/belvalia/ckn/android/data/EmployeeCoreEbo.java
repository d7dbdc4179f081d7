/*
 * Abstract in-memory record of one Employee row, held in public mutable fields. It carries the
 * key, the table name, six column values, related account, tenant-member and check-in objects, and
 * a map of upload info keyed by String. toString shows only the six column values and builds its
 * text inside a try; if anything fails, it logs a warning and returns the text built so far.
 */
package com.belvalia.ckn.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EmployeeCoreEbo extends AmaEbo {
	// Fields --------------------------------------------------------------------------------------------------------
	private static final Logger logger = LoggerFactory.getLogger(EmployeeCoreEbo.class);

	public EmployeePk pk = null;
	
	public String tblName = "Employee";
	
	public Integer empOid = null;
	public String empId = null;
	public String name = null;
	public EmpStateFsm state = null;
	public Integer depOid = null;
	public Integer accountOid = null;
	
	public String accountUid;
	public com.ralvovo.ama.data.TenantMember accountMemberEbo;
	public com.ralvovo.ama.data.Account accountEbo;
	public java.util.List<CheckInEbo> checkInList;
	
	/**
	 * Starts as an empty HashMap rather than null, so callers can put entries without a null
	 * check.
	 */
	public java.util.Map<String,com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new java.util.HashMap<String,com.ralvovo.ama.data.UploadFileInfo>();

	// Methods -------------------------------------------------------------------------------------------------------
	@Override
	public String toString() {
		StringBuilder dbgstr = new StringBuilder();
		
		try {
			dbgstr.append(this.getClass().getName());
			dbgstr.append('@');
			dbgstr.append(Integer.toHexString(System.identityHashCode(this)));
			dbgstr.append("[");
	
			dbgstr.append("empOid=");
			// A null field prints as "null" through StringBuilder.append. state prints its
			// constant name, not a localized one.
			dbgstr.append(empOid);
			dbgstr.append(",");
			
			dbgstr.append("empId=");
			dbgstr.append(empId);
			dbgstr.append(",");
			
			dbgstr.append("name=");
			dbgstr.append(name);
			dbgstr.append(",");
			
			dbgstr.append("state=");
			dbgstr.append(state);
			dbgstr.append(",");
			
			dbgstr.append("depOid=");
			dbgstr.append(depOid);
			dbgstr.append(",");
			
			dbgstr.append("accountOid=");
			dbgstr.append(accountOid);
			
			dbgstr.append("]");
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
			
		return dbgstr.toString();
	}
	
}
