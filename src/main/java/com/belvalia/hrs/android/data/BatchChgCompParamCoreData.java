/*
 * Carries the parameters for changing an employee's company: the target company OID, two dates and
 * the OID of the updating user. The date getters return new CalDate instances or null, and
 * toString hands off to dbgstr.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

public abstract class BatchChgCompParamCoreData extends AmaData implements Serializable{
	private static final long serialVersionUID = 1L;
	public Integer empOid = null;
	public Integer newCompOid = null;
	public CalDate effectDate = null;
	public CalDate compEffectDate = null;
	public Integer updateUserOid = null;
	
	public BatchChgCompParamCoreData(){
	}
	
	/**
	 * Only references are assigned, so the CalDate fields stay shared with src, not duplicated.
	 */
	public BatchChgCompParamCoreData(BatchChgCompParamCoreData src) throws Exception {
		empOid = src.empOid;
		newCompOid = src.newCompOid;
		effectDate = src.effectDate;
		compEffectDate = src.compEffectDate;
		updateUserOid = src.updateUserOid;
	}
	
	/**
	 * Returns null when unset; otherwise returns a new CalDate built from the field, so callers
	 * never receive the stored reference.
	 */
	public CalDate getEffectDate() {
		
		if ( this.effectDate == null ) {
			return null;
		}
		
		return new CalDate(this.effectDate);
	}
	/**
	 * Applies the same null check and construction as getEffectDate, here to compEffectDate.
	 */
	public CalDate getCompEffectDate() {
		
		if ( this.compEffectDate == null ) {
			return null;
		}
		
		return new CalDate(this.compEffectDate);
	}
	
	public String dbgstr() {
		
		StringBuilder sb = new StringBuilder();
		
		// If a field's toString throws, the exception is logged at debug level and the result ends
		// after the last piece appended.
		try{
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("empOid="+empOid);
			sb.append(","+"newCompOid="+newCompOid);
			sb.append(","+"effectDate="+effectDate);
			sb.append(","+"compEffectDate="+compEffectDate);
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
