/*
 * Carries the inputs for ending an employee's employment as a serializable AmaData value: employee
 * id, end date, reason, type and personal contacts. The copy constructor duplicates another
 * instance field by field. getTerminateDate hands out a new CalDate built from the stored date,
 * and dbgstr builds the text that toString returns.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

abstract public class TerminateEmpParamCoreData extends
		AmaData implements Serializable {
	
	private static final long serialVersionUID = 1L;
	public Integer empOid = null;
	
	public CalDate terminateDate = null;
	
	public String terminateReason = null;
	
	public TerminateTypeEnum terminateType = null;
	
	public String personalEmail = null;
	
	public String personalPhone = null;
	
	public TerminateEmpParamCoreData() {
		super();
	}
	
	/**
	 * Copies references, so this object and src share the same CalDate and enum objects; a null
	 * src throws NullPointerException.
	 */
	public TerminateEmpParamCoreData(TerminateEmpParamCoreData src) throws Exception {
		empOid = src.empOid;
		terminateDate = src.terminateDate;
		terminateReason = src.terminateReason;
		terminateType = src.terminateType;
		personalEmail = src.personalEmail;
		personalPhone = src.personalPhone;
	}
	
	public CalDate getTerminateDate() { return (terminateDate == null) ? null : new CalDate(terminateDate); }

	public String dbgstr() {
		StringBuilder buf = new StringBuilder();
		try {
			buf.append(this.getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append("[");
			
			buf.append("empOid=").append(empOid).append(",");		
		
			buf.append("terminateDate=").append(terminateDate).append(",");		
		
			buf.append("terminateReason=").append(terminateReason).append(",");		
		
			buf.append("terminateType=").append(terminateType).append(",");		
		
			buf.append("personalEmail=").append(personalEmail).append(",");		
		
			buf.append("personalPhone=").append(personalPhone);		
			buf.append("]");
		} catch(Exception e) 
		{
			// Logs at debug level and falls through, so the caller gets whatever text was built
			// before the failure.
			Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}
			
		
		return buf.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
}
