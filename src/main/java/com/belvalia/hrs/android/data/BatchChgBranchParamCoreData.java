/*
 * Carries the parameters for moving one employee to a new branch from an effective date. It is
 * Serializable with a fixed serialVersionUID, and toString hands off to dbgstr for a bracketed
 * dump of the fields.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

public abstract class BatchChgBranchParamCoreData extends AmaData implements Serializable{
	private static final long serialVersionUID = 1L;
	public Integer empOid = null;
	public Integer newBranchOid = null;
	public CalDate effectiveDate = null;
	
	public BatchChgBranchParamCoreData(){
	}
	
	/**
	 * Assigns the three references from src, so the copy and src share the same CalDate object; a
	 * null src throws NullPointerException.
	 */
	public BatchChgBranchParamCoreData(BatchChgBranchParamCoreData src) throws Exception {
		empOid = src.empOid;
		newBranchOid = src.newBranchOid;
		effectiveDate = src.effectiveDate;
	}
	
	/**
	 * Returns null when the date is unset; otherwise returns a new CalDate built from the field
	 * rather than the field itself.
	 */
	public CalDate getEffectiveDate() {
		
		if ( this.effectiveDate == null ) {
			return null;
		}
		
		return new CalDate(this.effectiveDate);
	}
	
	public String dbgstr() {
		
		StringBuilder sb = new StringBuilder();
		
		// Each concatenation calls the field's toString. If one throws, the exception is logged at
		// debug level and the text built so far is returned.
		try{
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("empOid="+empOid);
			sb.append(","+"newBranchOid="+newBranchOid);
			sb.append(","+"effectiveDate="+effectiveDate);
			sb.append("]");
		}catch(Exception ex){
			Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
		}
		
		return sb.toString();
	}
	
	@Override
	public String toString() {
		
		return dbgstr();
	}
}
