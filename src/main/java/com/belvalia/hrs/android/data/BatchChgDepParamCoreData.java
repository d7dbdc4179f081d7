/*
 * Carries the parameters for moving an employee to a new department: the user UID, the employee
 * and department OIDs, two effective dates and the updating user's OID. The date getters return
 * new CalDate objects or null, and toString hands off to dbgstr.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

public abstract class BatchChgDepParamCoreData extends AmaData implements Serializable{
	private static final long serialVersionUID = 1L;
	public String userUid = null;
	public Integer empOid = null;
	public Integer newDepOid = null;
	public CalDate effectDate = null;
	public CalDate depEffectDate = null;
	public Integer updateUserOid = null;
	
	public BatchChgDepParamCoreData(){
	}
	
	/**
	 * Only references are assigned, so the CalDate fields stay shared with src; a null src throws
	 * NullPointerException.
	 */
	public BatchChgDepParamCoreData(BatchChgDepParamCoreData src) throws Exception {
		userUid = src.userUid;
		empOid = src.empOid;
		newDepOid = src.newDepOid;
		effectDate = src.effectDate;
		depEffectDate = src.depEffectDate;
		updateUserOid = src.updateUserOid;
	}
	
	/**
	 * A null date stays null; otherwise a new CalDate is built so that the stored field is not
	 * handed out.
	 */
	public CalDate getEffectDate() {
		
		if ( this.effectDate == null ) {
			return null;
		}
		
		return new CalDate(this.effectDate);
	}
	/**
	 * Follows the same rule as getEffectDate, here for depEffectDate.
	 */
	public CalDate getDepEffectDate() {
		
		if ( this.depEffectDate == null ) {
			return null;
		}
		
		return new CalDate(this.depEffectDate);
	}
	
	public String dbgstr() {
		
		StringBuilder sb = new StringBuilder();
		
		// Fields print in declaration order. If a field's toString throws, the exception is logged
		// at debug level and the text so far is returned.
		try{
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("userUid="+userUid);
			sb.append(","+"empOid="+empOid);
			sb.append(","+"newDepOid="+newDepOid);
			sb.append(","+"effectDate="+effectDate);
			sb.append(","+"depEffectDate="+depEffectDate);
			sb.append(","+"updateUserOid="+updateUserOid);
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
